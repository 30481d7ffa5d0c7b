/*
 * Runs the personal-details step of the forex application. It fills the title spinner from two
 * index-aligned lists and prefills the name and mobile fields from the stored user when the shared
 * selectedGender is "1". On the button press it validates the form, copies the trimmed values into
 * the activity-scoped ApplyForexViewModel that the later steps read, and navigates onward. The
 * binding must be set before populateUserDetails runs, and both lists must be filled before the
 * adapter is built from them.
 */
package com.telmefen.imuthoot.ui.applyforex.personaldetails

import E6.FaqBinding

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity
import com.telmefen.imuthoot.ui.applyforex.ApplyForexViewModel

import dagger.hilt.android.AndroidEntryPoint

import h5.createAdapter
import h5.setOnClick

@AndroidEntryPoint
class AFPersonalDetailsFragment : Hilt_AFPersonalDetailsFragment(R.layout.faq) {

    /**
     * Set in onViewCreated; touching it before then throws because it is lateinit.
     */
    lateinit var binding : FaqBinding
    /**
     * Shared with the host activity, so values written here stay visible to the other application
     * steps.
     */
    private val applyForexViewModel: ApplyForexViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so its lists outlive a view recreation and keep their old entries.
     */
    private val personalDetailsViewModel : AFPersonalDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FaqBinding.bind(view)
        (activity as ApplyForexActivity).setTabSelected(1)
        // Both lists are cleared first so that a recreated view does not append a second copy of
        // the titles.
        personalDetailsViewModel.addressItems.clear()
        personalDetailsViewModel.dropdownItems.clear()
        // addressItems and dropdownItems are parallel: the label at position p in the spinner maps
        // to the code at the same p, e.g. "Miss" at 2 maps to "3".
        personalDetailsViewModel.addressItems.add("-1")
        personalDetailsViewModel.dropdownItems.add(getString(R.string.select_item))
        personalDetailsViewModel.addressItems.add("1")
        personalDetailsViewModel.dropdownItems.add("Mr")
        personalDetailsViewModel.addressItems.add("3")
        personalDetailsViewModel.dropdownItems.add("Miss")
        personalDetailsViewModel.addressItems.add("4")
        personalDetailsViewModel.dropdownItems.add("Ms")
        personalDetailsViewModel.addressItems.add("2")
        personalDetailsViewModel.dropdownItems.add("Mrs")

        populateUserDetails()

        // The adapter stays null when no activity is attached, and the spinner then gets no
        // entries.
        var adapter: ArrayAdapter<String?>? = null
        if (activity != null) {
            adapter = createAdapter(requireActivity(), personalDetailsViewModel.dropdownItems)
        }

        binding.titleSpinner.setAdapter(adapter)

        binding.genderGroup.setOnCheckedChangeListener { radioGroup, i ->
            val selectedId: Int = binding.genderGroup.checkedRadioButtonId
            // find the radio button by returned id
            val radioButton = radioGroup.findViewById<RadioButton>(selectedId)
            // A checked button with id 0 clears and unlocks the fields; any other change re-runs
            // the prefill, which itself decides from selectedGender.
            if(radioButton?.id == 0)
            {
                binding.firstName.setText("")
                binding.firstName.isEnabled = true

                binding.lastName.setText("")
                binding.lastName.isEnabled = true

                binding.mobileNumber.setText("")
                binding.mobileNumber.isEnabled = true
            }else{
                populateUserDetails()
            }
        }

        setOnClick(binding.button) {
            if (validation()){
                applyForexViewModel.firstName = binding.firstName.text.toString().trim()
                applyForexViewModel.lastName = binding.lastName.text.toString().trim()
                applyForexViewModel.mobileNumber = binding.mobileNumber.text.toString().trim()
                // When editing an applied loan, the flow skips identification and goes straight to
                // confirmation with argument 0.
                if (applyForexViewModel.updateAppliedLoanDetails) {
                    applyForexViewModel.selectedRadioOption = "2"
                    Navigation.findNavController(requireView()).navigate(AFPersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToConfirmForexFragment(0))
                } else {
                    Navigation.findNavController(requireView()).navigate(AFPersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToIdentificationFragment())
                }
            }
        }

