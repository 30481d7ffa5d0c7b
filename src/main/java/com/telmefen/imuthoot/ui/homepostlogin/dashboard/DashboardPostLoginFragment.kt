package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import banner.BannersBinding
import base.BaseFragment
import card.CardBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.data.api.response.VLLoanListResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity
import com.telmefen.imuthoot.ui.ewire.EwireActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity
import dashboard.DashboardCallback
import dashboard.DelayedTask
import databinding.CheckDueBinding
import databinding.DashboardPostLoginBinding
import databinding.GoldLoanCalcBinding
import databinding.QuickLinksGridBinding
import databinding.ToolbarBinding
import dialog.Loader
import extensions.beGone
import extensions.beVisible
import extensions.logEvent
import extensions.showSnackBarWithCallback
import formatting.AmountFormatter
import included.IncludedItemBinding
import included.IncludedSectionBinding
import java.util.ArrayList
import loandues.LayoutLoanDuesHeaderBinding
import loanpay.LoanPayLayoutBinding
import location.FusedLocationClient
import menu.DashboardMenuListener
import personalloan.ApplyPersonalLoanBinding
import section.DashboardSectionBinding

class DashboardPostLoginFragment : BaseFragment(4), DashboardMenuListener, FusedLocationClient,
    DashboardCallback {
    lateinit var fragmentContainer: FragmentContainerView
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var appBarLayout: AppBarLayout
    var dashboardHidden = false
    lateinit var applyPersonalLoanBinding: ApplyPersonalLoanBinding
    lateinit var dialogHelper: Loader

    lateinit var binding: DashboardPostLoginBinding
    lateinit var appViewModel: AmountFormatter
    lateinit var balanceBinding: CardBinding
    lateinit var billPaymentBinding: CardBinding
    lateinit var checkDueBinding: CheckDueBinding
    lateinit var toolbarBinding: ToolbarBinding
    lateinit var loanPayLayoutBinding: LoanPayLayoutBinding
    lateinit var layoutLoanDuesHeaderBinding: LayoutLoanDuesHeaderBinding
    lateinit var loanPayNoDueBinding: DashboardSectionBinding
    lateinit var bannersBinding: BannersBinding
    lateinit var goldPriceBinding: IncludedSectionBinding
    lateinit var includedItemBinding: IncludedItemBinding
    lateinit var goldLoanCalcBinding: GoldLoanCalcBinding
    lateinit var goldLoanCardBinding: CardBinding
    lateinit var inflater: LayoutInflater
    val dashboardViewModel by viewModels<DashboardPostLoginViewModel>()
    /**
     * Scoped to the host activity, so loan type filters and tabs are shared with it rather than
     * reset along with this fragment.
     */
    val homeViewModel by activityViewModels<HomePostLoginViewModel>()
    lateinit var quickLinksGridBinding: QuickLinksGridBinding
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val delayedTask = DelayedTask(this, 5)
    /**
     * Starts at -1, which is not a valid list index.
     */
    var currentLoanIndex: Int = -1


    /**
     * Launchers are registered as properties so registration happens before the fragment starts,
     * which the Activity Result API requires.
     */
    val ewirePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Cancelled results and results without data leave the selected dates unchanged.
            result.data?.let { dashboardViewModel.processSelectedDates(it) }
        }
    }

    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The spinner is turned on here, and the refresh calls run only when the launched
                // screen returns RESULT_OK.
                binding.swipeRefresh.isRefreshing = true
                dashboardViewModel.refreshFreeLoans()
                dashboardViewModel.initializeAppData()
            }
        }

    companion object {
        @JvmStatic
        fun removeLoanTypeFilter(
            fragment: DashboardPostLoginFragment,
            loanType: String
        ) {
            fragment.homeViewModel.apply {
                // Only "type," with its trailing comma is stripped, at every occurrence; e.g.
                // "1,my_loans,3," with "my_loans" becomes "1,3,".
                loanTypeFilters = loanTypeFilters.replace("$loanType,", "")
                loanTypeKeys.remove(loanType)
                val tab = tabTypes.indexOf(loanType)
                // Only a match past index 0 is removed; absent (-1) and index 0 leave tabTypes
                // unchanged. The second removeAt deletes the entry that shifted into the same
                // index, so the type and the entry right after it go together.
                if (tab > 0) {
                    tabTypes.removeAt(tab)
                    tabTypes.removeAt(tab)
                    if (loanType == "my_loans") {
                        // remove drops only the first "loan_type_tab_layout", and only when
                        // "my_loans" itself was found past index 0.
                        tabTypes.remove("loan_type_tab_layout")
                    }
                }
            }
        }

        // Each loan type tab is tagged "loan_type_<type>"; selected tabs get the highlight colours.
        @JvmStatic
        fun setLoanTypeTints(
            fragment: DashboardPostLoginFragment,
            isBackGroundLoan: Boolean = false,
            isEducationLoan: Boolean = false,
            isObligationLoan: Boolean = false,
            isSilverLoan: Boolean = false,
            isHousingLoan: Boolean = false,
            isLasLoanLoan: Boolean = false,
            isMyLoans: Boolean = false
        ) {
            // The tints may be requested before the header is inflated; reading an uninitialised
            // lateinit would throw, so the call does nothing instead.
            if (fragment::layoutLoanDuesHeaderBinding.isInitialized) {
                // Every type in loanTypes needs a tab with a matching tag: a missing view yields
                // null and the TextView cast throws.
                fragment.homeViewModel.loanTypes.forEach { type ->
                    (fragment.layoutLoanDuesHeaderBinding.llTabs.findViewWithTag<View>(
                        "loan_type_$type"
                    ) as TextView).apply {
                        // Selected tabs get the secondary background with error-coloured text;
                        // unselected ones get the primary background with secondary2 text. Types
                        // without a branch, such as 3, keep their current colours.
                        when (type) {
                            4 -> {
                                background.setTint(
                                    if (isObligationLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isObligationLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            2 -> {
                                background.setTint(
                                    if (isEducationLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isEducationLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            1 -> {
                                background.setTint(
                                    if (isBackGroundLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isBackGroundLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            5 -> {
                                background.setTint(
                                    if (isSilverLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isSilverLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            6 -> {
                                background.setTint(
                                    if (isHousingLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isHousingLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            7 -> {
                                background.setTint(
                                    if (isLasLoanLoan) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isLasLoanLoan) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }

                            8 -> {
                                background.setTint(
                                    if (isMyLoans) fragment.getSecondaryColor()
                                    else fragment.getPrimaryColor()
                                )
                                setTextColor(
                                    if (isMyLoans) fragment.getErrorColor()
                                    else fragment.getSecondaryColor2()
                                )
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun openInfoPage(fragment: DashboardPostLoginFragment) {
            // With feature 19 disabled only a snackbar appears and nothing navigates.
            if (fragment.homeViewModel.octetStream.isFeatureDisabled(19))
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available) else {
                val args = Bundle().apply {
                    putString("url", fragment.getString(R.string.ewire_terms))
                    putString("title", fragment.getString(R.string.lbl_ewire_terms))
                }
                // After navigating, the bottom bar is hidden and notification routing is turned
                // off while the terms page shows.
                fragment.findNavController()
                    .navigate(
                        R.id.action_dashboardPostLoginFragment_to_termsAndConditionsFragment,
                        args,
                        null
                    )
                (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                (fragment.activity as HomePostLoginActivity?)?.routeNotification(false)
            }
        }

        @JvmStatic
        fun onApplyGoldLoanClicked(fragment: DashboardPostLoginFragment) {
            // Without eKYC the bottom sheet is shown and no event is logged, so loan application
            // opens only for eKYC users.
            if (!fragment.dashboardViewModel.octetStream.isEKyc())
                fragment.showBottomSheet()
            else {
                logEvent(
                    fragment.requireActivity(),
                    "apply_gl_post_login_clicked",
                    fragment.homeViewModel.octetStream.user.uuid
                )
                fragment.openApplyLoan(9)
            }
        }

        @JvmStatic
        fun onQuickActionClicked(fragment: DashboardPostLoginFragment, serviceType: Int) {
            // The else if below pairs with this outer check, so with eWire enabled the bill
            // payment screen is never opened, whatever serviceType is.
            if (fragment.homeViewModel.isEwireEnabled)
                if (!fragment.homeViewModel.canUseEwire()) {
                    fragment.showConfirmDialog()
                    // Returning here skips the serviceType event below; every other branch logs
                    // it, even when only the unavailable snackbar was shown.
                    return
                } else {
                    logEvent(
                        fragment.requireActivity(),
                        "ewire_icon_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )

                    // The click event is logged before this check, so it is recorded even when the
                    // eWire screen is unavailable.
                    if (fragment.dashboardViewModel.octetStream.isFeatureDisabled(61)) {
                        fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available)
                    } else {
                        val intent = Intent(fragment.activity, EwireActivity::class.java)
                        intent.putExtra("campaign_id", "2")
                        fragment.startActivity(intent)
                    }
                }
            else if (fragment.homeViewModel.octetStream.isFeatureDisabled(13)) {
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available)
            } else {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        BillPaymentActivity::class.java
                    )
                )
            }
            // Values outside 1 to 5 log nothing.
            when (serviceType) {
                1 -> {
                    logEvent(
                        fragment.requireActivity(),
                        "bill_payment_electricity_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )
                }

                2 -> {
                    logEvent(
                        fragment.requireActivity(),
                        "bill_payment_water_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )
                }

                3 -> {
                    logEvent(
                        fragment.requireActivity(),
                        "bill_payment_mobile_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )
                }

                4 -> {
                    logEvent(
                        fragment.requireActivity(),
                        "bill_payment_housing_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )
                }

                5 -> {
                    logEvent(
                        fragment.requireActivity(),
                        "bill_payment_view_all_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )
                }
            }
        }


        @JvmStatic
        fun startInstalmentPayment(fragment: DashboardPostLoginFragment) {
            // selectedLoanIndex must be a valid index into freeLoans and that entry a
            // VLLoanListResponse, otherwise this throws before any payment starts.
            fragment.dashboardViewModel.initiatePayment(
                (fragment.dashboardViewModel.freeLoans[fragment.dashboardViewModel.selectedLoanIndex] as VLLoanListResponse).loan_no,
                (fragment.dashboardViewModel.freeLoans[fragment.dashboardViewModel.selectedLoanIndex] as VLLoanListResponse).instalment_amount
            )
        }

        @JvmStatic
        fun showLoanPayError(fragment: DashboardPostLoginFragment, error: String) {
            // The pay, split-up and due date views are hidden so the error text takes their place;
            // nothing here shows them again.
            fragment.loanPayLayoutBinding.btnPayNowLocateBranch.beGone()
            fragment.loanPayLayoutBinding.llViewSplitUp.beGone()
            fragment.loanPayLayoutBinding.tvInfoDueDate.beGone()
            fragment.loanPayLayoutBinding.tvInfoError.beVisible(true)
            fragment.loanPayLayoutBinding.tvInfoError.text = error
        }


        @JvmStatic
        fun navigateAfterPayment(
            fragment: DashboardPostLoginFragment,
            isSuccess: Boolean,
            card: ScratchCard?
        ) {
            // The raw amount is turned to text, then passed through formatAmount for both result
            // screens.
            val formattedAmount = fragment.dashboardViewModel.paymentAmount.toString()
            val params = Bundle().apply {
                putBoolean("is_success", isSuccess)
                putString("pg_status", fragment.dashboardViewModel.paymentStatus)
                putString("transaction_id", fragment.dashboardViewModel.transactionId)
            }
            // Types 1 and 8 go to the status screen with the gold loan list, and 2, 4, 5, 6 and 7
            // go to the failed screen. Any other type navigates nowhere and leaves the bottom bar
            // and notification routing unchanged. isSuccess is passed on but never picks the
            // screen.
            when (fragment.dashboardViewModel.paymentType) {
                1, 8 -> {
                    val loanList = ArrayList<GoldLoan>()
                    for (loan in fragment.dashboardViewModel.myGoldLoans) {
                        // Each loan is rebuilt with only these fields, and payStatus is computed
                        // now, at navigation time.
                        loanList.add(GoldLoan(
                            payStatus = fragment.dashboardViewModel.getPayStatus(loan),
                            payable_interest = loan.payable_interest,
                            cashbackApplicability = loan.cashbackApplicability,
                            interestWaiverkApplicability = loan.interestWaiverkApplicability,
                            cashbackoffervalue = loan.cashbackoffervalue,
                            interestAfterWaiver = loan.interestAfterWaiver,
                            payingAmount = loan.payingAmount
                        ))
                    }
                    params.putParcelableArrayList("gold_loan_list", loanList)
                    params.putString("formatted_amount", fragment.appViewModel.formatAmount(formattedAmount))
                    // The scratch card keys are absent from the bundle when card is null, so the
                    // receiver must handle both cases.
                    card?.let {
                        params.putString("scratch_cardid", it.scratch_cards_tran_id)
                        params.putString("scratch_cardvalue", it.scratch_cardvalue)
                    }
                    (fragment.activity as HomePostLoginActivity?)?.routeNotification(false)
                    (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                    fragment.findNavController()
                        .navigate(R.id.action_dashboardPostLoginFragment_to_paymentStatusFragment, params, null)
                }

                2, 4, 5, 6, 7 -> {
                    params.putString("account_number", fragment.dashboardViewModel.accountNumber)
                    params.putString("formatted_amount", fragment.appViewModel.formatAmount(formattedAmount))
                    (fragment.activity as HomePostLoginActivity?)?.routeNotification(false)
                    (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                    fragment.findNavController()
                        .navigate(R.id.action_dashboardPostLoginFragment_to_paymentFailedFragment, params, null)
                }
            }
        }

        @JvmStatic
        fun openLinkBank(fragment: DashboardPostLoginFragment) {
            // With feature 28 disabled only a snackbar appears instead of opening bank linking.
            if (fragment.homeViewModel.octetStream.isFeatureDisabled(28))
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available) else {
                fragment.startActivity(Intent(fragment.activity, LinkBankActivity::class.java))
            }
        }
    }
}
