/*
 * Runs the applicant step of the vehicle loan form. It fills salary, family EMI, KYC and
 * experience fields from the request held by the activity's shared ApplyVehicleLoanViewModel, and
 * keeps spinner choices in that view model as they change. On Next it validates every field,
 * writes the values into applyVehicleRequest and moves to the guarantor screen. The PAN/no-PAN
 * radio sets isValidationEnabled, and that flag then picks the KYC number length cap and label,
 * the check applied to the number, and the is_pan_available and kyc_for_cibil values saved. Every
 * method reads binding, so onViewCreated must run before any of them.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.applicant_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.AvlApplicantDetailsBinding

import kotlinx.coroutines.launch

import loading.Loader

import utils.StringMasker
import utils.ViewUtils

import validation.InputValidator

import javax.inject.Inject

/**
 * Hilt injects the two fields below. activityViewModels scopes the view model to the host
 * activity, so values stored in it outlive this fragment's view.
 */
@AndroidEntryPoint
class AVLApplicantDetailsFragment : Hilt_AVLApplicantDetailsFragment() {

    @Inject
    lateinit var inputValidator: InputValidator

    @Inject
    lateinit var loader: Loader

    /**
     * Assigned in onViewCreated. validateAgeSelection in the companion reads it through the
     * fragment instance, so that method also needs the view to exist.
     */
    lateinit var binding: AvlApplicantDetailsBinding
    private var isInitialized: Boolean = false
    /**
     * String form of an index into repaymentOptions: "3" on the PAN path and "1" otherwise.
     * setupKycSpinner also compares it against insuranceOptions entries and drops the entry that
     * equals it.
     */
    private var kycIndex: String = "3"
    /**
     * Entry of repaymentOptions at kycIndex, for the KYC type entered in the main number field.
     * setupKycSpinner leaves it out of the additional KYC list. It stays "PAN" until
     * repaymentOptions has entries.
     */
    private var kycType: String = "PAN"
    /**
     * Labels shown in the additional KYC spinner. setupKycSpinner rebuilds them on each call.
     */
    private val filteredKycTypes: ArrayList<String> = ArrayList()
    /**
     * Ids for the additional KYC spinner. The listener reads one by spinner position, and
     * setupKycSpinner searches this list to restore the saved choice.
     */
    private val filteredKycRefTypes: ArrayList<String> = ArrayList()
    private var panAvailable: Boolean = true

    /**
     * Both delegates use activityViewModels with the same type, so viewModel and activityViewModel
     * return the same instance.
     */
    private val viewModel by activityViewModels<ApplyVehicleLoanViewModel>()
    private val activityViewModel by activityViewModels<ApplyVehicleLoanViewModel>()

