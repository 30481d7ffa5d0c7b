/*
 * Runs one step of a multi-tab home loan form: it restores saved answers into the fields and
 * spinners, checks input, and writes the answers back onto the shared loan application. Spinner
 * lists live in the activity-scoped view model and load in three stages: city and branch lists,
 * then occupation and income lists, then title and gender lists. Each stage either fills its
 * spinners at once or launches a load, and LiveData observers continue the chain when data
 * arrives. Each spinner shows a name list whose ids sit at the same positions in a parallel list,
 * and filtering removes the same index from both so they stay aligned. Next validates, collects
 * and moves to tab 2, while Previous collects without validating and moves to tab 0.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlapplicantdetails

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import homeloanbinding.LoanPayLayoutBinding
import utils.StringMasker
import utils.ViewUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import validation.InputValidator
import loading.Loader

@AndroidEntryPoint
class AHLApplicantDetailsFragment : Hilt_AHLApplicantDetailsFragment() {
    /**
     * Scoped to the host activity, so the lists, selections and applyHomeLoan outlive this
     * fragment's view when the user switches tabs.
     */
    private val viewModel: ApplyHomeLoanViewModel by activityViewModels()
    private val applicantViewModel: AHLApplicantDetailsViewModel by viewModels()

    @Inject lateinit var loader: Loader
    @Inject lateinit var inputValidator: InputValidator

    /**
     * Assigned in onViewCreated; every listener and observer reads it, so none may run before that
     * point.
     */
    private lateinit var binding: LoanPayLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wraps the view already passed in rather than inflating a new one.
        binding = LoanPayLayoutBinding.bind(view)

        (activity as ApplyHomeLoanActivity).updateTabColors()

        // Restore saved customer profile data
        if (viewModel.applyHomeLoan?.monthlyIncome != "") {
            // A field is filled only when its saved string is not empty; these are the strings
            // collectFormData stores before leaving the tab.
            binding.monthlyIncomeInput.setText(viewModel.applyHomeLoan?.monthlyIncome)
        }

        if (viewModel.applyHomeLoan?.monthlyEMI != "") {
            binding.monthlyEmiInput.setText(viewModel.applyHomeLoan?.monthlyEMI)
        }

        if (viewModel.applyHomeLoan?.panOrAadharNumber != "") {
            binding.panOrAadhaarInput.setText(viewModel.applyHomeLoan?.panOrAadharNumber)
        }

        if (viewModel.applyHomeLoan?.kycReferenceNumber != "") {
            binding.kycReferenceInput.setText(viewModel.applyHomeLoan?.kycReferenceNumber)
        }

        // When both lists are empty a load is launched and the spinners are left for the
        // successLiveData observer to build; otherwise the cached lists are used at once.
        if (viewModel.cityList.isEmpty() && viewModel.branchList.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadCityAndBranchLists()
            }
        } else {
            setupStateSpinner()
            setupDropdowns()
        }

        // Observe LiveData
        observeViewModel()

        // Restores the KYC mode before setupListeners attaches the radio group listener, so
        // setting isChecked here does not run that handler a second time. Value 1 is passport mode
        // and 2 is Aadhaar mode; any other value leaves the layout as inflated.
        if(viewModel.selectedCityIndex == 1) {
            binding.alphanumericRadioButton.isChecked = true
            binding.panOrAadhaarLabel.text = activity?.getString(R.string.passport_number)
            binding.panOrAadhaarInput.hint = activity?.getString(R.string.passport_hint)
            // Typing is limited to ASCII letters and digits in passport mode.
            binding.panOrAadhaarInput.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
            binding.panOrAadhaarInput.filters = activity?.let { StringMasker.lengthFilters(10, it) }
            binding.panOrAadhaarInput.inputType = InputType.TYPE_CLASS_TEXT
        } else if(viewModel.selectedCityIndex == 2) {
            binding.numericRadioButton.isChecked = true
            binding.panOrAadhaarLabel.text = activity?.getString(R.string.aadhar_number)
            binding.panOrAadhaarInput.hint = activity?.getString(R.string.aadhar_hint)
            // Aadhaar mode accepts digits only.
            binding.panOrAadhaarInput.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.panOrAadhaarInput.filters = activity?.let { StringMasker.defaultFilters(it) }
            binding.panOrAadhaarInput.inputType = InputType.TYPE_CLASS_NUMBER
        }

        // Runs last, after the fields are filled, so setText above does not reach the watchers and
        // overwrite monthlySalary or monthlyObligations.
        setupListeners()
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // True shows the loader and false dismisses it.
            if(it) loader.show() else loader.dismiss()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (errorResponse, code) ->
                showMessage(errorResponse, code)
            }
        }

        // Second stage of the loading chain: with city and branch lists ready, it builds the
        // profile spinner and moves on to the dropdowns.
        viewModel.successLiveData.observe(viewLifecycleOwner) {
            setupStateSpinner()
            setupDropdowns()
        }

        viewModel.employerCategoriesLiveData.observe(viewLifecycleOwner) {
            // Requires selectedBranchIndex to be non-null by the time this fires, or the !!
            // throws.
            setupEmployerCategories(viewModel.selectedBranchIndex!!)
            setupKycSpinner()
        }
    }

    private fun showMessage(message: String, i: Int) {
        // Code 0 gives OK, which only closes the dialog, and Cancel, which finishes the activity;
        // code 1 gives a single Close that finishes the activity; other codes show nothing.
        when (i) {
            0 -> {
                activity?.let { ViewUtils.showDialog(
                    it,
                    null,
                    message,
                    false,
                    R.string.ok,
                    { },
                    R.string.cancel,
                    { activity?.finish() }
                ) }
            }
            1 -> {
                activity?.let { ViewUtils.showDialog(
                    it,
                    null,
                    message,
                    false,
                    R.string.close,
                    { activity?.finish() },
                    0,
                    null
                ) }
            }
        }
    }

    private fun setupListeners() {
        // Next button
        ViewUtils.setSafeClickListener(binding.nextButton) {
            // Form data is saved only after validation passes, so a failed Next leaves
            // applyHomeLoan unchanged.
            if(validateInputs()) {
                collectFormData()
                // The host layout must contain homeLoanTabLayout, or the !! throws.
                val tabLayout = requireActivity().findViewById<TabLayout>(R.id.homeLoanTabLayout)
                val occupationTab = tabLayout!!.getTabAt(2)
                occupationTab?.select()
            }
        }

        // Previous button
        ViewUtils.setSafeClickListener(binding.previousButton) {
            // Saves without validating, so partly filled answers survive going back.
            collectFormData()
            val tabLayout = requireActivity().findViewById<TabLayout>(R.id.homeLoanTabLayout)
            val locationTab = tabLayout!!.getTabAt(0)
            locationTab?.select()
        }

        binding.kycTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.numericRadioButton.id -> {
                    viewModel.selectedCityIndex = 2
                    viewModel.applyHomeLoan?.kycForCibil = viewModel.selectedCityIndex

                    binding.panOrAadhaarLabel.text = activity?.getString(R.string.aadhar_number)
                    binding.panOrAadhaarInput.hint = activity?.getString(R.string.aadhar_hint)
                    binding.panOrAadhaarInput.keyListener = DigitsKeyListener.getInstance("0123456789")
                    binding.panOrAadhaarInput.filters = activity?.let { StringMasker.defaultFilters(it) }
                    binding.panOrAadhaarInput.inputType = InputType.TYPE_CLASS_NUMBER
                }

                binding.alphanumericRadioButton.id -> {
                    viewModel.selectedCityIndex = 1
                    viewModel.applyHomeLoan?.kycForCibil = viewModel.selectedCityIndex
                    binding.panOrAadhaarLabel.text = activity?.getString(R.string.passport_number)
                    binding.panOrAadhaarInput.hint = activity?.getString(R.string.passport_hint)
                    binding.panOrAadhaarInput.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
                    binding.panOrAadhaarInput.filters = activity?.let { StringMasker.lengthFilters(10, it) }
                    binding.panOrAadhaarInput.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }

        binding.monthlyIncomeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // An empty field is skipped, so the last valid monthlySalary stays; for example
                // "45000" stores 45000, while "45,000" or a number past the Long range gives null
                // and shows the error.
                if(binding.monthlyIncomeInput.length() > 0) {
                    val incomeValue = s.toString().toLongOrNull()
                    if (incomeValue == null) {
                        binding.monthlyIncomeInput.error = "Invalid income format"
                    } else {
                        binding.monthlyIncomeInput.error = null
                        viewModel.applyHomeLoan?.monthlySalary = s.toString().toLong()
                    }
                }
            }
        })

        binding.monthlyEmiInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Same rule as income: "8000" stores 8000 in monthlyObligations, a non-numeric
                // entry only sets the error, and an empty field changes nothing.
                if(binding.monthlyEmiInput.length() > 0) {
                    val obligationValue = s.toString().toLongOrNull()
                    if (obligationValue == null) {
                        binding.monthlyEmiInput.error = "Invalid EMI format"
                    } else {
                        binding.monthlyEmiInput.error = null
                        viewModel.applyHomeLoan?.monthlyObligations = s.toString().toLong()
                    }
                }
            }
        })

        binding.panOrAadhaarInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clears any validation error as soon as the text changes, so the message from
                // validateInputs lasts only until the next edit.
                binding.panOrAadhaarInput.error = null
            }

        })

        binding.kycReferenceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.kycReferenceInput.error = null
            }

        })

        binding.customerProfileSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // cityList and branchList are parallel lists of display name and id at the same
                // position. The chosen pair is stored in emailAddress and mobileNumber, and the
                // position feeds the employer category filter.
                viewModel.emailAddress = viewModel.cityList[position]
                viewModel.mobileNumber = viewModel.branchList[position]
                viewModel.selectedBranchIndex = position
                // Changing profile rebuilds the employer list, because the profile position
                // decides which categories are removed.
                setupEmployerCategories(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.employerCategorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // propertyTypeList holds the names and relationList the ids at the same positions,
                // so one position picks a matching pair.
                viewModel.cityId = viewModel.propertyTypeList[position]
                viewModel.stateId = viewModel.relationList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.kycDocumentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // purposeList holds document names and documentList their ids; pinCode keeps the
                // id string, and "0" means no extra KYC document to validateInputs and
                // collectFormData.
                viewModel.leadSource = viewModel.purposeList[position]
                viewModel.pinCode = viewModel.documentList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun setupStateSpinner() {
        // Spinner labels come from cityList and the matching ids from branchList.
        binding.customerProfileSpinner.adapter = activity?.let {
            ViewUtils.createAdapter(it, viewModel.cityList)
        }

        if(viewModel.applyHomeLoan?.customerProfileId != 0) {
            // The saved numeric id is turned into a string to find it in branchList; for example
            // id 3 in ["0","1","3"] selects position 2.
            val position = viewModel.branchList.indexOf(viewModel.applyHomeLoan?.customerProfileId!!.toString())
            binding.customerProfileSpinner.setSelection(position)
        }
    }

    private fun setupKycSpinner() {
        // Third loading stage: if title and gender lists are both empty they are loaded, otherwise
        // the document spinner is built for selectedTenure, which must be non-null here.
        if(viewModel.titleList.isEmpty() && viewModel.genderList.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadTitleAndGenderLists()
            }
        } else {
            setupKycDocumentSpinner(viewModel.selectedTenure!!)
        }
    }

    private fun setupKycDocumentSpinner(type: String) {
        // Resets the choice to "0" before rebuilding, so a selection from an earlier list does not
        // linger.
        viewModel.pinCode = "0"
        viewModel.purposeList.clear()
        viewModel.documentList.clear()
        viewModel.purposeList.addAll(viewModel.titleList)
        viewModel.documentList.addAll(viewModel.genderList)
        // Both removals use the index from genderList, which stays unchanged, so the entry at that
        // position leaves both copies together; for example genderList ["0","1","2"] with type "1"
        // leaves ids ["0","2"]. type must be present in genderList, since removeAt rejects -1.
        viewModel.documentList.removeAt(viewModel.genderList.indexOf(type))
        viewModel.purposeList.removeAt(viewModel.genderList.indexOf(type))
        binding.kycDocumentSpinner.adapter = activity?.let {
            ViewUtils.createAdapter(it, viewModel.purposeList)
        }

        if(viewModel.applyHomeLoan?.otherKYCDocumentId != 0) {
            // Restores the saved document by looking up its id as a string among the filtered ids.
            val position = viewModel.documentList.indexOf(viewModel.applyHomeLoan?.otherKYCDocumentId!!.toString())
            binding.kycDocumentSpinner.setSelection(position)
        }
    }

    private fun setupDropdowns() {
        // If both lists are empty they are loaded; otherwise the employer categories are built for
        // the current profile position and the chain moves on to the KYC spinner.
        if(viewModel.occupationList.isEmpty() && viewModel.incomeList.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadOccupationAndIncomeLists()
            }
        } else {
            val tenure = viewModel.selectedBranchIndex!!
            setupEmployerCategories(tenure)
            setupKycSpinner()
        }
    }

    private fun setupEmployerCategories(tenure: Int) {
        // tenure is the customer profile position: 0 keeps all categories, 1 drops id 1, and 2
        // drops ids 0, 2 and 3. Any other value leaves both lists as the previous call left them.
        when (tenure) {
            0 -> {
                viewModel.propertyTypeList.clear()
                viewModel.relationList.clear()
                viewModel.propertyTypeList.addAll(viewModel.occupationList)
                viewModel.relationList.addAll(viewModel.incomeList)
            }
            1 -> {
                viewModel.propertyTypeList.clear()
                viewModel.relationList.clear()
                viewModel.propertyTypeList.addAll(viewModel.occupationList)
                viewModel.relationList.addAll(viewModel.incomeList)
                if(viewModel.relationList.contains(1)) {
                    // propertyTypeList is trimmed first, while indexOf on relationList still finds
                    // the entry; reversing the two lines would use the wrong index. For example
                    // ids [0,1,2] with names [A,B,C] become [0,2] and [A,C].
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(1))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(1))
                }
            }
            2 -> {
                viewModel.propertyTypeList.clear()
                viewModel.relationList.clear()
                viewModel.propertyTypeList.addAll(viewModel.occupationList)
                viewModel.relationList.addAll(viewModel.incomeList)
                // Each id is checked and removed separately, so ids missing from incomeList are
                // skipped; ids [0,1,2,3,5] end up as [1,5].
                if(viewModel.relationList.contains(0)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(0))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(0))
                }
                if(viewModel.relationList.contains(2)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(2))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(2))
                }
                if(viewModel.relationList.contains(3)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(3))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(3))
                }
            }
        }

        binding.employerCategorySpinner.adapter = activity?.let {
            ViewUtils.createAdapter(it, viewModel.propertyTypeList)
        }

        if(viewModel.applyHomeLoan?.employerCategoryId != 0) {
            // The saved id is looked up directly, with no string conversion, because relationList
            // holds the ids as numbers.
            val position = viewModel.relationList.indexOf(viewModel.applyHomeLoan?.employerCategoryId!!)
            binding.employerCategorySpinner.setSelection(position)
        }
    }

    private fun validateInputs(): Boolean {
        // Checks run in order and only the first failure is reported, on its field or as a toast
        // plus a scroll, so the user fixes one problem at a time; false is returned in every case
        // except the final else.
        when {
            !inputValidator.isValidString(binding.monthlyIncomeInput.text.toString()) -> binding.monthlyIncomeInput.error = getString(R.string.error_invalid_income)
            !inputValidator.isValidString(binding.monthlyEmiInput.text.toString()) -> binding.monthlyEmiInput.error = getString(R.string.error_invalid_monthly_emis)
            // Position 0 counts as no choice made.
            binding.customerProfileSpinner.selectedItemPosition == 0 -> {
                Toast.makeText(requireContext(), getString(R.string.error_customer_profile), Toast.LENGTH_SHORT).show()
                scrollToView(binding.customerProfileSpinner)
            }
            binding.panOrAadhaarInput.text.toString().isEmpty() -> binding.panOrAadhaarInput.error = getString((if(binding.numericRadioButton.isChecked) R.string.error_invalid_aadhaar else R.string.error_invalid_passport))
            // The Aadhaar format is checked only in numeric mode; passport mode requires only a
            // non-empty value.
            binding.numericRadioButton.isChecked && !inputValidator.isValidAadhaar(binding.panOrAadhaarInput.text.toString()) -> binding.panOrAadhaarInput.error = getString(R.string.error_valid_aadhaar)
            // A KYC reference is required only when a document other than "0" is chosen.
            !viewModel.pinCode.equals("0") && !inputValidator.isValidString(binding.kycReferenceInput.text.toString()) -> binding.kycReferenceInput.error = getString(
                R.string.error_kyc_reference
            )
            binding.employerCategorySpinner.selectedItemPosition == 0 -> {
                Toast.makeText(requireContext(), getString(R.string.error_employer_category), Toast.LENGTH_SHORT).show()
                scrollToView(binding.employerCategorySpinner)
            }
            else -> {
                return true
            }
        }
        return false
    }

    private fun collectFormData() {
        viewModel.applyHomeLoan?.customerProfile = viewModel.emailAddress
        // Needs a chosen profile with a numeric id in mobileNumber, or the !! or toInt call
        // throws.
        viewModel.applyHomeLoan?.customerProfileId = viewModel.mobileNumber!!.toInt()
        viewModel.applyHomeLoan?.employerCategory = viewModel.cityId
        viewModel.applyHomeLoan?.employerCategoryId = viewModel.stateId
        viewModel.applyHomeLoan?.monthlyIncome = binding.monthlyIncomeInput.text.toString()
        viewModel.applyHomeLoan?.monthlyEMI = binding.monthlyEmiInput.text.toString()
        viewModel.applyHomeLoan?.kycForCibil = viewModel.selectedCityIndex
        viewModel.applyHomeLoan?.panOrAadharNumber = binding.panOrAadhaarInput.text.toString()
        // With pinCode "0" all three other-KYC fields are cleared, so an earlier choice is not
        // kept; any other id stores the document name, its numeric id and the reference text.
        if(viewModel.pinCode.equals("0")) {
            viewModel.applyHomeLoan?.otherKYCDocument = ""
            viewModel.applyHomeLoan?.otherKYCDocumentId = 0
            viewModel.applyHomeLoan?.kycReferenceNumber = ""
        } else if(viewModel.pinCode.equals("1")) {
            viewModel.coApplicantPan = "3"
            viewModel.applyHomeLoan?.otherKYCDocument = viewModel.leadSource
            viewModel.applyHomeLoan?.otherKYCDocumentId = viewModel.pinCode!!.toInt()
            viewModel.applyHomeLoan?.kycReferenceNumber = binding.kycReferenceInput.text.toString()
        } else if(viewModel.pinCode.equals("3")) {
            viewModel.coApplicantPan = "4"
            viewModel.applyHomeLoan?.otherKYCDocument = viewModel.leadSource
            viewModel.applyHomeLoan?.otherKYCDocumentId = viewModel.pinCode!!.toInt()
            viewModel.applyHomeLoan?.kycReferenceNumber = binding.kycReferenceInput.text.toString()
        } else {
            viewModel.applyHomeLoan?.otherKYCDocument = viewModel.leadSource
            viewModel.applyHomeLoan?.otherKYCDocumentId = viewModel.pinCode!!.toInt()
            viewModel.applyHomeLoan?.kycReferenceNumber = binding.kycReferenceInput.text.toString()
        }

        if(viewModel.applyHomeLoan?.customerProfileId != 0) {
            val loan = viewModel.applyHomeLoan
            if (loan != null) {
                val dateOfBirth = viewModel.applyHomeLoan?.dateOfBirth.toString()
                val profileId = viewModel.mobileNumber.toString()
                // Age comes from the stored date of birth, and the profile id decides which age
                // limit applies.
                val age = viewModel.calculateAge(dateOfBirth)
                // Tenure runs up to age 60 for profiles 1 and 2, up to age 70 for profiles 3 and 4, capped at 20 years
                var tenure: Int? = 0
                if (profileId.toInt() == 1 || profileId.toInt() == 2) {
                    if (age <= 60) tenure = 60 - age
                } else if (profileId.toInt() == 3 || profileId.toInt() == 4) {
                    if (age <= 70) tenure = 70 - age
                } else {
                    tenure = null
                }
                // Examples: profile 1 at age 45 gives "15"; profile 3 at age 40 gives 30, capped
                // to "20"; profile 1 at age 62 keeps 0 and gives "0".
                loan.loanTenure = "" + (if (tenure!! > 20) 20 else tenure)
            }
        }

        // Passport mode (1) sets isPANAvailable to "1"; Aadhaar mode and any other value set "0".
        if(viewModel.selectedCityIndex == 1)  {
            viewModel.applyHomeLoan?.isPANAvailable = "1"
            viewModel.coApplicantPan = "1"
        } else {
            viewModel.applyHomeLoan?.isPANAvailable = "0"
            viewModel.coApplicantPan = "2"
        }

        // The numbers are parsed again here because the watchers skip empty or invalid text; a
        // field that is still invalid keeps its earlier stored value.
        if(binding.monthlyEmiInput.length() > 0)
            binding.monthlyEmiInput.text.toString().toLongOrNull()?.let { viewModel.applyHomeLoan?.monthlyObligations = it }
        if(binding.monthlyIncomeInput.length() > 0)
            binding.monthlyIncomeInput.text.toString().toLongOrNull()?.let { viewModel.applyHomeLoan?.monthlySalary = it }
    }

    private fun scrollToView(view: View) {
        // post delays the scroll until pending layout work is done, so view.bottom holds its
        // measured position.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, view.bottom)
        }
    }

    /** Keeps what the step holds on the application (the screen's back does this before leaving). */
    fun collectApplicantDetails() = collectFormData()
}
