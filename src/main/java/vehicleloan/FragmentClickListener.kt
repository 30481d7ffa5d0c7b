package vehicleloan

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment

/**
 * The vehicle loan personal step's callbacks, by index. Clicks: 0 next (the entries are checked, kept and the
 * applicant step follows), 1 save the entries, 2 back. Observers: 3 the address is refused, 4 the date of birth
 * is refused, 5 a step to go to.
 */
class FragmentClickListener(private val fragment: AVLPersonalDetailsFragment, private val index: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (index) {
            0 -> next()
            1 -> {
                keepChoices()
                fragment.saveDetailsToModel()
            }
            2 -> fragment.requireActivity().onBackPressed()
            3 -> binding.tilAddress1.error = value as? String
            4 -> binding.tilEngNo.error = value as? String
            5 -> if (value is Int) fragment.findNavController().navigate(value)
        }
    }

    /** The salutation, years and months chosen on the lists go into the step's model. */
    private fun keepChoices() {
        val binding = fragment.binding
        val model = fragment.viewModel
        val position = binding.spinnerSalutation.selectedItemPosition
        if (position > 0 && position < model.salutationIds.size) {
            model.vehicleRegistrationNumber = model.salutationIds[position]
        }
        binding.spinnerYears.selectedItem?.let { model.manufactureYear = it.toString() }
        binding.spinnerMonths.selectedItem?.let { model.monthsSelected = it.toString() }
    }

    /**
     * The applicant must be 21 to 70 years old (date of birth dd/mm/yyyy), with an address and a 6-digit
     * pincode; the first entry that fails is told on its field. Complete entries are kept and the applicant
     * step follows.
     */
    private fun next() {
        val binding = fragment.binding
        val model = fragment.viewModel
        keepChoices()
        val dob = binding.tilEngNo.text.toString().trim()
        val age = if (dob.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) fragment.sharedViewModel.calculateAge(dob) else -1
        when {
            age < 21 || age > 70 -> model.dobInvalidEvent.value = fragment.getString(R.string.error_vehicle_loan_age)
            binding.tilAddress1.text.toString().isBlank() -> model.addressInvalidEvent.value = fragment.getString(R.string.error_vehicle_loan_address)
            !binding.tilPincode.text.toString().trim().matches(Regex("[1-9][0-9]{5}")) ->
                model.addressInvalidEvent.value = fragment.getString(R.string.error_vehicle_loan_pincode)
            else -> {
                fragment.saveDetailsToModel()
                model.navigationEvent.value = R.id.action_avlPersonalDetailsFragment_to_avlApplicantDetailsFragment
                // taken at once: the step shown again (back from the applicant step) does not move on by itself
                model.resetState()
            }
        }
    }
}