    /**
     * Binds the view and restores saved values into the fields. It sets the KYC mode from
     * isValidationEnabled and fills the spinners, now or once the dictionaries load. Then it wires
     * the listeners that keep the view model and request in step with the form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AvlApplicantDetailsBinding.bind(view)
        // Passes false to updateTabs when a co-applicant is required and true otherwise.
        if (activityViewModel.isCoApplicantRequired) {
            (activity as ApplyVehicleLoanActivity).updateTabs(false)
        } else {
            (activity as ApplyVehicleLoanActivity).updateTabs(true)
        }

        // A null or empty saved salary leaves the field as the layout set it.
        if (activityViewModel.applyVehicleRequest.monthly_salary.isNullOrEmpty()) {
        } else {
            binding.monthlySalaryInput.setText(activityViewModel.applyVehicleRequest.monthly_salary)
        }
        // "0" marks an unset family EMI, KYC number or additional reference. Any other saved
        // value, even an empty one, is written back into its field.
        if (activityViewModel.applyVehicleRequest.monthly_family_emi != "0") {
            binding.familyEmiInput.setText(activityViewModel.applyVehicleRequest.monthly_family_emi)
        }

        // On the PAN path the number is capped at 10 characters, labelled as PAN, and kycType
        // becomes repaymentOptions[3]. Otherwise the cap is 12 characters, the label is Aadhaar,
        // and kycType becomes repaymentOptions[1].
        if (viewModel.isValidationEnabled) {
            binding.panRadio.isChecked = true
            if (activityViewModel.applyVehicleRequest.kyc_number != "0") {
                binding.kycNumberInput.setText(activityViewModel.applyVehicleRequest.kyc_number)
            }
            kycIndex = "3"
            // Before the dictionaries arrive repaymentOptions can be empty. kycType then keeps its
            // earlier value.
            if (viewModel.repaymentOptions.isNotEmpty()) {
                kycType = viewModel.repaymentOptions[Integer.parseInt(kycIndex)]
            }
            binding.kycNumberInput.filters =
                activity?.let { StringMasker.maxLengthFilters(10, it) }
            binding.kycLabel.text = getString(R.string.pan_number)
        } else {
            binding.noPanRadio.isChecked = true
            if (activityViewModel.applyVehicleRequest.kyc_number != "0") {
                binding.kycNumberInput.setText(activityViewModel.applyVehicleRequest.kyc_number)
            }
            binding.kycNumberInput.filters =
                activity?.let { StringMasker.maxLengthFilters(12, it) }
            kycIndex = "1"
            if (viewModel.repaymentOptions.isNotEmpty()) {
                kycType = viewModel.repaymentOptions[Integer.parseInt(kycIndex)]
            }
            binding.kycLabel.text = getString(R.string.aadhaar_number)
        }

        if (activityViewModel.applyVehicleRequest.addl_kyc_ref_number != "0") {
            binding.additionalKycRefInput.setText(activityViewModel.applyVehicleRequest.addl_kyc_ref_number)
        }

        // An empty tenureOptions is taken to mean the dictionaries are not loaded. The fetch is
        // launched in viewModelScope, and the spinners fill when dictionariesLoaded reports true
        // for this view's lifecycle.
        if (viewModel.tenureOptions.isNullOrEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.fetchDictionaries()
            }
            // The three lists fill their spinners once they are in.
            viewModel.dictionariesLoaded.observe(viewLifecycleOwner) { loaded ->
                if (loaded == true) {
                    setupCustomerProfileSpinner()
                    setupEmployerSpinner()
                    setupKycSpinner()
                }
            }
        } else {
            // The dictionaries are already in the view model, so the spinners fill at once.
            setupCustomerProfileSpinner()
            setupEmployerSpinner()
            setupKycSpinner()
        }

        // Years of experience come from the year string array. employerName holds the chosen text,
        // and indexOf finds it again in this list.
        val stringArray = resources.getStringArray(R.array.year)
        val yearList: List<String> = stringArray.toList()
        binding.experienceYearsSpinner.adapter =
            activity?.let { ViewUtils.createAdapter(it, yearList as ArrayList<String>) }
        if (viewModel.employerName.isNullOrEmpty()) {
        } else {
            binding.experienceYearsSpinner.setSelection(
                yearList.indexOf(
                    viewModel.employerName
                )
            )
        }

        // Months follow the same pattern, with the chosen text held in employerAddress.
        val stringArray1 = resources.getStringArray(R.array.month)
        val monthList: List<String> = stringArray1.toList()
        binding.experienceMonthsSpinner.adapter =
            activity?.let { ViewUtils.createAdapter(it, monthList as ArrayList<String>) }
        if (viewModel.employerAddress.isNullOrEmpty()) {
        } else {
            binding.experienceMonthsSpinner.setSelection(
                monthList.indexOf(
                    viewModel.employerAddress
                )
            )
        }

        // The choices are kept as saveApplicantDetails sends them: the profile, employer category and additional KYC
        // by their ids, the years and months of experience as chosen (nothing while the label shows).
        val choice = object : AdapterView.OnItemSelectedListener {
            // Position 0 counts as the label, so years or months become empty there. For the other
            // three spinners the id list is read at the same position. Choosing position 2 in the
            // profile spinner stores interestOptions[2] in monthlyIncome. A position past the end
            // of that list stores "0", or "" for the employer category.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val chosen = if (position > 0) parent?.getItemAtPosition(position)?.toString().orEmpty() else ""
                when (parent) {
                    binding.customerProfileSpinner -> viewModel.monthlyIncome = viewModel.interestOptions.getOrNull(position)?.toString() ?: "0"
                    binding.employerCategorySpinner -> viewModel.otherIncome = viewModel.branchOptions.getOrNull(position)?.toString() ?: ""
                    binding.kycTypeSpinner -> viewModel.totalIncome = filteredKycRefTypes.getOrNull(position) ?: "0"
                    binding.experienceYearsSpinner -> viewModel.employerName = chosen
                    binding.experienceMonthsSpinner -> viewModel.employerAddress = chosen
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // One listener serves all five spinners, and the when on parent routes each selection to
        // its own view model field.
        for (spinner in listOf(binding.customerProfileSpinner, binding.employerCategorySpinner, binding.kycTypeSpinner,
                binding.experienceYearsSpinner, binding.experienceMonthsSpinner)) {
            spinner.onItemSelectedListener = choice
        }

        // The additional KYC reference is capped at 15 characters.
        binding.additionalKycRefInput.filters =
            activity?.let { StringMasker.maxLengthFilters(15, it) }

        // totalIncome holds the additional KYC id. "0" means none is chosen, so the layout shows
        // only when a choice was saved.
        if (viewModel.totalIncome != "0") {
            ViewUtils.setVisible(binding.additionalKycLayout, true)
        } else {
            ViewUtils.setVisible(binding.additionalKycLayout, false)
        }
        // Next runs the full check and moves on only when it passes. Back goes to the vehicle loan
        // home destination.
        binding.nextButton.isEnabled = true
        ViewUtils.clickWithDebounce(binding.nextButton) { validateAndNavigate() }
        ViewUtils.clickWithDebounce(binding.backButton) { navigateToHomePage() }
        // Each edit re-runs the number check so its error updates while typing. Passing true makes
        // the result depend on this field alone, and the result is not used here.
        binding.kycNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                validatePanField(true)
            }
        })
        // Repeats the startup setup for the mode just picked, and also shows or hides both KYC
        // layouts and stores the flag. setupKycSpinner then rebuilds the additional list, because
        // kycType and kycIndex have changed and a different entry must be left out.
        binding.panRadioGroup.setOnCheckedChangeListener { _, _ ->
            if (binding.panRadio.isChecked) {
                ViewUtils.setVisible(binding.validationLayout, true)
                ViewUtils.setVisible(binding.additionalKycLayout, true)
                viewModel.isValidationEnabled = true
                if (activityViewModel.applyVehicleRequest.kyc_number != "0") {
                    binding.kycNumberInput.setText(activityViewModel.applyVehicleRequest.kyc_number)
                }
                kycIndex = "3"
                if (viewModel.repaymentOptions.isNotEmpty()) {
                    kycType = viewModel.repaymentOptions[Integer.parseInt(kycIndex)]
                }
                binding.kycNumberInput.filters =
                    activity?.let { StringMasker.maxLengthFilters(10, it) }
                binding.kycLabel.text = getString(R.string.pan_number)
            } else {
                ViewUtils.setVisible(binding.validationLayout, false)
                ViewUtils.setVisible(binding.additionalKycLayout, false)
                viewModel.isValidationEnabled = false
                if (activityViewModel.applyVehicleRequest.kyc_number != "0") {
                    binding.kycNumberInput.setText(activityViewModel.applyVehicleRequest.kyc_number)
                }
                binding.kycNumberInput.filters =
                    activity?.let { StringMasker.maxLengthFilters(12, it) }
                kycIndex = "1"
                if (viewModel.repaymentOptions.isNotEmpty()) {
                    kycType = viewModel.repaymentOptions[Integer.parseInt(kycIndex)]
                }
                binding.kycLabel.text = getString(R.string.aadhaar_number)
            }
            setupKycSpinner()
        }

        viewModel.loanAmountEvent.observe(viewLifecycleOwner) {
        }
        viewModel.tenureEvent.observe(viewLifecycleOwner) {
        }
        viewModel.emiEvent.observe(viewLifecycleOwner) {
        }
        viewModel.eligibilityEvent.observe(viewLifecycleOwner) {
        }
        // An event of 0 runs the same path as Next. Any other non-idle value goes back home.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // The idle value (resetState: a later step took its event) is no event.
            if (it === result.ResultIdle) return@observe
            if (it == 0) {
                validateAndNavigate()
            } else {
                navigateToHomePage()
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            Gson().toJson(activityViewModel.applyVehicleRequest)
        }, 1000)
    }
    /**
     * Goes to R.id.navigation_apply_vehicle without saving this step.
     */
    private fun navigateToHomePage() {
        findNavController().navigate(R.id.navigation_apply_vehicle)
    }

