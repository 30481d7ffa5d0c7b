/*
 * Lists a customer's gold loans and drives the repay, top-up and renew flows from that list. The
 * filters copy matching loans from goldLoansViewModel.filteredLoans into selectedLoans in place
 * and then notify goldLoansAdapter, with the branch picked by the mode flags in the
 * activity-scoped MyLoansViewModel. Repayment runs through goldLoans: onProceedRequested validates
 * each loan's paying amount, builds Payment requests and submits them, and the paymentResult
 * observer then opens the gateway screen through onPaymentValidated. Results from the view models
 * arrive only through the LiveData observers registered in onViewCreated. repayBottomSheetFragment
 * is created only by startRepayment, so a navigationEvent must come first before any call that
 * touches that sheet.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.listing

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import calc.LoanAmounts
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.response.GetLinkedCustomersResponse
import com.telmefen.imuthoot.data.api.response.PaymentResponse
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.data.model.LinkedCustomers
import com.telmefen.imuthoot.data.model.User
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew.LoanRenewViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawViewModel
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import databinding.GoldLoansBinding
import databinding.InfoDialogBinding
import dialog.AlertDialogBuilder
import di.ApplicationComponentHolder
import formatting.AmountFormatter
import goldloans.GoldLoansAdapter
import goldloans.SearchQueryListener
import loading.Loader
import payment.PaymentListener
import payment.RepaymentListener
import payment.ValidationListener
import repository.UserRepository as UserNames
import provider.TransactionUserProvider
import renew.RenewBottomSheet
import renew.RenewListener
import repay.RepayBottomSheet
import repay.RepayListener
import androidx.activity.result.contract.ActivityResultContracts
import topup.SchemeListener
import topup.TopupBottomSheet
import topup.TopupListener
import h5.AppConfig
import utils.ViewUtils
import views.ViewLookup

/**
 * The fragment implements the listener interfaces itself, and it is passed as the listener to
 * GoldLoansAdapter, RepayBottomSheet and SearchQueryListener, so their callbacks land in the
 * overrides below.
 */
