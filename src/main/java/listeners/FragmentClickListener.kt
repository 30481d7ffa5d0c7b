package listeners

import android.app.AlertDialog
import android.view.View
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.AppointmentPurposeListResponse
import com.telmefen.imuthoot.data.api.response.TimeSlotAvailabilityResponse
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentFragment
import utils.ViewUtils
import validation.InputValidator

/**
 * The new appointment form's callbacks, by index. Observers: 0 the address proofs came (the document and date
 * choices are filled), 1 a message, 2 the appointment is booked, 12 and 15 an error, 13 the photo was picked,
 * 14 and 16 loading. Clicks: 3 the time slot, 6 and 10 the photo, 7 back, 8 submit, 9 the date, 11 the address
 * proof. Text: 4 the branch code, 5 the pincode.
 */
class FragmentClickListener(private val fragment: NewAppointmentFragment, private val index: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        val vm = fragment.getBookAppointmentViewModel()
        val binding = fragment.binding
        when (index) {
            0 -> {
                vm.documentList.clear()
                (value as? List<*>)?.forEach { vm.documentList.add((it as AppointmentPurposeListResponse).list_value) }
                vm.dateList.clear()
                vm.dateList.addAll(AppointmentDates.nextDays(7))
                NewAppointmentFragment.setLoanAdapters(fragment)
                NewAppointmentFragment.setBranchAdapters(fragment)
            }
            1 -> ViewUtils.showSnackbar(fragment.view, value as? String)
            2 -> NewAppointmentFragment.showConfirmDialog(fragment)
            3 -> chooseSlot()
            4 -> {
                val code = (value as String).trim()
                vm.saveAppointmentRequest.branch_code = code
                if (code.length == 4) {
                    AppointmentCalls.branches(vm, "", code) { showBranches() }
                }
            }
            5 -> {
                val pincode = (value as String).trim()
                vm.pincode = pincode
                if (pincode.length == 6) {
                    AppointmentCalls.branches(vm, pincode, "") { showBranches() }
                }
            }
            6, 10 -> fragment.imagePickerLauncher.launch("image/*")
            7 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            8 -> submit()
            9 -> binding.spinnerBranchDate.performClick()
            11 -> fragment.documentPickerLauncher.launch("*/*")
            12, 15 -> if (value != null) NewAppointmentFragment.showPincodeError(fragment, value as String)
            13 -> {
                fragment.updatePhotoState(true)
                fragment.loadPhoto()
            }
            14, 16 -> {
                val loader = fragment.loader
                if (value == true) loader?.show(fragment.requireActivity()) else loader?.hide()
            }
        }
    }

    /** The branches found go into both branch choices; none found tells so. */
    private fun showBranches() {
        val vm = fragment.getBookAppointmentViewModel()
        val names = ArrayList<String>()
        vm.branchList.forEach { names.add((it as com.telmefen.imuthoot.data.api.response.AppointmentBranchListResponse).unit_name ?: "") }
        val activity = fragment.activity ?: return
        fragment.binding.spinnerBranchOption.adapter = ViewUtils.createSpinnerAdapter(activity, names)
        fragment.binding.spinnerHomeOption.adapter = ViewUtils.createSpinnerAdapter(activity, names)
        if (names.isEmpty()) {
            ViewUtils.showSnackbar(fragment.view, fragment.getString(R.string.appt_no_branch))
        }
    }

    /** The chosen branch's slots on the chosen date, each with the places it has left. */
    private fun chooseSlot() {
        val vm = fragment.getBookAppointmentViewModel()
        val slots = vm.timeSlotList.map { it as TimeSlotAvailabilityResponse }
        if (slots.isEmpty()) {
            ViewUtils.showSnackbar(fragment.view, fragment.getString(R.string.appt_no_slot))
            return
        }
        val labels = slots.map {
            val left = (it.max_slot_availabilty?.toIntOrNull() ?: 0) - (it.appointment_count ?: 0)
            "${it.appointment_slot_from} - ${it.appointment_slot_to} ($left left)"
        }.toTypedArray()
        AlertDialog.Builder(fragment.requireActivity())
            .setTitle(R.string.appt_choose_time)
            .setItems(labels) { _, which ->
                val slot = slots[which]
                vm.saveAppointmentRequest.appointment_slot_id = slot.appmen_slot_id()
                fragment.binding.tvBranchTime.text = "${slot.appointment_slot_from} - ${slot.appointment_slot_to}"
            }
            .show()
    }

    private fun TimeSlotAvailabilityResponse.appmen_slot_id(): String = (appointmen_slot_id ?: 0).toString()

    /** Checks the form, fills the request from it and the customer, and books. */
    private fun submit() {
        val vm = fragment.getBookAppointmentViewModel()
        val binding = fragment.binding
        val request = vm.saveAppointmentRequest
        val atHome = vm.selectedBranchIndex == 1
        val email = if (vm.hasValidEmail()) vm.userEmail
            else (if (atHome) binding.etHomeEmail else binding.etBranchEmail).text.toString().trim()
        val problem = when {
            vm.selectedBranchIndex == 0 -> R.string.appt_choose_visit
            request.branch_id.isNullOrEmpty() -> R.string.appt_choose_branch
            vm.preferredDate.isEmpty() || (!atHome && request.appointment_slot_id.isNullOrEmpty()) -> R.string.appt_no_slot
            atHome && binding.etHomeAddress.text.toString().trim().isEmpty() -> R.string.appt_enter_address
            !InputValidator.isValidEmail(email) -> R.string.email_address
            else -> 0
        }
        if (problem != 0) {
            ViewUtils.showSnackbar(fragment.view, fragment.getString(problem))
            return
        }
        val user = vm.userRepository.user
        request.first_name = user.first_name
        request.last_name = user.last_name
        request.mobile = user.mobile_number
        request.email = email
        request.cif = vm.customerResponse?.cif
        request.appointment_date = vm.preferredDate
        request.pincode = vm.pincode
        request.gold_weight = vm.goldWeight
        if (atHome) {
            request.address1 = binding.etHomeAddress.text.toString().trim()
            request.address2 = binding.etHomeLandmark.text.toString().trim()
            request.city = binding.etHomeCity.text.toString().trim()
        } else {
            request.address1 = ""
            request.address2 = ""
            request.city = ""
        }
        AppointmentCalls.save(vm)
    }
}
