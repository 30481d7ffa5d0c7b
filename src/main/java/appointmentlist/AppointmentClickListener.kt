/*
 * Runs the open appointment's actions: reschedule, passcode, back, and showing the reschedule
 * result. Rescheduling shows a dialog of the next seven days, then fetches that day's slots at the
 * customer's branch and shows them as a second dialog. Picking a slot stores the date and time in
 * the companion and asks the list view model to reschedule. The instance with index 4 later shows
 * the stored date and time when the answer arrives.
 */
package appointmentlist

import android.app.AlertDialog
import android.view.View
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.TimeSlotAvailabilityRequest
import com.telmefen.imuthoot.data.api.response.RescheduleAppointmentResponse
import com.telmefen.imuthoot.data.api.response.TimeSlotAvailabilityResponse
import com.telmefen.imuthoot.ui.bookappointment.appointmentexist.AppointmentListFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import listeners.AppointmentCalls
import listeners.AppointmentDates
import utils.ViewUtils

/**
 * The open appointment's callbacks, by index: 0 the appointment button and 2 its icon reschedule it (a date, then
 * a free slot of its branch), 1 shows the visit's passcode, 3 goes back, 4 the reschedule's answer (the new date
 * and time shown, or why it was refused).
 */
class AppointmentClickListener(private val fragment: AppointmentListFragment, private val index: Int) :
    View.OnClickListener, (Any?) -> Unit {

    private var chosenDate = ""
    private var chosenTime = ""

    /**
     * The clicked view is passed as the value; indexes 0 to 3 ignore it.
     */
    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        // With no stored customer the passcode shown is null.
        val customer = fragment.getBookAppointmentViewModel().customerResponse
        when (index) {
            0, 2 -> chooseDate()
            1 -> ViewUtils.showAlertDialog(fragment.activity, fragment.getString(R.string.appt_passcode),
                customer?.virtaual_passcode, true, R.string.ok, null as Any?, 0, null as Any?)
            3 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> {
                if (value is RescheduleAppointmentResponse) {
                    // The card's j and k fields are the date and time; they get the values stored
                    // when the slot was picked.
                    val details = fragment.binding.b as FragmentGlTopUpAmountDetailsBinding
                    (details.j as android.widget.TextView).text = AppointmentDates.display(pendingDate)
                    (details.k as android.widget.TextView).text = pendingTime
                    ViewUtils.showSnackbar(fragment.view, value.crmmessage)
                } else if (value != null) {
                    ViewUtils.showAlertDialog(fragment.activity, fragment.getString(R.string.Error), value as String,
                        false, R.string.ok, null as Any?, 0, null as Any?)
                }
            }
        }
    }

    /** The next days to choose from, then that day's slots at the appointment's branch. */
    private fun chooseDate() {
        val dates = AppointmentDates.nextDays(7).toTypedArray()
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle(R.string.appt_choose_date)
            .setItems(dates) { _, which -> chooseSlot(dates[which]) }
            .show()
    }

    private fun chooseSlot(date: String) {
        val vm = fragment.getBookAppointmentViewModel()
        // Without a stored customer the branch id is sent as empty.
        val branchId = vm.customerResponse?.branch_id ?: ""
        val repository = vm.userRepository
        // The lookup runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val answer = AppointmentCalls.call {
                repository.apiService.timeSlotAvailability(repository.request(TimeSlotAvailabilityRequest(branchId, date)))
            }
            val slots = answer?.data
            // An empty slot list is treated like a failure and shows the server's message.
            if (answer == null || answer.response_code != 0 || slots.isNullOrEmpty()) {
                ViewUtils.showSnackbar(fragment.view, answer?.message ?: fragment.getString(R.string.unable_to_reach_server))
                return@launch
            }
            // Labels keep the order of slots, so the dialog's index picks the matching slot.
            val labels = slots.map { AppointmentCalls.slotLabel(it) }.toTypedArray()
            AlertDialog.Builder(fragment.requireActivity())
                .setTitle(R.string.appt_choose_time)
                .setItems(labels) { _, which ->
                    val slot: TimeSlotAvailabilityResponse = slots[which]
                    // The pending values are stored before the request, so they are already set
                    // when the answer arrives.
                    pendingDate = date
                    pendingTime = AppointmentCalls.slotTime(slot)
                    // A slot without an id is sent as "0".
                    fragment.getAppointmentListViewModel().rescheduleAppointment(vm.customerResponse?.leadid, date,
                        pendingTime, (slot.appointmen_slot_id ?: 0).toString(), branchId)
                }
                .show()
        }
    }

    /**
     * The companion fields are shared by every instance, which lets the index 4 listener read what
     * another instance chose.
     */
    companion object {
        /** The date and time last asked for, shown once the server moved the appointment. */
        var pendingDate = ""
        var pendingTime = ""
    }
}
