/*
 * Runs the currency details step of the forex application. The user picks cash or a forex card, a
 * currency, a country, a purpose and an amount, and proceed validates these before navigating to
 * the personal details screen. Choices are written into the activity-scoped ApplyForexViewModel,
 * while this fragment's own view model holds the spinner lists and the LiveData observed here. The
 * fragment also carries Hilt component plumbing: a lazily built context wrapper, a double-checked
 * component manager and one-time injection of the loader on attach. onViewCreated builds the
 * binding that every later method reads, so none of them may run before it.
 */
package com.telmefen.imuthoot.ui.applyforex.currencydetails


import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import utils.ScreenHelpers
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity
import com.telmefen.imuthoot.ui.applyforex.ApplyForexViewModel
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import databinding.GoldLoanCalculatorBinding
import di.ApplicationComponentHolder
import dialogs.SelectionDialog
import forexui.BuyCurrencyCodeJob
import forexui.CurrencyDetailsAction
import forexui.CurrencyDetailsInjector
import forexui.SpinnerSelectListener
import androidx.viewbinding.ViewBindings
import listeners.RadioCheckListener
import loading.Loader
import observers.LiveDataObserver
import utils.ViewUtils
import java.util.ArrayList
import callbacks.IndexedCallbackTarget
import androidx.navigation.fragment.findNavController
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The constructor argument is the layout resource the base Fragment inflates.
 * GeneratedComponentManager exposes the Hilt component through generatedComponent, and
 * onIndexedCallback is the IndexedCallbackTarget entry point.
 */
class AFCurrencyDetailsFragment : Fragment(2131558545), GeneratedComponentManager<Any>, IndexedCallbackTarget {

    /**
     * This is built once by initializeComponentContext and returned by getContext in place of the
     * host context.
     */
    var contextWrapper: ContextWrapper? = null
    var getContextFixDisabled = false
    /**
     * It is volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GoldLoanCalculatorBinding
    lateinit var loader: Loader
    val componentManagerLock = Any()
    /**
     * Set on the first attach so the loader is injected once, whichever onAttach overload runs
     * first.
     */
    var injected = false

    /**
     * Scoped to the host activity, so values written here outlive this fragment; viewModel below
     * is scoped to this fragment alone.
     */
    val afViewModel: ApplyForexViewModel by activityViewModels()
    val viewModel: AFCurrencyDetailsViewModel by viewModels()

