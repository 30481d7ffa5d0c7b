package listeners

import android.view.View
import android.widget.AdapterView
import com.telmefen.imuthoot.data.api.response.AppointmentBranchListResponse
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentFragment

/**
 * The new appointment form's lists, by index: 0 the purpose, 1 and 2 the date of the branch and of the home panel
 * (a branch visit then asks for the branch's time slots), 3 and 4 the address proof of the home and the branch
 * panel, 5 and 6 the branch of the branch and of the home panel.
 */
class ItemSelectedListener(private val fragment: NewAppointmentFragment, private val index: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val vm = fragment.getBookAppointmentViewModel()
        val request = vm.saveAppointmentRequest
        when (index) {
            0 -> request.purpose = vm.categoryList.getOrNull(position) as String?
            1, 2 -> {
                vm.preferredDate = vm.dateList.getOrNull(position) as String? ?: ""
                if (index == 1) {
                    fragment.binding.tvBranchDate.text = vm.preferredDate
                }
                slotsIfReady()
            }
            3, 4 -> vm.remarks = vm.documentList.getOrNull(position) as String? ?: ""
            5, 6 -> {
                val branch = vm.branchList.getOrNull(position) as AppointmentBranchListResponse? ?: return
                request.branch_id = branch.org_unitid.toString()
                request.branch_code = branch.unit_code
                request.branch_name = branch.unit_name
                vm.branchName = branch.unit_name ?: ""
                slotsIfReady()
            }
        }
    }

    /** A branch visit with a branch and a date: the time slots of that day, the one chosen before cleared. */
    private fun slotsIfReady() {
        val vm = fragment.getBookAppointmentViewModel()
        if (vm.selectedBranchIndex != 2 || vm.preferredDate.isEmpty() || vm.saveAppointmentRequest.branch_id.isNullOrEmpty()) return
        vm.saveAppointmentRequest.appointment_slot_id = ""
        fragment.binding.tvBranchTime.text = ""
        AppointmentCalls.timeSlots(vm) {}
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
