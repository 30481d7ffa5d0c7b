/*
 * Fetches the signed-in customer's appointment lead on the IO dispatcher while loadingLiveData is
 * set. A success is stored as customerResponse for later screens and posted to
 * appointmentLiveData; any other outcome posts a message to errorLiveData.
 */
package appointment

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.QueryCustomerRequest
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks for the signed-in customer's appointment lead (by mobile number). The answer is kept as the
 * customer's and goes to appointmentLiveData; a failure's message to errorLiveData.
 */
class FetchDataCoroutine(
    private val viewModel: BookAppointmentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingLiveData.value = true
        // With no signed-in user the mobile number is sent as null.
        val request = QueryCustomerRequest(repository.user?.mobile_number)
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.queryCustomer(repository.request(request)))
            } catch (e: IOException) {
                // A network failure becomes null, which leads to the unable-to-reach-server
                // message.
                null
            }
        }
        // Loading is cleared before either outcome is posted.
        viewModel.loadingLiveData.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            // The appointment view reads this stored answer for the passcode, lead id and branch.
            viewModel.customerResponse = answer.data
            viewModel.appointmentLiveData.value = answer.data
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