        binding.titleSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                pos: Int,
                icon: Long
            ) {
                // Position 0 is the placeholder, so it stores "-1" rather than a code.
                if (pos != 0) {
                    applyForexViewModel.selectedTitle = personalDetailsViewModel.addressItems[pos]
                }else{
                    applyForexViewModel.selectedTitle = "-1"
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        // Handle Loader
        personalDetailsViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Success overwrites the shared names and number but does not redraw the fields on
            // screen.
            when (it) {
                is AFPersonalDetailsViewModelState.IsLoading -> openProgress(it.state)
                is AFPersonalDetailsViewModelState.Error -> it.errorMessage.showErrorDialog(requireContext())
                is AFPersonalDetailsViewModelState.Success -> {
                    applyForexViewModel.firstName = it.firstName
                    applyForexViewModel.lastName = it.lastName
                    applyForexViewModel.mobileNumber = it.mobileNumber
                }
                else -> Unit
            }
        }
    }

    /**
     * Resets the title to the placeholder, then locks each field that has a stored value and
     * leaves empty ones editable.
     */
    fun populateUserDetails(){
        binding.titleSpinner.setSelection(0)
        applyForexViewModel.selectedTitle = "-1"
        if(applyForexViewModel.selectedGender == "1"){
            val user = applyForexViewModel.userRepository.user
            var firstName = user.first_name
            var lastName = user.last_name
            // Without a separate stored last name, the whole name is taken to sit in first_name.
            if(!applyForexViewModel.userRepository.hasSplitName())
            {
                // The first word stays the first name, the other words are appended to the last name
                val nameParts = firstName?.split(" ")
                // For first_name "A B C" and last_name null, firstName becomes "A" and lastName "B
                // C"; an existing last name "D" gives "D B C".
                if(nameParts != null && nameParts.size > 1){
                    firstName = nameParts[0]
                    var ind = 0
                    while (ind < nameParts.size){
                        if (ind != 0){
                            lastName = if (lastName.isNullOrEmpty()) nameParts[ind] else lastName + " " + nameParts[ind]
                        }
                        ind ++
                    }
                }
            }

            // A non-empty value is shown and locked; a null or empty one leaves a blank editable
            // field.
            if(firstName != null && firstName.isNotEmpty() ){
                binding.firstName.setText(firstName)
                binding.firstName.isEnabled = false
            }
            else{
                binding.firstName.setText("")
                binding.firstName.isEnabled = true
            }

            if(lastName != null && lastName.isNotEmpty()){
                binding.lastName.setText(lastName)
                binding.lastName.isEnabled = false
            }
            else{
                binding.lastName.setText("")
                binding.lastName.isEnabled = true
            }
            val mobileNumber = user.mobile_number
            if(mobileNumber != null && mobileNumber.isNotEmpty()){
                binding.mobileNumber.setText(mobileNumber)
                binding.mobileNumber.isEnabled = false
            }
            else{
                binding.mobileNumber.setText("")
                binding.mobileNumber.isEnabled = true
            }
        }else{
            binding.firstName.setText("")
            binding.firstName.isEnabled = true

            binding.lastName.setText("")
            binding.lastName.isEnabled = true

            binding.mobileNumber.setText("")
            binding.mobileNumber.isEnabled = true
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error dialog shows at a time.
     */
    fun validation(): Boolean{
        // -1 is the RadioGroup value for no button checked.
        if(binding.genderGroup.checkedRadioButtonId == -1){
            "Please select the gender".showErrorDialog(requireContext())
            return false
        }
        // This compares the selected label with the literal "Select", not with the string resource
        // used for position 0.
        if(binding.titleSpinner.selectedItem == "Select"){
            "Please select the title".showErrorDialog(requireContext())
            return false
        }
        // Names are required only when selectedGender is "1"; whitespace-only input counts as
        // empty.
        if(applyForexViewModel.selectedGender == "1" && (binding.firstName.text.isNullOrEmpty() || binding.firstName.text.toString().trim().length == 0)){
            "first name can not be empty".showErrorDialog(requireContext())
            return false
        }
        if(applyForexViewModel.selectedGender == "1" && (binding.lastName.text.isNullOrEmpty() || binding.lastName.text.toString().trim().length == 0)){
            "last name can not be empty".showErrorDialog(requireContext())
            return false
        }
        // The trimmed number must be exactly ten characters, parse as a Long and be at least
        // 6000000000: "6123456789" passes, while "5999999999" and ten non-digits (parsed as 0)
        // fail.
        if(binding.mobileNumber.text.isNullOrEmpty() || binding.mobileNumber.text.toString().trim().length != 10 || (binding.mobileNumber.text.toString().trim().toLongOrNull() ?: 0L) < 6000000000){
            "Please enter the valid mobile number".showErrorDialog(requireContext())
            return false
        }
        return true
    }
}
