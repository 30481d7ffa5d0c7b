package quickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.QuickPayOtpRequest
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The gold-loan quick pay's form sent (api/quick-pay-otp): the loan number, branch, own Muthoot id and the
 * amount. The server finds the loan, checks the amount against its outstanding and sends an OTP to the
 * customer: navigationEvent "otp" (customerId kept); a refusal's message goes to messageEvent.
 */
class LoadDetailsContinuation(
    private val viewModel: GLQuickPayViewModel,
    private val muthootId: String,
    private val branchCode: String,
    private val type: String,
    private val amount: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = QuickPayOtpRequest(muthootId, branchCode, type, viewModel.glNo, "", amount)
        viewModel.paymentMode.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.quickPayOtp(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.paymentMode.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.customerId = answer.data!!.customerid
            viewModel.goldLoan.loan_number = viewModel.glNo.trim().toLongOrNull()
            viewModel.goldLoan.unit_code = branchCode
            viewModel.goldLoan.ptype_short_name = type
            viewModel.navigationEvent.value = "otp"
        } else {
            viewModel.messageEvent.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
