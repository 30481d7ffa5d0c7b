/*
 * Drives the SBL repayment by callback number and keeps the amount, the transaction id and the
 * gateway status on the repay view model between steps. The steps must run in order: Pay (0) comes
 * before the started payment (3), which comes before the gateway answer (8). This is because 3
 * reads viewModel.amount set by 0, and 8 reads the transaction id set by 3. Server calls run in
 * the view model's scope and post their results to amountLiveData, statusLiveData or
 * errorLiveData.
 */
package myloans

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.ui.myloans.sbl.details.SBLRepayDetailsFragment
import kotlinx.coroutines.launch
import utils.ViewUtils

/**
 * The SBL repay details' steps, by the screen's callback numbers: 11 a repayment option chosen
 * (1 the dues, 2 dues and charges, 3 the booked charges), 14 an amount paid in advance, 0 Pay (the
 * amount of the option, above 0, is started with the server), 3 the payment started (the payment
 * screen opens), 8 the payment screen's answer (recorded with the server), 1 the server's status
 * (the result screen: paid only on SUCCESS), 2 a failure's message.
 */
object SblRepayFlow {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onCallback(fragment: SBLRepayDetailsFragment, kind: Int, value: Any?) {
        val viewModel = fragment.repayViewModel
        val binding = fragment.binding
        val loan = fragment.loansViewModel.selectedSBLDetails
        val repository = viewModel.userRepository
        when (kind) {
            11 -> {
                fragment.paymentType = when (value) {
                    binding?.radioOption2?.id -> "2"
                    binding?.radioOption3?.id -> "3"
                    else -> "1"
                }
                fragment.populateRepayAmounts()
            }
            // Commas are removed before parsing, so "1,200.50" gives 1200.5; a non-string or
            // unparsable value sets 0.0, and the text is not trimmed.
            14 -> fragment.advanceBalance = (value as? String)?.replace(",", "")?.toDoubleOrNull() ?: 0.0
            0 -> {
                val amount = fragment.computePayableAmount(loan)
                // A payable amount of zero or less posts the nothing-to-pay message and starts no
                // payment.
                if (amount <= 0.0) {
                    (viewModel.errorLiveData as MutableLiveData<Any?>).value = fragment.getString(R.string.nothing_to_pay)
                    return
                }
                viewModel.amount = amount
                viewModel.accountNumber = loan.loannumber
                viewModel.viewModelScope.launch {
                    try {
                        (viewModel.amountLiveData as MutableLiveData<Any?>).value = EmiRepayment.start(repository, loan, amount, "sbl")
                    } catch (e: Exception) {
                        (viewModel.errorLiveData as MutableLiveData<Any?>).value =
                            failureText(e, repository.context.getString(R.string.myloans_no_connection))
                    }
                }
            }
            3 -> {
                // Any value other than a started-payment response is ignored, including null.
                val started = value as? InitiatePaymentResponse ?: return
                viewModel.transactionId = started.txn_id.toString()
                fragment.paymentLauncher.launch(EmiRepayment.gatewayIntent(fragment.requireContext(), started, viewModel.amount, "sbl"))
            }
            8 -> {
                // Only a RESULT_OK answer carries data. A cancelled or missing result makes the
                // status "Cancel by user", and that status is also sent as the gateway response.
                val data = (value as? ActivityResult)?.takeIf { it.resultCode == Activity.RESULT_OK }?.data
                val status = data?.getStringExtra("pg_status") ?: "Cancel by user"
                viewModel.pgStatus = status
                viewModel.viewModelScope.launch {
                    try {
                        val recorded = EmiRepayment.finish(
                            repository, loan, viewModel.amount, viewModel.transactionId.orEmpty(), status,
                            data?.getStringExtra("pg_response") ?: status, "0", "sbl"
                        )
                        // This is set only after the server recorded the answer without throwing,
                        // so a failure leaves paidAmount as it was.
                        viewModel.paidAmount = viewModel.amount
                        (viewModel.statusLiveData as MutableLiveData<Any?>).value = recorded
                    } catch (e: Exception) {
                        (viewModel.errorLiveData as MutableLiveData<Any?>).value =
                            failureText(e, repository.context.getString(R.string.myloans_no_connection))
                    }
                }
            }
            // The payment counts as paid only when the status equals SUCCESS ignoring case, such
            // as "success"; null or any other text goes to the result screen as not paid.
            1 -> SBLRepayDetailsFragment.navigateToResult(fragment, "SUCCESS".equals(value?.toString(), ignoreCase = true))
            // Nothing is shown when the fragment is no longer attached to an activity.
            2 -> fragment.activity?.let { ViewUtils.showAlertDialog(it, null, value?.toString(), true, R.string.ok, null, 0, null) }
        }
    }
}
