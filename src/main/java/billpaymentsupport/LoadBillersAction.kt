/*
 * Runs one bill-payment lookup as a suspend lambda. The request runs on the IO dispatcher, and the
 * result is then written to the view model's status LiveData in the caller's context. Observers
 * get either the response's data object or a String, so they must check the type.
 */
package billpaymentsupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.BillPaymentRequest
import com.telmefen.imuthoot.ui.billpayment.BillPaymentViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the bill-payment page for the customer's mobile number. The screen gets the answer
 * (BillPaymentResponse) or, when the load failed, the message to show.
 */
class LoadBillersAction(
    private val viewModel: BillPaymentViewModel,
    private val mobileNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        // An IOException becomes null here, so an unreachable server takes the fallback-string
        // branch below; any other exception reaches the caller.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.billPayment(repository.request(BillPaymentRequest(mobileNumber))))
            } catch (e: IOException) {
                null
            }
        }
        // Data is posted only when all three hold: the answer exists, response_code is exactly 0
        // and data is non-null. For example, code 0 with null data posts the message instead.
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
