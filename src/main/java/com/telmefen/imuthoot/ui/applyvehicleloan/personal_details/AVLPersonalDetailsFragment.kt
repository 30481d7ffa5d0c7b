/*
 * Runs the personal-details step of a vehicle loan application. It finds each view of its layout
 * by id, fills them from the shared customer-check response or from values saved earlier in the
 * shared request, and copies the entered values back into that request when saveDetailsToModel is
 * called. viewModel is scoped to this fragment and holds the form's selections; sharedViewModel is
 * scoped to the activity and holds applyVehicleRequest and customerCheckResponse, so other steps
 * of the activity see the same objects. Clicks, text changes, radio changes and events are passed
 * to listener objects built from this fragment and an integer index. The rest wraps the context in
 * onAttach, injects formatter and componentState once, and creates the component manager lazily.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.personal_details


import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import vehicleloanbinding.DashboardPostLoginBinding
import com.google.gson.Gson
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.Age
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanActivity
import com.telmefen.imuthoot.ui.applyvehicleloan.ApplyVehicleLoanViewModel
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import di.ApplicationComponentHolder
import formatting.AmountFormatter
import androidx.viewbinding.ViewBindings
import utils.StringMasker
import utils.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.DelayedPostRunnable
import listeners.EditTextWatcherListener
import vehicleloan.FragmentClickListener
import listeners.RadioGroupCheckListener
import loading.Loader
import observers.LiveDataObserver
import repository.UserRepository
import tasks.LoadCustomerDetailsCoroutine

/**
 * Hands Hilt its component through generatedComponent, and manages the context wrapper and
 * injection flags declared near the end of the class.
 */
class AVLPersonalDetailsFragment:  Fragment(R.layout.avl_personal_details), GeneratedComponentManager<Any> {

    /**
     * Built by hand in onViewCreated, so any use before that throws because the property is
     * lateinit.
     */
    lateinit var binding: DashboardPostLoginBinding

    /**
     * Assigned in injectFragment during onAttach; calculateAge and the dob handling in
     * onViewCreated depend on it being set first.
     */
    lateinit var formatter: AmountFormatter
     /**
      * Stays null until the first injectFragment call sets it to Loader(0).
      */
     var componentState: Loader? = null
    /**
     * The owner lambda returns this fragment, so these values live only as long as the fragment,
     * while sharedViewModel below uses the activity as owner and is shared across the activity's
     * fragments.
     */
    val viewModel: ApplyVehicleLoanViewModel by viewModels({this@AVLPersonalDetailsFragment})
    val sharedViewModel: ApplyVehicleLoanViewModel by viewModels({ requireActivity()})
    /**
     * Set in onViewCreated from the response dob as month, separator, day, separator, year; while
     * it stays empty, saveDetailsToModel keeps the dob already in the request.
     */
    var formattedDob = ""
    var selectedDate = ""
    val datePattern = "DDMMYYYY"
    val calendar: Calendar = Calendar.getInstance()
    var isDataLoaded = false



    /**
     * Parses the timestamp, formats it as dd/MM/yyyy and parses that back, which drops the time of
     * day before formatter.getAge runs. Example: "1990-05-17T10:30:00" becomes "17/05/1990" and
     * then a Date at midnight. The first parse has to succeed, because date1 is then dereferenced
     * with !!.
     */
    fun calculateAge(date: String): Age {
        var pattern: String = "yyyy-MM-dd'T'hh:mm:ss"
        var format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())

