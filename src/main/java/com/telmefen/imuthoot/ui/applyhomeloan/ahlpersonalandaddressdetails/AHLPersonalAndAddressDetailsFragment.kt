/*
 * Drives the personal and address step of the home loan application. It works through a staged
 * check: it fetches the lead status, inspects the newest lead's stage, then loads the customer
 * records or falls back to the signed-in user, and fills the form from the chosen ApplyHomeLoan
 * record. Each step is re-entered through LiveData events and through step indices kept in
 * personalViewModel, so a recreated view resumes where it left off. The state, district and city
 * spinners cascade: picking a parent clears the child lists and loads them again. On Next, the
 * form is copied back onto the record held by the activity-scoped homeLoanViewModel, and the lead
 * is updated only when the view model reports every field valid.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.MirageHLCheckMultipleCustomersResponse
import com.telmefen.imuthoot.data.api.response.MirageHLGetCustomerLeadsResponse
import com.telmefen.imuthoot.data.model.ApplyHomeLoan
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import homeloan.HomeLoanSteps
import databinding.AhlPersonalAddressBinding
import dialog.ApplyHomeLoanPickerDialog
import extensions.createAdapter
import extensions.mask
import extensions.setSafeClickListener
import extensions.setVisible
import extensions.showAlertDialog
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.Loader
import validation.InputValidator

@AndroidEntryPoint
class AHLPersonalAndAddressDetailsFragment :
    Hilt_AHLPersonalAndAddressDetailsFragment() {

    /**
     * Bound in onViewCreated; any use before that throws, because the property is lateinit.
     */
    private lateinit var binding: AhlPersonalAddressBinding

    /**
     * Shared with the host activity and the other steps, so the application record and the
     * dropdown lists outlive this fragment.
     */
    private val homeLoanViewModel: ApplyHomeLoanViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its lists and step indices survive view recreation and let
     * onViewCreated resume the right step.
     */
    private val personalViewModel: AHLPersonalAndAddressDetailsViewModel by viewModels()

    /**
     * Holds the unmasked email and mobile, because the TextViews only show masked text. An empty
     * value means the record's own value is kept at Next.
     */
    private var customerEmail: String = ""
    private var customerMobile: String = ""

    /**
     * matches() needs the whole string, so "1990-05-17T00:00:00" passes, but a value with a
     * fraction or a zone suffix does not.
     */
    private val dateTimeRegex = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}")
    /**
     * Day-month style input such as "05/17/1990"; populateForm reads it as month/day/year.
     */
    private val slashDateRegex = Regex("\\d{2}/\\d{2}/\\d{4}")

    /**
     * Written by the date-of-birth watcher whenever the field's text changes.
     */
    private var lastDateOfBirth: String = ""

    private val dateFormatPattern = "DDMMYYYY"
    private val calendar = Calendar.getInstance()

    /**
     * Shown and dismissed from loadingLiveData, and also dismissed after errors and after a
     * restored location load.
     */
    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var rateLimiter: InputValidator

    /**
     * Order matters here: the binding and the view model link come before the step checks, because
     * those checks may already touch views and launch work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = AhlPersonalAddressBinding.bind(view)
        // Linked before any of the launches below run on personalViewModel.
        personalViewModel.homeLoanViewModel = homeLoanViewModel
        // These plain LiveData are not wrapped in events, so a new observer gets the latest value
        // again and rebuilds the spinner from the cached lists.
        personalViewModel.districtsLiveData.observe(viewLifecycleOwner) { updateDistrictSpinner() }
        personalViewModel.citiesLiveData.observe(viewLifecycleOwner) { updateCitySpinner() }
        // The event's content is taken only once, so re-observing after recreation does not move
        // to the applicant step a second time.
        personalViewModel.leadUpdatedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { HomeLoanSteps.select(activity, HomeLoanSteps.APPLICANT) }
        }
        (activity as ApplyHomeLoanActivity).updateTabColors()

        // Continue the lead check from the step stored in the view model
        if (personalViewModel.stateList.isEmpty() && personalViewModel.selectedStateIndex == 0) {
            // Empty leads with index 0 means a first visit, so the status is fetched. This runs in
            // the view model's scope, so it continues across view recreation.
            personalViewModel.viewModelScope.launch { personalViewModel.fetchStatus() }
            personalViewModel.selectedStateIndex = 0
        }

        // Index 1 with cached leads: the stage check runs again on the stored list, without a new
        // fetch.
        if (personalViewModel.stateList.isNotEmpty() && personalViewModel.selectedStateIndex == 1) {
            handleCustomerLeads(personalViewModel.stateList)
            personalViewModel.selectedStateIndex = 1
        }
        // Index 2: the stage check has already passed, so the flow goes on to the customer step.
        if (personalViewModel.stateList.isEmpty() && personalViewModel.selectedStateIndex == 2) {
            processCustomerStatus()
            personalViewModel.selectedStateIndex = 2
        }

        personalViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loader.show() else loader.dismiss()
        }

        // Each error message is shown at most once, even after the view is recreated.
        personalViewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showErrorDialog(it) }
        }

        // Delivers the customer list that onCustomersLoaded turns into ApplyHomeLoan records.
        homeLoanViewModel.cityListLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onCustomersLoaded(it) }
        }

        personalViewModel.successLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { updateStateSpinner() }
        }

        // Lead list arrives here; handleCustomerLeads then decides from the newest lead's stage
        // whether to continue.
        personalViewModel.stateListLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleCustomerLeads(it) }
        }

        // The payload is ignored. processCustomerStatus decides from selectedCityIndex and the
        // cached customers.
        personalViewModel.cityListLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { processCustomerStatus() }
        }

        // Finishes the whole application activity, not only this step.
        binding.backIcon.setSafeClickListener { activity?.finish() }

        binding.previousButton.setSafeClickListener {
            // Goes through the dispatcher, so the activity's registered back handling decides
            // where to go.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.nextButton.setSafeClickListener {
            // The form is collected before validation so isAllFieldsValid sees the current input.
            // A successful updateLead leads to leadUpdatedLiveData.
            collectPersonalDetails()
            if (personalViewModel.isAllFieldsValid()) {
                personalViewModel.viewModelScope.launch {
                    personalViewModel.updateLead()
                }
            }
        }

        // Gender Radio Listener
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Male stores 1, female 2 and other 3 in homeLoanViewModel.selectedStateIndex.
                // These are the gender codes populateForm reads and collectPersonalDetails stores.
                // Each branch also resets the text colour of one radio.
                binding.maleRadio.id -> {
                    binding.femaleRadio.setTextColor(requireActivity().resources.getColor(R.color.text_color_000000))
                    homeLoanViewModel.selectedStateIndex = 1
                }

                binding.femaleRadio.id -> {
                    binding.otherRadio.setTextColor(requireActivity().resources.getColor(R.color.text_color_000000))
                    homeLoanViewModel.selectedStateIndex = 2
                }

                binding.otherRadio.id -> {
                    binding.maleRadio.setTextColor(requireActivity().resources.getColor(R.color.text_color_000000))
                    homeLoanViewModel.selectedStateIndex = 3
                }
            }
        }

        // Salutation Spinner
        binding.salutationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The salutation is read from selectedItemPosition at Next, not from this callback.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {}

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        run {
            // With a saved stateId the district and city spinners are first restored from the
            // cached lists; the cascade listeners below are installed in either case.
            if (homeLoanViewModel.applyHomeLoan?.stateId != null &&
                homeLoanViewModel.applyHomeLoan?.stateId!! > 0
            ) {
                updateDistrictSpinner()
                updateCitySpinner()
                // Dismisses the loader one second later on the main thread, whatever state the
                // loading is in.
                Handler(Looper.getMainLooper()).postDelayed({ loader.dismiss() }, 1000)
            }
            run {
                // Position 0 is the placeholder, so only a real state loads districts. The id
                // comes from genderList at the same position. setSelection in updateStateSpinner
                // also reaches this callback, so restoring a saved state reloads its districts.
                binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        resetDistrictList()
                        resetCityList()
                        if (position > 0) personalViewModel.loadDistricts(personalViewModel.genderList[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }

                binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        resetCityList()
                        // The upper bound guards a list that has just been reset to the
                        // placeholder only, where any position above 0 has no id.
                        if (position > 0 && position < personalViewModel.cityIdList.size) personalViewModel.loadCities(personalViewModel.cityIdList[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }

                // The city is read from selectedItemPosition at Next.
                binding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {}

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
            }
        }


        // Only records the latest distinct text; no formatting or validation happens as the user
        // types.
        binding.dobInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val formatted = s.toString()
                if (formatted != lastDateOfBirth) {
                    lastDateOfBirth = formatted
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /** Reset the city spinner to its placeholder entry */
    private fun resetCityList() {
        // relationList (labels) and addressTypeList (ids) are parallel, so spinner position n maps
        // to id n. The placeholder sits at index 0 with id 0, which collectPersonalDetails stores
        // if no city is chosen.
        personalViewModel.relationList.clear()
        personalViewModel.addressTypeList.clear()
        personalViewModel.relationList.add(activity?.getString(2132018709).toString())
        personalViewModel.addressTypeList.add(0)
        binding.citySpinner.adapter = activity?.let { createAdapter(it, personalViewModel.relationList) }
    }

    /** Reset the district spinner to its placeholder entry */
    private fun resetDistrictList() {
        // cityList (labels) and cityIdList (ids) back the district spinner in parallel, with the
        // placeholder at index 0 and id 0.
        personalViewModel.cityList.clear()
        personalViewModel.cityIdList.clear()
        personalViewModel.cityList.add(activity?.getString(2132018716).toString())
        personalViewModel.cityIdList.add(0)
        binding.districtSpinner.adapter = activity?.let { createAdapter(it, personalViewModel.cityList) }
    }

    /** Process customer status */
    private fun processCustomerStatus() {
        // selectedCityIndex 1 with cached customers reuses them, 0 with none fetches them, and 2
        // with none fills from the signed-in user. Any other combination, such as 1 with an empty
        // list, does nothing.
        if (personalViewModel.customerList.isNotEmpty() && personalViewModel.selectedCityIndex == 1) {
            onCustomersLoaded(personalViewModel.customerList)
            personalViewModel.selectedCityIndex = 1
        }
        if (personalViewModel.customerList.isEmpty() && personalViewModel.selectedCityIndex == 0) {
            personalViewModel.viewModelScope.launch { personalViewModel.fetchCustomers() }
            personalViewModel.selectedCityIndex = 0
        }
        if (personalViewModel.customerList.isEmpty() && personalViewModel.selectedCityIndex == 2) {
            prefillFromUser()
            personalViewModel.selectedCityIndex = 2
        }
    }

    /** On Customers loaded */
    private fun onCustomersLoaded(customers: ArrayList<MirageHLCheckMultipleCustomersResponse>) {
        // Records are built only when the list is empty, so calling this again does not add
        // duplicates. The mobile is taken from mobile2.
        if (homeLoanViewModel.stateList.isEmpty()) {
            customers.forEach { c ->
                homeLoanViewModel.stateList.add(
                    ApplyHomeLoan(
                        customerName = c.cust_name,
                        customerEmail = c.email,
                        customerMobile = c.mobile2,
                        customerId = c.customerid,
                        customerCode = c.cust_code,
                        salutation = c.salutation,
                        dateOfBirth = c.dob,
                        gender = c.gender,
                        addressLine1 = c.address1,
                        addressLine2 = c.address2,
                        state = c.state,
                        stateId = c.stateid,
                        district = c.district,
                        districtId = c.districtid,
                        pinCode = c.pin_code,
                    )
                )
            }
        }

        // With exactly one customer and no chosen record, that customer is used. When no record
        // exists yet, populateForm returns without touching the views.
        if (homeLoanViewModel.stateList.size == 1 && homeLoanViewModel.applyHomeLoan == null) {
            homeLoanViewModel.applyHomeLoan = homeLoanViewModel.stateList[0]
            populateForm()
        } else {
            populateForm()
        }

        // For example, three customers and no record: the first becomes the default and the picker
        // opens with all three. The picker receives this fragment, and its choice comes back
        // through onCustomerPicked.
        if (homeLoanViewModel.stateList.size > 1 && homeLoanViewModel.applyHomeLoan == null) {
            homeLoanViewModel.applyHomeLoan = homeLoanViewModel.stateList[0]
            val dialog = ApplyHomeLoanPickerDialog(
                homeLoanViewModel.applyHomeLoan!!,
                homeLoanViewModel.stateList,
                this
            )
            dialog.show(childFragmentManager, null)
        } else {
            populateForm()
        }
    }

    /** Auto-fill using Userdata */
    private fun prefillFromUser() {
        // Builds a record from the user's "first last" name, email and mobile only, and only when
        // no record is set yet. An existing record is kept and shown as it is.
        val user = personalViewModel.userRepository.currentUser
        val name = "${user.first_name} ${user.last_name}"

        if (homeLoanViewModel.applyHomeLoan == null) {
            homeLoanViewModel.applyHomeLoan =
                ApplyHomeLoan(
                    customerName = name,
                    customerEmail = user.email.toString(),
                    customerMobile = user.mobile_number.toString()
                )

            populateForm()
        } else {
            populateForm()
        }
    }

    /** Populate form from the selected customer */
    private fun populateForm() {
        // Does nothing without a chosen record. Every field is overwritten from the record, so
        // calling it again is harmless.
        if (homeLoanViewModel.applyHomeLoan != null) {
            val c = homeLoanViewModel.applyHomeLoan
            binding.nameText.text = c!!.customerName

            val email = c.customerEmail
            if (email.isNullOrEmpty()) {
                binding.emailText.text = ""
                binding.emailText.setVisible(false)
            } else {
                customerEmail = email
                // Only the masked text is shown; the raw value goes to customerEmail for
                // collectPersonalDetails.
                binding.emailText.text = email.mask(2, 2)
                binding.emailText.setVisible(true)
            }

            val mobile = c.customerMobile
            // A mobile of "0" is treated as missing and hidden.
            if (mobile.isNullOrEmpty() || mobile == "0") {
                binding.mobileText.setVisible(false)
            } else {
                customerMobile = mobile
                binding.mobileText.text = mobile.mask(2, 2)
                binding.mobileText.setVisible(true)
            }

            // The customer code is kept in selectedRelation, and the label is shown only when a
            // code exists.
            personalViewModel.selectedRelation = c.customerCode

            if (personalViewModel.selectedRelation.isNullOrEmpty()) {
                binding.customerCodeText.setVisible(false)
            } else {
                binding.customerCodeText.text = "${activity?.getString(R.string.prefix_customer_code)} " +
                        "${activity?.getString(R.string.cif_number)} ${c.customerCode}"
                binding.customerCodeText.setVisible(true)
            }

            // DOB conversion
            if (c.dateOfBirth.isNullOrEmpty()) {
                binding.dobInput.text.clear()
            } else {
                val dob = c.dateOfBirth
                // "1990-05-17T00:00:00" gives the parts [1990, 05, 17], displays 17, 05, 1990
                // joined by R.string.slash, and passes "05/17/1990" to calculateAge. The date is
                // shown only for ages 21 to 70 inclusive; otherwise the field is cleared. A parse
                // failure leaves the field unchanged.
                if (dateTimeRegex.matches(dob!!)) {
                    try {
                        val datePart = dob.split("T")[0]
                        val parts = datePart.split("-")
                        val formatted =
                            parts[2] + activity?.getString(R.string.slash) +
                                    parts[1] + activity?.getString(R.string.slash) + parts[0]
                        val age = homeLoanViewModel.calculateAge(parts[1] + "/" + parts[2] + "/" + parts[0])
                        if (age in 21..70)
                            binding.dobInput.setText(formatted)
                        else
                            binding.dobInput.text.clear()
                    } catch (_: Exception) {
                    }
                } else if (slashDateRegex.matches(dob)) {
                    try {
                        // "05/17/1990" is read as month/day/year and displayed day first as 17,
                        // 05, 1990. This form gets no age check.
                        val parts = dob.split("/")
                        val formatted =
                            parts[1] + activity?.getString(R.string.slash) +
                                    parts[0] + activity?.getString(R.string.slash) + parts[2]
                        binding.dobInput.setText(formatted)
                    } catch (_: Exception) {
                    }
                } else {
                    binding.dobInput.text.clear()
                }

            }

            // Gender
            when (c.gender) {
                // Codes 1, 2 and 3 match the values the gender listener stores; a null gender or
                // any other code leaves the radios untouched and stores 0.
                1 -> {
                    binding.maleRadio.isChecked = true
                    homeLoanViewModel.selectedStateIndex = 1
                }

                2 -> {
                    binding.femaleRadio.isChecked = true
                    homeLoanViewModel.selectedStateIndex = 2
                }

                3 -> {
                    binding.otherRadio.isChecked = true
                    homeLoanViewModel.selectedStateIndex = 3
                }

                else -> homeLoanViewModel.selectedStateIndex = 0
            }

            binding.addressLine1Input.setText(c.addressLine1)
            binding.addressLine2Input.setText(c.addressLine2)
            binding.pinCodeInput.setText(c.pinCode)
            // Once the salutation lists are loaded, the salutation and location spinners are
            // filled now. Otherwise only a load is started, and no spinner is filled in this call.
            if (homeLoanViewModel.tenureList.isNotEmpty() || homeLoanViewModel.bankList.isNotEmpty()) {
                updateSalutationSpinner()
                loadDropdownsOrRefresh()
            } else {
                homeLoanViewModel.viewModelScope.launch { homeLoanViewModel.loadDropdownData() }
            }
        }
    }

    /** Salutation spinner update */
    private fun updateSalutationSpinner() {
        // tenureList holds labels and bankList the matching codes. The saved code's index in
        // bankList picks the position, so with bankList [0, 1, 2] and code 2, position 2 is
        // selected.
        if ((homeLoanViewModel.applyHomeLoan?.salutation ?: 0) != 0) {
            binding.salutationSpinner.adapter = activity?.let { createAdapter(it, homeLoanViewModel.tenureList) }
            binding.salutationSpinner.setSelection(
                homeLoanViewModel.bankList.indexOf(
                    homeLoanViewModel.applyHomeLoan?.salutation!!
                )
            )
        } else {
            binding.salutationSpinner.adapter = activity?.let { createAdapter(it, homeLoanViewModel.tenureList) }
        }
    }

    /** State spinner update */
    private fun updateStateSpinner() {
        // titleList (names) and genderList (ids) are parallel. The saved stateId is kept in
        // selectedTitleIndex, and its position in genderList is selected, which fires the state
        // listener.
        if ((homeLoanViewModel.applyHomeLoan?.stateId ?: 0) != 0) {
            binding.stateSpinner.adapter = activity?.let { createAdapter(it, personalViewModel.titleList) }
            personalViewModel.selectedTitleIndex = homeLoanViewModel.applyHomeLoan?.stateId!!
            binding.stateSpinner.setSelection(
                personalViewModel.genderList.indexOf(
                    personalViewModel.selectedTitleIndex
                )
            )
        } else {
            binding.stateSpinner.adapter = activity?.let { createAdapter(it, personalViewModel.titleList) }
        }
    }

    /** District spinner update */
    private fun updateDistrictSpinner() {
        // The saved districtId is looked up in cityIdList to choose the position among the
        // district names in cityList.
        if ((homeLoanViewModel.applyHomeLoan?.districtId ?: 0) != 0) {
            binding.districtSpinner.adapter = activity?.let { createAdapter(it, personalViewModel.cityList) }

            val districtIndex = personalViewModel.cityIdList
                .indexOf(homeLoanViewModel.applyHomeLoan?.districtId!!)
            binding.districtSpinner.setSelection(districtIndex)

        } else {
            binding.districtSpinner.adapter = activity?.let { createAdapter(it, personalViewModel.cityList) }
        }
    }

    /** City spinner update */
    private fun updateCitySpinner() {
        // The saved cityId is looked up in addressTypeList to pick its label from relationList.
        if (homeLoanViewModel.applyHomeLoan?.cityId != 0) {
            binding.citySpinner.adapter = activity?.let { createAdapter(it, personalViewModel.relationList) }
            val cityIndex = personalViewModel.addressTypeList
                .indexOf(homeLoanViewModel.applyHomeLoan?.cityId!!)
            binding.citySpinner.setSelection(cityIndex)
        } else {
            binding.citySpinner.adapter = activity?.let { createAdapter(it, personalViewModel.relationList) }
        }
    }

    /** Load dropdowns and update spinners */
    private fun loadDropdownsOrRefresh() {
        // Location data is loaded only when both state lists are empty. Otherwise the state
        // spinner is filled straight away from the cached lists.
        if (personalViewModel.titleList.isEmpty() && personalViewModel.genderList.isEmpty()) {
            personalViewModel.viewModelScope.launch {
                personalViewModel.loadLocationData()
            }
        } else {
            updateStateSpinner()
        }
    }

    /**
     * Reorders the leads by reversing their ids. With distinct ids, [101, 102, 103] becomes [103,
     * 102, 101], so the head is the last lead in the response. Stages 11 and 12 move on to the
     * customer step; any other stage shows the generic error and dismisses the loader.
     */
    private fun handleCustomerLeads(list: ArrayList<MirageHLGetCustomerLeadsResponse>) {
        val listResponse = arrayListOf<MirageHLGetCustomerLeadsResponse>()
        val allLeadIds = arrayListOf<Int>()
        list.forEach {
            allLeadIds.add(it.lead_id)
        }

        allLeadIds.reverse()

        allLeadIds.forEach { id ->
            list.forEach {
                if (id == it.lead_id) {
                    listResponse.add(it)
                }
            }
        }

        val latestResponse = listResponse[0]
        val latestLeadStage = latestResponse.lead_stage

        if (latestLeadStage == 11 || latestLeadStage == 12) {
            processCustomerStatus()
        } else {
            showErrorDialog(activity?.getString(R.string.something_went_wrong_please_try_again_later).toString())
            loader.dismiss()
        }
    }

    /** Show error dialog */
    private fun showErrorDialog(message: String) {
        // Nothing is shown when the fragment is detached. Closing the dialog dismisses the loader.
        activity?.let {
            showAlertDialog(it, null, message, false, 2132018326, { loader.dismiss() }, 0, null)
        }
    }

    /** The customer the picker's OK chose: the form is filled from that record. */
    fun onCustomerPicked(customer: ApplyHomeLoan) {
        // Public because the picker dialog calls it. It replaces any default record and refills
        // the whole form.
        homeLoanViewModel.applyHomeLoan = customer
        populateForm()
    }

    /**
     * Keeps what the form holds on the application: salutation, date of birth (shown day/month/year, kept
     * month/day/year as the other steps read it), gender, address, pincode, state, district and city.
     */
    private fun collectPersonalDetails() {
        // Without a chosen record, nothing is stored.
        val loan = homeLoanViewModel.applyHomeLoan ?: return
        val salutation = binding.salutationSpinner.selectedItemPosition
        if (salutation in homeLoanViewModel.bankList.indices) loan.salutation = homeLoanViewModel.bankList[salutation]
        // "17/05/1990" splits to [17, 05, 1990] and is stored as "05/17/1990". Text that does not
        // split into exactly three parts stores an empty string.
        val dob = binding.dobInput.text.toString().split("/")
        loan.dateOfBirth = if (dob.size == 3) dob[1] + "/" + dob[0] + "/" + dob[2] else ""
        // Gender comes from the radio listener's code, which is 0 when populateForm found no known
        // gender.
        loan.gender = homeLoanViewModel.selectedStateIndex
        loan.addressLine1 = binding.addressLine1Input.text.toString()
        loan.addressLine2 = binding.addressLine2Input.text.toString()
        loan.pinCode = binding.pinCodeInput.text.toString()
        // A spinner position indexes the parallel id and name lists directly, so the placeholder
        // at position 0 stores id 0 and its label.
        val state = binding.stateSpinner.selectedItemPosition
        if (state in personalViewModel.genderList.indices) {
            loan.stateId = personalViewModel.genderList[state]
            loan.state = personalViewModel.titleList[state]
        }
        val district = binding.districtSpinner.selectedItemPosition
        if (district in personalViewModel.cityIdList.indices) {
            loan.districtId = personalViewModel.cityIdList[district]
            loan.district = personalViewModel.cityList[district]
        }
        val city = binding.citySpinner.selectedItemPosition
        if (city in personalViewModel.addressTypeList.indices) {
            loan.cityId = personalViewModel.addressTypeList[city]
            loan.city = personalViewModel.relationList[city]
        }
        // The raw values captured by populateForm win; otherwise the record keeps what it had.
        loan.customerEmail = customerEmail.ifEmpty { loan.customerEmail }
        loan.customerMobile = customerMobile.ifEmpty { loan.customerMobile }
    }
}