    // Creates the wrapped component context once
    fun initializeComponentContext() {
        // The null check makes repeated attaches keep the first wrapper and the flag read
        // alongside it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // With no host attached, null is returned unless the fix is disabled; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    /**
     * Wraps the base factory through Hilt so view models requested by this fragment can be built
     * with their injected dependencies.
     */
    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Both overloads can run for a single attach, so each initializes the context and checks
     * injected before providing the loader.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            loader = ScreenHelpers.provideLoader((generatedComponent() as CurrencyDetailsInjector) as ApplicationComponentHolder)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // The first attach passes because no wrapper exists yet; attaching later to a different
        // activity fails this check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            loader = ScreenHelpers.provideLoader((generatedComponent() as CurrencyDetailsInjector) as ApplicationComponentHolder)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment receive the component context wrapper instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up every view of the layout; a missing one fails with its resource name
        var missingId = 2131362231
        run {
            val firstButton = ViewBindings.findChildViewById(view, 2131362231) as AppCompatButton? ?: return@run
            missingId = 2131362244
            val secondButton = ViewBindings.findChildViewById(view, 2131362244) as AppCompatButton? ?: return@run
            missingId = 2131362685
            val editText = ViewBindings.findChildViewById(view, 2131362685) as CustomizedEditText? ?: return@run
            missingId = 2131363188
            val firstLayout = ViewBindings.findChildViewById(view, 2131363188) as LinearLayout? ?: return@run
            missingId = 2131363192
            ViewBindings.findChildViewById(view, 2131363192) as LinearLayout? ?: return@run
            missingId = 2131363210
            val secondLayout = ViewBindings.findChildViewById(view, 2131363210) as LinearLayout? ?: return@run
            missingId = 2131363211
            ViewBindings.findChildViewById(view, 2131363211) as LinearLayout? ?: return@run
            missingId = 2131363212
            val thirdLayout = ViewBindings.findChildViewById(view, 2131363212) as LinearLayout? ?: return@run
            missingId = 2131363246
            val fourthLayout = ViewBindings.findChildViewById(view, 2131363246) as LinearLayout? ?: return@run
            missingId = 2131363247
            ViewBindings.findChildViewById(view, 2131363247) as LinearLayout? ?: return@run
            missingId = 2131363368
            ViewBindings.findChildViewById(view, 2131363368) as LinearLayout? ?: return@run
            missingId = 2131363369
            ViewBindings.findChildViewById(view, 2131363369) as LinearLayout? ?: return@run
            missingId = 2131363370
            ViewBindings.findChildViewById(view, 2131363370) as LinearLayout? ?: return@run
            missingId = 2131363373
            ViewBindings.findChildViewById(view, 2131363373) as LinearLayout? ?: return@run
            missingId = 2131363374
            ViewBindings.findChildViewById(view, 2131363374) as LinearLayout? ?: return@run
            missingId = 2131363429
            val fifthLayout = ViewBindings.findChildViewById(view, 2131363429) as LinearLayout? ?: return@run
            missingId = 2131363433
            ViewBindings.findChildViewById(view, 2131363433) as LinearLayout? ?: return@run
            missingId = 2131363434
            ViewBindings.findChildViewById(view, 2131363434) as LinearLayout? ?: return@run
            missingId = 2131363788
            val radioGroup = ViewBindings.findChildViewById(view, 2131363788) as RadioGroup? ?: return@run
            missingId = 2131363854
            val firstRadioButton = ViewBindings.findChildViewById(view, 2131363854) as RadioButton? ?: return@run
            missingId = 2131363855
            val secondRadioButton = ViewBindings.findChildViewById(view, 2131363855) as RadioButton? ?: return@run
            // The root view itself must be a CoordinatorLayout; any other root fails this cast
            // with ClassCastException rather than the missing-view error.
            val rootLayout = view as CoordinatorLayout
            missingId = 2131364220
            val firstSpinner = ViewBindings.findChildViewById(view, 2131364220) as Spinner? ?: return@run
            missingId = 2131364222
            val secondSpinner = ViewBindings.findChildViewById(view, 2131364222) as Spinner? ?: return@run
            missingId = 2131364478
            val firstTextView = ViewBindings.findChildViewById(view, 2131364478) as TypefacedTextView? ?: return@run
            missingId = 2131364554
            val secondTextView = ViewBindings.findChildViewById(view, 2131364554) as TypefacedTextView? ?: return@run
            missingId = 2131364555
            val thirdTextView = ViewBindings.findChildViewById(view, 2131364555) as TypefacedTextView? ?: return@run
            missingId = 2131364651
            val fourthTextView = ViewBindings.findChildViewById(view, 2131364651) as TypefacedTextView? ?: return@run
            missingId = 2131365072
            val fifthTextView = ViewBindings.findChildViewById(view, 2131365072) as TypefacedTextView? ?: return@run
            // The binding exists only once every lookup above has succeeded.
            binding = GoldLoanCalculatorBinding(
                firstButton, secondButton, editText,
                firstLayout, secondLayout, thirdLayout, fourthLayout,
                fifthLayout, radioGroup, firstRadioButton, secondRadioButton,
                rootLayout, firstSpinner, secondSpinner, firstTextView,
                secondTextView, thirdTextView, fourthTextView, fifthTextView
            )

            (activity as ApplyForexActivity).setTabSelected(2)
            // Index 0 of each list is a placeholder with id "-1" and a prompt string; the
            // selection handlers treat position 0 as no choice. These lists must be filled before
            // updateFirstSpinner and updateSecondSpinner build adapters over them.
            viewModel.currencyCodeIdList.clear()
            viewModel.currencyCodeList.clear()
            viewModel.currencyCodeIdList.add("-1")
            viewModel.currencyCodeList.add(getString(2132018728))
            resetSpinnerItems()
            (binding.rgNeedForex as RadioGroup).setOnCheckedChangeListener(
                RadioCheckListener(
                    this,
                    5
                )
            )
            ViewUtils.setOnClickUnitListener(binding.llOneTimePurchase as LinearLayout, CurrencyDetailsAction(this, 0))
            ViewUtils.setOnClickUnitListener(binding.llResidentInIndia as LinearLayout, CurrencyDetailsAction(this, 1))
            ViewUtils.setOnClickUnitListener(binding.llTravelExpense as LinearLayout, CurrencyDetailsAction(this, 2))
            ViewUtils.setOnClickUnitListener(binding.llLoanApplicationStatus as LinearLayout, CurrencyDetailsAction(this, 3))
            ViewUtils.setOnClickUnitListener(binding.llCheckEligibility as LinearLayout, CurrencyDetailsAction(this, 4))
            ViewUtils.setOnClickUnitListener(binding.btnSell, CurrencyDetailsAction(this, 5))
            ViewUtils.setOnClickUnitListener(binding.btnBuy as AppCompatButton, CurrencyDetailsAction(this, 6))
            // The adapters are built over the view model lists; onListsLoaded later tells them to
            // redraw once the lists are filled.
            updateFirstSpinner()
            updateSecondSpinner()
            val model = viewModel
            // This runs in the view model's scope, so the fetch continues through a view teardown
            // and stops only when the view model is cleared.
            model.viewModelScope.launch(block = BuyCurrencyCodeJob(model, null))
            (binding.spinnerCurrencySelect as Spinner).onItemSelectedListener = SpinnerSelectListener(this, 0)
            (binding.spinnerCurrencySelectCode as Spinner).onItemSelectedListener = SpinnerSelectListener(this, 1)

            // Observers are tied to viewLifecycleOwner, so they stop with the view, and a
            // recreated view registers fresh ones instead of stacking duplicates.
            viewModel.totalForexAmont.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 10)))
            viewModel.traveller_status.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 11)))
            viewModel.forexBalanceAmont.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 8)))
            viewModel.expiryDate.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 9)))
            viewModel.resCountryCode.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 13)))
            viewModel.isNewTraveller.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 7)))
            afViewModel.triggerFetchForexSummary.observe(viewLifecycleOwner, LiveDataObserver(25, CurrencyDetailsAction(this, 12)))
            // A null error value is skipped, so clearing the message shows nothing.
            viewModel.errorMessage.observe(viewLifecycleOwner) { if (it != null) showForexMessage(it) }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With no activity attached, let yields null and the spinner's adapter is set to null.
     */
    fun updateFirstSpinner() {
        activity?.let { ViewUtils.createAdapter(it, viewModel.currencyCodeList) }
            .also { (binding.spinnerCurrencySelect as Spinner).setAdapter(it) }
    }

    fun updateSecondSpinner() {
        activity?.let { ViewUtils.createAdapter(it, viewModel.currencyItemList) }
            .also { (binding.spinnerCurrencySelectCode as Spinner).setAdapter(it) }
    }

    /**
     * Keeps the three country lists aligned by index, with position 0 holding id "-1", a prompt
     * and an empty ISO code. onCountrySelected and onListsLoaded read the lists at the same index.
     */
    fun resetSpinnerItems() {
        viewModel.currencyVswithoutElementList.clear()
        viewModel.currencyItemList.clear()
        viewModel.currencyItemCodeList.clear()
        viewModel.currencyVswithoutElementList.add("-1")
        viewModel.currencyItemList.add(getString(2132018729))
        viewModel.currencyItemCodeList.add("")
    }


    /** Cash (currency notes) or a forex card; choosing the card shows the customer's card summary. */
    override fun onIndexedCallback(kind: Int, value: Any?) {
        // Only kind 5 is acted on, with value compared against the two radio button ids. Choosing
        // the card stores option "2" and sets the trigger to Unit, which reaches the observer
        // registered on triggerFetchForexSummary in onViewCreated. Choosing currency notes stores
        // "1" and fetches nothing.
        if (kind == 5) {
            if (value == binding.rbForexCard.id) {
                afViewModel.selectedOption = "2"
                afViewModel.triggerFetchForexSummary.value = Unit
            } else if (value == binding.rbCurrencyNotes.id) {
                afViewModel.selectedOption = "1"
            }
        }
    }

    /** A purpose picked in the selection dialog (the list's select type is the purpose row). */
    fun onItemSelected(selectType: Int, code: String, name: String) {
        afViewModel.selectedPurpose = code
        afViewModel.purposeName = name
        // The label comes from a format string with the purpose name as its argument.
        binding.tvSelectedPurpose.text = getString(com.telmefen.imuthoot.R.string.forex_purpose_chosen, name)
    }

    fun onCurrencySelected(position: Int) {
        // Position 0 is the placeholder, and an out-of-range position also counts as no choice;
        // either resets the id to "-1" and both names to empty.
        val chosen = position > 0 && position < viewModel.currencyCodeIdList.size
        afViewModel.selectedCurrencyId = if (chosen) viewModel.currencyCodeIdList[position] else "-1"
        afViewModel.currencyName = if (chosen) viewModel.currencyCodeList[position] else ""
        // The currency code is the text before " - ". For example, "USD - US Dollar" gives "USD",
        // and a name without that separator is kept whole.
        afViewModel.inputCurrency = if (chosen) viewModel.currencyCodeList[position].substringBefore(" - ") else ""
        // The rate list is bounds-checked on its own, and a missing rate gives an empty string.
        // BigDecimal.valueOf goes through Double.toString and toPlainString drops exponent
        // notation, so 1.0E-4 becomes "0.0001".
        afViewModel.inputRate = if (chosen && position < viewModel.currencyRateList.size) {
            BigDecimal.valueOf(viewModel.currencyRateList[position]).toPlainString()
        } else ""
    }

    fun onCountrySelected(position: Int) {
        // The same placeholder rule applies here: position 0 or out of range gives "-1" and an
        // empty name, and the id and name are read at one index of the two aligned lists.
        val chosen = position > 0 && position < viewModel.currencyVswithoutElementList.size
        afViewModel.selectedCountry = if (chosen) viewModel.currencyVswithoutElementList[position] else "-1"
        afViewModel.countryName = if (chosen) viewModel.currencyItemList[position] else ""
    }

    /** The lists are in: the spinners show them, and the country with that ISO code is preselected. */
    fun onListsLoaded(countryCode: String) {
        (binding.spinnerCurrencySelect.adapter as? android.widget.ArrayAdapter<*>)?.notifyDataSetChanged()
        (binding.spinnerCurrencySelectCode.adapter as? android.widget.ArrayAdapter<*>)?.notifyDataSetChanged()
        // indexOf returns -1 when the code is absent and 0 for the placeholder's empty code, so
        // only a real match above 0 moves the spinner. For example, a code at index 3 selects item
        // 3.
        val index = viewModel.currencyItemCodeList.indexOf(countryCode)
        if (countryCode.isNotEmpty() && index > 0) {
            binding.spinnerCurrencySelectCode.setSelection(index)
        }
    }

    /** Buy ("1") or sell ("2"): the step's choices checked, the amount kept, on to the personal details. */
    fun proceed(transactionType: String) {
        val amount = binding.etAmount.text.toString().trim().toBigDecimalOrNull()
        // Checks run in order and the first failure wins. With neither product nor currency
        // chosen, only the product message shows; 0 means every check passed.
        val error = when {
            afViewModel.selectedOption != "1" && afViewModel.selectedOption != "2" -> com.telmefen.imuthoot.R.string.forex_error_product
            afViewModel.selectedCurrencyId == "-1" -> com.telmefen.imuthoot.R.string.forex_error_currency
            afViewModel.selectedCountry == "-1" -> com.telmefen.imuthoot.R.string.forex_error_country
            // Blank or non-numeric text parses to null, and zero or negative amounts are rejected
            // too.
            amount == null || amount.signum() <= 0 -> com.telmefen.imuthoot.R.string.forex_error_amount
            afViewModel.selectedPurpose == "0" -> com.telmefen.imuthoot.R.string.forex_error_purpose
            else -> 0
        }
        if (error != 0) {
            showForexMessage(getString(error))
            return
        }
        afViewModel.selectedType = transactionType
        // The amount cannot be null here because the check above returned early. It is rounded
        // half up to two decimals, so "100.455" becomes "100.46" and "7" becomes "7.00".
        afViewModel.inputAmount = amount!!.setScale(2, RoundingMode.HALF_UP).toPlainString()
        findNavController().navigate(com.telmefen.imuthoot.R.id.action_currencyDetailsFragment_to_personalDetailsFragment)
    }

        companion object {
        @JvmStatic
        fun showSelectionDialog(
            fragment: AFCurrencyDetailsFragment,
            elementList: ArrayList<String>,
            currencyCodeList: ArrayList<String>,
            SelectType: Int
        ) {
            // The default title covers any SelectType outside 1 to 4.
            var title = fragment.getString(2132018685)
            if (SelectType == 1) {
                title = fragment.getString(2132018688)
            } else if (SelectType == 2) {
                title = fragment.getString(2132018689)
            } else if (SelectType == 3) {
                title = fragment.getString(2132018690)
            } else if (SelectType == 4) {
                title = fragment.getString(2132018687)
            }
            // The dialog gets the fragment, the display list, the parallel code list, the type and
            // the chosen title.
            val alertDialog = SelectionDialog(
                fragment,
                elementList,
                currencyCodeList,
                SelectType,
                title
            )
            alertDialog.Q(fragment.childFragmentManager, alertDialog.tag)
        }
    }

}
