/*
 * Drives the co-applicant step of the vehicle loan form: it restores earlier answers into the
 * views, keeps each new choice in the activity-scoped ApplyVehicleLoanViewModel, and copies
 * everything into its applyVehicleRequest when the user moves on. Radio groups store short codes
 * and spinners store either list ids or the shown band text, so saveCoApplicantDetails can copy
 * those fields without reading the views. The spinners for the loaded lists are built only once
 * the master data is in, either at once or after coApplicantListsLoaded reports true. Pressing
 * Next saves and then asks the ViewModel to validate; its events then show messages, save again,
 * or navigate.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.co_applicant_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.CoApplicantDetailsBinding
import formatting.AmountFormatter
import utils.StringMasker
import utils.ViewUtils
import loading.Loader
import validation.InputValidator

import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt injects the loader, inputValidator and resultHandler fields, so they are usable from
 * onViewCreated on.
 */
@AndroidEntryPoint
class AVLCoApplicantDetailsFragment : Hilt_AVLCoApplicantDetailsFragment() {

    /**
     * Registers view lifecycle callbacks and binds the inflated layout views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding wraps the already inflated view, and every later step and helper reads it,
        // so it must be set before anything else here.
        binding = CoApplicantDetailsBinding.bind(view)

        (activity as ApplyVehicleLoanActivity).updateTabs(false)

        // Marks the co-applicant as required on the shared request state, each time this screen is
        // shown.
        sharedViewModel.isCoApplicantRequired = true
        // Pre-fill fields with existing data from ViewModel
        if (sharedViewModel.applyVehicleRequest.getCo_applicant_name()?.isNotEmpty() == true) {
            binding.etCoApplicantName.setText(sharedViewModel.applyVehicleRequest.getCo_applicant_name())
        }
        if (sharedViewModel.applyVehicleRequest.getCa_mobile_number()?.isNotEmpty() == true) {
            binding.etMobileNumber.setText(sharedViewModel.applyVehicleRequest.getCa_mobile_number())
        }

        // Restores the saved codes to radio buttons: "1" or "2" picks resident or non-resident.
        // Any other value, including an unset one, leaves the group unchecked.
        when(viewModel.policyNumber){
            "1" -> binding.rbResident.isChecked = true
            "2" -> binding.rbNonResident.isChecked = true
        }
        // Residence type uses the codes "1", "2" and "4" for own, rented and company house, which
        // are the same codes the rgResidenceType listener writes.
        when(viewModel.policyPremium){
            "1" -> binding.rbOwnHouse.isChecked = true
            "2" -> binding.rbRentedHouse.isChecked = true
            "4" -> binding.rbCompanyHouse.isChecked = true
        }
        when(viewModel.accessoryName){
            "1" -> binding.rbMale.isChecked = true
            "2" -> binding.rbFemale.isChecked = true
            "3" -> binding.rbOtherGender.isChecked = true
        }

        // Restores the CIBIL KYC choice. Yes limits the KYC number to 10 characters and uses
        // identity type index 3. No limits it to 12 and uses index 1. The chosen index sets
        // defaultIdType, which setupKycSpinners then leaves out of the KYC list.
        if (viewModel.isTermsAccepted) {
            binding.rbCibilYes.isChecked =true
            if (sharedViewModel.applyVehicleRequest.getCa_kyc_for_cibil_number()?.isNotEmpty() == true) {
                binding.etCibilKycNumber.setText(sharedViewModel.applyVehicleRequest.getCa_kyc_for_cibil_number())
            }
            selectedIdTypeIndex = "3"
            if (viewModel.identityProofList.isNotEmpty()) {
                defaultIdType = viewModel.identityProofList[selectedIdTypeIndex.toInt()]
            }
            binding.etCibilKycNumber.filters = getActivity()?.let { StringMasker.lengthFilters(10, it) }

            binding.tvKycLabel.text = getString(R.string.co_mobile_no)

        } else {
            binding.rbCibilNo.isChecked = true
            // A stored "0" counts as no number, so the field stays empty instead of showing "0".
            if (sharedViewModel.applyVehicleRequest.getCa_kyc_for_cibil_number() != "0") {
                binding.etCibilKycNumber.setText(sharedViewModel.applyVehicleRequest.getCa_kyc_for_cibil_number())
            }
            binding.etCibilKycNumber.filters = getActivity()?.let { StringMasker.lengthFilters(12, it) }

            selectedIdTypeIndex = "1"
            if (viewModel.identityProofList.isNotEmpty()) {
                defaultIdType = viewModel.identityProofList[selectedIdTypeIndex.toInt()]
            }
            binding.tvKycLabel.text = getString(R.string.aadhaar_text)
        }
        if (sharedViewModel.applyVehicleRequest.getCa_addl_kyc_number()?.isNotEmpty() == true) {
            binding.etAddlKycNumber.setText(sharedViewModel.applyVehicleRequest.getCa_addl_kyc_number())
        }

        // As with the KYC number, a stored "0" income is not shown.
        if (sharedViewModel.applyVehicleRequest.getCa_monthly_income() != "0") {
            binding.etMonthlyIncome.setText(sharedViewModel.applyVehicleRequest.getCa_monthly_income())
        }

        // The additional KYC section appears only when an additional KYC type other than "0" was
        // already chosen.
        if (viewModel.referenceRelation != "0") {
            ViewUtils.setVisible(binding.llAddlKyc, true)
        } else {
            ViewUtils.setVisible(binding.llAddlKyc, false)
        }
        if (viewModel.selectedBranch?.isNotEmpty() == true) {
            binding.etBranch.setText(viewModel.selectedBranch)
        }


        // An empty insuranceList means the master data has not been fetched yet. In that case it
        // is requested, and the spinners are built when coApplicantListsLoaded turns true.
        // Otherwise they are built straight away from the cached lists.
        if (viewModel.insuranceList.isEmpty()) {
            viewModel.getCoApplicantMasterData()
            // The lists fill their spinners once they are in, the KYC ones by the CIBIL choice made.
            viewModel.coApplicantListsLoaded.observe(viewLifecycleOwner) { loaded ->
                if (loaded == true) {
                    // defaultIdType is worked out again here because the earlier lookup was
                    // skipped while identityProofList was still empty.
                    if (viewModel.identityProofList.isNotEmpty()) {
                        defaultIdType = viewModel.identityProofList[selectedIdTypeIndex.toInt()]
                    }
                    setupKycSpinnersSalutation()
                    setupSalutationSpinner()
                    setupEmployerCategorySpinner()
                    setupOccupationSpinner()
                    // setupKycSpinners runs after defaultIdType and selectedIdTypeIndex are final,
                    // since both decide which entries it leaves out.
                    setupKycSpinners()
                    setupRelationSpinner()
                }
            }
        } else {
            setupKycSpinnersSalutation()
            setupSalutationSpinner()
            setupEmployerCategorySpinner()
            setupOccupationSpinner()
            setupKycSpinners()
            setupRelationSpinner()
        }

        // Band spinners keep the shown text, so a saved band is reselected by finding its text in
        // the same string array.
        val bands = resources.getStringArray(R.array.present_work_exp).toCollection(ArrayList())
        binding.spinnerExpYears.setAdapter(getActivity()?.let { it1 ->
            ViewUtils.createSpinnerAdapter(it1, bands)
        })
        if (viewModel.liabilityAmount?.isNotEmpty() == true) {
            val preSelectedIndex = bands.indexOf(viewModel.liabilityAmount)
            binding.spinnerExpYears.setSelection(preSelectedIndex)
        }

        val ins_bands = resources.getStringArray(R.array.work_since).toCollection(ArrayList())
        binding.spinnerExpMonths.setAdapter(getActivity()?.let { it1 ->
            ViewUtils.createSpinnerAdapter(it1, ins_bands)
        })
        // The null check is covered by the isNotEmpty test, which yields false for null.
        if (viewModel.insuranceProvider != null && viewModel.insuranceProvider?.isNotEmpty() == true) {
            val preSelectedIndex = ins_bands.indexOf(viewModel.insuranceProvider)
            binding.spinnerExpMonths.setSelection(preSelectedIndex)
        }

        val nom_bands =
            resources.getStringArray(R.array.present_work_exp).toCollection(ArrayList())
        binding.spinnerInhabitYears.setAdapter(
            getActivity()?.let { it1 ->
                ViewUtils.createSpinnerAdapter(it1, nom_bands)
            }
        )
        if (viewModel.accessoryPrice != null && viewModel.accessoryPrice?.isNotEmpty() == true) {
            val preSelectedIndex = nom_bands.indexOf(viewModel.accessoryPrice)
            binding.spinnerInhabitYears.setSelection(preSelectedIndex)
        }
        val amount_band =
            resources.getStringArray(R.array.work_since).toCollection(ArrayList())
        binding.spinnerInhabitMonths.setAdapter(getActivity()?.let { it1 ->
            ViewUtils.createSpinnerAdapter(it1, amount_band)
        })
        if (viewModel.assetValue != null && viewModel.assetValue?.isNotEmpty() == true) {
            val preSelectedIndex = amount_band.indexOf(viewModel.assetValue)
            binding.spinnerInhabitMonths.setSelection(preSelectedIndex)
        }

        // A choice is kept as saveCoApplicantDetails sends it: the lists' entries by their ids, the
        // years and months as shown.
        val choice = object : AdapterView.OnItemSelectedListener {
            // One listener serves all ten spinners and tells them apart by the parent view.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the picked position to the same position in the given id list as text.
                // Position 2 with an assetList of three ids stores assetList[2], while a list of
                // only two ids makes getOrNull return null and stores "0".
                fun id(ids: List<*>) = ids.getOrNull(position)?.toString() ?: "0"
                // Text of the picked item, or empty when there is no parent or item. Only the four
                // year and month band spinners use it.
                val shown = parent?.getItemAtPosition(position)?.toString().orEmpty()
                when (parent) {
                    binding.spinnerSalutation -> viewModel.nomineeAge = id(viewModel.accessoryList)
                    binding.spinnerRelation -> viewModel.nomineeName = id(viewModel.assetList)
                    binding.spinnerCustomerProfile -> viewModel.referenceName = id(viewModel.guarantorList)
                    binding.spinnerEmployerCategory -> viewModel.referenceMobile = id(viewModel.addressProofList)
                    binding.spinnerOccupation -> viewModel.nomineeRelation = id(viewModel.nomineeList)
                    // The additional KYC id is looked up in filteredAddlKycTypes, the list
                    // setupKycSpinners rebuilds after leaving out the CIBIL KYC type.
                    binding.spinnerAddlKyc -> viewModel.referenceRelation = id(filteredAddlKycTypes)
                    // A chosen band such as ">10" is kept as text here, and saveCoApplicantDetails
                    // turns it into "11" when saving.
                    binding.spinnerExpYears -> viewModel.liabilityAmount = shown
                    binding.spinnerExpMonths -> viewModel.insuranceProvider = shown
                    binding.spinnerInhabitYears -> viewModel.accessoryPrice = shown
                    binding.spinnerInhabitMonths -> viewModel.assetValue = shown
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Attaching the listener also lets a selection set in code reach the ViewModel.
        // setSelection calls made while restoring therefore write back the value they restore.
        for (spinner in listOf(binding.spinnerSalutation, binding.spinnerRelation, binding.spinnerCustomerProfile,
                binding.spinnerEmployerCategory, binding.spinnerOccupation, binding.spinnerAddlKyc, binding.spinnerExpYears,
                binding.spinnerExpMonths, binding.spinnerInhabitYears, binding.spinnerInhabitMonths)) {
            spinner.onItemSelectedListener = choice
        }

        // Limits the additional KYC number to 15 characters, while the CIBIL KYC field gets its
        // limit from the radio choice.
        binding.etAddlKycNumber.filters = getActivity()?.let { StringMasker.lengthFilters(15, it) }
        binding.btnNext.isEnabled = true

        // Saving comes first because validateCoApplicantDetails reads applyVehicleRequest, which
        // would otherwise still hold the old values.
        ViewUtils.setOnSafeClickListener(binding.btnNext) {
            saveCoApplicantDetails()
            viewModel.validateCoApplicantDetails(sharedViewModel.applyVehicleRequest)
        }
        ViewUtils.setOnSafeClickListener(binding.btnBack) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        ViewUtils.setOnSafeClickListener(binding.ivKycInfo) {
            Toast.makeText(requireContext(), getString(R.string.kyc_info_message), Toast.LENGTH_LONG).show()
        }

        // These radio listeners write the same codes that the restore block above reads, so a
        // return to this screen shows the last choice.
        binding.rgResidentialStatus.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbResident.id -> {
                    viewModel.policyNumber = "1"
                }

                binding.rbNonResident.id -> {
                    viewModel.policyNumber = "2"
                }
            }
        }
        binding.rgResidenceType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbOwnHouse.id -> {
                    viewModel.policyPremium = "1"
                }

                binding.rbRentedHouse.id -> {
                    viewModel.policyPremium = "2"
                }

                binding.rbCompanyHouse.id -> {
                    viewModel.policyPremium = "4"
                }
            }
        }
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbMale.id -> {
                    viewModel.accessoryName = "1"
                }

                binding.rbFemale.id -> {
                    viewModel.accessoryName = "2"
                }

                binding.rbOtherGender.id -> {
                    viewModel.accessoryName = "3"
                }
            }
        }
        // Switching the CIBIL choice changes the identity type index, rebuilds the KYC spinner
        // without the new default type, and clears the typed number because the length limit
        // changes between 10 and 12.
        binding.rgCibilKyc.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbCibilYes.id -> {
                    viewModel.isTermsAccepted = true
                    selectedIdTypeIndex = "3"
                    // The KYC spinner is rebuilt only when the identity list is loaded. Before
                    // that, the coApplicantListsLoaded observer builds it with the index set here.
                    if (viewModel.identityProofList.isNotEmpty()) {
                        defaultIdType = viewModel.identityProofList[selectedIdTypeIndex.toInt()]
                        setupKycSpinners()
                    }
                    clearKycNumberInput()
                    binding.etCibilKycNumber.filters = getActivity()?.let { StringMasker.lengthFilters(10, it) }

                    binding.tvKycLabel.text = getString(R.string.co_mobile_no)

                }

                binding.rbCibilNo.id -> {
                    viewModel.isTermsAccepted = false
                    selectedIdTypeIndex = "1"
                    if (viewModel.identityProofList.isNotEmpty()) {
                        defaultIdType = viewModel.identityProofList[selectedIdTypeIndex.toInt()]
                        setupKycSpinners()
                    }
                    clearKycNumberInput()
                    binding.etCibilKycNumber.filters = getActivity()?.let { StringMasker.lengthFilters(12, it) }

                    binding.tvKycLabel.text = getString(R.string.aadhaar_text)

                }
            }
        }

        // Any edit clears the error shown on the KYC number field.
        binding.etCibilKycNumber.addTextChangedListener {
            binding.etCibilKycNumber.error = null
        }
        // The branch text is kept in the ViewModel on every change, so it is restored when the
        // view is created again.
        binding.etBranch.addTextChangedListener {
            viewModel.selectedBranch = it?.toString()
        }

        // These observers are tied to the view lifecycle, so messages are shown only while this
        // view exists.
        viewModel.employerErrorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.incomeProofEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        viewModel.bankErrorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.documentErrorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // A submit event saves the view contents into the request again.
        viewModel.submitEvent.observe(viewLifecycleOwner) {
            saveCoApplicantDetails()
        }
        // Success leaves this step by going up the navigation stack instead of opening a new
        // destination.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.failureEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { destination ->
            findNavController().navigate(destination)
        }
        // Focus moves to the name field one second after setup, on the main thread. The lambda
        // reads binding when it runs.
        Handler(Looper.getMainLooper()).postDelayed({ binding.etCoApplicantName.requestFocus() }, 1000)

    }



    /**
     * Set in onViewCreated. Reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: CoApplicantDetailsBinding
    /**
     * Both properties request the same ViewModel class from the same activity, so they refer to
     * one shared instance.
     */
    private val viewModel: ApplyVehicleLoanViewModel by activityViewModels()
    private val sharedViewModel: ApplyVehicleLoanViewModel by activityViewModels()

