/*
 * Shows and collects the co-applicant step of the home loan form, reading from and writing back to
 * the loan record held by the activity-wide ApplyHomeLoanViewModel. When the view is created, it
 * pre-fills each text field that has a saved non-empty value. It then walks a chain of lookup
 * loads: salutations, customer profiles, employer categories, then KYC documents. At each step it
 * launches a fetch when that step's lists are empty, and otherwise fills the spinner before moving
 * on. Each spinner pairs a label list with a parallel id list, so a saved id becomes a position by
 * looking it up in the id list. collectApplicantDetails copies the form back into the loan record
 * and reverses the date-part swap made on load.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.AhlCoApplicantDetailsBinding
import dialogs.DialogDismissListener
import utils.StringMasker
import utils.ViewUtils
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.FragmentDialogCallback
import listeners.FragmentObserverLambda
import listeners.FragmentRadioListener
import listeners.FragmentSpinnerListener
import listeners.FragmentTextWatcher
import observers.LiveDataObserver as FunctionObserver
import loading.Loader
import utils.LoanDurationUtils
import validation.InputValidator

/**
 * Hilt injects loader and formHelper through the generated base class; both are lateinit, so
 * reading them before injection throws.
 */
@AndroidEntryPoint
class AHLCoApplicantDetailsFragment : Hilt_AHLCoApplicantDetailsFragment() {
    /**
     * Set at the start of onViewCreated, and every method below reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: AhlCoApplicantDetailsBinding

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var formHelper: InputValidator

    /**
     * Scoped to the host activity, so the loan record and lookup lists outlive this fragment and
     * are shared with the other steps; this fragment both reads and mutates them.
     */
    val viewModel: ApplyHomeLoanViewModel by activityViewModels()
    private val coApplicantDetailsViewModel: AHLCoApplicantDetailsViewModel by viewModels()
    var selectedDate: String = ""
    val dateFormat: String = "DDMMYYYY"
    val calendar: Calendar = Calendar.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AhlCoApplicantDetailsBinding.bind(view)
        (activity as ApplyHomeLoanActivity).updateTabColors()

        if (viewModel.applyHomeLoan?.coApplicantName != "") {
            binding.nameInput.setText(viewModel.applyHomeLoan?.coApplicantName)
        }

        // The DOB is saved with "/" between parts and shown with its first two parts swapped,
        // joined by R.string.separator, so "a/b/c" shows as b, separator, a, separator, c. If
        // there are fewer than three parts, or the loan record is null, the exception is swallowed
        // and the field stays empty.
        if (viewModel.applyHomeLoan?.coApplicantDOB != "") {
            try {
                // Swap the first two date parts
                val date = viewModel.applyHomeLoan?.coApplicantDOB!!.split("/")
                binding.dobInput.setText("${date[1]}${activity?.getString(R.string.separator)}${date[0]}${activity?.getString(R.string.separator)}${date[2]}")
            } catch(e:Exception){
            }
        }

        if (viewModel.applyHomeLoan?.coApplicantMobileNumber != "") {
            binding.mobileNumberInput.setText(viewModel.applyHomeLoan?.coApplicantMobileNumber)
        }

        if (viewModel.applyHomeLoan?.coApplicantMonthlyIncome != "") {
            binding.monthlyIncomeInput.setText(viewModel.applyHomeLoan?.coApplicantMonthlyIncome)
        }

        if (viewModel.applyHomeLoan?.coApplicantMonthlyEMI != "") {
            binding.monthlyEmiInput.setText(viewModel.applyHomeLoan?.coApplicantMonthlyEMI)
        }

        if (viewModel.applyHomeLoan?.coApplicantPANOrAadharNumber != "") {
            binding.kycNumberInput.setText(viewModel.applyHomeLoan?.coApplicantPANOrAadharNumber)
        }

        if (viewModel.applyHomeLoan?.coApplicantKYCReferenceNumber != "") {
            binding.kycReferenceInput.setText(viewModel.applyHomeLoan?.coApplicantKYCReferenceNumber)
        }

        // Both lists empty means the salutation lookups were never loaded. In that case only the
        // fetch is launched, in the view model's scope, and no spinner is set up here. Otherwise
        // the cached lists are used and the load chain continues at once.
        if(viewModel.tenureList.size == 0 && viewModel.bankList.size == 0){
            viewModel.viewModelScope.launch {
                viewModel.fetchDropdownLists()
            }
        } else {
            setupSalutationSpinner()
            loadCustomerProfiles()
        }

