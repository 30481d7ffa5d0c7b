package listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.LoanProducts
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment

/**
 * Clicks and text changes of the dashboard sections; the code says which view it was.
 * 7-11 bill-payment rows, 15-21 gold-loan calculator (19 and 20 are the weight and amount
 * fields), 22 gold rate, 23 check due, 24 all-repaid card, 25 pay at branch, 26 all products,
 * 27-29 the first three product tiles.
 */
class DashboardClickListener(
    private val fragment: DashboardPostLoginFragment,
    private val code: Int,
) : View.OnClickListener, (String) -> Unit {

    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        when (code) {
            7, 8, 9, 10, 11 -> DashboardPostLoginFragment.onQuickActionClicked(fragment, code - 6)
            15 -> fragment.showCalculatedAmount(1, fragment.getString(R.string.label_22_carat))
            16 -> fragment.showCalculatedAmount(4, fragment.getString(R.string.label_18_carat))
            17 -> fragment.setCalculatorVisible(!viewModel.isLoading)
            18 -> fragment.showCalculatedAmount(2, fragment.getString(R.string.label_22_carat))
            // The calculator screen and the gold-rate card both open the full calculator.
            21, 22 -> route(15)
            23 -> viewModel.checkDues()
            24 -> DashboardPostLoginFragment.onApplyGoldLoanClicked(fragment)
            25 -> route(26)
            26 -> fragment.findNavController().navigate(R.id.loanProductsFragment)
            27, 28, 29 -> openTile(fragment, code - 27)
        }
    }

    private fun route(actionCode: Int) {
        (fragment.activity as HomePostLoginActivity?)?.routeNotification(null, actionCode)
    }

    /** The calculator's weight (19) or amount (20) field changed. */
    override fun invoke(text: String) {
        val input = text.toDoubleOrNull() ?: return
        val rate = fragment.homeViewModel.goldPrice ?: return
        when (code) {
            // Weight in grams gives the loan value; an amount gives the grams it needs.
            19 -> fragment.getViewModel().updateLoanValues(input, rate, 2)
            20 -> fragment.getViewModel().updateLoanValues(input, rate, 1)
            else -> return
        }
        fragment.updateLoanAmountText()
    }

    companion object {
        /** Opens the product of the dashboard tile at [index], in the order the config lists them. */
        @JvmStatic
        fun openTile(fragment: DashboardPostLoginFragment, index: Int) {
            val products = fragment.homeViewModel.services
            if (index < products.size) {
                fragment.handleLoanProductClick((products[index] as LoanProducts).id)
            }
        }
    }
}
