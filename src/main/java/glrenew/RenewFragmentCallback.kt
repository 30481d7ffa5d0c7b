package glrenew

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse
import com.telmefen.imuthoot.data.api.response.SchemeDetailsResponse
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewFragment
import utils.ViewUtils

/**
 * The renewal confirmation's clicks and results, by index: 0 loading; 1 the schemes; 2 the terms
 * open; 3 pay: the renewal is confirmed with an OTP sent to the customer (the hub's OTP screen,
 * renewal flow); 4 the renewal's figures came (shown); 6 a failure's message; 7 the renewal's
 * status (the result screen).
 */
class RenewFragmentCallback(private val fragment: GLRenewFragment, private val index: Int) : View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) {
        when (index) {
            2 -> ViewUtils.openUrl(fragment.activity, fragment.getString(R.string.item_my_account_terms_and_conditions))
            3 -> {
                val loans = fragment.getMyLoansViewModel()
                loans.pageSize = 2
                loans.isOfferAccepted = false
                loans.selectedRenewScheme = loans.selectedScheme
                loans.resendRenewOtp(loans.closureLoan.loan_number ?: 0L)
                NavHostFragment.findNavController(fragment).navigate(R.id.validateOtpFragment)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (index) {
            0 -> if (value == true) fragment.loader?.show(fragment.requireContext()) else fragment.loader?.hide()
            1 -> (value as? SchemeDetailsResponse)?.let { fragment.getMyLoansViewModel().renewalDetails = it }
            4 -> {
                val details = value as? LoanRenewalDetailsResponse ?: return
                fragment.getMyLoansViewModel().loanRenewalDetails = details
                fragment.bindLoanDetails()
            }
            6 -> fragment.activity?.let { ViewUtils.showAlertDialog(it, null, value?.toString(), true, R.string.ok, null, 0, null) }
            7 -> if (value != null) {
                fragment.renewalStatus = value.toString()
                GLRenewFragment.openRenewResult(fragment, value.toString(), value.toString() == "SUCCESS")
            }
        }
    }
}