        var date1: Date? = null;
        try {
            date1 = format.parse(date);
        } catch (e: Exception) {
        }
        var sdf: SimpleDateFormat? = null
        var strDate: String? = null
        var date2: Date? = null
        sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        strDate = sdf.format(date1!!)
        try {
            date2 = sdf.parse(strDate);
        } catch (e: Exception) {
        }
        // getAge is called twice, once for the debug log and once for the returned value; if the
        // second parse fails, an empty Age() is returned.
        date2?.let {
            val gson = Gson()
            Log.d("***AGE***", gson.toJson(formatter.getAge(it)))
            return formatter.getAge(it)
        }
        return Age()
    }

    /**
     * Copies the form state and customer data into the shared request. Codes are taken from
     * viewModel fields under their own names: vehicleRegistrationNumber carries the salutation
     * number set in setupSalutationSpinner, while exShowroomPrice and downPayment carry the radio
     * codes that onViewCreated maps to the residential and residence-type buttons.
     */
    fun saveDetailsToModel() {
        sharedViewModel.applyVehicleRequest.gender = viewModel.gender
        sharedViewModel.applyVehicleRequest.salutation = viewModel.vehicleRegistrationNumber

        if (formattedDob.isNotEmpty()) sharedViewModel.applyVehicleRequest.dob =
            formattedDob

        sharedViewModel.applyVehicleRequest.other_contact_number =
            binding.tilPhoneNumber.text.toString().trim()

        sharedViewModel.applyVehicleRequest.address1 =
            binding.tilAddress1.text.toString().trim()
        sharedViewModel.applyVehicleRequest.address2 =
            binding.tilAddress2.text.toString().trim()
        sharedViewModel.applyVehicleRequest.pin_code =
            binding.tilPincode.text.toString().trim()
        sharedViewModel.applyVehicleRequest.residential_status = viewModel.exShowroomPrice
        sharedViewModel.applyVehicleRequest.residence_type = viewModel.downPayment
        // The spinner text ">10" is stored as "11"; any other value, such as "3", is copied
        // unchanged.
        sharedViewModel.applyVehicleRequest.inhabit_period_years = if (viewModel.manufactureYear == ">10") {
            "11"
        } else {
            viewModel.manufactureYear
        }
        sharedViewModel.applyVehicleRequest.inhabit_period_months = viewModel.monthsSelected
        // Every customer field below becomes null when there is no customer-check response.
        sharedViewModel.applyVehicleRequest.lead_name = sharedViewModel.customerCheckResponse?.cust_name
        sharedViewModel.applyVehicleRequest.owner_name = sharedViewModel.customerCheckResponse?.cust_name
        sharedViewModel.applyVehicleRequest.mobile_number = sharedViewModel.customerCheckResponse?.mobile2
        sharedViewModel.applyVehicleRequest.customer_email = sharedViewModel.customerCheckResponse?.email
        // When the response is null, the safe call yields null and toString() on it gives the text
        // "null".
        sharedViewModel.applyVehicleRequest.customerid  = sharedViewModel.customerCheckResponse?.customerid.toString()
        sharedViewModel.applyVehicleRequest.owner_name  = sharedViewModel.customerCheckResponse?.cust_name ?: null
        val gson = Gson()
        gson.toJson(sharedViewModel.applyVehicleRequest)
    }

    /**
     * Fills the months spinner from the string array and restores a saved choice by finding its
     * text in that list. When the fragment has no activity, the adapter is set to null.
     */
    fun setupMonthsSpinner() {
        val resources = resources.getStringArray(R.array.months_array)
        val monthsList = resources.toList()
        binding.spinnerMonths.adapter =
            activity?.let { ViewUtils.createSpinnerAdapter(it, monthsList as ArrayList<String>) }
        if (viewModel.monthsSelected?.isNotEmpty() == true) {
            binding.spinnerMonths.setSelection(monthsList.indexOf(viewModel.monthsSelected))
        }
    }

    /**
     * manufactureYear holds the spinner's own text, ">10" included, and that text is looked up
     * here to restore the selection.
     */
    fun setupYearSpinner() {
        val resources = resources.getStringArray(R.array.year_array)
        val yearsList = resources.toList()

        binding.spinnerYears.adapter =
            activity?.let { ViewUtils.createSpinnerAdapter(it, yearsList as ArrayList<String>) }

        if (viewModel.manufactureYear?.isNotEmpty() == true) {
            binding.spinnerYears.setSelection(yearsList.indexOf(viewModel.manufactureYear))
        }

    }

    /**
     * A nonzero salutation from the response replaces viewModel.vehicleRegistrationNumber. The
     * spinner position is the index of that number's text in salutationIds. Example: salutation 2
     * selects the position of "2"; with no response, "0" is looked up.
     */
    fun setupSalutationSpinner() {
        binding.spinnerSalutation.adapter =
            activity?.let {
                ViewUtils.createSpinnerAdapter(
                    it,
                    viewModel.salutationOptions
                )
            }
        // Treated as 0 when there is no customer response or it has no salutation.
        val salutationNumber = sharedViewModel.customerCheckResponse?.salutation ?: 0
        if (salutationNumber != 0) viewModel.vehicleRegistrationNumber =
            salutationNumber.toString()

        binding.spinnerSalutation.setSelection(
            viewModel.salutationIds.indexOf(salutationNumber.toString())
        )

    }

    /**
     * initContext has to run before injectFragment, because injection reaches the component
     * through generatedComponent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.initContext()
        this.injectFragment()
    }

    /**
     * Clones the inflater into the wrapped context, so views inflated by this fragment get that
     * context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflate = super.onGetLayoutInflater(bundle)
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this))
    }

    /**
     * Builds the binding, wires the listeners, fills the fields from the response or from saved
     * values, then attaches the event observers. The order matters: later setText calls override
     * earlier ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // If any of these views is missing, the fragment fails with the resource name, even for
        // lookups whose result is not kept.
        val button1 = requireChild<AppCompatButton>(2131362231)
        val button2 = requireChild<AppCompatButton>(2131362234)
        requireChild<ConstraintLayout>(2131362292)
        requireChild<ConstraintLayout>(2131362293)
        requireChild<ConstraintLayout>(2131362294)
        requireChild<ConstraintLayout>(2131362311)
        requireChild<ConstraintLayout>(2131362323)
        requireChild<ConstraintLayout>(2131362346)
        requireChild<ConstraintLayout>(2131362386)
        requireChild<ConstraintLayout>(2131362388)
        requireChild<ConstraintLayout>(2131362392)
        requireChild<ConstraintLayout>(2131362393)
        requireChild<ConstraintLayout>(2131362405)
        requireChild<ConstraintLayout>(2131362414)
        requireChild<ConstraintLayout>(2131362415)
        val editText1 = requireChild<CustomizedEditText>(2131362613)
        val editText2 = requireChild<CustomizedEditText>(2131362614)
        val editText3 = requireChild<CustomizedEditText>(2131362617)
        val editText4 = requireChild<CustomizedEditText>(2131362633)
        val editText5 = requireChild<CustomizedEditText>(2131362683)
        val imageView = requireChild<AppCompatImageView>(2131362923)
        requireChild<LinearLayout>(2131363165)
        requireChild<LinearLayout>(2131363192)
        requireChild<LinearLayout>(2131363200)
        requireChild<LinearLayout>(2131363227)
        requireChild<LinearLayout>(2131363356)
        requireChild<LinearLayout>(2131363358)
        requireChild<LinearLayout>(2131363360)
        requireChild<LinearLayout>(2131363408)
        requireChild<LinearLayout>(2131363431)
        requireChild<LinearLayout>(2131363433)
        requireChild<LinearLayout>(2131363454)
        requireChild<NestedScrollView>(2131363682)
        val radioButton1 = requireChild<RadioButton>(2131363810)
        val radioButton2 = requireChild<RadioButton>(2131363833)
        val radioButton3 = requireChild<RadioButton>(2131363840)
        val radioButton4 = requireChild<RadioButton>(2131363841)
        val radioButton5 = requireChild<RadioButton>(2131363846)
        val radioButton6 = requireChild<RadioButton>(2131363849)
        val radioButton7 = requireChild<RadioButton>(2131363856)
        val radioButton8 = requireChild<RadioButton>(2131363857)
        val group1 = requireChild<RadioGroup>(2131363894)
        val group2 = requireChild<RadioGroup>(2131363899)
        val group3 = requireChild<RadioGroup>(2131363900)
        val spinner1 = requireChild<AppCompatSpinner>(2131364229)
        val spinner2 = requireChild<AppCompatSpinner>(2131364238)
        val spinner3 = requireChild<AppCompatSpinner>(2131364239)
        requireChild<TypefacedTextView>(2131364418)
        val textView1 = requireChild<TypefacedTextView>(2131364562)
        val textView2 = requireChild<TypefacedTextView>(2131364572)
        val textView3 = requireChild<TypefacedTextView>(2131364625)
        val textView4 = requireChild<TypefacedTextView>(2131364838)
        requireChild<TypefacedTextView>(2131364951)
        // The root view has to be a ConstraintLayout, or this cast throws.
        view as ConstraintLayout
        // The views are passed by position, so their order must match the binding constructor's
        // parameters.
        binding = DashboardPostLoginBinding(
            button1, button2, editText1, editText2, editText3,
            editText4, editText5, imageView, radioButton1, radioButton2,
            radioButton3, radioButton4, radioButton5, radioButton6,
            radioButton7, radioButton8, group1, group2, group3,
            spinner1, spinner2, spinner3, textView1,
            textView2, textView3, textView4
        )

        binding.btnDuplicateConformNo.isEnabled = true
        // The second argument of each listener picks which handler it runs for this fragment;
        // clicks, text watchers and radio groups each number their handlers from 0.
        ViewUtils.setDebouncedClickListener(binding.btnDuplicateConformNo, FragmentClickListener(this, 0))
        ViewUtils.setDebouncedClickListener(binding.btnSave, FragmentClickListener(this, 1))
        ViewUtils.setDebouncedClickListener(binding.btnBack, FragmentClickListener(this, 2))

        binding.tilPincode.addTextChangedListener(EditTextWatcherListener(this, 0))
        binding.radioGroupResidentialStatus.setOnCheckedChangeListener(RadioGroupCheckListener(this, 0))
        binding.radioGroup.setOnCheckedChangeListener(RadioGroupCheckListener(this, 1))
        binding.radioGroup1.setOnCheckedChangeListener(RadioGroupCheckListener(this, 2))
        binding.tilEngNo.addTextChangedListener(EditTextWatcherListener(this, 1))

        // updateTabs receives the negation of isCoApplicantRequired; the host activity must be
        // ApplyVehicleLoanActivity, or the cast throws.
        if(sharedViewModel.isCoApplicantRequired) {
            (activity as ApplyVehicleLoanActivity).updateTabs(false)
        } else {
            (activity as ApplyVehicleLoanActivity).updateTabs(true)
        }

        // In the loading branch only the coroutine is launched and the salutation spinner is not
        // set up here; the months and year spinners are still set up further down.
        if (viewModel.salutationOptions.isEmpty()) {
            // Salutation options are not loaded yet
            val model = viewModel
            model.viewModelScope.launch(
                block = LoadCustomerDetailsCoroutine(model, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            setupSalutationSpinner()
            setupMonthsSpinner()
            setupYearSpinner()
        }

        val customerResponse = sharedViewModel.customerCheckResponse
        binding.tvName.text = customerResponse?.cust_name

        val checkEmail = customerResponse?.email

        if (!checkEmail.isNullOrEmpty()) {
            ViewUtils.showView(binding.tvEmail, true)
            // Both email and mobile are passed through StringMasker.mask with 2 and 2 before they
            // are shown.
            binding.tvEmail.text = customerResponse?.email?.let { StringMasker.mask(it, 2, 2) }
        } else {
            ViewUtils.showView(binding.tvEmail, false)
        }

        // A mobile value of "0" is handled like a missing one and hides the view.
        if (!customerResponse?.mobile2.isNullOrEmpty() && customerResponse?.mobile2 != "0") {
            binding.tvMobile.text = customerResponse?.mobile2?.let { StringMasker.mask(it, 2, 2) }
            ViewUtils.showView(binding.tvMobile, true)
        } else {
            ViewUtils.showView(binding.tvMobile, false)
        }

        if (!customerResponse?.cust_code.isNullOrEmpty()) {
            binding.tvCustId.text =
                "${getString(R.string.customer_id_name)} : ${customerResponse?.cust_code}"
            ViewUtils.showView(binding.tvCustId, true)
        } else {
            ViewUtils.showView(binding.tvCustId, false)
        }

        // Example: dob "1990-05-17T00:00:00" gives dateList ["1990","05","17"], so newDate is 17,
        // separator, 05, separator, 1990, and formattedDob is 05, separator, 17, separator, 1990,
        // where the separator is the right_arrow string.
        if (!customerResponse?.dob.isNullOrEmpty()) {
            // GETS DATE FROM RESPONSE
            val selectedDateFromResponse = customerResponse?.dob!!.split("T")
            val date = selectedDateFromResponse[0]
            val dateList = date.split("-")

            val newDate =
                "${dateList[2]}${getActivity()?.getString(R.string.right_arrow)}${
                    dateList[1]
                }${getActivity()?.getString(R.string.right_arrow)}${dateList[0]}"

            formattedDob = "${dateList[1]}${getActivity()?.getString(R.string.right_arrow)}${
                dateList[2]
            }${getActivity()?.getString(R.string.right_arrow)}${dateList[0]}"

            // calculateAge can only parse the result if formatter.formatDate(2, newDate) returns
            // the yyyy-MM-dd'T'hh:mm:ss form.
            sharedViewModel.applicantAge = calculateAge(formatter.formatDate(2, newDate))
            val calulatedAge = sharedViewModel.calculateAge(newDate)
            ViewUtils.debugLog("Date : $calulatedAge")
            // The date stays in tilEngNo only for ages 21 to 70 inclusive. Example: 45 keeps it,
            // while 20 or 71 clears the field.
            if (calulatedAge > 70 || 21 > calulatedAge  || calulatedAge >= 71 ) {
                binding.tilEngNo.setText("")
            } else {
                binding.tilEngNo.setText(newDate)
            }
        } else {
            // Without a response dob, the value kept in the view model is restored, or the field
            // is cleared.
            if (!viewModel.engineNumber.isNullOrEmpty()) {
                binding.tilEngNo.setText(viewModel.engineNumber)
            } else {
                binding.tilEngNo.setText("")
            }

        }

        val gender = customerResponse?.gender
        // A response gender of 0 defers to the code saved in viewModel.gender; any other response
        // gender of 1, 2 or 3 checks the matching button.
        if (customerResponse != null && gender != null && gender == 0) {
            when (viewModel.gender) {
                "1" -> binding.rbMale.isChecked = true
                "2" -> binding.rbFemale.isChecked = true
                "3" -> binding.rbOther.isChecked = true
            }
        } else {
            // This branch is also reached when the response or its gender is null, and then no
            // button is checked.
            if (gender == 1) {
                binding.rbMale.isChecked = true
            } else if (gender == 2) {
                binding.rbFemale.isChecked = true
            } else if (gender == 3) {
                binding.rbOther.isChecked = true
            }
        }


        // For each of address1, address2 and pin code, the response wins; the value saved in the
        // request is used only when the response value is null or empty.
        if (!customerResponse?.address1.isNullOrEmpty()) {
            binding.tilAddress1.setText(customerResponse?.address1)
        } else {
            if (!sharedViewModel.applyVehicleRequest.address1.isNullOrEmpty()) {
                binding.tilAddress1.setText(sharedViewModel.applyVehicleRequest.address1)
            }
        }
        if (!customerResponse?.address2.isNullOrEmpty()) {
            binding.tilAddress2.setText(customerResponse?.address2)
        } else {
            if (!sharedViewModel.applyVehicleRequest.address2.isNullOrEmpty()) {
                binding.tilAddress2.setText(sharedViewModel.applyVehicleRequest.address2)
            }
        }
        if (!customerResponse?.pin_code.isNullOrEmpty()) {
            binding.tilPincode.setText(customerResponse?.pin_code)
        } else {
            if (!sharedViewModel.applyVehicleRequest.pin_code.isNullOrEmpty()) {
                binding.tilPincode.setText(sharedViewModel.applyVehicleRequest.pin_code)
            }
        }

        if (!sharedViewModel.applyVehicleRequest.other_contact_number.isNullOrEmpty()) {
            binding.tilPhoneNumber.setText(
                sharedViewModel.applyVehicleRequest.other_contact_number
            )
        }

        // Runs after the dob branch, so a non-empty engineNumber replaces whatever that branch
        // wrote into tilEngNo.
        if(viewModel.engineNumber.length > 0) binding.tilEngNo.setText(viewModel.engineNumber)

        // Codes other than "1" and "2" leave both buttons as they are.
        when(viewModel.exShowroomPrice) {
            "1" -> binding.rbMortgaged.isChecked = true
            "2" ->  binding.rbRented.isChecked = true

        }

        // Only "1", "2" and "4" check a button; any other code, "3" included, checks none.
        when(viewModel.downPayment) {
            "1" -> { binding.rbTwentyFive.isChecked = true }
            "2" -> binding.rbFifty.isChecked = true
            "4" -> binding.rbEmi.isChecked = true

        }
        // These two spinners are set up here on every pass, so in the non-loading branch above
        // they are set up twice.
        setupYearSpinner()
        setupMonthsSpinner()
        // Runs handler 0 of DelayedPostRunnable on the main thread one second later.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPostRunnable(this, 0), 1000L)


        // Observing with viewLifecycleOwner removes these observers when the view is destroyed;
        // each event runs a click handler of this fragment, with indices 4, 3 and 5.
        viewModel.dobInvalidEvent.observe(viewLifecycleOwner, LiveDataObserver(2, FragmentClickListener(this, 4)))

        viewModel.addressInvalidEvent.observe(viewLifecycleOwner, LiveDataObserver(2, FragmentClickListener(this, 3)))

        viewModel.navigationEvent.observe(viewLifecycleOwner, LiveDataObserver(2, FragmentClickListener(this, 5)))

    }

    // Creates the Hilt context wrapper once
    fun initContext() {
        // hasParentContext records the FragmentGetContextFix setting; getContext reads it when the
        // base context is null.
        if(this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Both onAttach overloads can run for a single attach, and the guards in initContext and
     * injectFragment turn the second call into a no-op. The check fails if a wrapper kept from an
     * earlier attach belongs to a different activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.fragmentContextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.initContext()
        this.injectFragment()
    }

    // Performs the field injection on the first attach
    fun injectFragment() {
        // Setting the flag first means the block runs at most once per instance, even though two
        // onAttach overloads call it.
        if(!this.isInjected) {
            this.isInjected = true
            val repository = (generatedComponent() as ApplicationComponentHolder).singletonComponent.userRepositoryProvider.get() as UserRepository
            this.componentState = Loader(0)
            this.formatter = AmountFormatter()
        }
    }

    /**
     * Returns null only before attach when the fix flag is off; otherwise it returns the wrapper,
     * creating it when needed, not the plain base context.
     */
    override fun getContext(): Context? {
        if(super.getContext() == null && !this.hasParentContext) {
            return null
        } else {
            this.initContext()
            return this.fragmentContextWrapper
        }
    }

    /**
     * Wraps the default factory so view models created through viewModels() use the Hilt fragment
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var fragmentContextWrapper: ContextWrapper? = null
    private var hasParentContext = false
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread finished creating.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var isInjected = false
    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * inside it keeps a single manager when two threads race.
     */
    override fun generatedComponent(): Any {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }

        return this.componentManager!!.generatedComponent()
    }
}