    /**
     * Labels come from tenureOptions, and the saved id in monthlyIncome is looked up in
     * interestOptions. The code therefore treats the two lists as matching by position. A
     * monthlyIncome of "0" means nothing is saved, and the spinner keeps its first item.
     */
    private fun setupCustomerProfileSpinner() {
        binding.customerProfileSpinner.adapter =
            activity?.let { ViewUtils.createAdapter(it, viewModel.tenureOptions) }
        if (viewModel.monthlyIncome != "0") {
            binding.customerProfileSpinner.setSelection(
                viewModel.interestOptions.indexOf(
                    viewModel.monthlyIncome
                )
            )
        }
    }

    /**
     * Labels come from bankOptions, and the saved otherIncome is looked up in branchOptions by
     * position. A null or empty otherIncome leaves the default selection.
     */
    private fun setupEmployerSpinner() {
        binding.employerCategorySpinner.adapter =
            activity?.let { ViewUtils.createAdapter(it, viewModel.bankOptions) }
        if (!viewModel.otherIncome.isNullOrEmpty()) {
            binding.employerCategorySpinner.setSelection(
                viewModel.branchOptions.indexOf(
                    viewModel.otherIncome
                )
            )
        }
    }

    /**
     * Both lists are cleared first because this runs on every dictionary load and radio change.
     * Without the clear, entries would pile up. Say kycIndex is "3": the insuranceOptions entry
     * equal to "3" is dropped from the ids, and the repaymentOptions entry equal to kycType is
     * dropped from the labels.
     */
    private fun setupKycSpinner() {
        filteredKycTypes.clear()
        filteredKycRefTypes.clear()

        for (i in 0 until viewModel.repaymentOptions.size) {
            if (viewModel.repaymentOptions[i] != kycType) {
                filteredKycTypes.add(viewModel.repaymentOptions[i])
            }
        }

        for (i in 0 until viewModel.insuranceOptions.size) {
            if (viewModel.insuranceOptions[i] != kycIndex) {
                filteredKycRefTypes.add(viewModel.insuranceOptions[i])
            }
        }

        binding.kycTypeSpinner.adapter =
            activity?.let { ViewUtils.createAdapter(it, filteredKycTypes) }
        // Restores the saved additional KYC choice by finding its id in the rebuilt id list.
        if (viewModel.totalIncome != "0") {
            binding.kycTypeSpinner.setSelection(
                filteredKycRefTypes.indexOf(
                    viewModel.totalIncome
                )
            )
        }
    }

