package ta

import android.location.Location
import android.view.View
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment
import x2.LoanTypeItemBinding

/**
 * Two dashboard actions: 1 is a tap on a loan-type tab (its tag is "loan_type_<type>"), 2 the
 * device's last location, which opens gold loan at home.
 */
class ClickHandler(private val code: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        if (code == 1) {
            val fragment = second as DashboardPostLoginFragment
            val tag = (first as LoanTypeItemBinding).loanTypeText.tag as String
            val viewModel = fragment.getViewModel()
            viewModel.productType = tag.removePrefix("loan_type_").toInt()
            viewModel.dashboardState = 4
            fragment.populateSections(true)
            fragment.updateSectionVisibility()
        }
    }

    override fun invoke(result: Any?) {
        if (code == 2 && result is Location) {
            val fragment = first as DashboardPostLoginFragment
            fragment.openLeadCreation(4, second == true)
        }
    }
}