    @Inject
    lateinit var loader: Loader
    /**
     * Kept as a string but used as a list index through toInt(). onViewCreated always sets it to
     * "3" or "1" before any lookup.
     */
    private var selectedIdTypeIndex: String = "3"
    private var defaultIdType: String = "PAN"

    /**
     * Both lists are owned by this fragment and refilled on each setupKycSpinners call.
     * filteredAddlKycTypes also turns spinner positions into ids in the listener.
     */
    private val filteredKycTypes = ArrayList<String>()
    private val filteredAddlKycTypes = ArrayList<String>()

    @Inject
    lateinit var inputValidator: InputValidator

    private fun clearKycNumberInput() {
        binding.etCibilKycNumber.setText("")
    }

    /**
     * saveCoApplicantDetails sends this only when it is not empty.
     */
    private var dobText: String? = ""

    @Inject
    lateinit var resultHandler: AmountFormatter

    private var cibilKycDefault = ""

    private val dobFormat = "DDMMYYYY"

    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Copies the view text and the stored ViewModel choices into the shared applyVehicleRequest.
     * Other steps and validateCoApplicantDetails read the request afterwards, so this must run
     * before either of them.
     */
    fun saveCoApplicantDetails() {
        sharedViewModel.applyVehicleRequest.setCo_applicant_name(binding.etCoApplicantName.text.toString().trim())
        // An empty date leaves any date of birth already in the request as it is.
        if (!dobText.isNullOrEmpty()) {
            sharedViewModel.applyVehicleRequest.setCa_dob(dobText)
        }
        sharedViewModel.applyVehicleRequest.setCa_customer_profile(viewModel.referenceName)
        sharedViewModel.applyVehicleRequest.setCa_employer_category(viewModel.referenceMobile)

        sharedViewModel.applyVehicleRequest.setCa_mobile_number(binding.etMobileNumber.text.toString().trim())
        sharedViewModel.applyVehicleRequest.setCa_monthly_income(binding.etMonthlyIncome.text.toString().trim())
        sharedViewModel.applyVehicleRequest.setCa_exp_months(viewModel.insuranceProvider)
        sharedViewModel.applyVehicleRequest.setCa_occupation_id(viewModel.nomineeRelation)
        sharedViewModel.applyVehicleRequest.setCa_relation_with_applicant(viewModel.nomineeName)
        sharedViewModel.applyVehicleRequest.setCa_residence_type(viewModel.policyPremium)
        sharedViewModel.applyVehicleRequest.setCa_residential_status(viewModel.policyNumber)
        sharedViewModel.applyVehicleRequest.setCa_salutation(viewModel.nomineeAge)
        // The ">10" band is sent as 11
        if (viewModel.liabilityAmount == ">10") {
            sharedViewModel.applyVehicleRequest.setCa_exp_years("11")
        } else {
            sharedViewModel.applyVehicleRequest.setCa_exp_years(viewModel.liabilityAmount)
        }
        sharedViewModel.applyVehicleRequest.setCa_gender(viewModel.accessoryName)
        sharedViewModel.applyVehicleRequest.setCa_inhabit_period_months(viewModel.assetValue)
        // Inhabit years follow the same rule: ">10" is sent as "11", and any other band is sent as
        // shown.
        if (viewModel.accessoryPrice == ">10") {
            sharedViewModel.applyVehicleRequest.setCa_inhabit_period_years("11")
        } else {
            sharedViewModel.applyVehicleRequest.setCa_inhabit_period_years(viewModel.accessoryPrice)
        }
        // An additional KYC type of "0" means none was chosen, so the type is sent as "0" and the
        // number as empty, whatever the field holds.
        if (viewModel.referenceRelation == "0") {
            sharedViewModel.applyVehicleRequest.setCa_addl_kyc("0")
            sharedViewModel.applyVehicleRequest.setCa_addl_kyc_number("")
        } else {
            sharedViewModel.applyVehicleRequest.setCa_addl_kyc(viewModel.referenceRelation)
            sharedViewModel.applyVehicleRequest.setCa_addl_kyc_number(binding.etAddlKycNumber.text.toString().trim())
        }
        // The CIBIL flag is "1" for yes and "2" for no. The typed number is sent either way.
        if (viewModel.isTermsAccepted) {
            sharedViewModel.applyVehicleRequest.setCa_kyc_for_cibil("1")

            sharedViewModel.applyVehicleRequest.setCa_kyc_for_cibil_number(
                binding.etCibilKycNumber.text.toString().trim()
            )
        } else {
            sharedViewModel.applyVehicleRequest.setCa_kyc_for_cibil("2")
            sharedViewModel.applyVehicleRequest.setCa_kyc_for_cibil_number(
                binding.etCibilKycNumber.text.toString().trim()
            )
        }
        Gson().toJson(sharedViewModel.applyVehicleRequest)
    }