    companion object {
        /**
         * Returns false when the chosen profile position matches and the applicant is older than
         * step years. With applicant_age true the position is 1; otherwise it is 2 or 3. && binds
         * tighter than ||, so the test reads years > step, or years == step with months or days
         * above zero. For step 70, 70y 0m 3d fails and 70y 0m 0d passes. When the position matches
         * it also writes step into currentStepIndex.
         */
        private fun validateAgeSelection(
            avlApplicantDetailsFragment: AVLApplicantDetailsFragment,
            step: Int,
            applicant_age: Boolean,
        ): Boolean {
            val binding = avlApplicantDetailsFragment.binding
            var isValid = true
            if (applicant_age) {
                if (binding.customerProfileSpinner.selectedItemPosition == 1) {
                    avlApplicantDetailsFragment.activityViewModel.currentStepIndex = step
                    if (avlApplicantDetailsFragment.activityViewModel.applicantAge.years > step ||
                        avlApplicantDetailsFragment.activityViewModel.applicantAge.years == step &&
                        (avlApplicantDetailsFragment.activityViewModel.applicantAge.months > 0 ||
                                avlApplicantDetailsFragment.activityViewModel.applicantAge.days > 0)
                    ) {
                        isValid = false
                    }
                }
            } else {
                if (binding.customerProfileSpinner.selectedItemPosition == 2 || binding.customerProfileSpinner.selectedItemPosition == 3) {
                    avlApplicantDetailsFragment.activityViewModel.currentStepIndex = step
                    if (avlApplicantDetailsFragment.activityViewModel.applicantAge.years > step ||
                        avlApplicantDetailsFragment.activityViewModel.applicantAge.years == step &&
                        (avlApplicantDetailsFragment.activityViewModel.applicantAge.months > 0 ||
                                avlApplicantDetailsFragment.activityViewModel.applicantAge.days > 0)
                    ) {
                        isValid = false
                    }
                }
            }
            return isValid
        }
    }

