package com.telmefen.imuthoot.ui.homepostlogin

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * View binding of the post-login shell (activity_home_post_login), built by hand in
 * HomePostLoginActivity.onCreate (which imports it as DashboardSectionBinding, the name it had):
 * the drawer root, bottom tabs, the tabs' navigation host, the top bar (its five views in a
 * support.ViewModelLazy holder), the drawer's NavigationView and log-out row, and the overlay.
 */
class HomePostLoginBinding(
    private val rootLayout: DrawerLayout,
    @JvmField val bottomNavigationView: BottomNavigationView,
    @JvmField val homeNavHostFragment: FragmentContainerView,
    @JvmField val layoutTopBar: Any,
    @JvmField val navigationView: NavigationView,
    @JvmField val rootView: DrawerLayout,
    @JvmField val tvLogout: TypefacedTextView,
    @JvmField val viewOverlay: View,
) : ViewBinding {
    override fun getRoot(): DrawerLayout = rootLayout
}
