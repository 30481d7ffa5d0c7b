package renewdetails

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.SchemeDetailsResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.GLRenewDetailsFragment

/**
 * The renewal details' clicks and results, by index: 0 renew with a top-up (its amount and bank
 * next: the top-up is on the scheme the details chose, of what the gold allows, after the loan's
 * closure; a top-up journey's page size is 1, a renewal's 12), 1 renew, 2 a message (the screen is left after it), 3 the schemes came: they and the
 * loan become the renewal's (closureLoan, renewalDetails) and the buttons the loan allows are shown.
 */
class FragmentCallback(private val fragment: GLRenewDetailsFragment, private val index: Int) : View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        if (index == 0) {
            val loans = fragment.getMyLoansViewModel()
            loans.selectedTopupScheme = loans.renewalDetails.schemes!!.first { it.schemeid?.toLong()?.toString() == fragment.getRenewViewModel().selectedId }
            loans.additionalCharges = loans.selectedTopupScheme.topup_amount ?: 0.0
            loans.closureDetails = loans.renewalDetails
            loans.pageSize = if (loans.journeyType == 1) 1 else 12
        }
        val destination = if (index == 0) R.id.goldLoanEnterTopUpAmount else R.id.glRenewFragment
        NavHostFragment.findNavController(fragment).navigate(destination)
    }

    override fun invoke(value: Any?) {
        when (index) {
            2 -> if (value != null) GLRenewDetailsFragment.showMessage(fragment, value.toString(), true)
            3 -> {
                val schemes = value as? SchemeDetailsResponse ?: return
                val loans = fragment.getMyLoansViewModel()
                // Shown again for the same loan (the customer back from its renewal), the renewal in hand stays.
                if (loans.closureLoan !== loans.selectedLoan) loans.loanRenewalDetails = null
                loans.closureLoan = loans.selectedLoan
                loans.renewalDetails = schemes
                fragment.updateButtons()
            }
        }
    }
}
