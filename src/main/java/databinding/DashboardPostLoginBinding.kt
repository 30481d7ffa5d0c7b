/*
 * Gives the post-login dashboard typed access to its views, resolved once when bind wraps the
 * root. The root must be a ConstraintLayout: bind casts it, so any other view class fails with
 * ClassCastException before a lookup runs. Every property is looked up with
 * ViewCompat.requireViewById, which throws IllegalArgumentException when an id is missing, so
 * construction either finds all of the views or fails.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.view.ViewCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the post-login dashboard (fragment_dashboard_post_login): the section list, its shimmer
 * placeholder, the quick actions and the KYC card.
 */
class DashboardPostLoginBinding private constructor(val root: ConstraintLayout) {
    /**
     * Same object as root under a second name; both always refer to the bound view.
     */
    val rootView: ConstraintLayout = root
    /**
     * Properties initialize in declaration order during construction, so the first missing id in
     * this list is the one that throws.
     */
    val swipeRefresh: SwipeRefreshLayout = ViewCompat.requireViewById(root, R.id.swipeRefresh)
    val rootLayout: LinearLayout = ViewCompat.requireViewById(root, R.id.rootLayout)
    val toolRoot: ConstraintLayout = ViewCompat.requireViewById(root, R.id.toolRoot)
    val shimmerLayout: ShimmerFrameLayout = ViewCompat.requireViewById(root, R.id.shimmerLayout)
    val linearRoot: LinearLayout = ViewCompat.requireViewById(root, R.id.linearRoot)
    val scrollView: NestedScrollView = ViewCompat.requireViewById(root, R.id.scrollView)
    val callButton: ImageView = ViewCompat.requireViewById(root, R.id.callButton)
    val profileImage: ImageView = ViewCompat.requireViewById(root, R.id.profileImage)
    val menuLayout: ImageView = ViewCompat.requireViewById(root, R.id.menuLayout)
    val sectionContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.sectionContainer)
    val quickActionsLayout: ConstraintLayout = ViewCompat.requireViewById(root, R.id.quickActionsLayout)
    val contentLayout: ConstraintLayout = ViewCompat.requireViewById(root, R.id.contentLayout)
    val kycCard: ConstraintLayout = ViewCompat.requireViewById(root, R.id.kycCard)
    /**
     * The declared type is TypefacedTextView, so a plain TextView under one of these ids fails the
     * assignment with ClassCastException.
     */
    val fullNameText: TypefacedTextView = ViewCompat.requireViewById(root, R.id.fullNameText)
    val addressLabel: TypefacedTextView = ViewCompat.requireViewById(root, R.id.addressLabel)
    val addressIcon: ImageView = ViewCompat.requireViewById(root, R.id.addressIcon)
    val addressText: TypefacedTextView = ViewCompat.requireViewById(root, R.id.addressText)
    val panLabel: TypefacedTextView = ViewCompat.requireViewById(root, R.id.panLabel)
    val panIcon: ImageView = ViewCompat.requireViewById(root, R.id.panIcon)
    val panNumberText: TypefacedTextView = ViewCompat.requireViewById(root, R.id.panNumberText)
    val daysToExpireText: TypefacedTextView = ViewCompat.requireViewById(root, R.id.daysToExpireText)
    val updateKycButton: TypefacedTextView = ViewCompat.requireViewById(root, R.id.updateKycButton)
    val completeKycButton: TypefacedTextView = ViewCompat.requireViewById(root, R.id.completeKycButton)
    val closeProfileImage: ImageView = ViewCompat.requireViewById(root, R.id.closeProfileImage)

    companion object {
        // @JvmStatic lets Java code call DashboardPostLoginBinding.bind(view) directly instead of
        // going through Companion. Because the constructor is private, this is the only way to
        // build one.
        @JvmStatic
        fun bind(view: View) = DashboardPostLoginBinding(view as ConstraintLayout)
    }
}
