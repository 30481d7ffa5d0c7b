package u9

import android.view.View
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment

/**
 * Scrolls the loan-type tabs so the selected product's tab is in view.
 */
class ScrollRunnable(private val fragment: DashboardPostLoginFragment, private val code: Int) : Runnable {
    override fun run() {
        val header = fragment.layoutLoanDuesHeaderBinding
        val tab = header.linearLayoutLoanTypes.findViewWithTag<View>(
            "loan_type_" + fragment.getViewModel().productType
        ) ?: return
        header.horizontalScrollView.smoothScrollTo((tab.parent as View).left, 0)
    }
}