class GoldLoansFragment : BaseFragment(1), RepayListener,
    TopupListener, SchemeListener, RenewListener, RepaymentListener, ValidationListener,
    PaymentListener {

    /**
     * The view model is scoped to the host activity, so the mode flags (isPlSelected,
     * isRenewalInProgress, hasPendingRenewal, isInstaPlSelected), closureLoan, the stored menu and
     * loansRefresh are shared beyond this fragment and outlive its view.
     */
    val myLoansViewModel: MyLoansViewModel by activityViewModels()
    val goldLoansViewModel: GoldLoansViewModel by viewModels()
    val topupViewModel: TopupViewModel by viewModels()
    val loanRenewViewModel: LoanRenewViewModel by viewModels()
    val withdrawViewModel: WithdrawViewModel by viewModels()
    val iplRenewViewModel: IplRenewViewModel by viewModels()
    var goldLoansAdapterHolder: Unit = Unit
        private set
    /**
     * This is assigned in onViewCreated, and reloadLoans, searchCustomer, the filters and
     * startRepayment all read it, so none of them may run before the view is created.
     */
    lateinit var goldLoansAdapter: GoldLoansAdapter
    var searchView: SearchView? = null
    var searchQueryListener: SearchQueryListener? = null
    lateinit var formatter: AmountFormatter
    lateinit var loader: Loader
    lateinit var dataStore: TransactionUserProvider
    lateinit var binding: GoldLoansBinding
    /**
     * This is assigned only in startRepayment, on a navigationEvent. onLoanRemoved, the error path
     * of onProceedRequested, showRepayBottomSheet and onPaymentValidated dereference it, so they
     * need that event to have fired first, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repayBottomSheetFragment: RepayBottomSheet
    /**
     * While this is null, the filter layout, the filter icon and onFilterRequested all do nothing.
     */
    var filterSheet: TopupBottomSheet? = null
    var renewBottomSheet: RenewBottomSheet? = null
    /**
     * This holds the scheme last chosen, through either onSchemeSelected or onRenewSchemeSelected.
     */
    var selectedScheme: Scheme? = null
    /**
     * This keeps the top-up amount as the raw string from the callback, and that same string is
     * what goes to submitTopup.
     */
    var topUpAmount = ""
    var pendingQuery = ""
    /**
     * pendingStatus and pendingMessage are filled only by the action-button click, which copies
     * the current empty-state title and message into them.
     */
    var pendingStatus = ""
    var pendingMessage = ""
    /**
     * The launcher is registered while the fragment is being constructed, as the Activity Result
     * API requires registration before the fragment is started.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The gateway's answer to the payment of the loans chosen (cancelled when it was left).
        goldLoansViewModel.pgStatus = myloans.EmiRepayment.pgStatus(it)
        // Only an exact "SUCCESS" status counts as success, and no scratch card is passed on this
        // path.
        returnToMyLoans(this, goldLoansViewModel.pgStatus == "SUCCESS", null)
    }

    /**
     * formatter and loader are used from onViewCreated onward (by the adapter and the loading
     * observers), so they must be set here before the view is built.
     */
    override fun inject(component: ApplicationComponentHolder) {
        formatter = AmountFormatter()
        loader = Loader(0)
        dataStore = component.singletonComponent.provideTransactionUserProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind every required child view; the id of the first missing one is reported
        var id = 2131362194
        val viewBinding = run {
            val actionButton = ViewLookup.findView(id, view) as AppCompatButton? ?: return@run null
            id = 2131362936
            val filterIcon = ViewLookup.findView(id, view) as ImageView? ?: return@run null
            id = 2131362965
            // The result is thrown away, but a missing view here still makes the whole binding
            // fail.
            ViewLookup.findView(id, view) as ImageView? ?: return@run null
            id = 2131363352
            val filterLayout = ViewLookup.findView(id, view) as LinearLayout? ?: return@run null
            id = 2131363772
            // This too is looked up only so that its absence fails the binding.
            ViewLookup.findView(id, view) as ProgressBar? ?: return@run null
            id = 2131363773
            val progressBar = ViewLookup.findView(id, view) as ProgressBar? ?: return@run null
            id = 2131363872
            val recyclerView = ViewLookup.findView(id, view) as RecyclerView? ?: return@run null
            id = 2131363999
            val contentLayout = ViewLookup.findView(id, view) as RelativeLayout? ?: return@run null
            id = 2131364007
            val emptyLayout = ViewLookup.findView(id, view) as RelativeLayout? ?: return@run null
            id = 2131364023
            val repayLayout = ViewLookup.findView(id, view) as RelativeLayout? ?: return@run null
            // The root is cast without a check, so a different root type throws ClassCastException
            // instead of the missing-view exception.
            val root = view as RelativeLayout
            id = 2131364824
            val emptyMessageText = ViewLookup.findView(id, view) as TypefacedTextView? ?: return@run null
            id = 2131364888
            val emptyTitleText = ViewLookup.findView(id, view) as TypefacedTextView? ?: return@run null
            id = 2131364932
            val totalAmountText = ViewLookup.findView(id, view) as TypefacedTextView? ?: return@run null
            id = 2131364991
            val searchCustomerText = ViewLookup.findView(id, view) as TypefacedTextView? ?: return@run null
            id = 2131365162
            val customerText = ViewLookup.findView(id, view) as TextView? ?: return@run null
            GoldLoansBinding(
                actionButton, filterIcon, filterLayout, progressBar, recyclerView,
                contentLayout, emptyLayout, repayLayout, root, emptyMessageText,
                emptyTitleText, totalAmountText, searchCustomerText, customerText
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = viewBinding
        // The waiver flag is cleared each time the view is built; only showRepayBottomSheet sets
        // it back to true.
        goldLoansViewModel.isWaiverApplied = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter is given selectedLoans and the mode flags. The filters below change the
        // contents of that same list in place and then call notifyDataSetChanged instead of
        // handing the adapter a new list.
        goldLoansAdapter = GoldLoansAdapter(
            requireContext(),
            goldLoansViewModel.selectedLoans,
            this,
            formatter,
            myLoansViewModel.isPlSelected,
            myLoansViewModel.isRenewalInProgress,
            myLoansViewModel.hasPendingRenewal
        )
        binding.recyclerView.adapter = goldLoansAdapter
        // The checks run in order, so when both flags are set the top-up title wins; with neither
        // flag set, the default repay title is kept.
        var title = getString(R.string.repay_ipl_sbl).toString()
        if (myLoansViewModel.isRenewalInProgress) {
            title = getString(R.string.topup)
        } else if (myLoansViewModel.hasPendingRenewal) {
            title = getString(R.string.renewal)
        }
        (activity as MyLoansActivity?)?.setToolbarTitle(title)
        // In the isPlSelected mode, a user with their own id reloads loans and drops topupLoan.
        // Without one, a pending topupLoan sets pageSize to 6 and submits the lead amount only
        // while goldLoans is empty, so a rebuilt view that already has loans does not submit
        // again. With no id and no topupLoan, an error dialog is shown.
        if (myLoansViewModel.isPlSelected) {
            (activity as MyLoansActivity?)?.setScrollBarVisible(false)
            (activity as MyLoansActivity?)?.setToolbarVisible(true)
            val user: User = goldLoansViewModel.userRepository.user
            // The id has to be both non-null and non-empty; null and "" both take the else
            // branches.
            if (user.muthootId != null && user.muthootId!!.isNotEmpty()) {
                reloadLoans()
                myLoansViewModel.topupLoan = null
            } else if (myLoansViewModel.topupLoan != null) {
                myLoansViewModel.pageSize = 6
                if (goldLoansViewModel.goldLoans.size == 0) {
                    goldLoansViewModel.submitLeadAmount(
                        myLoansViewModel.topupLoan!!,
                        myLoansViewModel.isPlSelected
                    )
                }
            } else {
                showErrorDialog(getString(R.string.error_some_thing_went_wrong))
            }
        } else {
            val user: User = goldLoansViewModel.userRepository.user
            if (user.muthootId != null && user.muthootId!!.isNotEmpty()) {
                // The plain repay mode shows the scroll bar and toolbar and runs loadLoanList,
                // which makes the first fetch. The top-up and renewal modes go straight to
                // reloadLoans.
                if (!myLoansViewModel.isRenewalInProgress && !myLoansViewModel.hasPendingRenewal) {
                    (activity as MyLoansActivity?)?.setScrollBarVisible(true)
                    (activity as MyLoansActivity?)?.setToolbarVisible(true)
                    loadLoanList()
                } else {
                    reloadLoans()
                }
            } else {
                // A user without their own id sees only the empty layout, and no loans are
                // requested.
                ViewUtils.setVisible(binding.contentLayout, false)
                ViewUtils.setVisible(binding.emptyLayout, true)
            }
        }
        // This is called once at creation so the repay bar matches the current total, which hides
        // it when nothing is being paid.
        updateTotalAmount()

        // Tapping the action button hides both layouts and keeps copies of the texts currently
        // shown in the empty state.
        ViewUtils.setOnClick(binding.actionButton) {
            ViewUtils.setVisible(binding.contentLayout, false)
            ViewUtils.setVisible(binding.emptyLayout, false)
            pendingMessage = binding.emptyMessageText.text.toString()
            pendingStatus = binding.emptyTitleText.text.toString()
        }
        // The filter layout and the filter icon open the sheet in the same way as
        // onFilterRequested. The sheet is made non-cancelable, so touching outside it or pressing
        // back does not close it.
        ViewUtils.setOnClick(binding.filterLayout) {
            filterSheet?.let { sheet ->
                sheet.isCancelable = false
                sheet.show(childFragmentManager, null)
            }
        }
        ViewUtils.setOnClick(binding.filterIcon) {
            filterSheet?.let { sheet ->
                sheet.isCancelable = false
                sheet.show(childFragmentManager, null)
            }
        }
        ViewUtils.setOnClick(binding.contentLayout) { }
        // Searching with the user's own id makes searchCustomer clear isSblSelected, which
        // switches the list back to the user's own loans.
        ViewUtils.setOnClick(binding.searchCustomerText) {
            searchCustomer(goldLoansViewModel.userRepository.user.muthootId!!)
        }
        // This is required for onCreateOptionsMenu to be called, and that is where the search view
        // gets set up.
        setHasOptionsMenu(true)
        // The gold-loan, top-up and renew view models all drive a single Loader, so whichever of
        // them emitted last decides whether it is shown.
        goldLoansViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loader.show() else loader.hide()
        }
        // The loader is hidden before the error dialog opens, so the dialog does not appear on top
        // of a running spinner.
        goldLoansViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            loader.hide()
            showErrorDialog(errorMessage)
        }
        // The linked-customer list rebuilds goldLoansViewModel.loans. Once that list exists, a
        // later loadLoanList takes the reload path.
        goldLoansViewModel.goldLoansResult.observe(viewLifecycleOwner) { linkedCustomers ->
            loadLinkedCustomers(this, linkedCustomers)
        }
        // The activity-scoped view model can ask for a refresh, and that re-runs the filter or
        // fetch that matches the current mode.
        myLoansViewModel.loansRefresh.observe(viewLifecycleOwner) {
            reloadLoans()
        }
        // A cashback result is always treated as a successful payment, and its scratch card is
        // passed on to the result screen.
        goldLoansViewModel.cashbackResult.observe(viewLifecycleOwner) { scratchCard ->
            returnToMyLoans(this, true, scratchCard)
        }
        // This fires after submitPayments in onProceedRequested and leads on to the gateway
        // screen.
        goldLoansViewModel.paymentResult.observe(viewLifecycleOwner) { response ->
            onPaymentValidated(response)
        }
        goldLoansViewModel.snackbarMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        topupViewModel.loadState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loader.show() else loader.hide()
        }
        topupViewModel.errorState.observe(viewLifecycleOwner) { errorMessage ->
            loader.hide()
            showErrorDialog(errorMessage)
        }
        loanRenewViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loader.show() else loader.hide()
        }
        // This is the end of the chain started by onTopupRequested: checkBalance emits
        // balanceState, and that opens the filter sheet.
        topupViewModel.balanceState.observe(viewLifecycleOwner) {
            onFilterRequested()
        }
        loanRenewViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            loader.hide()
            showErrorDialog(message)
        }
        goldLoansViewModel.isProgressVisible.observe(viewLifecycleOwner) { isVisible ->
            ViewUtils.setVisible(binding.progressBar, isVisible)
        }
        // The order matters: startRepayment creates repayBottomSheetFragment, and
        // showRepayBottomSheet then shows it.
        goldLoansViewModel.navigationEvent.observe(viewLifecycleOwner) {
            startRepayment(this)
            showRepayBottomSheet()
        }
    }

    /**
     * Runs two passes over goldLoans. The first pass checks every amount and marks failures. The
     * second pass runs only if nothing failed, and it builds one Payment per loan and submits them
     * all. For loans in mode 1 or 3 with isPrncpalAllwedDigitalTrxn equal to 0, the paying amount
     * is capped at payable_charges plus payable_interest: with charges 50 and interest 1200,
     * paying 1300 exceeds 1250, so the loan fails and 1250 goes into its message. A loan that
     * passes gets an empty error_message, and its validateStatus is not changed.
     */
    override fun onProceedRequested() {
        val model = goldLoansViewModel
        val context: Context = requireActivity()
        // The loop adds every loan, failed or not, in the original order, so after the clear and
        // addAll the list holds the same objects; only their error fields have changed.
        val validatedLoans = ArrayList<GoldLoan>()
        val loans = model.goldLoans
        var hasError = false
        for (loan in loans) {
            val payingAmount = loan.payingAmount
            val modelFormatter = model.formatter
            // Amounts below 100 are rejected; validateStatus 101
            // marks the loan and the error text carries the formatted 100.
            if (payingAmount < 100L) {
                loan.validateStatus = 101
                loan.error_message = context.getString(2132018405, modelFormatter.formatAmount("100"))
                hasError = true
            } else if (loan.trans_mode != 1 && loan.trans_mode != 3) {
                loan.error_message = ""
            } else if (loan.isPrncpalAllwedDigitalTrxn != 0) {
                loan.error_message = ""
            } else {
                // A null payable_interest counts as 0, which leaves payable_charges as the only
                // cap.
                val payableInterest = loan.payable_interest ?: 0L
                val maxPayable = loan.payable_charges + payableInterest
                if (loan.payingAmount <= maxPayable) {
                    loan.error_message = ""
                } else {
                    loan.validateStatus = 101
                    loan.error_message = context.getString(2132018406, modelFormatter.formatAmount(maxPayable.toString()))
                    hasError = true
                }
            }
            validatedLoans.add(loan)
        }
        loans.clear()
        loans.addAll(validatedLoans)
        // All totals are reset before they are summed, so pressing proceed again recomputes them
        // instead of adding to the old values.
        if (!hasError) {
            val paymentModel = goldLoansViewModel
            paymentModel.totalCashback = 0L
            paymentModel.totalInterestWaiver = 0L
            paymentModel.totalPlCashback = 0
            paymentModel.isPlCashbackApplied = false
            val payments = ArrayList<Payment>()
            for (loan in paymentModel.goldLoans) {
                val interestWaiver: Int
                val cashback: Boolean
                // Cashback takes precedence over the interest waiver: a loan with both flags is
                // sent as cashback only and adds nothing to totalInterestWaiver. The waiver amount
                // is interestDue minus interestAfterWaiver, for example 1000 - 800 = 200.
                if (loan.cashbackApplicability) {
                    paymentModel.totalCashback += loan.cashbackoffervalue.toLong()
                    interestWaiver = 0
                    cashback = true
                } else {
                    if (loan.interestWaiverkApplicability) {
                        val waiver = LoanAmounts.interestDue(loan) - loan.interestAfterWaiver
                        paymentModel.totalInterestWaiver += waiver
                        interestWaiver = 1
                    } else {
                        interestWaiver = 0
                    }
                    cashback = false
                }
                // Every loan's plCashbackAmount is added to totalPlCashback, but isPlCashback is
                // set only when the amount is nonzero and the paying amount falls in the range
                // [minimumAmountDue + charges, interestDue + charges). For example, with minimum
                // 300, charges 50, interest 1000 and cashback 40, paying 500 applies it and paying
                // 1050 does not.
                val plCashbackAmount = loan.plCashbackAmount ?: 0
                val interestDue = LoanAmounts.interestDue(loan)
                val payableCharges = loan.payable_charges
                val minimumAmountDue = loan.minimumAmountDue ?: 0
                paymentModel.totalPlCashback = plCashbackAmount + paymentModel.totalPlCashback
                val plCashbackApplied: Int
                if (plCashbackAmount == 0 || loan.payingAmount < minimumAmountDue + payableCharges
                    || loan.payingAmount >= interestDue + payableCharges
                ) {
                    plCashbackApplied = 0
                } else {
                    paymentModel.isPlCashbackApplied = true
                    plCashbackApplied = 1
                }
                // trans_mode, payable_principal, principal_paid, interest_paid and loan_number
                // must be non-null on every loan, or this throws before submitPayments is reached
                // and nothing is sent.
                payments.add(
                    Payment(
                        loan.ptype_short_name,
                        loan.loan_date,
                        loan.interest_paid_upto,
                        LoanAmounts.totalOutstanding(loan),
                        loan.trans_mode!!,
                        loan.noOfInstallments,
                        paymentModel.principalToPay(loan),
                        loan.payable_principal!!,
                        interestDue,
                        payableCharges.toDouble(),
                        loan.principal_paid!!,
                        loan.interest_paid!!,
                        loan.int_computed_date,
                        loan.expiry_date,
                        paymentModel.buildLoanKey(loan),
                        loan.unit_code,
                        loan.ptype_short_name,
                        loan.schemeid.toString(),
                        "2",
                        loan.loan_number!!,
                        isInterestWaiver = interestWaiver,
                        isCashback = cashback,
                        plCashbackAmount = plCashbackAmount,
                        isPlCashback = plCashbackApplied,
                        minimumAmountDue = loan.minimumAmountDue,
                        investmentType = loan.investmentType
                    )
                )
            }
            // The server's answer comes back through the paymentResult observer, which calls
            // onPaymentValidated.
            paymentModel.submitPayments(payments)
        } else {
            // When validation fails, the sheet is refreshed so that it can show the per-loan error
            // messages just set.
            repayBottomSheetFragment.refresh()
        }
    }

    /**
     * The label always shows the formatted total. The repay bar is shown only when the total is
     * greater than zero, so a total of 0 or less hides it.
     */
    fun updateTotalAmount() {
        val totalPayingAmount = goldLoansViewModel.totalPayingAmount
        val title = getString(R.string.total_amount_to_pay) + " " + formatter.formatAmount(
            totalPayingAmount.toString()
        )
        binding.totalAmountText.text = title
        if (totalPayingAmount > 0L) {
            ViewUtils.setVisible(binding.repayLayout, true)
        } else {
            ViewUtils.setVisible(binding.repayLayout, false)
        }
    }

    /**
     * This is also reached from the balanceState observer, after the top-up balance check.
     */
    override fun onFilterRequested() {
        filterSheet?.let {
            it.isCancelable = false
            it.show(childFragmentManager, null)
        }
    }

    /**
     * When principal plus top-up reaches 500000, a PAN that is not verified (null or anything
     * other than 1) blocks the request: a dialog is shown and the method returns without
     * submitting. For example, 450000 + 60000 = 510000 is blocked unless is_pan_verified is 1.
     * Both dialog buttons have empty handlers, so the dialog only informs the user.
     */
    override fun onSchemeSelected(scheme: Scheme, topUpAmount: String) {
        this.topUpAmount = topUpAmount
        selectedScheme = scheme
        val model = topupViewModel
        val principal = myLoansViewModel.formatPrincipal(myLoansViewModel.closureLoan)
        if (model.sumAmounts(principal, topUpAmount).toInt() >= 500000) {
            val panVerified = myLoansViewModel.closureLoan.is_pan_verified
            if (panVerified == null || panVerified != 1) {
                val activity = requireActivity()
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(2132018363)
                builder.applyDefaults()
                builder.setIcon(R.drawable.ic_apl_agriculture)
                builder.positiveButtonText = getString(R.string.redirect_kyc)
                builder.positiveClickListener = { }
                builder.negativeButtonText = getString(2132018311)
                builder.negativeClickListener = { }
                builder.show()
                return
            }
        }
        // Below the threshold, or with PAN verified, the top-up goes out with the scheme id and
        // the raw amount string.
        topupViewModel.submitTopup(myLoansViewModel.closureLoan, scheme.schemeid.toString(), topUpAmount)
    }

    /**
     * Only index is used, and it must be within the bounds of goldLoans, or removeAt throws. When
     * the last loan is removed, the waiver flag is reset and the sheet and repay bar are hidden;
     * the total label is not recomputed here.
     */
    override fun onLoanRemoved(loan: GoldLoan?, index: Int) {
        goldLoansViewModel.goldLoans.removeAt(index)
        if (goldLoansViewModel.goldLoans.size == 0) {
            goldLoansViewModel.isWaiverApplied = false
            repayBottomSheetFragment.dismiss()
            ViewUtils.setVisible(binding.repayLayout, false)
        }
    }

    /**
     * Clearing the selection also resets the waiver flag and refreshes the total and the repay
     * bar.
     */
    override fun onPaymentSelectionCleared() {
        goldLoansViewModel.isWaiverApplied = false
        updateTotalAmount()
    }

    /**
     * The local binding hides the fragment's binding field inside this method. The OK handler is
     * attached after show and still works, because it only dismisses this dialog.
     */
    fun showInfoDialog(title: String, message: String) {
        val dialog = Dialog(requireActivity())
        val binding: InfoDialogBinding = InfoDialogBinding.inflate(layoutInflater)
        binding.title.text = title
        binding.message.text = message
        ViewUtils.setVisible(binding.hiddenText, false)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(-2, -2)
        dialog.window?.setBackgroundDrawable(activity?.getDrawable(R.drawable.dialog))
        dialog.setCancelable(true)
        dialog.show()
        ViewUtils.setOnClick(binding.okButton) { dialog.dismiss() }
    }

    /**
     * The shared menu is cleared on stop, as well as on pause, so that the inflate in onResume
     * does not add a second copy of the search item.
     */
    override fun onStop() {
        super.onStop()
        if (myLoansViewModel.menu != null) {
            myLoansViewModel.menu?.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        if (myLoansViewModel.menu != null) {
            myLoansViewModel.menu?.clear()
        }
    }

    /**
     * onResume rebuilds the menu into the Menu and MenuInflater stored in the shared view model,
     * and does so only when both were stored by an earlier onCreateOptionsMenu.
     */
    override fun onResume() {
        super.onResume()
        if (myLoansViewModel.menu != null && myLoansViewModel.menuInflater != null) {
            onCreateOptionsMenu(myLoansViewModel.menu!!, myLoansViewModel.menuInflater!!)
        }
    }

    /**
     * The menu and inflater are stored for onResume. The search view is widened to the full
     * display width in pixels, typing is forwarded through a SearchQueryListener that wraps this
     * fragment, and closing the search reloads the unfiltered list.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        myLoansViewModel.menu = menu
        myLoansViewModel.menuInflater = inflater
        val searchItem = menu.findItem(R.id.searchAppBarItem)
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        searchItem?.let {
            searchView = it.actionView as SearchView
        }
        searchView?.let {
            it.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            it.maxWidth = metrics.widthPixels

            // listening to search query text change
            searchQueryListener = SearchQueryListener(this)
            searchView?.setOnCloseListener(SearchView.OnCloseListener {
                reloadLoans()
                // Returning false lets SearchView go on with its default close behaviour after the
                // reload.
                false
            })
            it.setOnQueryTextListener(searchQueryListener)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * isSblSelected becomes true for any query other than the user's own id, including every query
     * when that id is null, and the adapter type mirrors it before the view model runs the search.
     */
    fun searchCustomer(query: String) {
        myLoansViewModel.isSblSelected =
            !query.equals(goldLoansViewModel.userRepository.user.muthootId)
        goldLoansAdapter.type = myLoansViewModel.isSblSelected
        goldLoansViewModel.searchCustomer(query)
    }

    /**
     * If nothing has been fetched (filteredLoans is empty), this searches with the user's own id,
     * which must be non-null. Otherwise it only re-filters, with the same priority order used
     * elsewhere: renewal-in-progress uses the top-up filter, pending renewal uses the renew
     * filter, isInstaPlSelected uses the mode-3 filter, and anything else uses the repay filter.
     */
    fun reloadLoans() {
        if (goldLoansViewModel.filteredLoans.size == 0) {
            val muthootId = goldLoansViewModel.userRepository.user.muthootId!!
            searchCustomer(muthootId)
        } else {
            if (myLoansViewModel.isRenewalInProgress) {
                filterTopupLoans()
            } else if (myLoansViewModel.hasPendingRenewal) {
                filterRenewLoans()
            } else if (myLoansViewModel.isInstaPlSelected) {
                goldLoansAdapter.type = myLoansViewModel.isSblSelected
                filterOtherModeLoans()
            } else {
                goldLoansAdapter.type = myLoansViewModel.isSblSelected
                filterRepayLoans()
            }
        }
    }

    /**
     * Both branches first re-apply the filter for the current mode. A non-blank query then keeps
     * only the loans whose buildLoanKey contains it, ignoring case, so "ab" matches a key "XAB12".
     * If the query removes every loan, the list is left empty without calling showEmptyState.
     */
    fun filterLoansByQuery(queryText: String) {
        if (queryText.trim().isEmpty()) {
            if (myLoansViewModel.isRenewalInProgress) {
                filterTopupLoans()
            } else if (myLoansViewModel.hasPendingRenewal) {
                filterRenewLoans()
            } else if (myLoansViewModel.isInstaPlSelected) {
                filterOtherModeLoans()
            } else {
                filterRepayLoans()
            }
        } else {
            if (myLoansViewModel.isRenewalInProgress) {
                filterTopupLoans()
            } else if (myLoansViewModel.hasPendingRenewal) {
                filterRenewLoans()
            } else if (myLoansViewModel.isInstaPlSelected) {
                filterOtherModeLoans()
            } else {
                filterRepayLoans()
            }
            // The current selection is copied first, because selectedLoans is cleared and refilled
            // during the loop.
            val goldLoans: MutableList<GoldLoan> = ArrayList()
            goldLoans.addAll(goldLoansViewModel.selectedLoans)
            goldLoansViewModel.selectedLoans.clear()
            for (loan in goldLoans) {
                if (goldLoansViewModel.buildLoanKey(loan).contains(queryText, ignoreCase = true)) {
                    goldLoansViewModel.selectedLoans.add(loan)
                }
            }
            goldLoansAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The first call, while loans is still null, starts the API load and records the user's ids,
     * with transMode set to 0. accountNumber is given the user's trimmed full name, which
     * customerText then shows. Later calls only re-filter through reloadLoans.
     */
    fun loadLoanList() {
        ViewUtils.setVisible(binding.emptyLayout, false)
        ViewUtils.setVisible(binding.contentLayout, true)
        if (goldLoansViewModel.loans == null) {
            goldLoansViewModel.loadLoansApi()
            goldLoansViewModel.customerId = goldLoansViewModel.userRepository.user.customerId
            goldLoansViewModel.muthootId = goldLoansViewModel.userRepository.user.muthootId
            goldLoansViewModel.accountNumber =
                UserNames.fullName(goldLoansViewModel.userRepository.user).trim().toString()
            goldLoansViewModel.transMode = 0
            ViewUtils.setVisible(binding.contentLayout, true)
            binding.customerText.text =
                goldLoansViewModel.accountNumber.toString()
        } else {
            reloadLoans()
            binding.customerText.text =
                goldLoansViewModel.accountNumber.toString()
        }
    }

    /**
     * The repay list keeps loans in trans_mode 1, 2 or 4; if none match, the empty state is shown.
     */
    fun filterRepayLoans() {
        goldLoansViewModel.selectedLoans.clear()
        for (goldLoan in goldLoansViewModel.filteredLoans) {
            if (goldLoan.trans_mode == 1 || goldLoan.trans_mode == 2 || goldLoan.trans_mode == 4) {
                goldLoansViewModel.selectedLoans.add(goldLoan)
            }
        }
        if (goldLoansViewModel.selectedLoans.size == 0) {
            val message = getString(R.string.no_loans_to_repay)
            showEmptyState(message)
        }
        goldLoansAdapter.notifyDataSetChanged()
    }

    /**
     * A loan is listed for top-up when it is in mode 1, is not renewal-eligible, has
     * topup_available starting with "yes" in any case, and counts as a parent. A loan in mode 1
     * with "Yes", renewal "0" and no collateral fields is included. Changing renewal to "1" moves
     * that loan to the renew list instead. The screen event is logged only when at least one loan
     * matches.
     */
    fun filterTopupLoans() {
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        ViewUtils.setVisible(binding.contentLayout, false)
        goldLoansViewModel.selectedLoans.clear()
        for (goldLoan in goldLoansViewModel.filteredLoans) {
            // A null topup_available counts as not available, and a null renewal_eligiblity counts
            // as not renewable.
            val topupable = goldLoan.topup_available?.startsWith("yes", ignoreCase = true) ?: false
            val renewable = goldLoan.renewal_eligiblity?.startsWith("1") == true
            // A loan counts as a parent unless both collateral fields are set; when both are
            // present, is_collateral_parent_child has to equal 5.
            val isParent: Boolean = if (goldLoan.collateral_loanadvanceid != null && goldLoan.is_collateral_parent_child != null) goldLoan.is_collateral_parent_child == 5 else true
            if (goldLoan.trans_mode == 1 && !renewable && topupable && isParent) {
                goldLoansViewModel.selectedLoans.add(goldLoan)
            }
        }
        if (goldLoansViewModel.selectedLoans.size == 0) {
            val message = getString(R.string.no_loans_to_topup)
            showEmptyState(message)
        } else {
            ViewUtils.logScreenEvent(
                requireActivity(), "insta_topup_listing_screen",
                myLoansViewModel.userRepository.user.uuid, null
            )
        }
        goldLoansAdapter.notifyDataSetChanged()
    }

    /**
     * This list holds only loans with trans_mode 3.
     */
    fun filterOtherModeLoans() {
        goldLoansViewModel.selectedLoans.clear()
        for (goldLoan in goldLoansViewModel.filteredLoans) {
            if (goldLoan.trans_mode == 3) {
                goldLoansViewModel.selectedLoans.add(goldLoan)
            }
        }
        if (goldLoansViewModel.selectedLoans.size == 0) {
            val message = getString(2132018284)
            showEmptyState(message)
        }
        goldLoansAdapter.notifyDataSetChanged()
    }

    /**
     * A loan is listed for renewal when it is in mode 1 and renewal_eligiblity starts with "1". A
     * null value is excluded before the non-null assertion is reached.
     */
    fun filterRenewLoans() {
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        ViewUtils.setVisible(binding.contentLayout, false)
        goldLoansViewModel.selectedLoans.clear()
        for (goldLoan in goldLoansViewModel.filteredLoans) {
            if (goldLoan.trans_mode == 1 && goldLoan.renewal_eligiblity != null && goldLoan.renewal_eligiblity!!.startsWith(
                    "1"
                )
            ) {
                goldLoansViewModel.selectedLoans.add(goldLoan)
            }
        }
        if (goldLoansViewModel.selectedLoans.size == 0) {
            val message = getString(R.string.no_loans_to_renew)
            showEmptyState(message)
        } else {
            ViewUtils.logScreenEvent(
                requireActivity(), "renew_top_up_listing",
                myLoansViewModel.userRepository.user.uuid, null
            )
        }
        goldLoansAdapter.notifyDataSetChanged()
    }

    /**
     * If the user repository reports the feature as blocked, only a toast is shown. Otherwise
     * pageSize is reset to 0 and navigation goes ahead with the loan and the configured
     * transaction type id.
     */
    fun navigateToAutoTransaction(loan: GoldLoan?) {
        if (myLoansViewModel.userRepository.isFeatureBlocked(35)) {
            activity?.let { activity ->
                ViewUtils.showToast(activity, 2132017733)
            }
        } else {
            myLoansViewModel.pageSize = 0
            (activity as MyLoansActivity?)?.setScrollBarVisible(false)
            val bundle = Bundle()
            bundle.putParcelable("gold_loan", loan)
            bundle.putInt("transaction_type_id_for_auto_transaction", AppConfig.autoTransactionTypeId)
            findNavController().navigate(2131361933, bundle, null)
        }
    }

    /**
     * Nothing is shown when the fragment is not attached to an activity.
     */
    fun showErrorDialog(message: String) {
        activity?.let { activity ->
            ViewUtils.showAlertDialog(
                activity, null, message,
                false, R.string.okay, { }, 0, null
            )
        }
    }

    /**
     * This shows the empty layout and its texts but does not hide contentLayout itself; the top-up
     * and renew filters hide it before they call this.
     */
    fun showEmptyState(message: String) {
        ViewUtils.setVisible(binding.emptyLayout, true)
        binding.emptyLayout.setBackgroundResource(R.drawable.dialog_warning)
        val title = activity?.getString(R.string.invalid_request)
        binding.emptyTitleText.text = title
        binding.emptyMessageText.text = message
        ViewUtils.setVisible(binding.actionButton, false)
        ViewUtils.setVisible(binding.searchCustomerText, false)
    }

    /**
     * This is the only place that sets the waiver flag to true. It is cleared again on view
     * creation, when the selection is cleared, when the last loan is removed, and when payment is
     * validated.
     */
    fun showRepayBottomSheet() {
        goldLoansViewModel.isWaiverApplied = true
        repayBottomSheetFragment.show(childFragmentManager, null)
    }

    /**
     * The validation result is seen here only through the loadingState and errorMessage observers
     * of loanRenewViewModel.
     */
    override fun onRenewSchemeSelected(scheme: Scheme) {
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        selectedScheme = scheme
        loanRenewViewModel.validateLoan(myLoansViewModel.closureLoan, scheme)
    }

    /**
     * The first loan in goldLoans is used to set up the repay notification worker, so goldLoans
     * must be non-empty and that loan's unit_code and ptype_short_name must be non-null. The sheet
     * is dismissed only if it is visible. The gateway screen gets the total paying amount, and its
     * loan count comes from the response's payments, which must be non-null.
     */
    fun onPaymentValidated(response: ValidatePaymentResponse) {
        val loan = goldLoansViewModel.goldLoans.first()
        with(requireActivity() as MyLoansActivity) {
            this.configureWorker(
                loan.unit_code!!,
                loan.ptype_short_name!!,
                loan.loan_number.toString(),
                "notification_worker_tag_repay"
            )
        }
        goldLoansViewModel.isWaiverApplied = false
        if (repayBottomSheetFragment.isVisible) {
            repayBottomSheetFragment.dismiss()
        }
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        (activity as MyLoansActivity?)?.setToolbarVisible(false)
        val bundle = Bundle()
        bundle.putParcelable("gateway_details", response.gateway_details)
        bundle.putString("amount", goldLoansViewModel.totalPayingAmount.toString())
        val payments: List<PaymentResponse> = response.payments!!
        bundle.putInt("loan_count", payments.size)
        bundle.putString("transaction_id", response.transaction_id)
        findNavController().navigate(2131361938, bundle, null)
    }

    /**
     * The balance result arrives through the balanceState observer, which opens the filter sheet.
     */
    override fun onTopupRequested() {
        val model = topupViewModel
        val firstclosureLoan = myLoansViewModel.closureLoan
        val loanDisplayId = myLoansViewModel.getLoanDisplayId(myLoansViewModel.closureLoan)
        model.checkBalance(firstclosureLoan, loanDisplayId)
    }

    companion object {
        @JvmStatic
        fun returnToMyLoans(fragment: GoldLoansFragment, isSuccess: Boolean, card: ScratchCard?) {
            val goldLoans = ArrayList<GoldLoan>()
            for (loan in fragment.goldLoansViewModel.goldLoans) {
                val loanNumber = fragment.goldLoansViewModel.buildLoanKey(loan)
                val payingAmount = loan.payingAmount
                val payableInterest = loan.payable_interest
                val isELigibleforCashback: Boolean = loan.cashbackApplicability
                val isEligibleforInterestWaiver: Boolean = loan.interestWaiverkApplicability
                val cashbackAmount = loan.cashbackoffervalue
                val interestAfterWaiver: Long = loan.interestAfterWaiver
                goldLoans.add(
                    GoldLoan(
                        payable_interest = payableInterest,
                        cashbackoffervalue = cashbackAmount,
                        payingAmount = payingAmount,
                        loanNumberText = loanNumber,
                        interestAfterWaiver = interestAfterWaiver,
                        cashbackApplicability = isELigibleforCashback,
                        interestWaiverkApplicability = isEligibleforInterestWaiver
                    )
                )
            }
            val totalPayingAmount = fragment.goldLoansViewModel.totalPayingAmount.toString()
            val bundle = bundleOf("is_success" to isSuccess)
            bundle.putString("pg_status", fragment.goldLoansViewModel.pgStatus)
            bundle.putParcelableArrayList("gold_loan_list", goldLoans)
            bundle.putString("transaction_id", fragment.goldLoansViewModel.transactionId)
            val formattedAmount = fragment.formatter.formatAmount(totalPayingAmount)
            bundle.putString("formatted_amount", formattedAmount)
            if (card != null) {
                bundle.putString("scratch_cardid", card.scratch_cards_tran_id)
                bundle.putString("scratch_cardvalue", card.scratch_cardvalue)
            }
            (fragment.activity as MyLoansActivity?)?.setToolbarVisible(false)
            (fragment.activity as MyLoansActivity?)?.setScrollBarVisible(false)
            fragment.findNavController().navigate(2131361940, bundle, null)
        }

        @JvmStatic
        fun startRepayment(fragment: GoldLoansFragment) {
            val eventType =
                if (fragment.myLoansViewModel.isInstaPlSelected) "insta_od_loans_repay" else "gold_loans_repay_screen"
            ViewUtils.logScreenEvent(
                fragment.requireActivity(), eventType,
                fragment.myLoansViewModel.userRepository.user.uuid, null
            )
            fragment.repayBottomSheetFragment = RepayBottomSheet(
                fragment.goldLoansViewModel.goldLoans, fragment,
                fragment.formatter, false, fragment.goldLoansAdapter.loans.size
            )
            fragment.repayBottomSheetFragment.isCancelable = false
        }

        @JvmStatic
        fun loadLinkedCustomers(fragment: GoldLoansFragment, list: ArrayList<GetLinkedCustomersResponse>) {
            val user = fragment.goldLoansViewModel.userRepository.user
            fragment.goldLoansViewModel.loans = ArrayList()
            fragment.goldLoansViewModel.loans!!.add(
                LinkedCustomers(
                    user.customerId,
                    UserNames.fullName(user).trim().toString(),
                    user.muthootId,
                    user.email,
                    user.mobile_number,
                    true, 0.0
                )
            )
            if (list.size > 0) {
                for (response in list) {
                    if (response.status == 1 || response.status == 6 || response.status == 8 || response.status == 9 || response.status == 10) {
                        fragment.goldLoansViewModel.loans!!.add(
                            LinkedCustomers(
                                response.linked_customerid.toString(),
                                response.linked_cust_name,
                                response.linked_cust_code,
                                response.linked_cust_email,
                                response.linked_cust_mobile,
                                false, response.cust_linked_id.toDouble()
                            )
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun showNoActivityError(fragment: GoldLoansFragment) {
            fragment.activity?.let { activity ->
                val title = fragment.getString(R.string.msg_no_app_found)
                val message = fragment.getString(R.string.check_later)
                ViewUtils.showMessageDialog(activity, title, message) { }
            }
        }
    }

}
