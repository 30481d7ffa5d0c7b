package listeners

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.request.AppointmentBranchListRequest
import com.telmefen.imuthoot.data.api.request.AppointmentPurposeListRequest
import com.telmefen.imuthoot.data.api.request.TimeSlotAvailabilityRequest
import com.telmefen.imuthoot.data.api.response.AppointmentBranchListResponse
import com.telmefen.imuthoot.data.api.response.AppointmentPurposeListResponse
import com.telmefen.imuthoot.data.api.response.TimeSlotAvailabilityResponse
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call
import java.io.IOException

/**
 * The appointment form's server calls, run in the booking view model's scope: the branches of a pincode or a
 * branch code, the purposes of a visit, a branch's time slots on a date, and the appointment itself. Loading and
 * failures go to the view model's live data; the lists come back to the form through [onDone].
 */
object AppointmentCalls {

    /** Runs a call off the main thread: its answer, or null when the server was not reached. */
    suspend fun <T> call(make: () -> Call<APIResponse<T>>): APIResponse<T>? = withContext(Dispatchers.IO) {
        try {
            UserRepository.execute(make())
        } catch (e: IOException) {
            null
        }
    }

    private fun <T> BookAppointmentViewModel.load(make: () -> Call<APIResponse<T>>, onDone: (T) -> Unit) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val answer = call(make)
            loadingLiveData.value = false
            if (answer != null && answer.response_code == 0 && answer.data != null) {
                onDone(answer.data!!)
            } else {
                errorLiveData.value = answer?.message ?: userRepository.context.getString(R.string.unable_to_reach_server)
            }
        }
    }

    /** The branches serving [pincode], or the one of [branchCode] (the form's branch code field). */
    fun branches(vm: BookAppointmentViewModel, pincode: String, branchCode: String, onDone: () -> Unit) {
        val repository = vm.userRepository
        vm.load({ repository.apiService.appointmentBranchList(repository.request(AppointmentBranchListRequest(branchCode, pincode))) }) { list: List<AppointmentBranchListResponse> ->
            vm.branchList.clear()
            vm.branchList.addAll(list)
            onDone()
        }
    }

    /** The purposes of a branch visit (parent "1") or a home visit (parent "2"). */
    fun purposes(vm: BookAppointmentViewModel, parentId: String, onDone: () -> Unit) {
        val repository = vm.userRepository
        vm.load({ repository.apiService.appointmentPurposeList(repository.request(AppointmentPurposeListRequest(parentId, "PURPOSE"))) }) { list: List<AppointmentPurposeListResponse> ->
            vm.purposeList.clear()
            vm.purposeList.addAll(list)
            vm.categoryList.clear()
            list.forEach { vm.categoryList.add(it.list_value) }
            onDone()
        }
    }

    /** The chosen branch's time slots on the chosen date. */
    fun timeSlots(vm: BookAppointmentViewModel, onDone: () -> Unit) {
        val repository = vm.userRepository
        val request = TimeSlotAvailabilityRequest(vm.saveAppointmentRequest.branch_id, vm.preferredDate)
        vm.load({ repository.apiService.timeSlotAvailability(repository.request(request)) }) { list: List<TimeSlotAvailabilityResponse> ->
            vm.timeSlotList.clear()
            vm.timeSlotList.addAll(list)
            onDone()
        }
    }

    /** Sends the filled request: the answer goes to successLiveData. */
    fun save(vm: BookAppointmentViewModel) {
        val repository = vm.userRepository
        vm.load({ repository.apiService.saveAppointment(repository.request(vm.saveAppointmentRequest)) }) { answer ->
            vm.successLiveData.value = answer
        }
    }
}
