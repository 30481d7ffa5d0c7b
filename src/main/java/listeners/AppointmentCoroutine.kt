package listeners

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.AppointmentPurposeListRequest
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The new appointment form's first load: the address proofs the customer can give (value group "ADDRESS_PROOF").
 * The list goes to resultLiveData, a failure's message to errorLiveData; statusLiveData tells it is loading.
 */
class AppointmentCoroutine(
    private val viewModel: NewAppointmentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.statusLiveData.value = true
        val answer = AppointmentCalls.call {
            repository.apiService.appointmentPurposeList(repository.request(AppointmentPurposeListRequest("", "ADDRESS_PROOF")))
        }
        viewModel.statusLiveData.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.resultLiveData.value = answer.data
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
