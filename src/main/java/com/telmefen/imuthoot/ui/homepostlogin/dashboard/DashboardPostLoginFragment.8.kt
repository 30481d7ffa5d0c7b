package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import adapter.ApplyPersonalLoanBinding
import base.BaseFragment
import section.DashboardSectionBinding
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import loanpay.LoanPayLayoutBinding
import withdraw.FragmentWithdrawBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.PaymentDueLoan
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import layouts.LoanPayCheckDueLayoutBinding
import layouts.QuickLinksGridBinding
import viewlookup.findChildView
import viewutils.hide
import viewutils.setOnClick
import viewutils.trackEvent
import viewutils.visible
import menu.DashboardMenuListener
import listeners.DashboardClickListener
import listeners.DashboardListener
import listeners.DashboardMenuClickListener
import location.FusedLocationClient
import common.LoanPayToBePaidAtBranchLayoutBinding
import common.TextFormat

/**
 * Dashboard fragment after login. It acts as the menu and dashboard listener for the repayment
 * card views it builds.
 */
class DashboardPostLoginFragment : BaseFragment(), FusedLocationClient, DashboardMenuListener,
    DashboardListener {
    /**
     * viewModels() scopes both view models to this fragment. homeViewModel is therefore this
     * fragment's own instance, not one held by the activity.
     */
    val viewModel: DashboardPostLoginViewModel by viewModels()
    val homeViewModel: HomePostLoginViewModel by viewModels()

    //loan pay
    lateinit var loanPayLayoutBinding: LoanPayLayoutBinding
    lateinit var loanPayNoDueLayoutBinding: DashboardSectionBinding
    lateinit var loanPayToBePaidAtBranchLayoutBinding: LoanPayToBePaidAtBranchLayoutBinding
    lateinit var loanPayCheckDueLayoutBinding: LoanPayCheckDueLayoutBinding
    private var loanPayAdapter: ApplyPersonalLoanBinding? = null
    private var loanDuesHeaderBinding: FragmentWithdrawBinding? = null
    private var goldLoanHeaderBinding: LoanPayToBePaidAtBranchLayoutBinding? = null
    private var goldLoanHeader2Binding: LoanPayToBePaidAtBranchLayoutBinding? = null

    /**
     * Must be assigned before inflateLoanView runs; every branch dereferences it with !!.
     */
    var inflater: LayoutInflater? = null

    private var sblPayDialogView: QuickLinksGridBinding? = null
    private var bottomNavigationView: BottomNavigationView? = null

    /**
     * Builds the dashboard repayment card for the current dashboardState and product type, binds
     * its views and click handlers, and returns the root view.
     */
    fun inflateLoanView(): View? {
        // dashboardState selects which card to inflate: 1 for loan pay, 2 for all repaid, 3 for
        // pay at branch, 4 for check due. Any other value returns null.
        return when (viewModel.dashboardState) {
            1 -> {
                val viewLoanPayFragment =
                    inflater!!.inflate(R.layout.activity_dashboard_loan_pay_fragment, null)

                val btnApply = findChildView<TypefacedTextView>(2131362240, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362240))
                // The result is unused, but the lookup still enforces that the view exists in the
                // layout. A layout mismatch fails here with the resource name rather than later.
                findChildView<ConstraintLayout>(2131362305, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362305))
                findChildView<ConstraintLayout>(2131362361, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362361))
                findChildView<ConstraintLayout>(2131362432, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362432))
                findChildView<ImageView>(2131362818, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362818))
                val iconImage = findChildView<ImageView>(2131362920, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362920))
                findChildView<ImageView>(2131362999, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362999))
                val fdImageForward = findChildView<ImageView>(2131363079, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131363079))
                val postpayLayout = findChildView<LinearLayout>(2131363398, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131363398))
                val itemsLayout = findChildView<LinearLayout>(2131363462, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131363462))
                val recyclerView = findChildView<RecyclerView>(2131364115, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364115))
                val tvSbl = findChildView<TypefacedTextView>(2131364435, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364435))
                findChildView<TypefacedTextView>(2131364494, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364494))
                val tvRightTitle = findChildView<TypefacedTextView>(2131364495, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364495))
                findChildView<TypefacedTextView>(2131364496, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364496))
                val tvCenterSubtitle = findChildView<TypefacedTextView>(2131364500, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364500))
                val tvPayAt = findChildView<TypefacedTextView>(2131364694, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364694))
                val tvPayAtValue = findChildView<TypefacedTextView>(2131364695, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131364695))
                val tvRepaymentButton = findChildView<TypefacedTextView>(2131365005, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365005))
                findChildView<TypefacedTextView>(2131365108, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365108))
                findChildView<TypefacedTextView>(2131365109, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365109))
                findChildView<TypefacedTextView>(2131365110, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365110))
                findChildView<TypefacedTextView>(2131365111, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365111))
                val tvLeftTitle = findChildView<TypefacedTextView>(2131365172, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365172))
                val viewLine1 = findChildView<View>(2131365234, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365234))
                val viewLine4 = findChildView<View>(2131365246, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131365246))
                // Asserts the inflated root is a ConstraintLayout; any other root throws
                // ClassCastException. The cast result is not used.
                viewLoanPayFragment as ConstraintLayout

                loanPayLayoutBinding = LoanPayLayoutBinding(
                    btnApply,
                    iconImage,
                    fdImageForward,
                    postpayLayout,
                    itemsLayout,
                    recyclerView,
                    tvSbl,
                    tvRightTitle,
                    tvCenterSubtitle,
                    tvPayAt,
                    tvPayAtValue,
                    tvRepaymentButton,
                    tvLeftTitle,
                    viewLine1,
                    viewLine4
                )

                // allLoans is rebuilt on every inflation. Clearing it first keeps loans from an
                // earlier call out of the list and out of the size check below. In this method
                // only the vehicle and SBL branches add entries.
                viewModel.allLoans.clear()

                when (viewModel.productType) {
                    1, 8 -> {
                        setupGoldLoanPayLayout()
                        // More than five pending gold loans hides the apply button; five or fewer
                        // shows it. For example, 6 hides it and 5 shows it. The one-loan check
                        // further down can still override this.
                        if (viewModel.pendingLoans.size > 5)
                            loanPayLayoutBinding.btnApply.hide()
                        else
                            loanPayLayoutBinding.btnApply.visible(true)
                    }

                    2 -> {
                        setupSblLoanPayLayout()
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    4 -> {
                        setupSblLoanPayLayout()
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    5 -> {
                        // Vehicle loans: loan count for several loans, loan details for one
                        val vehicleLoanCount = viewModel.vehicleLoans.size
                        // Set title
                        loanPayLayoutBinding.tvSbl.text = getString(R.string.your_loans)
                        // More than one loan gets a vertical list. Zero or one takes the
                        // single-loan path, which reads index 0.
                        if (vehicleLoanCount > 1) {
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                TextFormat.formatCount(vehicleLoanCount, "on ", " loans")
                            // Set up the list for multiple loans
                            val linearLayoutManager = LinearLayoutManager(requireContext())
                            // The layout manager is set only for several loans. With exactly one
                            // loan no adapter is attached below.
                            loanPayLayoutBinding.recyclerView.layoutManager = linearLayoutManager
                            loanPayLayoutBinding.recyclerView.itemAnimator = DefaultItemAnimator()
                        } else {
                            // Single vehicle loan
                            val totalReceivable =
                                viewModel.vehicleLoans[0].total_receivable_pluschc
                            // The value is trimmed, parsed as Double, then truncated toward zero.
                            // For example, " 12345.67 " becomes 12345. A null value throws NPE,
                            // and non-numeric text throws NumberFormatException.
                            val amount = totalReceivable!!.trim().toDouble().toInt()
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                "Loan number • " + viewModel.vehicleLoans[0].loan_no
                            loanPayLayoutBinding.tvRightTitle.text =
                                "₹ ${viewModel.formatAmount(amount)}."
                            // Hide paid-up-to for vehicle loans
                            loanPayLayoutBinding.tvPayAt.visible(false)
                        }

                        var vehicleTotalAmount = 0
                        for (loan in viewModel.vehicleLoans) {
                            // The same parse runs for every vehicle loan. One null or non-numeric
                            // total_receivable_pluschc aborts the whole card.
                            val amount = loan.total_receivable_pluschc!!.trim().toDouble()
                            viewModel.allLoans.add(
                                PaymentDueLoan(
                                    choice = "",
                                    loanNo = loan.loan_no,
                                    loanAmount = amount,
                                    interest_paid_upto = "",
                                    product = viewModel.productType
                                )
                            )
                            // Each amount is truncated to Int before it is added, so fractions are
                            // dropped per loan. For example, 100.9 + 200.9 adds as 100 + 200 =
                            // 300, not 301.
                            vehicleTotalAmount += amount.toInt()
                        }
                        // Overwrites the per-loan value set above. For a single loan both come
                        // from the same truncated amount, so the text is unchanged. For several
                        // loans it shows the sum.
                        loanPayLayoutBinding.tvRightTitle.text =
                            "₹ ${viewModel.formatAmount(vehicleTotalAmount)}."
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    6 -> {
                        // SBL loans
                        val sblLoanCount = viewModel.sblLoans.size
                        // Set title
                        loanPayLayoutBinding.tvSbl.text = getString(R.string.your_loans)
                        // More than one SBL loan shows a count and a list. Zero or one takes the
                        // single-loan path.
                        if (sblLoanCount > 1) {
                            // Multiple loans - show loan count
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                TextFormat.formatCount(sblLoanCount, "on ", " loans")
                            // Set up the list for multiple loans
                            val linearLayoutManager = LinearLayoutManager(requireContext())
                            loanPayLayoutBinding.recyclerView.layoutManager = linearLayoutManager
                            loanPayLayoutBinding.recyclerView.itemAnimator = DefaultItemAnimator()
                        } else {
                            // Single loan - show loan data
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                "Loan number • " + viewModel.sblLoans[0].loannumber
                            // Single-loan path. Needs sblLoans to hold at least one entry, since
                            // index 0 is read for counts of 0 or 1.
                            val emipaidtill = viewModel.sblLoans[0].emipaidtill
                            if (!emipaidtill.isNullOrEmpty()) {
                                val formattedDate = formatter.formatShortDate(emipaidtill)
                                loanPayLayoutBinding.tvPayAt.text = "Paid Up to $formattedDate"
                                loanPayLayoutBinding.tvPayAt.visible(false)
                            } else
                                loanPayLayoutBinding.tvPayAt.visible(false)
                        }
                        // Prepare all loans
                        var sblTotalAmount = 0
                        for (loan in viewModel.sblLoans) {
                            val emipaidtill = loan.emipaidtill
                            // A loan without emipaidtill still gets the "Paid Up to" label, but
                            // its choice text is empty.
                            val paidUpto = if (!emipaidtill.isNullOrEmpty()) {
                                formatter.formatShortDate(emipaidtill)
                            } else {
                                ""
                            }
                            val amount = viewModel.getSblDueAmount(loan)
                            viewModel.allLoans.add(
                                PaymentDueLoan(
                                    choice = paidUpto,
                                    loanNo = loan.loannumber,
                                    loanAmount = amount,
                                    interest_paid_upto = "Paid Up to",
                                    product = viewModel.productType
                                )
                            )
                            // The due amount is truncated before summing, as in the vehicle
                            // branch. The header total can therefore be below the exact sum of the
                            // listed amounts.
                            sblTotalAmount += amount.toInt()
                        }
                        loanPayLayoutBinding.tvRightTitle.text =
                            "₹ ${viewModel.formatAmount(sblTotalAmount)}."
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    7 -> {
                        setupSblLoanPayLayout()
                        loanPayLayoutBinding.btnApply.hide()
                    }
                }

                // Runs after every product branch, so it overrides their btnApply.hide() calls:
                // with exactly one loan the apply button is shown for every product. Any other
                // count, including zero, attaches an adapter over allLoans instead.
                if (viewModel.allLoans.size == 1) {
                    loanPayLayoutBinding.itemsLayout.visible(false)
                    loanPayLayoutBinding.btnApply.visible(true)
                } else {
                    // The adapter is given allLoans itself, and this fragment is passed as its
                    // listener.
                    val adapter = ApplyPersonalLoanBinding(viewModel.allLoans, this)
                    loanPayAdapter = adapter
                    loanPayLayoutBinding.recyclerView.adapter = adapter
                }

                // The postpay row can appear only for product type 1; type 8 always hides it. It
                // also needs a non-empty button_name and a non-null repaymentCardButton.
                if (viewModel.productType == 1) {
                    val repaymentButton = viewModel.userRepository.userResponse.repaymentCardButton
                    val buttonText =
                        viewModel.userRepository.userResponse.repaymentCardButton?.button_name
                    if (buttonText?.isNotEmpty() == true) {
                        loanPayLayoutBinding.tvRepaymentButton.text = buttonText
                        if (repaymentButton != null) {

                            // Only when appl_page_no is 51 does the postpay row depend on the
                            // selected loans. Any other value shows it whenever the button text is
                            // non-empty.
                            if (repaymentButton.appl_page_no == 51) {
                                // Show the option if any selected loan has trans_mode == 1, passes the collateral check,
                                // is not renewal eligible (starts with "1") and has topup_available starting with "yes"
                                val loansSwoms = viewModel.selectedLoans.any { loan ->
                                    val collateralCheck =
                                        if (loan.collateral_loanadvanceid != null) {
                                            // The collateral rule applies only to loans that have
                                            // a collateral_loanadvanceid. Loans without one pass
                                            // this part automatically.
                                            loan.is_collateral_parent_child == 5
                                        } else {
                                            true
                                        }

                                    // A loan qualifies only if all of these hold: trans_mode is 1;
                                    // renewal_eligiblity is null or does not start with "1";
                                    // topup_available starts with "yes" in any case, e.g. "Yes" or
                                    // "YES_10"; and the collateral check passes. A null
                                    // topup_available fails.
                                    loan.trans_mode == 1 &&
                                            loan.renewal_eligiblity?.startsWith("1") != true &&
                                            loan.topup_available?.startsWith(
                                                "yes",
                                                ignoreCase = true
                                            ) == true &&
                                            collateralCheck
                                }
                                loanPayLayoutBinding.postpayLayout.visible(loansSwoms)
                            } else {
                                loanPayLayoutBinding.postpayLayout.visible(true)
                            }

                        } else {
                            loanPayLayoutBinding.postpayLayout.visible(false)
                        }
                    } else {
                        loanPayLayoutBinding.postpayLayout.visible(false)
                    }
                } else {
                    loanPayLayoutBinding.postpayLayout.visible(false)
                }
                // Click handlers are attached even when the views are hidden, using codes 2, 3 and
                // 4.
                loanPayLayoutBinding.itemsLayout.setOnClick(
                    DashboardMenuClickListener(
                        this,
                        2
                    )
                )
                loanPayLayoutBinding.btnApply.setOnClick(
                    DashboardMenuClickListener(
                        this, 3
                    )
                )
                loanPayLayoutBinding.postpayLayout.setOnClick(
                    DashboardMenuClickListener(
                        this, 4
                    )
                )

                // Returned root of the loan pay card, already bound and wired.
                viewLoanPayFragment
            }

            2 -> {
                // All-repaid card. One of two variants is shown depending on the enabled check
                // below.
                val congInflater = inflater!!.inflate(R.layout.layout_congratulation_view, null)
                val itemCongratsNoServer = findChildView<ConstraintLayout>(2131362321, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362321))
                val itemCongratsSbl = findChildView<ConstraintLayout>(2131362371, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362371))
                val itemCongratsSblClick = findChildView<ConstraintLayout>(2131362535, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362535))
                findChildView<Guideline>(2131362781, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362781))
                val viewCongrats = findChildView<ImageView>(2131362920, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362920))
                findChildView<ImageView>(2131362952, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131362952))
                findChildView<TypefacedTextView>(2131364496, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364496))
                findChildView<TypefacedTextView>(2131364497, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364497))
                val tvYouCanPay = findChildView<TypefacedTextView>(2131364498, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364498))
                val tvYouCanPayNosvr = findChildView<TypefacedTextView>(2131364499, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364499))
                findChildView<TypefacedTextView>(2131364729, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364729))
                findChildView<TypefacedTextView>(2131364730, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131364730))
                val viewLine1 = findChildView<View>(2131365234, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131365234))
                val viewLine2 = findChildView<View>(2131365246, congInflater)
                    ?: throw NullPointerException("Missing required view with ID: " + congInflater.resources.getResourceName(2131365246))
                congInflater as ConstraintLayout

                // Stored in the lateinit field so that later callers can reach these views.
                loanPayNoDueLayoutBinding = DashboardSectionBinding(
                    itemCongratsNoServer,
                    itemCongratsSbl,
                    itemCongratsSblClick,
                    viewCongrats,
                    tvYouCanPay,
                    tvYouCanPayNosvr,
                    viewLine1,
                    viewLine2
                )

                // Check feature flag
                val shouldShowSbl = homeViewModel.userRepository.isEnabled(55)

                // Toggle visibility
                if (shouldShowSbl) {
                    // Exactly one of the two congratulation cards is visible. The message below is
                    // written only into the visible one.
                    loanPayNoDueLayoutBinding.itemCongratsSbl.visible(true)
                    loanPayNoDueLayoutBinding.itemCongratsNoServer.visible(false)
                } else {
                    loanPayNoDueLayoutBinding.itemCongratsSbl.visible(false)
                    loanPayNoDueLayoutBinding.itemCongratsNoServer.visible(true)
                }

                // Update text based on product type
                val productTypeMap = mapOf(
                    2 to "instant",
                    4 to "personal",
                    7 to "bnpl",
                    1 to "gold",
                    8 to "gold",
                    6 to "sbl",
                    5 to "vehicle"
                )
                // Product types missing from the map, such as -1, leave the message text as the
                // layout defines it.
                productTypeMap[viewModel.productType]?.let { type ->
                    val text = getString(R.string.all_repaid_msg, type)
                    if (shouldShowSbl) {
                        loanPayNoDueLayoutBinding.tvYouCanPay.text = text
                    } else {
                        loanPayNoDueLayoutBinding.tvYouCanPayNosvr.text = text
                    }
                }

                // Set click listener
                loanPayNoDueLayoutBinding.itemCongratsSblClick.setOnClick(
                    DashboardClickListener(this, 24)
                )

                // Track analytics event
                trackEvent(
                    requireActivity(),
                    "congratulations_repayment_card",
                    homeViewModel.userRepository.userResponse.uuid
                )

                congInflater
            }

            3 -> {
                // Card for loans paid at a branch. It shows either a loan count or one loan number
                // with an optional date.
                val details =
                    inflater!!.inflate(R.layout.activity_dashboard_balance_fragment, null)
                val textLb = findChildView<TypefacedTextView>(2131362236, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131362236))
                findChildView<Guideline>(2131362779, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131362779))
                findChildView<Guideline>(2131362785, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131362785))
                val headerIcon = findChildView<ImageView>(2131362920, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131362920))
                findChildView<TypefacedTextView>(2131364496, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131364496))
                findChildView<TypefacedTextView>(2131364498, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131364498))
                val textLoanNumberValue = findChildView<TypefacedTextView>(2131364500, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131364500))
                val textDateValue = findChildView<TypefacedTextView>(2131364694, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131364694))
                val fabArrow = findChildView<View>(2131365234, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131365234))
                val viewSeparator = findChildView<View>(2131365246, details)
                    ?: throw NullPointerException("Missing required view with ID: " + details.resources.getResourceName(2131365246))
                details as ConstraintLayout
                // Assigned before any text is set; the product branches below write through this
                // field.
                loanPayToBePaidAtBranchLayoutBinding = LoanPayToBePaidAtBranchLayoutBinding(
                    textLb,
                    headerIcon,
                    textLoanNumberValue,
                    textDateValue,
                    fabArrow,
                    viewSeparator
                )

                // Loan number, paid-up-to label and date for the current product type
                var loanNumber: String? = ""
                // Every branch of the when below assigns these vals, and the else branch keeps the
                // assignment definite for unlisted product types.
                val paidUptoLabel: String
                var paidUpto: String?
                val loanCount: Int
                when (viewModel.productType) {
                    1, 8 -> {
                        // With zero pending gold loans, loanCount is 0. The card then takes the
                        // single-loan path below with an empty loan number.
                        loanCount = viewModel.pendingLoans.size
                        // Only a single gold loan gets a number and date. Gold dates use
                        // formatDate, while the other products use formatShortDate.
                        if (loanCount == 1) {
                            loanNumber = viewModel.getGoldLoanNumber(viewModel.pendingLoans[0])
                            paidUpto = viewModel.pendingLoans[0].interest_paid_upto
                            if (!paidUpto.isNullOrEmpty()) {
                                paidUpto = formatter.formatDate(paidUpto)
                                paidUptoLabel = "Paid Up to"
                            } else {
                                paidUptoLabel = ""
                            }
                        } else {
                            paidUptoLabel = ""
                            paidUpto = ""
                        }
                    }

                    2 -> {
                        loanCount = viewModel.emiLoans.size
                        loanNumber = if (loanCount == 1) viewModel.emiLoans[0].loannumber else ""
                        // Reads the first EMI loan whether or not there are several, so this
                        // branch needs at least one entry; an empty list throws. With several
                        // loans the date is computed but hidden by the count branch below.
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatShortDate(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    4 -> {
                        loanCount = viewModel.emiLoans.size
                        loanNumber = if (loanCount == 1) viewModel.emiLoans[0].loannumber else ""
                        // Same precondition as type 2: emiLoans must hold at least one loan.
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatShortDate(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    // Vehicle loans never show a paid-up-to date. The loan number is set only when
                    // there is exactly one.
                    5 -> {
                        loanCount = viewModel.vehicleLoans.size
                        if (loanCount == 1) {
                            loanNumber = viewModel.vehicleLoans[0].loan_no
                        }
                        paidUptoLabel = ""
                        paidUpto = ""
                    }

                    6 -> {
                        loanCount = viewModel.sblLoans.size
                        loanNumber = if (loanCount == 1) viewModel.sblLoans[0].loannumber else ""
                        // Needs at least one SBL loan; an empty sblLoans list throws here.
                        paidUpto = viewModel.sblLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatShortDate(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    7 -> {
                        loanCount = viewModel.emiLoans.size
                        loanNumber = if (loanCount == 1) viewModel.emiLoans[0].loannumber else ""
                        // Needs at least one EMI loan; an empty list throws here.
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatShortDate(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    else -> {
                        paidUptoLabel = ""
                        paidUpto = ""
                        loanCount = 0
                    }
                }

                // Several loans show a count instead of a number, and the date line is hidden. At
                // one or zero the loan number is formatted instead.
                if (loanCount > 1) {
                    // Multiple loans, show count
                    loanPayToBePaidAtBranchLayoutBinding.textLoan.text =
                        TextFormat.formatCount(loanCount, "on ", " loans")
                    loanPayToBePaidAtBranchLayoutBinding.textDate.visible(false)
                } else {
                    loanPayToBePaidAtBranchLayoutBinding.textLoan.text =
                        TextFormat.formatLabel("Loan number • ", loanNumber)
                    if (!paidUpto.isNullOrEmpty()) {
                        loanPayToBePaidAtBranchLayoutBinding.textDate.text =
                            "$paidUptoLabel $paidUpto"
                        if (paidUptoLabel == "Paid Up to") {
                            loanPayToBePaidAtBranchLayoutBinding.textDate.visible(false)
                        } else {
                            loanPayToBePaidAtBranchLayoutBinding.textDate.visible(true)
                        }
                    } else {
                        loanPayToBePaidAtBranchLayoutBinding.textDate.visible(false)
                    }
                }
                // Set click listener
                loanPayToBePaidAtBranchLayoutBinding.booking.setOnClick(
                    DashboardClickListener(
                        this,
                        25
                    )
                )
                details
            }

            4 -> {
                // Inflate activity_dashboard_check_due_fragment.xml
                val checkDueView =
                    inflater!!.inflate(R.layout.activity_dashboard_check_due_fragment, null)
                findChildView<Guideline>(2131362784, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131362784))
                findChildView<Guideline>(2131362785, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131362785))
                val viewCheckDue = findChildView<ImageView>(2131362920, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131362920))
                findChildView<TypefacedTextView>(2131364496, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131364496))
                val fdTextDueTitle = findChildView<TypefacedTextView>(2131364498, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131364498))
                val fdTextReveal = findChildView<TypefacedTextView>(2131364516, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131364516))
                val fdView = findChildView<View>(2131365234, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131365234))
                val fdForwardArrow = findChildView<View>(2131365246, checkDueView)
                    ?: throw NullPointerException("Missing required view with ID: " + checkDueView.resources.getResourceName(2131365246))
                checkDueView as ConstraintLayout
                // Initialize the binding
                val checkDueBinding = LoanPayCheckDueLayoutBinding()
                checkDueBinding.fdImageDue = viewCheckDue
                checkDueBinding.fdTextDueTitle = fdTextDueTitle
                checkDueBinding.fdTextReveal = fdTextReveal
                checkDueBinding.fdView = fdView
                checkDueBinding.fdForwardArrow = fdForwardArrow
                // Published to the lateinit field only after every view reference has been set on
                // it.
                loanPayCheckDueLayoutBinding = checkDueBinding

                // Set text
                val productId = if (viewModel.productType == -1) {
                    // A product type of -1 falls back to the first entry of
                    // homeViewModel.loanTypes. If that list is empty it falls back to 1.
                    if (homeViewModel.loanTypes.isNotEmpty()) {
                        homeViewModel.loanTypes[0]
                    } else {
                        // With no loan types known, gold (1) is used as the default product.
                        1 // Default to Gold Loan
                    }
                } else {
                    viewModel.productType
                }
                // Product ids not listed here leave the title as the layout defines it.
                when (productId) {
                    2 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "instant")

                    1, 8 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "gold")

                    6 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "sbl")

                    4 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "personal")

                    5 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "vehicle")

                    7 -> loanPayCheckDueLayoutBinding.fdTextDueTitle.text =
                        getString(R.string.check_due_amount, "bnpl")
                }
                // Set click listener
                loanPayCheckDueLayoutBinding.fdTextReveal.setOnClick(
                    DashboardClickListener(
                        this,
                        23
                    )
                )
                checkDueView
            }

            else -> null
        }
    }

}
