/*
 * Lets the user choose a state, district, vehicle type, make and model from spinners whose lists
 * depend on one another, asks for the model's on-road price, and copies the choices into the loan
 * application held by the activity. Most spinners read two parallel lists in the fragment-scoped
 * view model: display labels and ids, which the reset methods start with a hint label and the id
 * "0". Choosing a state, type or make stores the id and label, clears the lists below it and asks
 * the view model to load the next level. vehicleListLoaded then tells the fragment which list
 * arrived, and the fragment rebinds that spinner. The continue button, tapped or fired by
 * onCustomerSelected, hands the choices on and then navigates.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.vehicle_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.VLCheckMultipleCustomerResponse
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import vehicleloanbinding.FragmentGlTopUpAmountDetailsBinding
import loading.Loader
import repository.UserRepository
import utils.ViewUtils
import utils.ViewUtils.setOnSafeClickListener
import javax.inject.Inject

@AndroidEntryPoint
class AVLVehicleDetailsFragment :
    Hilt_AVLVehicleDetailsFragment()  {

    private lateinit var binding : FragmentGlTopUpAmountDetailsBinding
    /**
     * Fragment-scoped: holds the spinner lists and the chosen ids and labels, so they can be
     * rebound when the view is rebuilt.
     */
    private val viewModel : ApplyVehicleLoanViewModel by viewModels()
    /**
     * Activity-scoped instance of the same class, shared with the host activity's other fragments;
     * it holds the customer check result and the application request this screen fills in.
     */
    private val sharedViewModel : ApplyVehicleLoanViewModel by activityViewModels()

    private val customerList = ArrayList<VLCheckMultipleCustomerResponse>()

    @Inject
    lateinit var loader: Loader

    @Inject
    lateinit var repository: UserRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGlTopUpAmountDetailsBinding.bind(view)

        binding.btnGenerateOtp.isEnabled = true

        // The choices are copied before navigating, so the request is complete when the next
        // destination opens.
        binding.btnGenerateOtp.setOnSafeClickListener{
            handOnVehicle()
            findNavController().navigate(R.id.action_NAACustomerDetailsFragment_to_NAADocumentsUploadFragment)
        }

        binding.btnBack.setOnSafeClickListener{
            findNavController().navigateUp()
        }

        binding.rgOrderType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_primary_order -> {
                }
                R.id.rb_secondary_order -> {
                    viewModel.loanType = "2"
                    requireActivity().invalidateOptionsMenu()
                    binding.etId.text?.clear()
                }
            }
        }


        // Check if co-applicant is required from shared ViewModel
        if (sharedViewModel.isCoApplicantRequired) {
            (activity as ApplyVehicleLoanActivity).updateTabs(false)
        } else {
            (activity as ApplyVehicleLoanActivity).updateTabs(true)
        }

        // An empty state label list means the options were never loaded for this view model, so
        // they are requested; otherwise the lists still exist and only the adapters are rebuilt.
        if(viewModel.loanTypeOptions.isEmpty()){
            viewModel.loadVehicleOptions()
        } else {
            // Update all spinners from ViewModel state on return
            updateStateSpinner()

            // Update all other spinners if they have data
            if (viewModel.documentOptions.size > 1) updateVehicleModelSpinner()
            // A size above 1 means the list holds loaded entries beyond the hint label; each list
            // goes to the spinner its update method binds, e.g. stateOptions to spinnerSovAdd1.
            if (viewModel.stateOptions.size > 1) updateVariantSpinner()
            if (viewModel.occupationOptions.size > 1) updateVehicleMakeSpinner()
            if (viewModel.fuelTypeOptions.size > 1) updateVehicleTypeSpinner()
            if (viewModel.vehicleModelOptions.size > 1) updateDistrictSpinner()
        }


        Handler(Looper.getMainLooper()).postDelayed({
        }, 1000)

        // Lists still empty here get their hint label and "0" id, which also clears the matching
        // chosen id and label; fuelTypeOptions is filled by resetLoanTypeOptions.
        if (viewModel.vehicleModelOptions.size == 0) this.resetDistrictOptions()
        if (viewModel.stateOptions.size == 0) this.resetVariantOptions()
        if (viewModel.fuelTypeOptions.size == 0) this.resetLoanTypeOptions()
        if (viewModel.occupationOptions.size == 0) this.resetVehicleMakeOptions()
        if (viewModel.documentOptions.size == 0) this.resetVehicleModelOptions()

        // Each list fills its spinner when it comes in; each choice is kept and loads what depends on it.
        viewModel.vehicleListLoaded.observe(viewLifecycleOwner) { list ->
            when (list) {
                // Codes 0 to 4 rebind the state, district, vehicle type, make and model spinners;
                // any other code is ignored.
                0 -> updateStateSpinner()
                1 -> updateDistrictSpinner()
                2 -> updateVehicleTypeSpinner()
                3 -> updateVehicleMakeSpinner()
                4 -> updateVehicleModelSpinner()
            }
        }
        // One listener serves all five spinners; onVehicleChoice tells them apart by the parent
        // view it receives.
        val choice = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                onVehicleChoice(parent, position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // spinnerSovAdd1 is not in this list, so choices on it are not recorded.
        for (spinner in listOf(binding.spinnerOrderType, binding.spinnerAppSoaCustomer, binding.spinnerAppFatherHus,
                binding.spinnerOccupationSousAdd1, binding.spinnerAddressPro)) {
            spinner.onItemSelectedListener = choice
        }

        viewModel.applicantPanError.observe(viewLifecycleOwner) {
        }

        viewModel.applicantDobError.observe(viewLifecycleOwner) {
        }

        viewModel.applicantNameError.observe(viewLifecycleOwner) {
        }

        viewModel.applicantMobileError.observe(viewLifecycleOwner) {
        }

        viewModel.applicantEmailError.observe(viewLifecycleOwner) {
        }

        viewModel.vehicleNumberError.observe(viewLifecycleOwner) {
        }

        viewModel.vehicleMakeError.observe(viewLifecycleOwner) {
        }

        viewModel.vehicleModelError.observe(viewLifecycleOwner) {
        }

        viewModel.incomeError.observe(viewLifecycleOwner) {
        }



        // The event's value is not read; every emission navigates.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            findNavController().navigate(R.id.action_AVLFragment_to_VehicleDetailsFragment)
        }
    }


    /**
     * Reorders its arguments into the district, state, vehicle order that fetchVehicleDetails
     * takes; onVehicleChoice passes model id, district id and state id.
     */
    private fun loadVehicleDetails(vehicleId: String, districtId: String, stateId: String) {
        viewModel.fetchVehicleDetails(districtId, stateId, vehicleId)
    }

    /**
     * A choice keeps its id (and name): a state loads its districts, a vehicle type its makes, a make its models
     * (what depended on the earlier choice is cleared first). With a model and a state chosen, the on-road price
     * of that model in the state and district is asked for.
     */
    private fun onVehicleChoice(spinner: AdapterView<*>?, position: Int) {
        // The position indexes straight into the id list; an index past its end falls back to "0",
        // the hint's id, so later checks treat it as nothing chosen. E.g. position 2 in
        // ["0","14","27"] gives "27".
        fun id(ids: List<*>) = ids.getOrNull(position)?.toString() ?: "0"
        // Position 0 is the hint, so its label is never stored as a name.
        fun name(names: List<*>) = if (position > 0) names.getOrNull(position)?.toString().orEmpty() else ""
        when (spinner) {
            binding.spinnerOrderType -> {
                // The state id is kept in dateOfBirth; districts are reset before the new state's
                // districts are requested, so an old district id never pairs with a new state.
                viewModel.dateOfBirth = id(viewModel.vehicleMakeOptions)
                resetDistrictOptions()
                if (viewModel.dateOfBirth != "0") viewModel.loadDistricts(viewModel.dateOfBirth)
            }
            binding.spinnerAppSoaCustomer -> {
                // Nothing depends on the district, so nothing is reset here.
                viewModel.panNumber = id(viewModel.vehicleVariantOptions)
                viewModel.ipName = name(viewModel.vehicleModelOptions)
            }
            binding.spinnerAppFatherHus -> {
                // A new vehicle type invalidates both make and model, so both are cleared before
                // the makes for the type are loaded.
                viewModel.aadhaarNumber = id(viewModel.ownershipOptions)
                viewModel.gender = name(viewModel.fuelTypeOptions)
                resetVehicleMakeOptions()
                resetVehicleModelOptions()
                if (viewModel.aadhaarNumber != "0") viewModel.loadMakes(viewModel.aadhaarNumber)
            }
            binding.spinnerOccupationSousAdd1 -> {
                // Models are loaded for the pair of type id (aadhaarNumber) and make id (address).
                viewModel.address = id(viewModel.incomeSourceOptions)
                viewModel.customerName = name(viewModel.occupationOptions)
                resetVehicleModelOptions()
                if (viewModel.address != "0") viewModel.loadModels(viewModel.aadhaarNumber, viewModel.address)
            }
            binding.spinnerAddressPro -> {
                // The model id goes to pinCode and its name to emailId, which handOnVehicle sends
                // on as vehicle_id and vehicle_name.
                viewModel.pinCode = id(viewModel.relationshipOptions)
                viewModel.emailId = name(viewModel.documentOptions)
            }
        }
        // Every choice drops the earlier price, so the request never keeps a price from another
        // combination.
        viewModel.applyVehicleRequest.on_road_price = ""
        viewModel.applyVehicleRequest.on_road_price_id = "0"
        // A fetch needs only a model and a state. E.g. model "31", district "0" and state "12"
        // still fetch, with district "0".
        if (viewModel.pinCode != "0" && viewModel.dateOfBirth != "0") {
            loadVehicleDetails(viewModel.pinCode, viewModel.panNumber, viewModel.dateOfBirth)
        }
    }

    /** The vehicle chosen, where it is registered, and its on-road price go on to the application the later steps send. */
    private fun handOnVehicle() {
        // Values are copied one by one without checks, so a level never chosen goes on as "0" and
        // a missing model name as an empty string.
        val request = sharedViewModel.applyVehicleRequest
        request.state_id = viewModel.dateOfBirth
        request.district_id = viewModel.panNumber
        request.vehicle_manufacture_id = viewModel.address
        request.vehicle_id = viewModel.pinCode
        request.vehicle_name = viewModel.emailId
        request.on_road_price = viewModel.applyVehicleRequest.on_road_price
        request.on_road_price_id = viewModel.applyVehicleRequest.on_road_price_id
    }

    /**
     * Stores the customer and refreshes the state spinner so it preselects that customer's state.
     * After 1.5 seconds it clicks the continue button, which hands the choices on and navigates.
     */
    fun onCustomerSelected(chosenCustomer: VLCheckMultipleCustomerResponse) {
        sharedViewModel.customerCheckResponse = chosenCustomer

        updateStateSpinner()

        Handler(Looper.getMainLooper()).postDelayed({
            binding.btnGenerateOtp.callOnClick()
        }, 1500)
    }


    /**
     * Each reset clears the chosen id and label and refills the label list with a hint and the id
     * list with "0", keeping both the same length. It then rebinds the spinner; this one resets
     * the vehicle type.
     */
    private fun resetLoanTypeOptions() {
        viewModel.aadhaarNumber = "0"
        viewModel.gender = ""
        viewModel.fuelTypeOptions.clear()
        viewModel.ownershipOptions.clear()
        viewModel.fuelTypeOptions.add(getString(R.string.hint_select_loan_type))
        viewModel.ownershipOptions.add("0")
        updateVehicleTypeSpinner()
    }

    /**
     * Resets the lists bound to spinnerSovAdd1, along with nationality and guardianName.
     */
    private fun resetVariantOptions() {
        viewModel.nationality = "0"
        viewModel.guardianName = ""
        viewModel.stateOptions.clear()
        viewModel.cityOptions.clear()
        viewModel.stateOptions.add(getString(R.string.hint_select_state))
        viewModel.cityOptions.add("0")
        updateVariantSpinner()
    }

    /**
     * Resets the district; onVehicleChoice calls it whenever the state changes.
     */
    private fun resetDistrictOptions() {
        viewModel.panNumber = "0"
        viewModel.ipName = ""
        viewModel.vehicleModelOptions.clear()
        viewModel.vehicleVariantOptions.clear()
        viewModel.vehicleModelOptions.add(getString(R.string.hint_select_district))
        viewModel.vehicleVariantOptions.add("0")
        updateDistrictSpinner()
    }

    /**
     * Resets the make; a new vehicle type calls it.
     */
    private fun resetVehicleMakeOptions() {
        viewModel.address = "0"
        viewModel.customerName = ""
        viewModel.occupationOptions.clear()
        viewModel.incomeSourceOptions.clear()
        viewModel.occupationOptions.add(getString(R.string.hint_select_city))
        viewModel.incomeSourceOptions.add("0")
        updateVehicleMakeSpinner()
    }

    /**
     * Resets the model; a new type or make calls it.
     */
    private fun resetVehicleModelOptions() {
        viewModel.pinCode = "0"
        viewModel.emailId = ""
        viewModel.relationshipOptions.clear()
        viewModel.documentOptions.clear()
        viewModel.documentOptions.add(getString(R.string.hint_select_vehicle_type))
        viewModel.relationshipOptions.add("0")
        updateVehicleModelSpinner()
    }

    /**
     * The adapter is built only while the fragment is attached to an activity; otherwise null is
     * passed.
     */
    private fun updateVehicleMakeSpinner() {
        // Apply adapter
        binding.spinnerOccupationSousAdd1.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.occupationOptions) })
    }

    private fun updateVehicleTypeSpinner() {
        // Apply adapter
        binding.spinnerAppFatherHus.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.fuelTypeOptions) })
    }

    /**
     * After binding, the district whose id matches the customer's districtid is selected, e.g.
     * districtid 8 with ids ["0","3","8"] selects position 2.
     */
    private fun updateDistrictSpinner() {
        // Apply adapter
        binding.spinnerAppSoaCustomer.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.vehicleModelOptions) })

        val customer = sharedViewModel.customerCheckResponse
        // customerCheckResponse must already be set, or the !! throws.
        val districtMatchedValue: Int = customer?.districtid!!
        if (districtMatchedValue != 0) {
            viewModel.panNumber = districtMatchedValue.toString()
        }

        val positionToSet = viewModel.vehicleVariantOptions.indexOf(districtMatchedValue.toString())
        binding.spinnerAppSoaCustomer.setSelection(positionToSet)
    }

    private fun updateVehicleModelSpinner() {
        // Apply adapter
        binding.spinnerAddressPro.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.documentOptions) })
    }

    /**
     * Rebinds the state spinner and preselects the customer's state: a nonzero stateid becomes the
     * chosen state id, and the entry with that id in vehicleMakeOptions is selected.
     */
    private fun updateStateSpinner() {
        // re-apply spinner list
        binding.spinnerOrderType.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.loanTypeOptions) })

        val customer = sharedViewModel.customerCheckResponse

        if (customer == null || customer?.stateid == null || customer?.stateid != 0) {
            viewModel.dateOfBirth = customer?.stateid.toString()
        }

        // Parsing and printing the id again normalises it, e.g. "012" becomes "12", so it matches
        // the stored id text.
        val positionToSet = viewModel.vehicleMakeOptions.indexOf(viewModel.dateOfBirth.toInt().toString())
        binding.spinnerOrderType.setSelection(positionToSet)
    }

    private fun updateVariantSpinner() {
        // Apply adapter
        binding.spinnerSovAdd1.setAdapter(activity?.let { ViewUtils.createAdapter(it, viewModel.stateOptions) })
    }

    /**
     * Shows the message with a single OK button whose handler does nothing; no dialog appears
     * while the fragment is detached.
     */
    private fun showErrorDialog(message: String) {
        activity?.let { ViewUtils.showDialog(it, null, message, false, R.string.ok, { _ ->
        }, 0, null) }
    }
}
