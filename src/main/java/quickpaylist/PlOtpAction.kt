package quickpaylist

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.PLRepayGetLoanListRequest
import com.telmefen.imuthoot.data.api.request.PLRepayVerifyOTPRequest
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The personal-loan quick pay's OTP for the chosen customer's loan. Without an OTP it has one sent
 * (api/pl-repay-get-loan-list, Is_Otp_Req "1"); with one it checks it (api/pl-repay-verify-otp). The answer goes
 * to otpLiveData; a refused send's message to validationLiveData (a toast), a wrong OTP's to otpLiveData as text.
 */
class PlOtpAction(
    private val viewModel: PLQuickPayViewModel,
    private val otp: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val customer = viewModel.customerDetailsResponse
        viewModel.paymentLiveData.value = true
        val answer: APIResponse<*>? = withContext(Dispatchers.IO) {
            try {
                if (otp == null) {
                    UserRepository.execute(repository.apiService.plRepayGetLoanList(repository.request(
                        PLRepayGetLoanListRequest("1", customer?.cust_code, viewModel.accountNumber, customer?.mobile))))
                } else {
                    UserRepository.execute(repository.apiService.plRepayVerifyOtp(repository.request(
                        PLRepayVerifyOTPRequest(customer?.mobile, otp, customer?.cust_code, viewModel.accountNumber))))
                }
            } catch (e: IOException) {
                null
            }
        }
        viewModel.paymentLiveData.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.otpLiveData.value = answer.data
        } else {
            val message = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
            if (otp == null) viewModel.validationLiveData.value = message else viewModel.otpLiveData.value = message
        }
    }
}
