/*
 * Shows one loan's summary, transaction history and branch tabs, and starts the repay, top-up,
 * renewal, IPL renewal and withdrawal flows from it. onViewCreated wires LiveData observers from
 * several view models. The button handlers set myLoansViewModel.transactionType and then fetch
 * loan details, or reuse details already loaded. Each details response reaches
 * LoanRenewResponseDetails, which branches on that type: it either forwards a merged loan to the
 * next screen or fills GoldLoanDetailsViewModel.goldLoan in place and redraws the summary. Repay,
 * top-up and renewal requests answer through observers into OnPaymentClick, which opens the
 * payment options; a gateway result returned to resultLauncher goes to the result screen through
 * sendPaymentResult.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.details

import android.app.Activity
import myloans.ServiceRequestFlow
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse
import com.telmefen.imuthoot.data.api.response.Scheme
import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew.LoanRenewViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupViewModel
import com.telmefen.imuthoot.ui.myloans.goldloan.withdraw.WithdrawViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogMessageBinding
import databinding.FragmentGoldLoanDetailsBinding
import details.GoldLoanDetailsController
import dialog.AlertDialogBuilder as CustomDialogBuilder
import utils.ViewUtils
import extensions.getWithFourDigits
import formatting.AmountFormatter
import history.TransactionHistoryAdapter
import javax.inject.Inject
import loading.Loader
import loans.getInterestPayable
import loans.getMinimumPayable
import renew.LoanRenewBottomSheet
import renew.LoanRenewBottomSheetController
import repay.RepayBottomSheetFragment
import repay.RepayController
import topup.ApplyPersonalLoanBinding
import topup.TopupBottomSheetDialog
import topup.TopupBottomSheetDialogController

/**
 * Acts as the callback target for the repay, top-up and renew bottom sheets and for statement
 * requests, so those sheets report back here instead of calling the view models themselves.
 */
