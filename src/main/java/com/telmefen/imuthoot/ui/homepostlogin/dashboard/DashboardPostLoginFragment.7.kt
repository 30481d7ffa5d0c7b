package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import G0.PermissionUtils
import androidx.recyclerview.widget.DefaultItemAnimator as RewardsItemAnimator
import Y8.BaseFragment
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import c6.LoanPayLayoutBinding
import c7.FragmentWithdrawBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.PaymentDueLoan
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import e8.CheckDueBinding
import e8.DashboardPostLoginBinding
import e8.GoldLoanCalcBinding
import e8.QuickLinksGridBinding
import e8.ToolbarBinding
import androidx.viewbinding.ViewBindings
import h5.AppConfig
import h5.setClickListener
import h5.setVisible
import kotlinx.coroutines.launch
import loading.Loader
import o2.LoanDurationUtils
import o9.DashboardMenuListener
import p2.SuccessListener
import formatting.AmountFormatter
import ta.ClickHandler
import u9.LoanDuesCallback
import u9.ScrollRunnable
import v9.FusedLocationClient
import x2.IncludedSectionBinding
import x2.LoanTypeItemBinding
import y.BillPaymentBinding
import d5.FusedLocationClient as LocationClient

/**
 * A product type of -1 means none is selected yet; inflateLoanView replaces it with the first
 * offer.
 */
internal const val UNSET_PRODUCT_TYPE = -1

