/*
 * Routes the edit form's submit tap to one of two server calls and reacts to their outcomes. Kind
 * 2 checks the fields, then launches a coroutine on the view model's scope. The contact call
 * writes true to saveStatus, and the CRM call writes the answer's message to updateStatus. Kinds 0
 * and 1 take exactly those kinds of values: 0 acts only on true, 1 on non-null text. The tap
 * returns as soon as the coroutine is launched, without waiting for the call.
 */
package U8

import android.view.View
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.EditAccountRequest
import com.telmefen.imuthoot.data.api.request.ProfileUpdateCrmRequest
import com.telmefen.imuthoot.ui.editprofile.EditProfileFragment
import kotlinx.coroutines.launch
import profile.call
import utils.ViewUtils

/**
 * The edit form's taps and observers: 0 - the OTP for the new e-mail and mobile went out: the OTP
 * screen; 1 - the CRM details were saved: said, and the screen closes; 2 - submit: the new e-mail and
 * mobile number (no Muthoot ID) or the CRM details go to the server.
 */
class FragmentCallback(private val fragment: EditProfileFragment, private val kind: Int) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            // Comparing with true means both null and false do nothing.
            0 -> if (value == true) {
                fragment.progressHelper.navigate(R.id.action_edit_profile_to_validate_otp)
            }
            // The value must be a String, and the activity finishes right after the toast.
            1 -> if (value != null) {
                ViewUtils.showToast(fragment.requireContext(), value as String)
                fragment.requireActivity().finish()
            }
            // Which request is sent depends only on the view model's ID check, not on which fields
            // were edited.
            2 -> if (!viewModel.hasMuthootId()) submitContact() else submitCrm()
        }
    }

    private fun submitContact() {
        val viewModel = fragment.getViewModel()
        val binding = fragment.binding
        val email = binding.emailField.text.toString().trim()
        val mobile = binding.mobileField.text.toString().trim()
        // Both fields are trimmed first. The mobile must be ten digits starting with 6 to 9, so
        // 9876543210 passes while 5876543210 or 98765 fail. Either failure stops here with a
        // single toast.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() || !mobile.matches(Regex("[6-9][0-9]{9}"))) {
            ViewUtils.showToast(fragment.requireContext(), R.string.enter_valid_contact)
            return
        }
        // These are stored before the call, so they stay set even when the call fails.
        viewModel.email = email
        viewModel.mobile = mobile
        viewModel.viewModelScope.launch {
            val repository = viewModel.userRepository
            // A null from call ends the coroutine early and leaves saveStatus untouched.
            viewModel.call {
                repository.apiService.editAccount(repository.request(EditAccountRequest(email, mobile, repository.user.uuid)))
            } ?: return@launch
            viewModel.saveStatus.value = true
        }
    }

    private fun submitCrm() {
        val viewModel = fragment.getViewModel()
        val binding = fragment.binding
        // Position 0 means nothing was chosen. Only income and employment are checked; the other
        // four spinners may stay at 0.
        if (binding.incomeSpinner.selectedItemPosition == 0 || binding.employmentSpinner.selectedItemPosition == 0) {
            ViewUtils.showToast(fragment.requireContext(), R.string.select_crm_details)
            return
        }
        // Each spinner position indexes its view model list, so each list must follow its
        // spinner's entries. Marital status is "1" when radioButton1 is checked and "2" otherwise,
        // and a missing profile sends an empty CRM code.
        val request = ProfileUpdateCrmRequest(
            viewModel.income[binding.incomeSpinner.selectedItemPosition],
            viewModel.userRepository.user.profile?.crm_cust_code.orEmpty(),
            viewModel.employment[binding.employmentSpinner.selectedItemPosition],
            binding.familyMembersField.text.toString().trim(),
            if (binding.radioButton1.isChecked) "1" else "2",
            binding.spouseNameField.text.toString().trim(),
            binding.childrenField.text.toString().trim(),
            viewModel.profession[binding.professionSpinner.selectedItemPosition],
            viewModel.residence[binding.residenceSpinner.selectedItemPosition],
            viewModel.sector[binding.sectorSpinner.selectedItemPosition],
            viewModel.vehicle[binding.vehicleSpinner.selectedItemPosition],
        )
        viewModel.viewModelScope.launch {
            val repository = viewModel.userRepository
            // On null nothing is reported; otherwise the answer's message goes to updateStatus.
            val answer = viewModel.call { repository.apiService.profileUpdateCrm(repository.request(request)) } ?: return@launch
            viewModel.updateStatus.value = answer.message
        }
    }
}
