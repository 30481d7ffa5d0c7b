package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Views of the post-login dashboard (fragment_dashboard_post_login): the section list, its shimmer
 * placeholder, the quick actions and the KYC card.
 */
class DashboardPostLoginBinding private constructor(val root: ConstraintLayout) {
    val rootView: ConstraintLayout = root
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val rootLayout: LinearLayout = root.findViewById(R.id.rootLayout)
    val toolRoot: ConstraintLayout = root.findViewById(R.id.toolRoot)
    val shimmerLayout: ShimmerFrameLayout = root.findViewById(R.id.shimmerLayout)
    val linearRoot: LinearLayout = root.findViewById(R.id.linearRoot)
    val scrollView: NestedScrollView = root.findViewById(R.id.scrollView)
    val callButton: ImageView = root.findViewById(R.id.callButton)
    val profileImage: ImageView = root.findViewById(R.id.profileImage)
    val menuLayout: ImageView = root.findViewById(R.id.menuLayout)
    val sectionContainer: LinearLayout = root.findViewById(R.id.sectionContainer)
    val quickActionsLayout: ConstraintLayout = root.findViewById(R.id.quickActionsLayout)
    val contentLayout: ConstraintLayout = root.findViewById(R.id.contentLayout)
    val kycCard: ConstraintLayout = root.findViewById(R.id.kycCard)
    val fullNameText: TypefacedTextView = root.findViewById(R.id.fullNameText)
    val addressLabel: TypefacedTextView = root.findViewById(R.id.addressLabel)
    val addressIcon: ImageView = root.findViewById(R.id.addressIcon)
    val addressText: TypefacedTextView = root.findViewById(R.id.addressText)
    val panLabel: TypefacedTextView = root.findViewById(R.id.panLabel)
    val panIcon: ImageView = root.findViewById(R.id.panIcon)
    val panNumberText: TypefacedTextView = root.findViewById(R.id.panNumberText)
    val daysToExpireText: TypefacedTextView = root.findViewById(R.id.daysToExpireText)
    val updateKycButton: TypefacedTextView = root.findViewById(R.id.updateKycButton)
    val completeKycButton: TypefacedTextView = root.findViewById(R.id.completeKycButton)
    val closeProfileImage: ImageView = root.findViewById(R.id.closeProfileImage)

    companion object {
        @JvmStatic
        fun bind(view: View) = DashboardPostLoginBinding(view as ConstraintLayout)
    }
}