    /**
     * Saves and moves to the guarantor screen only when every check passes. Otherwise it re-shows
     * the field errors.
     */
    private fun validateAndNavigate() {
        val isFormValid = isFormValid()
        if (isFormValid) {
            saveApplicantDetails()
            findNavController().navigate(R.id.av_guarantor_details)
        } else {
            handleInvalidFields()
        }
    }

    /**
     * Copies the form and the spinner choices held in the view model into applyVehicleRequest. The
     * values are read as they stand, so validateAndNavigate calls this only after isFormValid
     * passes.
     */
    fun saveApplicantDetails() {
        // With no additional KYC chosen, the request gets addl_kyc "0" and an empty reference, and
        // any typed reference is dropped.
        if (viewModel.totalIncome == "0") {
            activityViewModel.applyVehicleRequest.addl_kyc = "0"
            activityViewModel.applyVehicleRequest.addl_kyc_ref_number =
                ""
        } else {
            activityViewModel.applyVehicleRequest.addl_kyc =
                viewModel.totalIncome

            activityViewModel.applyVehicleRequest.addl_kyc_ref_number =
                binding.additionalKycRefInput.text.toString().trim().toString()
        }
        activityViewModel.applyVehicleRequest.employer_category = viewModel.otherIncome
        activityViewModel.applyVehicleRequest.monthly_family_income =
            binding.monthlySalaryInput.text.toString()
        activityViewModel.applyVehicleRequest.monthly_salary =
            binding.monthlySalaryInput.text.toString()
        activityViewModel.applyVehicleRequest.monthly_family_emi =
            binding.familyEmiInput.text.toString()
        // The PAN path saves is_pan_available "1" and kyc_for_cibil "1". The other path saves "0"
        // and "2". Both save the trimmed number.
        if (viewModel.isValidationEnabled) {
            activityViewModel.applyVehicleRequest.is_pan_available = "1"
            activityViewModel.applyVehicleRequest.kyc_for_cibil = "1"
            activityViewModel.applyVehicleRequest.kyc_number =
                binding.kycNumberInput.text.toString().trim().toString()
        } else {
            activityViewModel.applyVehicleRequest.is_pan_available = "0"
            activityViewModel.applyVehicleRequest.kyc_for_cibil = "2"
            activityViewModel.applyVehicleRequest.kyc_number =
                binding.kycNumberInput.text.toString().trim().toString()
        }
        // The ">10" years choice is saved as "11" in both the total and the plain experience
        // fields, and any other choice is saved as its text. Months are copied unchanged.
        if (viewModel.employerName == ">10") {
            activityViewModel.applyVehicleRequest.total_exp_years =
                "11"
        } else {
            activityViewModel.applyVehicleRequest.total_exp_years =
                viewModel.employerName
        }
        activityViewModel.applyVehicleRequest.total_exp_months =
            viewModel.employerAddress
        if (viewModel.employerName == ">10") {
            activityViewModel.applyVehicleRequest.experience_years =
                "11"
        } else {
            activityViewModel.applyVehicleRequest.experience_years =
                viewModel.employerName
        }
        activityViewModel.applyVehicleRequest.experience_months =
            viewModel.employerAddress
        activityViewModel.applyVehicleRequest.customer_profile =
            viewModel.monthlyIncome
        Gson().toJson(activityViewModel.applyVehicleRequest)
    }

