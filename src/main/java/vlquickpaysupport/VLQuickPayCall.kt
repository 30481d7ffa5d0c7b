/*
 * Runs one step of the vehicle-loan quick pay per instance, chosen by step, on the IO dispatcher,
 * then publishes the outcome back on the caller's context. The steps depend on each other through
 * the view model: VERIFY_OTP stores the dues that INITIATE and UPDATE read for the name, loan and
 * mobile number, and INITIATE stores the transaction id that UPDATE sends. Only IOException
 * becomes a connection failure; other exceptions leave invoke.
 */
package vlquickpaysupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.Payments
import com.telmefen.imuthoot.data.api.request.VLInitiatePaymentRequest
import com.telmefen.imuthoot.data.api.request.VLPaymentUpdateRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The vehicle-loan quick pay's server calls, on the view model's scope. GENERATE_OTP: the form (loan
 * number, mobile number, date of birth, EMI) brings an OTP (vlRepayGenerateOtpResponse, otpStatus); VERIFY_OTP: the OTP
 * brings the loan's dues (vlRepayVerifyOTPResponse, vlVerifyOtpResponse); INITIATE: a payment of the chosen
 * amount is recorded as pending and its gateways come back (gatewayDetails, transactionId, paymentStatus);
 * UPDATE: the gateway's answer is recorded (vlRepayTransactionsResponse: whether the server counts it paid).
 * Refusals go to errorMessage.
 */
class VLQuickPayCall(
    private val viewModel: VLQuickPayViewModel,
    private val step: Int,
    private val argument: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * These are the values of step; the request when sends any value other than the first three as
     * an update.
     */
    companion object {
        const val GENERATE_OTP = 0
        const val VERIFY_OTP = 1
        const val INITIATE = 2
        const val UPDATE = 3
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val form = viewModel.vlRepayGenerateOtpRequest
        val dues = viewModel.vlRepayVerifyOTPResponse
        val answer: APIResponse<*>? = withContext(Dispatchers.IO) {
            try {
                val api = repository.apiService
                when (step) {
                    GENERATE_OTP -> UserRepository.execute(api.vlRepayGenerateOtp(repository.request(form)))
                    VERIFY_OTP -> UserRepository.execute(api.vlRepayVerifyOtp(repository.request(form)))
                    // Before VERIFY_OTP has stored the dues, dues is null, so the fields taken
                    // from it are sent as empty strings.
                    INITIATE -> UserRepository.execute(api.vlInitiatePayment(repository.request(VLInitiatePaymentRequest(
                        customer_name = dues?.customer_name ?: "", loan_number = dues?.loan_no ?: "",
                        transaction_amount = viewModel.amount.toString(), dob = form?.dob ?: "",
                        emi_amount = form?.emi_amount ?: "", mobile_number = dues?.repayer_mobile_no ?: ""))))
                    else -> UserRepository.execute(api.vlPaymentUpdate(repository.request(VLPaymentUpdateRequest(
                        gateway_response = viewModel.pgStatus,
                        payments = arrayListOf(Payments(dues?.customer_name ?: "", dues?.loan_no ?: "", 1,
                            viewModel.amount.toString(), viewModel.pgStatus)),
                        pg_type = argument ?: "", txn_id = viewModel.transactionId, amount_paid = viewModel.amount.toString(),
                        loan_number = dues?.loan_no ?: "", mobile_number = dues?.repayer_mobile_no ?: ""))))
                }
            } catch (e: IOException) {
                // A network failure becomes null, which is reported below as the
                // unable-to-reach-server text.
                null
            }
        }
        // A response_code of 0 is success; for example, a code of 1 makes failure that response's
        // message.
        val failure = if (answer == null) repository.context.getString(R.string.unable_to_reach_server)
        else if (answer.response_code != 0) answer.message else null
        // UPDATE reports only a Boolean, true when the server accepted the update, and never
        // touches errorMessage.
        if (step == UPDATE) {
            // The receipt shows what the server recorded: a refused update is an unpaid payment.
            viewModel.vlRepayTransactionsResponse.value = failure == null
            return
        }
        if (failure != null) {
            viewModel.errorMessage.value = failure
            return
        }
        // The result is routed by the data's type, not by the step. A verify-OTP response stores
        // the dues, a payment initiation stores the transaction and gateways, and anything else,
        // such as the generate-OTP data, goes to the OTP fields.
        when (val data = answer!!.data) {
            is VLRepayVerifyOtpResponse -> {
                viewModel.vlRepayVerifyOTPResponse = data
                viewModel.vlVerifyOtpResponse.value = data
            }
            is InitiatePaymentResponse -> {
                // The transaction id is kept for the UPDATE step's txn_id.
                viewModel.transactionId = data.txn_id.toString()
                viewModel.gatewayDetails = data.gateway_details
                val charges = data.gateway_details.gateway_charges
                // Missing gateway charges leave all three charge fields null.
                viewModel.googlePay = charges?.GPAY
                viewModel.upi = charges?.UPI
                viewModel.yesBankUpi = charges?.yesbankupi
                viewModel.paymentStatus.value = data
            }
            else -> {
                viewModel.vlRepayGenerateOtpResponse.value = data
                viewModel.otpStatus.value = data
            }
        }
    }
}
