package myloans

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.VirtualAccCreationRequest
import com.telmefen.imuthoot.data.api.response.VirtualAccCreationResponse
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest.ServiceRequestFormFragment
import kotlinx.coroutines.launch
import result.ResultError
import result.ResultNetworkError
import result.ResultSuccess
import utils.ViewUtils

/**
 * A gold loan's service request: the interest payment of a loan paid by bank transfer (trans_mode 4,
 * the details screen's interest-payment button) opens the form with the loan and what is due on it;
 * the form's submit (ConsumerAdapter 18) asks for the request (a virtual account for the repayment
 * amount) and its answer (FragmentCallback 3, through the view model's amountLiveData) opens the
 * result with the request's id and number, or shows why it was refused.
 */
object ServiceRequestFlow {

    /** The details screen's interest-payment button: the form for the loan shown. */
    @JvmStatic
    fun open(fragment: GoldLoanDetailsFragment, model: GoldLoanDetailsViewModel) {
        val loan = model.goldLoan
        val bundle = Bundle().apply {
            putString("loan_number", model.getLoanTitle(loan))
            putString("loan_amount", loan.loan_amount?.toBigDecimal()?.toPlainString())
            putString("repayment_amount", ((loan.payable_interest ?: 0L) + loan.payable_charges).toString())
            putString("disclaimer", fragment.getString(R.string.service_request_disclaimer))
            putLong("loan_advance_id", loan.loan_advanceid ?: 0L)
        }
        // The form has its own toolbar.
        (fragment.activity as MyLoansActivity?)?.setToolbarVisible(false)
        NavHostFragment.findNavController(fragment).navigate(R.id.serviceRequestFormFragment, bundle)
    }

    /** The form's submit: the request for the loan and the repayment amount the form shows. */
    @JvmStatic
    fun submit(fragment: ServiceRequestFormFragment, loanAdvanceId: Long?) {
        val model = fragment.viewModel
        val repository = model.userRepository
        fragment.activity?.let { fragment.mEventTracker.show(it) }
        model.viewModelScope.launch {
            val outcome = loanOutcome {
                repository.apiService.virtualAccCreation(
                    repository.request(VirtualAccCreationRequest(loanAdvanceId.toString(), model.repaymentAmount ?: "0"))
                )
            }
            fragment.mEventTracker.hide()
            model.amountLiveData.value = outcome
        }
    }

    /** The answer to the submit (kind 3). */
    @JvmStatic
    fun onCallback(fragment: ServiceRequestFormFragment, kind: Int, value: Any?) {
        if (kind != 3 || value == null) {
            return
        }
        // Handled once: the answer is not shown again when the form's view comes back.
        fragment.viewModel.amountLiveData.value = null
        when (value) {
            is ResultSuccess<*> -> {
                val created = value.data as VirtualAccCreationResponse
                val bundle = Bundle().apply {
                    putString("service_request_id", created.servicerequestid)
                    putString("service_request_number", created.servicerequest)
                }
                NavHostFragment.findNavController(fragment).navigate(R.id.serviceRequestSuccessFragment, bundle)
            }
            is ResultError -> showError(fragment, value.message ?: fragment.getString(R.string.something_went_wrong))
            ResultNetworkError -> showError(fragment, fragment.getString(R.string.myloans_no_connection))
            else -> showError(fragment, fragment.getString(R.string.something_went_wrong))
        }
    }

    private fun showError(fragment: ServiceRequestFormFragment, message: String) {
        fragment.activity?.let { ViewUtils.errorOkDialog(it, null, message, false, R.string.ok, {}, 0, null) }
    }
}