class DashboardPostLoginFragment : BaseFragment(), FusedLocationClient,
    DashboardMenuListener, LoanDuesCallback {

    lateinit var loader: Loader

    lateinit var fusedLocationClient: LocationClient

    lateinit var loanPayLayoutBinding: LoanPayLayoutBinding

    lateinit var formatter: AmountFormatter

    lateinit var binding: DashboardPostLoginBinding

    lateinit var layoutLoanDuesHeaderBinding: FragmentWithdrawBinding

    private var checkDueBinding: CheckDueBinding? = null

    private var layoutInflater: LayoutInflater? = null

    private var quickLinksBinding: QuickLinksGridBinding? = null
    private var bannerCarouselBinding: ToolbarBinding? = null
    private var _goldPriceBinding: IncludedSectionBinding? = null
    private var _goldLoanCalcBinding: GoldLoanCalcBinding? = null
    private var _rewardsBinding: BillPaymentBinding? = null
    private var _billPaymentBinding: BillPaymentBinding? = null
    private var bottomNavigationView: BottomNavigationView? = null

    val dashboardViewModel: DashboardPostLoginViewModel by viewModels()

    val mainViewModel: HomePostLoginViewModel by viewModels()

    @SuppressLint("MissingPermission")
    fun fetchLocation(forceRefresh: Boolean?) {
        // Either fine or coarse location permission is enough; with neither, the method returns
        // without requesting a location. This check is what the MissingPermission suppression
        // relies on.
        if (PermissionUtils.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            PermissionUtils.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        fusedLocationClient.lastLocation.addOnSuccessListener(
            SuccessListener(ClickHandler(2, this, forceRefresh), 6)
        )
    }

    fun updateLoanDues() {
        if (!mainViewModel.hasLoanData()) {
            val viewModel = dashboardViewModel
            // The maintenance config is not fetched while dialogState begins with
            // "maintenanceDialogShowing".
            if (!AppConfig.dialogState.startsWith("maintenanceDialogShowing", false)) {
                viewModel.viewModelScope.launch {
                    viewModel.fetchMaintenanceConfig()
                }
            }
        } else {
            dashboardViewModel.dashboardState = 4
            refreshDashboardData(false)

            // The header binding is assigned only in inflateLoanView; reading it before then would
            // throw UninitializedPropertyAccessException.
            if (::layoutLoanDuesHeaderBinding.isInitialized) {
                // Posting waits for the next layout pass, so the scroll runs after the views have
                // been measured.
                layoutLoanDuesHeaderBinding.horizontalScrollView.post(ScrollRunnable(this, 4))
            }
        }
    }

    fun setupSblLoanPayLayout() {
        val loanCount = dashboardViewModel.sblLoans.size

        loanPayLayoutBinding.textViewTitle.text = getString(R.string.label_personal_gold_loan)

        var totalAmountDueInt = 0

        if (loanCount > 1) {
            loanPayLayoutBinding.textViewLoanInfo.text = "on $loanCount loans"
            loanPayLayoutBinding.recyclerViewLoans.layoutManager = LinearLayoutManager(requireContext())
            loanPayLayoutBinding.recyclerViewLoans.itemAnimator = RewardsItemAnimator()
        } else {
            // This expects at least one SBL loan; with an empty list, index 0 throws.
            loanPayLayoutBinding.textViewLoanInfo.text = "Loan number • ${dashboardViewModel.sblLoans[0].loannumber}"
            val paidTill = dashboardViewModel.sblLoans[0].emipaidtill
            if (!paidTill.isNullOrEmpty()) {
                val formattedDate = formatter.formatDate(paidTill)
                loanPayLayoutBinding.textViewPaidUpTo.text = "Paid Up to $formattedDate"
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            } else {
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            }
        }

        dashboardViewModel.sblLoans.forEach { sblLoan ->
            val formattedDate = sblLoan.emipaidtill?.takeIf { it.isNotEmpty() }?.let { formatter.formatDate(it) } ?: ""
            val amountToShow = dashboardViewModel.calculateTotalDue(sblLoan)
            // Rows are appended to allLoans; nothing here clears earlier entries first.
            dashboardViewModel.allLoans.add(
                PaymentDueLoan(formattedDate, sblLoan.loannumber, amountToShow.toDouble(), "Paid Up to", productType = dashboardViewModel.productType)
            )
            // Each amount is truncated before it is added, as in the gold loan total.
            totalAmountDueInt += amountToShow.toInt()
        }

        loanPayLayoutBinding.textViewAmount.text = "₹ ${dashboardViewModel.formatAmount(totalAmountDueInt)}."
    }

    fun setupGoldLoanPayLayout() {
        val loanCount = dashboardViewModel.pendingLoans.size

        var totalAmountDue = 0

        if (loanCount > 1) {
            loanPayLayoutBinding.textViewTitle.text = getString(R.string.label_overall_gold_loan)
            loanPayLayoutBinding.textViewLoanInfo.text = "on $loanCount loans"
            loanPayLayoutBinding.recyclerViewLoans.layoutManager = LinearLayoutManager(requireContext())
            loanPayLayoutBinding.recyclerViewLoans.itemAnimator = RewardsItemAnimator()
        } else {
            // With a loan count that is not above 1, this expects exactly one pending loan; an
            // empty list throws here.
            val singleLoan = dashboardViewModel.pendingLoans[0]
            // Loans with trans_mode 2 show their EMI amount; other loans show the computed payable
            // plus the payable charges.
            val displayAmountDue = if (singleLoan.trans_mode == 2) singleLoan.emi_amount!! else (LoanDurationUtils.calculatePayable(singleLoan) + singleLoan.payable_charges)

            loanPayLayoutBinding.textViewLoanInfo.text = "Loan number • ${dashboardViewModel.buildLoanId(dashboardViewModel.pendingLoans[0])}"
            loanPayLayoutBinding.textViewAmount.text = "₹ ${dashboardViewModel.formatAmount(displayAmountDue.toInt())}."

            val paidTill = singleLoan.interest_paid_upto
            if (!paidTill.isNullOrEmpty()) {
                val formattedDate = formatter.formatDateShort(paidTill)
                loanPayLayoutBinding.textViewPaidUpTo.text = "Paid Up to $formattedDate"
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            } else {
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            }
            if (singleLoan.trans_mode == 2) {
                loanPayLayoutBinding.textViewTitle.text = getString(2132017586)
            } else loanPayLayoutBinding.textViewTitle.text = getString(R.string.label_overall_gold_loan)
        }

        dashboardViewModel.pendingLoans.forEach { loan ->
            val formattedDate = loan.interest_paid_upto?.takeIf { it.isNotEmpty() }?.let {
                formatter.formatDateShort(it)
            } ?: ""

            val amountDue = if (loan.trans_mode == 2) loan.emi_amount!! else (LoanDurationUtils.calculatePayable(loan) + loan.payable_charges)
            dashboardViewModel.allLoans.add(
                PaymentDueLoan(formattedDate,
                    dashboardViewModel.buildLoanId(loan),
                    amountDue.toDouble(),
                    "Paid Up to",
                    productType = dashboardViewModel.productType,
                    withdrawId = loan.loan_advanceid,
                    tranMode = loan.trans_mode)
            )
            // Each amount is truncated to a whole number before it is added. For example, 1200.75
            // and 300.50 add up to 1500, not 1501.
            totalAmountDue += amountDue.toInt()
        }

        loanPayLayoutBinding.textViewAmount.text = "₹ ${dashboardViewModel.formatAmount(totalAmountDue)}."
    }

    fun inflateLoanView(hasUnclaimedBenefit: Boolean): View {
        // The view is inflated with no parent, so the root layout parameters from the XML are not
        // applied until the view is added to a parent.
        val rootView = layoutInflater!!.inflate(R.layout.dashboard_post_login, null)

        // Each required view is looked up in turn, and missingId is set before each lookup, so the
        // exception at the end names the first view not found. For example, if the scroll view is
        // found but the image view is not, the message names the image view's ID.
        var missingId = 2131362807
        val scrollView = ViewBindings.findChildViewById(rootView, 2131362807) as HorizontalScrollView?
        if (scrollView != null) {
            missingId = 2131363109
            val imageView = ViewBindings.findChildViewById(rootView, 2131363109) as ImageView?
            if (imageView != null) {
                missingId = 2131363308
                val loanTypeContainer = ViewBindings.findChildViewById(rootView, 2131363308) as LinearLayout?
                if (loanTypeContainer != null) {
                    missingId = 2131364614
                    val headerText = ViewBindings.findChildViewById(rootView, 2131364614) as TypefacedTextView?
                    if (headerText != null) {
                        // The cast throws ClassCastException if the dashboard layout root is not a
                        // ConstraintLayout.
                        rootView as ConstraintLayout
                        layoutLoanDuesHeaderBinding = FragmentWithdrawBinding(scrollView, imageView, loanTypeContainer, headerText)

                        for (productType in mainViewModel.offers) {

                            val layout_loan_type_item = layoutInflater!!.inflate(R.layout.dashboard_loantype, null)

                            val loanTypeText = ViewBindings.findChildViewById(layout_loan_type_item, 2131364805) as TypefacedTextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        layout_loan_type_item.resources.getResourceName(2131364805)
                                )
                            // The cast throws ClassCastException if the item layout root is not a
                            // ConstraintLayout.
                            layout_loan_type_item as ConstraintLayout
                            val loanTypeBinding = LoanTypeItemBinding(loanTypeText)

                            // Product types outside this list, such as 3, keep the text set in the
                            // layout.
                            when (productType) {
                                1 -> loanTypeText.text = getString(2132017806)
                                2 -> loanTypeText.text = getString(2132017898)
                                4 -> loanTypeText.text = getString(2132018434)
                                5 -> loanTypeText.text = getString(2132018993)
                                6 -> loanTypeText.text = getString(2132018670)
                                7 -> loanTypeText.text = getString(2132017316)
                                8 -> loanTypeText.text = getString(2132018350)
                            }

                            // The tag carries the product type number, for example "loan_type_4".
                            loanTypeText.tag = "loan_type_$productType"

                            loanTypeText.setClickListener(ClickHandler(1, loanTypeBinding, this))

                            layoutLoanDuesHeaderBinding.linearLayoutLoanTypes.addView(layout_loan_type_item)
                        }

                        // The first offer is chosen only while no product is selected yet, so a
                        // selection made earlier survives when this view is inflated again.
                        if (mainViewModel.offers.size > 0 && dashboardViewModel.productType == UNSET_PRODUCT_TYPE) {
                            dashboardViewModel.productType = mainViewModel.offers[0]
                            dashboardViewModel.dashboardState = 4
                        }

                        // The product tab strip is hidden when there is exactly one offer; with
                        // zero offers it stays visible.
                        layoutLoanDuesHeaderBinding.linearLayoutLoanTypes.setVisible(mainViewModel.offers.size != 1)

                        // The header shows only when there is at least one offer and no unclaimed
                        // benefit.
                        layoutLoanDuesHeaderBinding.textViewHeader.setVisible(!hasUnclaimedBenefit && mainViewModel.offers.size != 0)

                        return rootView
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
