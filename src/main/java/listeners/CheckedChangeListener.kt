package listeners

import android.widget.RadioButton
import android.widget.RadioGroup
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.bookappointment.newappointment.NewAppointmentFragment
import utils.ViewUtils

/**
 * The new appointment form's choices, by index: 0 a branch or a home visit (its panel opens and the purposes of
 * that visit are asked for), 1 a new loan or a top-up (the lead type), 2 and 3 the gold weight of the branch and
 * of the home panel.
 */
class CheckedChangeListener(private val fragment: NewAppointmentFragment, private val index: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == -1) return
        val vm = fragment.getBookAppointmentViewModel()
        val binding = fragment.binding
        when (index) {
            0 -> {
                val atHome = checkedId == binding.rbHome.id
                NewAppointmentFragment.applyToggleState(fragment, false, atHome)
                AppointmentCalls.purposes(vm, if (atHome) "2" else "1") {
                    val activity = fragment.activity
                    if (activity != null) {
                        binding.spinnerCategory.adapter = ViewUtils.createSpinnerAdapter(activity, ArrayList(vm.categoryList))
                    }
                }
            }
            1 -> vm.saveAppointmentRequest.lead_type = if (checkedId == binding.rbSecondOption.id) "2" else "1"
            else -> vm.goldWeight = group.findViewById<RadioButton>(checkedId)!!.text.toString()
        }
    }
}
