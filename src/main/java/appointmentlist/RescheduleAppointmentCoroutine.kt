package appointmentlist

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.RescheduleAppointmentRequest
import com.telmefen.imuthoot.ui.bookappointment.appointmentexist.AppointmentListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import listeners.AppointmentCalls

/**
 * Moves the open appointment (lead [appointmentId]) to another date and slot of its branch. The answer goes to
 * rescheduleResult: the server's answer when it is done, else the message why not.
 */
class RescheduleAppointmentCoroutine(
    private val viewModel: AppointmentListViewModel,
    private val appointmentId: String?,
    private val rescheduledDate: String,
    private val rescheduledTime: String?,
    private val appointmentSlotId: String,
    private val branchId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = RescheduleAppointmentRequest(appointmentId ?: "", rescheduledDate, "1", appointmentSlotId, branchId)
        val answer = AppointmentCalls.call { repository.apiService.rescheduleAppointment(repository.request(request)) }
        viewModel.rescheduleResult.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
