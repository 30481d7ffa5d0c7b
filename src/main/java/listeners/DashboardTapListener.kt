/*
 * Routes dashboard taps by the code the listener was built with. Product tiles, the
 * products-for-you cards and the offers link each lead to a screen, a dashboard action or a routed
 * notification page. Codes not listed here do nothing.
 */
package listeners

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment
import com.telmefen.imuthoot.ui.offers.OffersActivity
import h5.showToast

/**
 * Taps on the dashboard's product tiles 4 and 5 (codes 0 and 1), the products-for-you cards (5 see
 * all, 6-10 the cards) and the offers see-all link (11).
 */
class DashboardTapListener(
    private val fragment: DashboardPostLoginFragment,
    private val code: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (code) {
            // Codes 0 and 1 open the fourth and fifth tiles (indexes 3 and 4); openTile ignores an
            // index past the end of the services list.
            0, 1 -> DashboardClickListener.openTile(fragment, code + 3)
            5 -> fragment.findNavController().navigate(R.id.servicesFragment)
            6 -> {
                fragment.getViewModel().pageIndex = 3
                fragment.navigateToProductScreen()
            }
            7 -> DashboardPostLoginFragment.openInfoPage(fragment)
            8 -> DashboardPostLoginFragment.openLinkBank(fragment)
            9 -> DashboardPostLoginFragment.onQuickActionClicked(fragment, 5)
            10 -> (fragment.activity as HomePostLoginActivity?)?.routeNotification(null, 41)
            11 -> {
                // When feature 17 is switched off, the offers screen is not started and a toast
                // says the feature is unavailable.
                if (repository.UserRepository.isFeatureDisabled(17)) {
                    fragment.requireContext().showToast(R.string.msg_feature_not_available)
                } else {
                    fragment.startActivity(Intent(fragment.requireActivity(), OffersActivity::class.java))
                }
            }
        }
    }
}