    /**
     * Every check runs even after one fails, so all field errors appear at once. The flag only
     * moves from true to false.
     */
    private fun isFormValid(): Boolean {
        var isValid = true

        // A profile spinner still showing the please_select text counts as not chosen.
        if (binding.customerProfileSpinner.selectedItem == getString(R.string.please_select)) {
            isValid = false
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.error_customer_profile
            )
        } else {
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.empty
            )
        }

        // Passing the current flag means the result is false if any earlier check already failed.
        if (validatePanField(isValid)) {
            // PAN field is valid
        } else {
            isValid = false
        }

        // An empty number is handled here, with the error text chosen by mode. validatePanField
        // shows an error for empty input but does not lower the flag.
        if (binding.kycNumberInput.text.isNullOrEmpty()) {
            isValid = false
            if (viewModel.isValidationEnabled) {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_pan
                )
            } else {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_aadhaar
                )
            }
        }else if (viewModel.isValidationEnabled) {
            // matches needs the whole string to be five uppercase letters, four digits, then one
            // uppercase letter. "ABCDE1234F" passes, and "abcde1234f" fails on case.
            if (binding.kycNumberInput.text.toString().length < 10 || !binding.kycNumberInput.text.toString()
                    .matches("[A-Z]{5}[0-9]{4}[A-Z]{1}".toRegex())
            ) {
                isValid = false
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_pan
                )
            } else {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.empty
                )
            }
        } else {
            // Only the length is checked on this path. With the 12-character cap, exactly 12
            // characters pass.
            if (binding.kycNumberInput.text.toString().length < 12) {
                isValid = false
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_aadhaar
                )
            } else {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.empty
                )
            }
        }

        // Empty input, "0", or a longer value with a leading zero fails. "05000" gets the zero
        // error, and "5000" passes.
        if (binding.monthlySalaryInput.text.isNullOrEmpty()) {
            isValid = false
            binding.monthlySalaryInput.error = getText(R.string.error_salary)
        } else if (binding.monthlySalaryInput.text.toString() == "0") {
            isValid = false
            binding.monthlySalaryInput.error = getText(R.string.error_salary_zero)
        } else if (binding.monthlySalaryInput.text.toString().length > 1 && binding.monthlySalaryInput.text.toString().startsWith("0")) {
            isValid = false
            binding.monthlySalaryInput.error = getText(R.string.error_salary_zero)
        } else {
            binding.monthlySalaryInput.error = null
        }

        if (binding.employerCategorySpinner.selectedItem == getString(R.string.please_select)) {
            isValid = false
            ViewUtils.setErrorFor(
                binding.employerCategoryLayout,
                R.string.error_employer_category
            )
        } else {
            ViewUtils.setErrorFor(
                binding.employerCategoryLayout,
                R.string.empty
            )
        }

        // A selection equal to the R.string.empty text counts as no years chosen. The months check
        // below works the same way.
        if (binding.experienceYearsSpinner.selectedItem == getString(R.string.empty)) {
            isValid = false
            ViewUtils.setErrorFor(binding.experienceYearsLayout, R.string.error_experience_years)
        } else {
            ViewUtils.setErrorFor(binding.experienceYearsLayout, R.string.empty)
        }

        if (binding.experienceMonthsSpinner.selectedItem == getString(R.string.empty)) {
            isValid = false
            ViewUtils.setErrorFor(binding.experienceMonthsLayout, R.string.error_experience_months)
        } else {
            ViewUtils.setErrorFor(binding.experienceMonthsLayout, R.string.empty)
        }

        if (binding.customerProfileSpinner.selectedItem == getString(R.string.please_select)
        ) {
            isValid = false
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.error_customer_profile
            )
        } else {
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.empty
            )
        }

        // These three age bracket labels are matched by their text and always block moving on.
        if ((binding.customerProfileSpinner.selectedItem.toString() == "> 60 y"
                    || binding.customerProfileSpinner.selectedItem.toString() == "> 65 y"
                    || binding.customerProfileSpinner.selectedItem.toString() == "> 70 y")
        ) {
            isValid = false
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.error_customer_profile_age
            )
        } else {
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.empty
            )
        }

        // The reference is required only while its layout is visible, that is, when an additional
        // KYC applies.
        if (binding.additionalKycLayout.isVisible) {
            if (binding.additionalKycRefInput.text.isNullOrEmpty()) {
                isValid = false
                binding.additionalKycRefInput.error = getText(R.string.error_kyc_ref_no)
            } else {
                binding.additionalKycRefInput.error = null
            }
        }

        // The first call checks profile position 1 against 70 years. The second checks positions 2
        // or 3 against 60 years.
        if (validateAgeSelection(this, 70, true)) {
            // Age selection is valid
        } else {
            isValid = false
        }

        if (validateAgeSelection(this, 60, false)) {
            // Age selection is valid
        } else {
            isValid = false
        }

        return isValid
    }

    /**
     * Shows the same field errors as isFormValid without computing a result. validateAndNavigate
     * calls it after that check fails.
     */
    private fun handleInvalidFields() {
        // Display error messages for required fields
        validatePanField(isValid = false)
        if (binding.monthlySalaryInput.text.isNullOrEmpty()) {
            binding.monthlySalaryInput.error = getText(R.string.error_salary)
        } else if (binding.monthlySalaryInput.text.toString() == "0") {
            binding.monthlySalaryInput.error = getText(R.string.error_salary_zero)
        } else if (binding.monthlySalaryInput.text.toString().length > 1 && binding.monthlySalaryInput.text.toString().startsWith("0")) {
            binding.monthlySalaryInput.error = getText(R.string.error_salary_zero)
        } else {
            binding.monthlySalaryInput.error = null
        }

        if (binding.employerCategorySpinner.selectedItem == getString(R.string.please_select)) {
            ViewUtils.setErrorFor(
                binding.employerCategoryLayout,
                R.string.error_employer_category
            )
        } else {
            ViewUtils.setErrorFor(
                binding.employerCategoryLayout,
                R.string.empty
            )
        }

        if (binding.experienceYearsSpinner.selectedItem == getString(R.string.empty)) {
            ViewUtils.setErrorFor(binding.experienceYearsLayout, R.string.error_experience_years)
        } else {
            ViewUtils.setErrorFor(binding.experienceYearsLayout, R.string.empty)
        }

        if (binding.experienceMonthsSpinner.selectedItem == getString(R.string.empty)) {
            ViewUtils.setErrorFor(binding.experienceMonthsLayout, R.string.error_experience_months)
        } else {
            ViewUtils.setErrorFor(binding.experienceMonthsLayout, R.string.empty)
        }

        if (binding.customerProfileSpinner.selectedItem == getString(R.string.please_select)) {
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.error_customer_profile
            )
        } else {
            ViewUtils.setErrorFor(
                binding.customerProfileLayout,
                R.string.empty
            )
        }

        if (binding.additionalKycRefInput.text.isNullOrEmpty()) {
            binding.additionalKycRefInput.error = getText(R.string.error_kyc_ref_no)
        } else {
            binding.additionalKycRefInput.error = null
        }

        // Called only for their currentStepIndex side effect; their results are not used.
        validateAgeSelection(this, 70, true)

        validateAgeSelection(this, 60, false)

    }

    /**
     * Returns the flag it was given, unless the number is non-empty and fails the check for the
     * current mode. The PAN path needs the full regex, and the Aadhaar path needs at least 12
     * characters. An empty number shows the PAN error in either mode and leaves the flag
     * unchanged.
     */
    private fun validatePanField(isValid: Boolean): Boolean {
        var isValid1 = isValid
        if (binding.kycNumberInput.text.isNullOrEmpty()) {
            ViewUtils.setErrorFor(
                binding.kycTypeLayout,
                R.string.error_pan
            )
        } else if (viewModel.isValidationEnabled) {
            if (binding.kycNumberInput.text.toString().length < 10 || !binding.kycNumberInput.text.toString()
                    .matches("[A-Z]{5}[0-9]{4}[A-Z]{1}".toRegex())
            ) {
                isValid1 = false
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_pan
                )
            } else {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.empty
                )
            }
        } else {
            if (binding.kycNumberInput.text.toString().length < 12) {
                isValid1 = false
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.error_aadhaar
                )
            } else {
                ViewUtils.setErrorFor(
                    binding.kycTypeLayout,
                    R.string.empty
                )
            }
        }
        return isValid1
    }

}