@AndroidEntryPoint
class GoldLoanDetailsFragment : Hilt_GoldLoanDetailsFragment(), RepayController,
    TopupBottomSheetDialogController, ApplyPersonalLoanBinding,
    LoanRenewBottomSheetController, GoldLoanDetailsController {

    /**
     * Formats every amount and date this screen shows; formatTwo takes plain decimal strings and
     * formatLastDate takes date values.
     */
    @Inject
    lateinit var formatter: AmountFormatter
    @Inject
    lateinit var loader: Loader

    /**
     * Bound to the inflated view in onViewCreated; any access before that throws because the
     * property is lateinit.
     */
    private lateinit var binding: FragmentGoldLoanDetailsBinding
    /**
     * Fragment-scoped: holds goldLoan, pgStatus, transactionId and the repay totals that the
     * summary, repay validation and result screen all read.
     */
    private val goldLoanDetailsViewModel: GoldLoanDetailsViewModel by viewModels()
    /**
     * Activity-scoped, so transactionType, selectedLoan, withdrawLoan and iplRenewLoan set here
     * are still there on the top-up, renewal and withdrawal screens after navigation.
     */
    private val myLoansViewModel: MyLoansViewModel by activityViewModels()
    /**
     * Fragment-scoped helpers: each merges a details response into the loan handed to its flow,
     * and top-up and renewal also send their requests through them.
     */
    private val topupViewModel: TopupViewModel by viewModels()
    private val withdrawViewModel : WithdrawViewModel by viewModels()
    private val loanRenewViewModel: LoanRenewViewModel by viewModels()
    private val iplRenewViewModel: IplRenewViewModel by viewModels()
    /**
     * Created on each pay click; onRepayClose and onRepayProceed use it, so they rely on the sheet
     * having been shown first.
     */
    private lateinit var repayBottomSheetFragment: RepayBottomSheetFragment

    /**
     * Filled by the branchDetails observer.
     */
    lateinit var branchDetailsResponse: BranchDetailsResponse
    /**
     * The last loan-details response; navigateToRenew replays it through LoanRenewResponseDetails
     * when it is set, instead of fetching again.
     */
    private lateinit var _loanDetailResponse: LoanDetailsResponse
    /**
     * showTopupBottomSheet shows this dialog only when it is non-null.
     */
    private var bottomSheetDialog: TopupBottomSheetDialog? = null
    private var loanRenewBottomSheet: LoanRenewBottomSheet? = null
    /**
     * Taken from the argument loan in onViewCreated; onStatementRequested requires it to be
     * non-null.
     */
    private var loanAdvanceId: Long? = 0L

    /**
     * Last scheme chosen on either the top-up or the renewal sheet.
     */
    private var selectedScheme: Scheme? = null
    private var topUpAmount = ""
    /**
     * Full history from the view model; loadTransactionHistory takes slices of it page by page.
     */
    private var transactionList = ArrayList<Any>()
    private var fromDate = ""
    private var toDate = ""
    private var statementPeriod = ""
    private var statementFilter = "All"
    private var selectedMonth = ""
    private var selectedYear = ""
    private var selectedType = ""
    /**
     * The same list instance is handed to the adapter, so appending a page to it and calling
     * notifyDataSetChanged shows the new rows.
     */
    private val displayedHistory = ArrayList<Any>()
    private var filteredTransactions = ArrayList<Any>()
    /**
     * One-based page counter with five rows per page; page 2 covers indices 5 to 9.
     */
    private var currentPage = 1

    /**
     * Registered when the fragment is constructed, because result launchers must be registered
     * before the fragment is created; pgStatus is stored on the view model so that
     * sendPaymentResult can pass it to the result screen.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The gateway's answer: its status (cancelled when it was left) decides the result.
            goldLoanDetailsViewModel.pgStatus = myloans.EmiRepayment.pgStatus(result)
            // Success means exactly "SUCCESS"; any other status, cancellation included, is
            // reported as a failure, and no scratch card is passed on this path.
            sendPaymentResult(goldLoanDetailsViewModel.pgStatus == "SUCCESS", null)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGoldLoanDetailsBinding.bind(view)
        // A fresh view starts with no repayment in progress.
        goldLoanDetailsViewModel.isRepayInitiated = false
        // Nor does a transaction an earlier view routed: back from its top-up, renewal or withdrawal, the answer shown again is the loan's.
        myLoansViewModel.transactionType = 0

        // Observers bound to viewLifecycleOwner stop with the view and are added again on the next
        // view, so handlers never run against a destroyed binding.
        goldLoanDetailsViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }
        // The summary tab is selected before any data arrives.
        showSummaryTab()
        goldLoanDetailsViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            ViewUtils.setVisible(binding.progressBar, loading)
        }
        goldLoanDetailsViewModel.branchDetails.observe(viewLifecycleOwner) { data ->
            branchDetailsResponse = data
        }
        // Each response is kept for later renewals and then routed by transactionType; with the
        // type reset to 0 above, it fills and redraws the summary.
        goldLoanDetailsViewModel.loanDetails.observe(viewLifecycleOwner) { loanDetailsResponse ->
            _loanDetailResponse = loanDetailsResponse
            LoanRenewResponseDetails(loanDetailsResponse)
        }
        // Validated repayment, IPL renewal, loan renewal and top-up responses all end in
        // OnPaymentClick, which opens the payment options for the transaction the server created.
        goldLoanDetailsViewModel.validatePaymentResponse.observe(viewLifecycleOwner) { response ->
            OnPaymentClick(response)
        }
        goldLoanDetailsViewModel.iplRenewResponse.observe(viewLifecycleOwner) { response ->
            OnPaymentClick(response)
        }
        // The IPL renewal's figures on its schemes: the IPL renewal screen, where one is chosen and paid.
        goldLoanDetailsViewModel.iplRenewDetails.observe(viewLifecycleOwner) { details ->
            findNavController().navigate(R.id.iplRenewFragment, Bundle().apply { putParcelableArrayList("ipl_renew_details", details) })
        }
        // Any emission of top-up schemes, whatever its value, leads to showTopupBottomSheet.
        topupViewModel.topupSchemes.observe(viewLifecycleOwner) {
            showTopupBottomSheet()
        }
        loanRenewViewModel.renewPaymentResponse.observe(viewLifecycleOwner) { response ->
            OnPaymentClick(response)
        }
        loanRenewViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }
        topupViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }
        // The eligibility answer from checkTopupEligibility (called in updateDetails) shows or
        // hides the top-up button after updateDetails has set it.
        goldLoanDetailsViewModel.topupEligibility.observe(viewLifecycleOwner) { eligible ->
            ViewUtils.setVisible(binding.summaryLayout.topupBtn, eligible)
        }
        topupViewModel.topupPaymentResponse.observe(viewLifecycleOwner) { response ->
            OnPaymentClick(response)
        }
        goldLoanDetailsViewModel.statementMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }

        // The loan passed by the list screen; the gl!! below throws if the argument is missing.
        val gl = arguments?.getParcelable<GoldLoan>("gold_loan")
        if (gl != null) {
            (activity as MyLoansActivity?)?.setToolbarTitle(goldLoanDetailsViewModel.getLoanTitle(gl))

            // Trans mode 3 loans are logged under their own screen name; every other mode uses the
            // gold loan details name.
            if (gl.trans_mode != 3)
                ViewUtils.logScreenView(requireActivity(), "gold_loans_details_screen",
                    goldLoanDetailsViewModel.userRepository.userData.uuid, null, 12)
            else
                ViewUtils.logScreenView(requireActivity(), "insta_od_loans_details",
                    goldLoanDetailsViewModel.userRepository.userData.uuid, null, 12)
        }

        (activity as MyLoansActivity?)?.setToolbarVisible(true)

        loanAdvanceId = gl!!.loan_advanceid
        // Going through toString and toBigDecimal gives the formatter plain digits: a Double 1.5E7
        // becomes "15000000" rather than "1.5E7". A null loan_amount passes null on.
        binding.summaryLayout.disbursedValue.text =
            formatter.formatTwo(gl.loan_amount?.toString()?.toBigDecimal()
                ?.toPlainString())

        // A new history list restarts paging at page 1, which makes loadTransactionHistory clear
        // and rebuild the displayed rows.
        goldLoanDetailsViewModel.transactionHistory.observe(viewLifecycleOwner) { list ->
            transactionList = list
            currentPage = 1
            loadTransactionHistory(list)
        }

        // Trans mode 3 hides the quick actions and payable details and shows a different view in
        // their place; every other mode does the reverse.
        if (gl.trans_mode != 3) {
            ViewUtils.setVisible(binding.summaryLayout.llQuickActions, true)
            ViewUtils.setVisible(binding.summaryLayout.llPayableDetails, true)
            ViewUtils.setVisible(binding.summaryLayout.tvInstaOdNote, false)
            ViewUtils.setVisible(view.findViewById<View>(2131363684), false)
        } else {
            ViewUtils.setVisible(binding.summaryLayout.llQuickActions, false)
            ViewUtils.setVisible(binding.summaryLayout.llPayableDetails, false)
            ViewUtils.setVisible(binding.summaryLayout.tvInstaOdNote, false)
            ViewUtils.setVisible(view.findViewById<View>(2131363684), true)
        }

        // A non-null interest_paid on the view model's loan means a details response was already
        // merged into it, for example when this view is recreated, so the summary is drawn without
        // a new request. Otherwise the fetch result arrives through the loanDetails observer.
        if (goldLoanDetailsViewModel.goldLoan.interest_paid != null) {
            updateDetails()
            updateLoanDetails()
            autoTransactionNavigation()
        } else {
            goldLoanDetailsViewModel.fetchLoanDetails(gl, myLoansViewModel.isPersonalLoan)
        }

        binding.historyLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.historyLayout.recyclerView.itemAnimator = ListItemAnimator()

        // The three tab handlers each set the bold label, underline and content visibility for one
        // tab and clear them for the other two.
        ViewUtils.setSafeOnClickListener(binding.llSummary) {
            showSummaryTab()
        }
        ViewUtils.setSafeOnClickListener(binding.llHistory) {
            binding.tabSummary.typeface = Typeface.DEFAULT
            binding.tabHistory.typeface = Typeface.DEFAULT_BOLD
            binding.tabBranch.typeface = Typeface.DEFAULT
            ViewUtils.hide(binding.viewSummary)
            ViewUtils.setVisible(binding.viewHistory, true)
            ViewUtils.hide(binding.viewBranch)
            ViewUtils.setVisible(binding.constraintLayoutSummary, false)
            ViewUtils.setVisible(binding.constraintLayoutHistory, true)
            ViewUtils.setVisible(binding.constraintLayoutBranch, false)
        }
        ViewUtils.setSafeOnClickListener(binding.llBranch) {
            binding.tabSummary.typeface = Typeface.DEFAULT
            binding.tabHistory.typeface = Typeface.DEFAULT
            binding.tabBranch.typeface = Typeface.DEFAULT_BOLD
            ViewUtils.hide(binding.viewSummary)
            ViewUtils.hide(binding.viewHistory)
            ViewUtils.setVisible(binding.viewBranch, true)
            ViewUtils.setVisible(binding.constraintLayoutSummary, false)
            ViewUtils.setVisible(binding.constraintLayoutHistory, false)
            ViewUtils.setVisible(binding.constraintLayoutBranch, true)
        }
        binding.branchLayout.tvBranchAddress.setOnClickListener { }
        binding.branchLayout.ivCall.setOnClickListener { }
        binding.branchLayout.ivDirections.setOnClickListener { }
        binding.branchLayout.ivEmail.setOnClickListener { }
        binding.branchLayout.ivShare.setOnClickListener { }
        ViewUtils.setSafeOnClickListener(binding.historyLayout.buttonEmailStatement) { }
        ViewUtils.setSafeOnClickListener(binding.tvDetailsAction) { }
        // A new sheet is created on every click with this fragment as its RepayController, so its
        // proceed, reset and close callbacks come back to the onRepay methods below.
        ViewUtils.setSafeOnClickListener(binding.summaryLayout.payBtn) {
            repayBottomSheetFragment = RepayBottomSheetFragment(this)
            repayBottomSheetFragment.show(childFragmentManager, null)
        }
        ViewUtils.setSafeOnClickListener(binding.summaryLayout.topupBtn) {
            navigateToTopup()
        }
        ViewUtils.setSafeOnClickListener(binding.summaryLayout.interestPaymentBtn) { ServiceRequestFlow.open(this, goldLoanDetailsViewModel) }
        ViewUtils.setSafeOnClickListener(binding.summaryLayout.renewBtn) {
            navigateToRenew()
        }
        // Withdrawal always fetches fresh details; the loanDetails observer then takes the type 4
        // branch of LoanRenewResponseDetails, which checks the balance and either navigates or
        // shows the alert.
        ViewUtils.setSafeOnClickListener(binding.summaryLayout.withdrawBtn) {
            myLoansViewModel.transactionType = 4
            myLoansViewModel.withdrawLoan = goldLoanDetailsViewModel.goldLoan
            goldLoanDetailsViewModel.fetchLoanDetails(goldLoanDetailsViewModel.goldLoan, myLoansViewModel.isPersonalLoan)
        }
        ViewUtils.setSafeOnClickListener(binding.historyLayout.constraintLayoutFilter) { }
        // Each click appends the next five rows to those already shown.
        ViewUtils.setSafeOnClickListener(binding.historyLayout.llViewAll) {
            currentPage++
            loadTransactionHistory(transactionList)
        }
    }

    /**
     * Builds the result screen's arguments from the view model's loan. The loan list holds a
     * single reduced GoldLoan carrying only the paid amount, interest and offer fields, with the
     * loan title in cloureTypeId. The toolbar and scroll bar are hidden before navigating.
     */
    private fun sendPaymentResult(is_success: Boolean, scratchCard : ScratchCard?) {

        val goldLoans = ArrayList<GoldLoan>()
        // Despite its name, this holds the title string from getLoanTitle, which is placed in
        // cloureTypeId below.
        val goldLoan = goldLoanDetailsViewModel.getLoanTitle(goldLoanDetailsViewModel.goldLoan)
        val totalAmount = goldLoanDetailsViewModel.goldLoan.payingAmount
        val payableInterest = goldLoanDetailsViewModel.goldLoan.payable_interest
        val cashbackApplicability = goldLoanDetailsViewModel.goldLoan.cashbackApplicability
        val interestWaiverkApplicability = goldLoanDetailsViewModel.goldLoan.interestWaiverkApplicability
        val cashbackOfferValue = goldLoanDetailsViewModel.goldLoan.cashbackoffervalue
        val interestAfterWaiver = goldLoanDetailsViewModel.goldLoan.interestAfterWaiver

        goldLoans.add(
            GoldLoan(
                payable_interest = payableInterest,
                payingAmount = totalAmount,
                cloureTypeId = goldLoan,
                cashbackApplicability = cashbackApplicability,
                interestWaiverkApplicability = interestWaiverkApplicability,
                cashbackoffervalue = cashbackOfferValue,
                interestAfterWaiver = interestAfterWaiver
            )
        )

        // The same total that OnPaymentClick passed to the payment screen, formatted to two
        // decimals for display.
        val amount = goldLoanDetailsViewModel.getTotalAmount(goldLoanDetailsViewModel.goldLoan).toString()
        val bundle = Bundle().apply {
            putBoolean("is_success", is_success)
            putString("pg_status", goldLoanDetailsViewModel.pgStatus)
            putParcelableArrayList("gold_loan_list", goldLoans)
            putString("transaction_id", goldLoanDetailsViewModel.transactionId)
            putString(
                "formatted_amount",
                formatter.formatTwo(amount)
            )
            // The scratch card keys are written only when a card is given; resultLauncher passes
            // null, so that path never adds them.
            if (scratchCard != null){
                putString("scratch_cardid", scratchCard.scratch_cards_tran_id)
                putString("scratch_cardvalue", scratchCard.scratch_cardvalue)
            }
        }
        (activity as MyLoansActivity?)?.setToolbarVisible(false)
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        findNavController().navigate(R.id.transactionResultFragment, bundle)
    }

    /**
     * Shown only while attached to an activity; with no activity the message is dropped.
     */
    private fun showErrorMessage(message: String?) {
        activity?.let {
            ViewUtils.errorOkDialog(it, null, message, false, 2132018326, {}, 0, null)
        }
    }

    /**
     * Requests the schemes again for the loan stored in the shared view model; the topupSchemes
     * observer then reopens the sheet.
     */
    override fun onTopupRetry() {
        topupViewModel.fetchTopupSchemes(
            myLoansViewModel.selectedLoan,
            myLoansViewModel.getLoanProductCode(myLoansViewModel.selectedLoan)
        )
    }

    /**
     * Lets the caller open this screen and jump straight into a flow: 2 starts top-up and 3 starts
     * renewal. It runs after every summary redraw and never for personal loans.
     */
    private fun autoTransactionNavigation() {

        if (!myLoansViewModel.isPersonalLoan) {
            val status =
                arguments?.getInt("transaction_type_id_for_auto_transaction")
            if (status != null && status > 0) {

                // The stored value is reset to 0 before navigating, so later redraws or a return
                // to this view do not start the same flow again. Values other than 2 and 3 are
                // consumed without any action.
                arguments?.putInt("transaction_type_id_for_auto_transaction", 0)

                when(status) {
                    2 -> {
                        navigateToTopup()
                    }
                    3 -> {
                        navigateToRenew()
                    }
                }
            }
        }
    }

    /**
     * Requires ptype_short_name and unit_code on the shown loan; the !! throws if either is null.
     * The transaction is registered with the activity under the repay worker tag before the
     * payment options screen opens, whatever the flow (repay, top-up or renewal).
     */
    fun OnPaymentClick(lres: ValidatePaymentResponse) {
        val companyShortName = goldLoanDetailsViewModel.goldLoan.ptype_short_name!!
        val unitCode = goldLoanDetailsViewModel.goldLoan.unit_code!!
        val loanNumber = goldLoanDetailsViewModel.goldLoan.loan_number.toString()
        (requireActivity() as MyLoansActivity).registerUserHadCompletedTransaction(
            unitCode,
            companyShortName,
            loanNumber,
            "notification_worker_tag_repay"
        )
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        (activity as MyLoansActivity?)?.setToolbarVisible(false)
        val bundle = Bundle()
        bundle.putParcelable("gateway_details", lres.gateway_details)
        // The amount is computed again from the view model's loan, not taken from the response,
        // and is passed as an unformatted string.
        bundle.putString("amount", goldLoanDetailsViewModel.getTotalAmount(
            goldLoanDetailsViewModel.goldLoan).toString())
        bundle.putInt("loan_count", 1)
        // The transaction the server opened, which the chosen gateway pays.
        bundle.putString("transaction_id", lres.transaction_id)
        findNavController().navigate(R.id.paymentOptionFragment, bundle)
    }

    /**
     * Dispatches a loan-details response by the transaction type the last button set. Types 1, 2
     * and 4 merge the response into the loan handed to their flow and navigate; type 5 merges it
     * and starts the IPL renewal request. Any other type, including the 0 set in onViewCreated,
     * fills the shown loan and redraws it.
     */
    fun LoanRenewResponseDetails(ldr: LoanDetailsResponse) {
        // Top-up and renewal merge the response through their own view models and then go to the
        // same destination id.
        if (myLoansViewModel.transactionType == 1) {
            myLoansViewModel.selectedLoan =
                topupViewModel.updateLoanDetails(myLoansViewModel.selectedLoan, ldr)
            findNavController().navigate(2131361927)
        } else if (myLoansViewModel.transactionType == 2) {
            myLoansViewModel.selectedLoan =
                loanRenewViewModel.updateLoanDetails(myLoansViewModel.selectedLoan, ldr)
            findNavController().navigate(2131361927)
        } else if (myLoansViewModel.transactionType == 3) {
            // No action for this transaction type
        } else if (myLoansViewModel.transactionType == 4) {
            // The merge runs through the withdraw view model, so the balance checked below is the
            // one just fetched.
            myLoansViewModel.withdrawLoan = withdrawViewModel.updateLoanDetails(myLoansViewModel.withdrawLoan, ldr)
            // The withdrawal screen works on the selected loan.
            myLoansViewModel.selectedLoan = myLoansViewModel.withdrawLoan
            // A null balance or one below 1100.0 shows the alert instead of navigating: 1099.5
            // shows the alert, while 1100.0 opens the withdrawal screen.
            if (myLoansViewModel.withdrawLoan.odg_balance_amount != null) {
                if (myLoansViewModel.withdrawLoan.odg_balance_amount!! < 1100.0) {
                    showWithdrawAlert()
                } else {
                    findNavController().navigate(R.id.removeCollatrelFragment)
                }
            }
            else{
                showWithdrawAlert()
            }
        } else if (myLoansViewModel.transactionType == 5) {
            // The merged IPL loan's advance id and scheme id are sent as strings; the answers
            // return through the view model observers set up in onViewCreated.
            myLoansViewModel.iplRenewLoan =
                iplRenewViewModel.updateLoanDetails(myLoansViewModel.iplRenewLoan, ldr)
            goldLoanDetailsViewModel.renewByIpl(
                myLoansViewModel.iplRenewLoan.loan_advanceid.toString(),
                myLoansViewModel.iplRenewLoan.schemeid.toString()
            )
        } else {
            // Personal loans never carry cashback into the shown loan; gold loans take the
            // server's offer value.
            val cashbackOfferValue = if (!myLoansViewModel.isPersonalLoan) ldr.cashbackoffervalue else 0
            // The response is copied field by field into the existing goldLoan object, so every
            // holder of that reference, including selectedLoan after a button sets it, sees the
            // new values.
            goldLoanDetailsViewModel.goldLoan.customerid = ldr.customerid
            goldLoanDetailsViewModel.goldLoan.loan_advanceid = ldr.loan_advanceid
            goldLoanDetailsViewModel.goldLoan.cash_pmt_allowed = ldr.cash_pmt_allowed
            goldLoanDetailsViewModel.goldLoan.emi_amount = ldr.emi_amount
            goldLoanDetailsViewModel.goldLoan.int_computed_date = ldr.int_computed_date
            goldLoanDetailsViewModel.goldLoan.interest_paid = ldr.interest_paid
            goldLoanDetailsViewModel.goldLoan.is_pan_verified = ldr.is_pan_verified
            goldLoanDetailsViewModel.goldLoan.cashbackoffervalue = cashbackOfferValue
            goldLoanDetailsViewModel.goldLoan.deduct_amount = ldr.deduct_amount
            goldLoanDetailsViewModel.goldLoan.loan_tenure = ldr.loan_tenure
            goldLoanDetailsViewModel.goldLoan.net_weight = ldr.net_weight
            goldLoanDetailsViewModel.goldLoan.odg_balance_amount = ldr.odg_balance_amount
            goldLoanDetailsViewModel.goldLoan.odg_min_interest = ldr.odg_min_interest
            goldLoanDetailsViewModel.goldLoan.ornament_photo = ldr.ornament_photo
            goldLoanDetailsViewModel.goldLoan.parent_loan_number = ldr.parent_loan_number
            // A missing charge amount becomes 0 because the loan's field cannot be null, and later
            // sums such as the repay maximum add it directly.
            val payableCharges: Long = ldr.payable_charges ?: 0
            goldLoanDetailsViewModel.goldLoan.payable_charges = payableCharges
            goldLoanDetailsViewModel.goldLoan.payable_interest = ldr.payable_interest
            goldLoanDetailsViewModel.goldLoan.payable_principal = ldr.payable_principal
            goldLoanDetailsViewModel.goldLoan.period_type = ldr.period_type
            goldLoanDetailsViewModel.goldLoan.principal_paid = ldr.principal_paid
            goldLoanDetailsViewModel.goldLoan.schemeid = ldr.schemeid
            goldLoanDetailsViewModel.goldLoan.unit_name = ldr.unit_name
            goldLoanDetailsViewModel.goldLoan.interestAfterWaiver =
                ldr.interest_after_waiver.getWithFourDigits()
            goldLoanDetailsViewModel.goldLoan.minimumAmountDue = ldr.minimumamountdue
            goldLoanDetailsViewModel.goldLoan.plCashbackAmount = ldr.plcashbackamount
            goldLoanDetailsViewModel.goldLoan.investmentType = ldr.investment_type
            // A missing flag defaults to 1, the value that the pay-button and repay checks treat
            // as principal payment allowed.
            goldLoanDetailsViewModel.goldLoan.isPrncpalAllwedDigitalTrxn = ldr.is_prncpal_allwed_digital_trxn ?: 1
            goldLoanDetailsViewModel.goldLoan.utilizedAmount = ldr.utilized_amount
            goldLoanDetailsViewModel.goldLoan.totalOutstandingAmount = ldr.totaloutstanding_amount
            // Interest rate and principal limit are overwritten only when the response has them,
            // so earlier values survive a response without them.
            if (ldr.interest_rate != null) {
                goldLoanDetailsViewModel.goldLoan.interest_rate = ldr.interest_rate
            }
            if (ldr.principalamountlimit != null) {
                    goldLoanDetailsViewModel.goldLoan.principalAmountLimit = ldr.principalamountlimit
            }
            // The summary is redrawn before autoTransactionNavigation, so a flow started from
            // there works on the freshly merged loan.
            updateDetails()
            updateLoanDetails()
            autoTransactionNavigation()
        }
    }

    /**
     * Also the default on every new view.
     */
    private fun showSummaryTab() {
        binding.tabSummary.typeface = Typeface.DEFAULT_BOLD
        binding.tabHistory.typeface = Typeface.DEFAULT
        binding.tabBranch.typeface = Typeface.DEFAULT
        ViewUtils.setVisible(binding.viewSummary, true)
        ViewUtils.hide(binding.viewHistory)
        ViewUtils.hide(binding.viewBranch)
        ViewUtils.setVisible(binding.constraintLayoutSummary, true)
        ViewUtils.setVisible(binding.constraintLayoutHistory, false)
        ViewUtils.setVisible(binding.constraintLayoutBranch, false)
    }

    /**
     * Starts a renewal only when KYC is complete; otherwise it explains the KYC state with the
     * renewal title.
     */
    private fun navigateToRenew() {
        if (!myLoansViewModel.isKycIncomplete()) {
            myLoansViewModel.transactionType = 2
            myLoansViewModel.selectedLoan = goldLoanDetailsViewModel.goldLoan
            // An IPL loan (trans mode 4) is renewed by paying its interest, on the IPL renewal screen.
            if (goldLoanDetailsViewModel.goldLoan.trans_mode == 4) {
                myLoansViewModel.transactionType = 5
                myLoansViewModel.iplRenewLoan = goldLoanDetailsViewModel.goldLoan
            }
            // Cached details are replayed right away with the type just set; otherwise the fetch
            // result reaches the same method through the loanDetails observer.
            if (::_loanDetailResponse.isInitialized) {
                LoanRenewResponseDetails(_loanDetailResponse)
            } else {
                goldLoanDetailsViewModel.fetchLoanDetails(goldLoanDetailsViewModel.goldLoan, myLoansViewModel.isPersonalLoan)
            }
        } else {
            // KYC statuses "3" and "9" get the second message; every other status keeps the first.
            var message = getString(2132017734)
            if (myLoansViewModel.userRepository.userData.profile?.customer_kyc_status == "3") {
                message = getString(2132017735)
            } else if (myLoansViewModel.userRepository.userData.profile?.customer_kyc_status == "9") {
                message = getString(2132017735)
            }
            showKycDialog(getString(2132018624), message)
        }
    }

    /**
     * Unlike renewal, top-up always fetches fresh details before it leaves this screen. Its KYC
     * dialog uses its own title with the same message choice.
     */
    private fun navigateToTopup() {
        if (!myLoansViewModel.isKycIncomplete()) {
            myLoansViewModel.transactionType = 1
            myLoansViewModel.selectedLoan = goldLoanDetailsViewModel.goldLoan
            goldLoanDetailsViewModel.fetchLoanDetails(myLoansViewModel.selectedLoan, myLoansViewModel.isPersonalLoan)
        } else {
            var message = getString(2132017734)
            if (myLoansViewModel.userRepository.userData.profile?.customer_kyc_status == "3") {
                message = getString(2132017735)
            } else if (myLoansViewModel.userRepository.userData.profile?.customer_kyc_status == "9") {
                message = getString(2132017735)
            }
            showKycDialog(getString(2132018881), message)
        }
    }

    /**
     * The net amount combines the loan's outstanding amount with the requested top-up. At 500000
     * or above, an unverified PAN stops the request and a dialog is shown. Otherwise requestTopup
     * is sent, and its answer comes back through topupPaymentResponse to OnPaymentClick.
     */
    override fun onTopupSchemeSelected(scheme: Scheme, topUpAmount: String) {
        this.topUpAmount = topUpAmount
        selectedScheme = scheme

        val netLoanAmount = topupViewModel.getNetLoanAmount(
            myLoansViewModel.getOutstandingAmount(myLoansViewModel.selectedLoan), topUpAmount
        )
        // Amounts of 5 lakh and above need a verified PAN
        if (netLoanAmount.toInt() >= 500000) {
            if (myLoansViewModel.selectedLoan.is_pan_verified != 1) {
                val dialog = CustomDialogBuilder(requireActivity())
                dialog.setTitle(R.string.pan_verification_title)
                dialog.applyDefaults()
                dialog.setIcon(R.drawable.ic_pan_card)
                dialog.positiveText = getString(R.string.continue_dilog)
                dialog.positiveAction = { }
                dialog.negativeText = getString(R.string.cancel_dilog)
                dialog.negativeAction = { }
                dialog.show()
                return
            }
        }
        topupViewModel.requestTopup(myLoansViewModel.selectedLoan, scheme.schemeid.toString(), topUpAmount)
    }

    /**
     * Shows rows five at a time. With 12 items, page 1 copies indices 0 to 4 and shows View all,
     * while page 3 starts at 10, clips its end from 15 to 12 and hides View all. An empty list
     * gives an adapter with no rows and hides View all.
     */
    private fun loadTransactionHistory(loanList: ArrayList<Any>) {
        val startIndex = (currentPage * 5) - 5
        var endIndex = currentPage * 5

        val listDetails = displayedHistory
        // Page 1 starts from an empty list, so a new history never keeps rows from the previous
        // one.
        if (startIndex == 0) {
            listDetails.clear()
        }

        if (endIndex >= loanList.size) {
            endIndex = loanList.size
            ViewUtils.setVisible(binding.historyLayout.llViewAll, false)
            ViewUtils.setVisible(binding.historyLayout.llLoading, false)
        } else {
            ViewUtils.setVisible(binding.historyLayout.llViewAll, true)
            ViewUtils.setVisible(binding.historyLayout.llLoading, false)
        }

        for (i in startIndex until endIndex) {
            listDetails.add(loanList[i])
        }

        // A new adapter is attached only on page 1; later pages reuse it because it holds the same
        // list that rows were just appended to.
        if (startIndex == 0) {
            binding.historyLayout.recyclerView.adapter = TransactionHistoryAdapter(listDetails, formatter)
            ViewUtils.setVisible(binding.historyLayout.buttonEmailStatement, true)
        }
        binding.historyLayout.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * The scheme is sent with the shared selected loan; the renewal response returns through
     * renewPaymentResponse to OnPaymentClick.
     */
    override fun onRenewSchemeSelected(scheme: Scheme) {
        (activity as MyLoansActivity?)?.setScrollBarVisible(false)
        selectedScheme = scheme
        loanRenewViewModel.renewLoan(myLoansViewModel.selectedLoan, scheme)
    }

    /**
     * Fills the detail panel from the shown loan. loan_date, interest_paid_upto and expiry_date
     * must be non-null, because the !! throws otherwise.
     */
    private fun updateLoanDetails() {
        val goldLoan = goldLoanDetailsViewModel.goldLoan
        binding.summaryLayout.loanDetails.customerName.text = goldLoan.printing_name
        val muthootId = goldLoanDetailsViewModel.userRepository.userData.muthootId
        // For a linked account the panel shows the linked customer's id instead of the signed-in
        // user's.
        val customerId = if (myLoansViewModel.isLinkedAccount) myLoansViewModel.linkedCustomerId else muthootId
        binding.summaryLayout.loanDetails.customerId.text = customerId.toString()
        binding.summaryLayout.loanDetails.loanAmount.text =
            formatter.formatTwo(goldLoan.loan_amount?.toString()?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.loanDate.text =
            formatter.formatLastDate(goldLoan.loan_date!!)
        // A rate that is null, not numeric or not above zero shows "--"; "12" parses to 12.0 and
        // shows as "12.0 %".
        val interestRate = goldLoan.interest_rate?.toDoubleOrNull()
        if (interestRate != null && interestRate > 0.0) {
            binding.summaryLayout.loanDetails.interestRate.text = "$interestRate %"
        } else {
            binding.summaryLayout.loanDetails.interestRate.text = "--"
        }
        binding.summaryLayout.loanDetails.interestPaidUpto.text =
            formatter.formatLastDate(goldLoan.interest_paid_upto!!)
        binding.summaryLayout.loanDetails.interestPaid.text =
            formatter.formatTwo(goldLoan.interest_paid?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.odgBalance.text =
            formatter.formatTwo(goldLoan.odg_balance_amount?.toString()?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.utilizedAmount.text =
            formatter.formatTwo(goldLoan.utilizedAmount?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.payableInterest.text =
            formatter.formatTwo(goldLoan.payable_interest?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.payableCharges.text =
            formatter.formatTwo(goldLoan.payable_charges.toBigDecimal().toPlainString())
        binding.summaryLayout.loanDetails.totalOutstanding.text =
            formatter.formatTwo(goldLoan.totalOutstandingAmount?.toBigDecimal()?.toPlainString())
        binding.summaryLayout.loanDetails.expiryDate.text =
            formatter.formatLastDate(goldLoan.expiry_date!!)
    }

    /**
     * Draws the summary card and sets the action buttons from the shown loan's mode and flags. The
     * payable totals are stored on the view model first, because the pay-button rule reads them
     * and the repay flow uses them later.
     */
    private fun updateDetails() {
        val goldLoans = goldLoanDetailsViewModel.goldLoan

        goldLoanDetailsViewModel.payableWithPrincipal = myLoansViewModel.getPayableWithPrincipal(goldLoans)
        goldLoanDetailsViewModel.payableWithoutPrincipal = myLoansViewModel.getPayableWithoutPrincipal(goldLoans)

        binding.summaryLayout.also {
            it.ptypeShortName.text = goldLoans.printing_name
            it.expiryDate.text =
                formatter.formatLastDate(goldLoans.expiry_date!!)
            it.disbursedValue.text =
                formatter.formatTwo(goldLoans.loan_amount?.toString()?.toBigDecimal()
                    ?.toPlainString())
            it.loanDateValue.text =
                formatter.formatLastDate(goldLoans.loan_date!!)
            it.interestPaidUptoValue.text =
                formatter.formatLastDate(goldLoans.interest_paid_upto!!)
            it.unitName.text = goldLoans.unit_name

            // The pay button is shown only when paying is not disabled and something is due. For
            // modes 1 and 3, the total that matters depends on whether principal may be paid
            // digitally: a mode 1 loan with the flag 1 and payableWithPrincipal 0 hides it. Mode 2
            // shows it when the EMI amount is non-zero; every other mode hides it.
            val tabCondition = when {
                myLoansViewModel.isPayDisabled || myLoansViewModel.isRepayDisabled -> false
                goldLoans.trans_mode == 1 || goldLoans.trans_mode == 3 -> {
                    if (goldLoans.isPrncpalAllwedDigitalTrxn == 1 &&
                        goldLoanDetailsViewModel.payableWithPrincipal.toInt() == 0) {
                        false
                    } else if (goldLoans.isPrncpalAllwedDigitalTrxn == 0 &&
                        goldLoanDetailsViewModel.payableWithoutPrincipal.toInt() == 0) {
                        false
                    } else {
                        true
                    }
                }
                goldLoans.trans_mode == 2 -> goldLoans.emi_amount!!.toInt() != 0
                else -> false
            }

            ViewUtils.setVisible(it.payBtn, tabCondition)
            // Mode 4 loans get the interest payment action, and only mode 3 loans get withdrawal.
            ViewUtils.setVisible(it.interestPaymentBtn, goldLoans.trans_mode == 4)
            ViewUtils.setVisible(it.withdrawBtn, goldLoans.trans_mode == 3)

            // Collateral-linked loans allow a top-up only as a parent/child type 5
            val isCollateralLoan =
                if (goldLoans.collateral_loanadvanceid != null && goldLoans.is_collateral_parent_child != null) {
                    goldLoans.is_collateral_parent_child == 5
                } else {
                    true
                }

            val shouldShowRenew =
                goldLoans.renewal_eligiblity == "1"

            val renewalConditionSath =
                goldLoans.topup_available.equals("yes", ignoreCase = true) &&
                        isCollateralLoan

            // For mode 1, renewal takes priority over top-up, so at most one of the two buttons is
            // shown. The eligibility check runs only for the user's own loans, and its observer
            // may hide the top-up button again.
            if (goldLoans.trans_mode == 1) {
                if (shouldShowRenew) {
                    ViewUtils.setVisible(it.topupBtn, false)
                    ViewUtils.setVisible(it.renewBtn, true)
                } else if (renewalConditionSath) {
                    ViewUtils.setVisible(it.topupBtn, true)
                    ViewUtils.setVisible(it.renewBtn, false)
                    if (!myLoansViewModel.isLinkedAccount) {
                        goldLoanDetailsViewModel.checkTopupEligibility(goldLoanDetailsViewModel.goldLoan)
                    }
                } else {
                    ViewUtils.setVisible(it.topupBtn, false)
                    ViewUtils.setVisible(it.renewBtn, false)
                }
            } else {
                ViewUtils.setVisible(it.topupBtn, false)
                ViewUtils.setVisible(it.renewBtn, false)
            }
            // An IPL loan (trans mode 4) due for renewal is renewed by paying its interest.
            if (goldLoans.trans_mode == 4) ViewUtils.setVisible(it.renewBtn, shouldShowRenew)
        }

        // The payable rows are relabelled per mode. Mode 2 reuses the interest row for the due
        // date and the charges row for the next EMI date, showing "N.A." when there is none. Mode
        // 4 hides the panel.
        when (goldLoanDetailsViewModel.goldLoan.trans_mode) {
            1 -> {
                val goldLoan = goldLoanDetailsViewModel.goldLoan

                binding.summaryLayout.also { view ->
                    view.interestPayable.text = getString(R.string.label_payable_interest)
                    view.interestPayableValue.text =
                        formatter.formatTwo(goldLoan.payable_interest.toString())
                    view.renewalCharges.text = getString(R.string.label_payable_charges)
                    view.renewalChargesValue.text =
                        formatter.formatTwo(goldLoan.payable_charges.toString())
                }
            }

            2 -> {
                val goldLoan = goldLoanDetailsViewModel.goldLoan

                binding.summaryLayout.also { view ->
                    view.interestPayable.text = getString(R.string.label_due_date)
                    view.interestPayableValue.text =
                        formatter.formatLastDate(goldLoan.expiry_date!!)

                    view.renewalCharges.text = getString(R.string.label_due_amount)
                    if (goldLoan.next_emi_date != null) {
                        view.renewalChargesValue.text = formatter.formatLastDate(goldLoan.next_emi_date!!)
                    } else {
                        view.renewalChargesValue.text = "N.A."
                    }

                    view.payoff.text = getString(R.string.label_advance_payable)
                    ViewUtils.setVisible(view.payoff, true)
                }
            }

            3 -> {
                val goldLoan = goldLoanDetailsViewModel.goldLoan

                binding.summaryLayout.also { view ->
                    view.payableTitle.text = getString(2132018027)
                    view.interestPayable.text = getString(R.string.label_payable_interest)
                    view.interestPayableValue.text =
                        formatter.formatTwo(goldLoan.payable_interest.toString())
                    view.renewalCharges.text = getString(R.string.label_payable_charges)
                    view.renewalChargesValue.text =
                        formatter.formatTwo(goldLoan.payable_charges.toString())
                }
            }

            4 -> {
                ViewUtils.setVisible(binding.summaryLayout.llPayableDetails, false)
            }
        }

        // Runs after every rule above, so linked accounts never see top-up or withdrawal from this
        // redraw.
        if (myLoansViewModel.isLinkedAccount) {
            ViewUtils.setVisible(binding.summaryLayout.topupBtn, false)
            ViewUtils.setVisible(binding.summaryLayout.withdrawBtn, false)
        }
    }

    /**
     * Builds a one-button message dialog from a custom layout with its cancel option hidden; the
     * dialog can also be dismissed with back or an outside tap.
     */
    private fun showKycDialog(title: String, message: String) {
        val dialog = Dialog(requireActivity())
        val dialogBinding = DialogMessageBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.text = title
        dialogBinding.tvMessage.text = message
        ViewUtils.setVisible(dialogBinding.tvCancel, false)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(-2, -2)
        dialog.window?.setBackgroundDrawable(activity?.getDrawable(2131230982))
        dialog.setCancelable(true)
        dialog.show()
        ViewUtils.setSafeOnClickListener(dialogBinding.btnOk) { dialog.dismiss() }
    }

    /**
     * Shown when the balance check in the withdrawal branch fails; the dialog's action does
     * nothing beyond closing it.
     */
    private fun showWithdrawAlert() {
        activity?.let {
            ViewUtils.alertOkDialog(
                it,
                getString(R.string.alert_you_are_trying),
                getString(R.string.action_not_allowed)
            ) { }
        }
    }

    /**
     * Sends the statement request with the user's full name built as first and last name with a
     * space; loanAdvanceId must be set. The outcome message arrives through the statementMessage
     * observer.
     */
    override fun onStatementRequested(statementType: Int, startDate: String?, endDate: String?) {
        val username = "${goldLoanDetailsViewModel.userRepository.userData.first_name} ${goldLoanDetailsViewModel.userRepository.userData.last_name}"
        goldLoanDetailsViewModel.emailStatement(loanAdvanceId!!, username, statementType, startDate, endDate)
    }

    /**
     * Clears the paying type and amount on the shared loan so that the next proceed starts from
     * zero.
     */
    override fun onRepayReset() {
        goldLoanDetailsViewModel.isRepayInitiated = false
        goldLoanDetailsViewModel.goldLoan.payingType = 0
        goldLoanDetailsViewModel.goldLoan.payingAmount = 0L
    }

    /**
     * Assumes the repay sheet was created by the pay click; the loan and position arguments are
     * not used here.
     */
    override fun onRepayClose(goldLoan: GoldLoan?, position: Int) {
        goldLoanDetailsViewModel.isRepayInitiated = false
        repayBottomSheetFragment.dismiss()
    }

    /**
     * Made non-cancelable so that it can only be closed through its own controls.
     */
    override fun showTopupBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog?.isCancelable = false
            bottomSheetDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Validates the entered amount, sets the offer flags and sends one Payment for this loan. The
     * answer arrives through validatePaymentResponse and goes to OnPaymentClick. A failure writes
     * validateStatus 101 and a message onto the loan and asks the sheet to show it.
     */
    override fun onRepayProceed() {
        val model = goldLoanDetailsViewModel
        val context: Context = requireActivity()
        val payingAmount = model.goldLoan.payingAmount

        // The minimum amount that can be paid is 100
        if (payingAmount >= 100L) {
            // The ceiling applies only to modes 1 and 3 when principal may not be paid digitally.
            // Every other path just clears any earlier message.
            if (model.goldLoan.trans_mode == 1 || model.goldLoan.trans_mode == 3) {
                if (model.goldLoan.isPrncpalAllwedDigitalTrxn == 0) {
                    // Without principal payment, the amount may not exceed interest plus charges
                    val payableInterest = model.goldLoan.payable_interest ?: 0L
                    val maxAmount = model.goldLoan.payable_charges + payableInterest
                    // With charges 50 and interest 1000 the ceiling is 1050: paying 1200 is
                    // rejected with 1050 shown in the message, while paying 1000 passes.
                    if (model.goldLoan.payingAmount > maxAmount) {
                        model.goldLoan.validateStatus = 101
                        model.goldLoan.error_message =
                            context.getString(2132018406, model.formatter.formatTwo(maxAmount.toString()))
                        repayBottomSheetFragment.showValidationError()
                        return
                    }
                    model.goldLoan.error_message = ""
                } else {
                    model.goldLoan.error_message = ""
                }
            } else {
                model.goldLoan.error_message = ""
            }

            // Offer totals are reset on each proceed, so an earlier attempt cannot add to this
            // one.
            model.cashbackAmount = 0L
            model.waiverAmount = 0L
            model.plCashbackAmount = 0
            model.isPlCashbackApplied = false
            val payments = ArrayList<Payment>()
            val goldLoan = model.goldLoan
            val isWaiver: Int
            val isCashback: Boolean
            // Cashback and interest waiver exclude each other, and cashback wins when both apply.
            // The waiver is the interest payable minus the interest after waiver, so 1000 and 900
            // give 100.
            if (goldLoan.cashbackApplicability) {
                model.cashbackAmount += goldLoan.cashbackoffervalue.toLong()
                isWaiver = 0
                isCashback = true
            } else {
                if (goldLoan.interestWaiverkApplicability) {
                    model.waiverAmount += getInterestPayable(goldLoan) - goldLoan.interestAfterWaiver
                    isWaiver = 1
                } else {
                    isWaiver = 0
                }
                isCashback = false
            }
            val plCashbackAmount = goldLoan.plCashbackAmount ?: 0
            val interestPayable = getInterestPayable(goldLoan)
            val payableCharges = goldLoan.payable_charges
            val minimumAmountDue = goldLoan.minimumAmountDue ?: 0
            model.plCashbackAmount = plCashbackAmount
            model.isPlCashbackApplied = false
            // PL cashback applies only to payments between the minimum due and the full interest
            val isPlCashback: Int
            // With minimum due 300, charges 50 and interest 1000, the PL cashback applies for
            // amounts from 350 up to 1049; paying 1050 or 349, or having no PL cashback amount,
            // gives 0.
            if (plCashbackAmount == 0 || goldLoan.payingAmount < minimumAmountDue + payableCharges
                || goldLoan.payingAmount >= interestPayable + payableCharges) {
                isPlCashback = 0
            } else {
                model.isPlCashbackApplied = true
                isPlCashback = 1
            }
            // The !! fields (trans mode, payable principal, principal paid, interest paid and loan
            // number) must be set on the loan, or building the payment throws.
            payments.add(
                Payment(
                    goldLoan.ptype_short_name, goldLoan.loan_date, goldLoan.interest_paid_upto,
                    getMinimumPayable(goldLoan), goldLoan.trans_mode!!, goldLoan.noOfInstallments,
                    model.getTotalAmount(goldLoan), goldLoan.payable_principal!!, interestPayable,
                    payableCharges.toDouble(), goldLoan.principal_paid!!, goldLoan.interest_paid!!,
                    goldLoan.int_computed_date, goldLoan.expiry_date, model.getLoanTitle(goldLoan),
                    goldLoan.unit_code, goldLoan.ptype_short_name, goldLoan.schemeid.toString(), "2",
                    goldLoan.loan_number!!, null, isWaiver, isCashback, plCashbackAmount, isPlCashback,
                    goldLoan.minimumAmountDue, goldLoan.investmentType
                )
            )
            model.validatePayment(payments)
            // Returning here keeps a valid amount from falling through to the minimum-amount error
            // below.
            return
        }
        // Reached only when the amount is less than 100.
        model.goldLoan.validateStatus = 101
        // The message shows the formatted minimum of 100, matching the check at the top.
        model.goldLoan.error_message = context.getString(2132018405, model.formatter.formatTwo("100"))
        repayBottomSheetFragment.showValidationError()
    }
}