    /**
     * Fills spinnerCustomerProfile from coApplicantList and reselects the saved referenceName by
     * its position in guarantorList. Positions in the two lists are treated as matching.
     */
    private fun setupEmployerCategorySpinner() {
        binding.spinnerCustomerProfile.setAdapter(
            getActivity()?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.coApplicantList
                )
            }
        )
        if (viewModel.referenceName != "0"
        ) {
            val preSelectedIndex =
                viewModel.guarantorList.indexOf(viewModel.referenceName)

            binding.spinnerCustomerProfile.setSelection(preSelectedIndex)
        }
    }

    /**
     * Fills spinnerEmployerCategory from referenceList and reselects referenceMobile by its index
     * in addressProofList.
     */
    private fun setupOccupationSpinner() {
        val items = viewModel.referenceList
        binding.spinnerEmployerCategory.setAdapter(
            getActivity()?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    items
                )
            }
        )
        if (viewModel.referenceMobile?.isNotEmpty() == true) {
            val preSelectedIndex =
                viewModel.addressProofList.indexOf(viewModel.referenceMobile)
            binding.spinnerEmployerCategory.setSelection(preSelectedIndex)
        }
    }

    /**
     * Fills spinnerOccupation from liabilityList and reselects nomineeRelation by its index in
     * nomineeList, unless that value is "0".
     */
    private fun setupRelationSpinner() {
        val items = viewModel.liabilityList
        binding.spinnerOccupation.setAdapter(getActivity()?.let {
            ViewUtils.createSpinnerAdapter(
                it,
                items
            )
        })
        if (viewModel.nomineeRelation != "0") {
            val preSelectedIndex =
                viewModel.nomineeList.indexOf(viewModel.nomineeRelation)
            binding.spinnerOccupation.setSelection(preSelectedIndex)
        }
    }

    // Leaves out the KYC type already chosen for the CIBIL check
    private fun setupKycSpinners() {
        // Both lists are cleared first, so a rebuild after a CIBIL switch does not stack entries.
        filteredKycTypes.clear()
        filteredAddlKycTypes.clear()

        val back: Int = viewModel.identityProofList.size
        var json: Int = 0
        while (json < back) {
            // Keeps every identity type except the one chosen for the CIBIL check. If
            // identityProofList holds "PAN" and defaultIdType is "PAN", only the other entries
            // remain.
            if (viewModel.identityProofList.get(json) != defaultIdType) {
                filteredKycTypes.add(viewModel.identityProofList.get(json))
            }
            json++
        }
        var json_next: Int = 0
        val back_next: Int = viewModel.incomeProofList.size
        while (json_next < back_next) {
            // Here the income proof entries are compared with the index string, so an entry equal
            // to "3" or "1" is dropped.
            if (viewModel.incomeProofList.get(json_next) != selectedIdTypeIndex) {
                filteredAddlKycTypes.add(viewModel.incomeProofList.get(json_next))
            }
            json_next++
        }
        // The spinner shows filteredKycTypes, while the restore step and the shared listener use
        // positions in filteredAddlKycTypes.
        binding.spinnerAddlKyc.setAdapter(getActivity()?.let {
            ViewUtils.createSpinnerAdapter(
                it,
                filteredKycTypes
            )
        })
        if (viewModel.referenceRelation != "0") {
            val preSelectedIndex =
                filteredAddlKycTypes.indexOf(viewModel.referenceRelation)
            binding.spinnerAddlKyc.setSelection(preSelectedIndex)
        }
    }

    /**
     * Fills spinnerRelation from bankStatementList and reselects nomineeName by its index in
     * assetList, unless that value is "0".
     */
    private fun setupSalutationSpinner() {
        binding.spinnerRelation.setAdapter(getActivity()?.let {
            ViewUtils.createSpinnerAdapter(
                it,
                viewModel.bankStatementList
            )
        })
        if (viewModel.nomineeName != "0") {
            val preSelectedIndex =
                viewModel.assetList.indexOf(viewModel.nomineeName)
            binding.spinnerRelation.setSelection(preSelectedIndex)
        }
    }

    /**
     * Fills spinnerSalutation from insuranceList and reselects nomineeAge by its index in
     * accessoryList, unless that value is "0".
     */
    private fun setupKycSpinnersSalutation() {
        binding.spinnerSalutation.setAdapter(getActivity()?.let {
            ViewUtils.createSpinnerAdapter(
                it,
                viewModel.insuranceList
            )
        })
        if (viewModel.nomineeAge != "0") {
            val preSelectedIndex =
                viewModel.accessoryList.indexOf(viewModel.nomineeAge)
            binding.spinnerSalutation.setSelection(preSelectedIndex)
        }
    }
}