        // Each result is routed to a FragmentObserverLambda holding this fragment and a code from
        // 3 to 7. Observing with viewLifecycleOwner ties each subscription to the view's
        // lifecycle, so a recreated view subscribes afresh.
        viewModel.cityListLiveData.observe(viewLifecycleOwner, FunctionObserver(2, FragmentObserverLambda(this, 3)))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(2, FragmentObserverLambda(this, 4)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserver(2, FragmentObserverLambda(this, 5)))
        viewModel.successLiveData.observe(viewLifecycleOwner, FunctionObserver(2, FragmentObserverLambda(this, 6)))
        viewModel.stateListLiveData.observe(viewLifecycleOwner, FunctionObserver(2, FragmentObserverLambda(this, 7)))

        // Restores the KYC type, the same index that collectApplicantDetails stores as
        // coApplicantKYCForCibil. A value of 1 sets the field up for PAN: letters and digits, at
        // most 10 characters, text input. A value of 2 sets it up for Aadhaar: digits only,
        // Aadhaar filters, numeric input. Any other value leaves the radio group and field as the
        // layout defines them.
        when (viewModel.selectedGenderIndex) {
            1 -> {
                binding.panRadio.isChecked = true
                binding.kycNumberLabel.text = activity?.getString(R.string.pan_number)
                binding.kycNumberInput.hint = activity?.getString(R.string.alphanum_pan_number_hint)
                binding.kycNumberInput.keyListener =
                    DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
                binding.kycNumberInput.filters = activity?.let { StringMasker.maxLengthFilters(10, it) }
                binding.kycNumberInput.inputType = InputType.TYPE_CLASS_TEXT
            }

            2 -> {
                binding.aadhaarRadio.isChecked = true
                binding.kycNumberLabel.text = activity?.getString(R.string.aadhaar_number)
                binding.kycNumberInput.hint = activity?.getString(R.string.alphanum_aadhaar_hint)
                binding.kycNumberInput.keyListener = DigitsKeyListener.getInstance("0123456789")
                binding.kycNumberInput.filters = activity?.let { StringMasker.aadhaarFilters(it) }
                binding.kycNumberInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // Click, radio, text and spinner events all go to listener objects that hold this fragment
        // plus a code, and each listener class gets its own sequence of codes starting at 0.
        ViewUtils.onSingleClick(binding.navigationIcon, FragmentObserverLambda(this, 0))
        ViewUtils.onSingleClick(binding.previousButton, FragmentObserverLambda(this, 1))
        ViewUtils.onSingleClick(binding.submitButton, FragmentObserverLambda(this, 2))

        binding.kycTypeGroup.setOnCheckedChangeListener(FragmentRadioListener(this, 0))
        binding.employmentTypeGroup.setOnCheckedChangeListener(FragmentRadioListener(this, 1))

        binding.dobInput.addTextChangedListener(FragmentTextWatcher(this,0))
        binding.monthlyIncomeInput.addTextChangedListener(FragmentTextWatcher(this,1))
        binding.monthlyEmiInput.addTextChangedListener(FragmentTextWatcher(this,2))
        binding.kycNumberInput.addTextChangedListener(FragmentTextWatcher(this,3))
        binding.kycReferenceInput.addTextChangedListener(FragmentTextWatcher(this,4))

        binding.salutationSpinner.onItemSelectedListener = FragmentSpinnerListener(this,3)

        binding.customerProfileSpinner.onItemSelectedListener = FragmentSpinnerListener(this,0)
        binding.employerCategorySpinner.onItemSelectedListener = FragmentSpinnerListener(this,1)
        binding.kycDocumentSpinner.onItemSelectedListener = FragmentSpinnerListener(this,2)
    }

    /**
     * Type 0 shows a yes/no question: yes dismisses through DialogDismissListener(18), and no
     * calls back into this fragment with code 1. Type 1 shows a single OK button that calls back
     * with code 0. Any other type, or a fragment with no activity, shows nothing.
     */
    fun showDialog(message: String, type: Int) {
        when (type) {
            0 -> activity?.let {
                ViewUtils.showAlertDialog(
                    it,
                    null,
                    message,
                    false,
                    R.string.yes,
                    DialogDismissListener(18),
                    R.string.no,
                    FragmentDialogCallback(this, 1)
                )
            }

            1 -> activity?.let {
                ViewUtils.showAlertDialog(
                    it,
                    null,
                    message,
                    false,
                    R.string.ok,
                    FragmentDialogCallback(this, 0),
                    0,
                    null
                )
            }
        }
    }

    /**
     * Second link of the chain: cityList holds the profile labels and branchList their ids. If
     * both are empty, only the fetch is launched; otherwise the spinner is filled and employment
     * data loads next.
     */
    fun loadCustomerProfiles(){
        if(viewModel.cityList.size == 0 && viewModel.branchList.size == 0){
            viewModel.viewModelScope.launch {
                viewModel.fetchCustomerProfiles()
            }
        } else {
            setupCustomerProfileSpinner()
            loadEmploymentData()
        }
    }

    /**
     * Third link: occupationList and incomeList are the employer-category labels and ids. Once
     * they are loaded, selectedPurposeIndex must be non-null, because the !! throws otherwise.
     */
    fun loadEmploymentData(){
        if(viewModel.occupationList.size == 0 && viewModel.incomeList.size == 0){
            viewModel.viewModelScope.launch {
                viewModel.fetchMasterLists()
            }
        } else {
            filterEmployerCategories(viewModel.selectedPurposeIndex!!)
            loadKycDocumentTypes()
        }
    }

    /**
     * Last link: titleList and genderList feed the other-KYC document spinner. Once they are
     * loaded, selectedDocument must be non-null.
     */
    fun loadKycDocumentTypes(){
        if(viewModel.titleList.isEmpty() && viewModel.genderList.isEmpty()){
            viewModel.viewModelScope.launch {
                viewModel.fetchKycDocumentTypes()
            }
        } else {
            setupKycDocumentSpinner(viewModel.selectedDocument!!)
        }
    }

    /**
     * tenureList supplies the labels in both branches, and bankList holds the matching salutation
     * ids in the same order. A saved caSalutation of 0 leaves the default position. Otherwise,
     * with bankList [1, 2, 3] and caSalutation 2, position 1 is selected.
     */
    fun setupSalutationSpinner() {
        if (viewModel.applyHomeLoan?.caSalutation == 0) {
            binding.salutationSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.tenureList
                )
            }
        } else {
            binding.salutationSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.tenureList
                )
            }
            val index = viewModel.bankList.indexOf(viewModel.applyHomeLoan?.caSalutation!!)
            binding.salutationSpinner.setSelection(index)
        }
    }

    /**
     * Uses the same label/id pairing with cityList and branchList, except that the ids are
     * strings, so the saved Int id is converted with toString before the lookup; id 5 is found as
     * "5".
     */
    fun setupCustomerProfileSpinner() {
        if (viewModel.applyHomeLoan?.coApplicantCustomerProfileId == 0) {
            binding.customerProfileSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.cityList
                )
            }
        } else {
            binding.customerProfileSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.cityList
                )
            }
            val index = viewModel.branchList.indexOf(viewModel.applyHomeLoan?.coApplicantCustomerProfileId!!.toString())
            binding.customerProfileSpinner.setSelection(index)
        }
    }

    /**
     * Rebuilds documentList (labels) and purposeList (ids) from titleList and genderList, leaving
     * out the document whose id is passed in. Both removals take their index from genderList,
     * which is not modified, so the same position goes from each copy. The id must be in
     * genderList, since removeAt(-1) throws. For example, genderList ["1", "2", "3"] with "2"
     * leaves ids ["1", "3"] and their labels.
     */
    fun setupKycDocumentSpinner(it: String) {
        // Resets the chosen other-KYC document id to "0", which collectApplicantDetails reads as
        // no extra document.
        viewModel.panNumber = "0"
        viewModel.documentList.clear()
        viewModel.purposeList.clear()
        viewModel.documentList.addAll(viewModel.titleList)
        viewModel.purposeList.addAll(viewModel.genderList)
        viewModel.purposeList.removeAt(viewModel.genderList.indexOf(it))
        viewModel.documentList.removeAt(viewModel.genderList.indexOf(it))
        if (viewModel.applyHomeLoan?.coApplicantOtherKYCDocumentId == 0) {
            binding.kycDocumentSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.documentList
                )
            }
        } else {
            binding.kycDocumentSpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.documentList
                )
            }
            val index = viewModel.purposeList.indexOf(viewModel.applyHomeLoan?.coApplicantOtherKYCDocumentId!!.toString())
            binding.kycDocumentSpinner.setSelection(index)
        }
    }

    /**
     * Rebuilds propertyTypeList (labels) and relationList (ids) from occupationList and
     * incomeList, dropping the ids that the purpose excludes: purpose 1 drops id 1, and purpose 2
     * drops ids 0, 2 and 3. Any other purpose leaves both lists as they were. For example,
     * incomeList [0, 1, 2, 3, 4] with purpose 2 leaves ids [1, 4].
     */
    fun filterEmployerCategories(purpose: Int) {
        when (purpose) {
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
                if (viewModel.relationList.contains(1)) {
                    // The label goes first, while relationList still holds the id, so indexOf
                    // finds the paired position; swapping these two lines would look up the id
                    // after it is gone.
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(1))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(1))
                }
            }

            2 -> {
                viewModel.propertyTypeList.clear()
                viewModel.relationList.clear()
                viewModel.propertyTypeList.addAll(viewModel.occupationList)
                viewModel.relationList.addAll(viewModel.incomeList)
                if (viewModel.relationList.contains(0)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(0))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(0))
                }
                if (viewModel.relationList.contains(2)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(2))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(2))
                }
                if (viewModel.relationList.contains(3)) {
                    viewModel.propertyTypeList.removeAt(viewModel.relationList.indexOf(3))
                    viewModel.relationList.removeAt(viewModel.relationList.indexOf(3))
                }
            }
        }
        // A saved id of 0 means no category is chosen yet. Otherwise the saved id's position in
        // the filtered relationList is selected, so an id dropped by the purpose filter is not
        // found there.
        if (viewModel.applyHomeLoan?.coApplicantEmployerCategoryId == 0) {
            binding.employerCategorySpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.propertyTypeList
                )
            }
        } else {
            binding.employerCategorySpinner.adapter = activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.propertyTypeList
                )
            }
            val index = viewModel.relationList.indexOf(viewModel.applyHomeLoan?.coApplicantEmployerCategoryId!!)
            binding.employerCategorySpinner.setSelection(index)
        }
    }

    // Copies the form values into the loan application
    fun collectApplicantDetails() {
        // Spinner and radio choices are taken from view model fields such as selectedTitleIndex,
        // employmentType, applicantName and leadStatus, not read from the widgets here. leadStatus
        // must hold a non-null numeric string, since !! and toInt throw otherwise.
        viewModel.applyHomeLoan?.coApplicantName = binding.nameInput.text.toString()
        viewModel.applyHomeLoan?.coApplicantGender = viewModel.selectedTitleIndex
        viewModel.applyHomeLoan?.caSalutation = viewModel.employmentType
        // The date is written back only when intDuration of the field is positive. The first two
        // "/" parts are swapped again, undoing the swap made on load, so "b/a/c" is stored as a,
        // separator, b, separator, c.
        if (LoanDurationUtils.intDuration(binding.dobInput) > 0) {
            val date = binding.dobInput.text.toString().split("/")
            viewModel.applyHomeLoan?.coApplicantDOB =
                "${date[1]}${activity?.getString(R.string.separator)}${date[0]}${activity?.getString(R.string.separator)}${date[2]}"
        }
        viewModel.applyHomeLoan?.coApplicantMobileNumber = binding.mobileNumberInput.text.toString()
        viewModel.applyHomeLoan?.coApplicantCustomerProfile = viewModel.applicantName
        viewModel.applyHomeLoan?.coApplicantCustomerProfileId = viewModel.leadStatus!!.toInt()
        viewModel.applyHomeLoan?.coApplicantEmployerCategory = viewModel.leadSource
        viewModel.applyHomeLoan?.coApplicantEmployerCategoryId = viewModel.loanTenure
        viewModel.applyHomeLoan?.coApplicantMonthlyIncome = binding.monthlyIncomeInput.text.toString()
        viewModel.applyHomeLoan?.coApplicantMonthlyEMI = binding.monthlyEmiInput.text.toString()
        viewModel.applyHomeLoan?.coApplicantKYCForCibil = viewModel.selectedGenderIndex
        viewModel.applyHomeLoan?.coApplicantPANOrAadharNumber = binding.kycNumberInput.text.toString()
        // "0" is the value that setupKycDocumentSpinner resets panNumber to, and it clears all
        // three other-KYC fields. Any other value is stored as the document id and must parse as
        // an Int.
        if (viewModel.panNumber.equals("0", false)) {
            viewModel.applyHomeLoan?.coApplicantOtherKYCDocument = ""
            viewModel.applyHomeLoan?.coApplicantOtherKYCDocumentId = 0
            viewModel.applyHomeLoan?.coApplicantKYCReferenceNumber = ""
        } else {
            viewModel.applyHomeLoan?.coApplicantOtherKYCDocument = viewModel.aadhaarNumber
            viewModel.applyHomeLoan?.coApplicantOtherKYCDocumentId =
                viewModel.panNumber!!.toInt()
            viewModel.applyHomeLoan?.coApplicantKYCReferenceNumber = binding.kycReferenceInput.text.toString()
        }
        if (LoanDurationUtils.intDuration(binding.monthlyEmiInput) > 0){
            // The total is always rebuilt from monthlyObligations, so repeated submits do not pile
            // up. For example, 5000 plus an EMI of 2000 stores "7000". Non-digit text leaves it as it
            // was.
            binding.monthlyEmiInput.text.toString().toLongOrNull()?.let { viewModel.applyHomeLoan?.monthlyFamilyObligations = (viewModel.applyHomeLoan?.monthlyObligations!! + it).toString() }
        }
        // netMonthlySalary is rebuilt from monthlySalary plus the entered income, the same way as
        // the EMI total above; for example, 30000 and 20000 store "50000".
        if (LoanDurationUtils.intDuration(binding.monthlyIncomeInput) > 0){
            binding.monthlyIncomeInput.text.toString().toLongOrNull()?.let { viewModel.applyHomeLoan?.netMonthlySalary = (viewModel.applyHomeLoan?.monthlySalary.toString().toLong() + it).toString() }
        }
    }
}
