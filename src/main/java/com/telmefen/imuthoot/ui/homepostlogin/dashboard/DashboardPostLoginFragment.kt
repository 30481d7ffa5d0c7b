package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as PermissionUtils
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DefaultItemAnimator as RewardsItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.LoanDuesAdapter as ApplyPersonalLoanBinding
import adapters.OffersPagerAdapter
import banner.BannerPagerAdapter
import base.BaseFragment
import di.ApplicationComponentHolder
import bindingutil.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient as LocationClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.Payments
import com.telmefen.imuthoot.data.api.request.VLPaymentUpdateRequest
import com.telmefen.imuthoot.data.api.response.GatewayDetails
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse
import com.telmefen.imuthoot.data.api.response.Offers
import com.telmefen.imuthoot.data.api.response.OffersResponse
import com.telmefen.imuthoot.data.api.response.ScratchCard
import com.telmefen.imuthoot.data.api.response.VLLoanListResponse
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.data.model.LoanProducts
import com.telmefen.imuthoot.data.model.PaymentDueLoan
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity
import com.telmefen.imuthoot.ui.ewire.EwireActivity
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel
import com.telmefen.imuthoot.ui.insurance.InsuranceActivity
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneActivity
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import common.LoanPayToBePaidAtBranchLayoutBinding
import common.TextFormat
import dialogs.AlertDialogBuilder
import de.hdodenhof.circleimageview.CircleImageView
import support.ViewModelLazy
import databinding.DashboardPostLoginBinding
import databinding.GoldLoanCalcBinding
import h5.AppConfig
import utils.StringMasker
import h5.beGone
import h5.beVisible
import h5.dial
import h5.hide
import h5.logEvent
import h5.openLink
import h5.setClickListener
import h5.setOnClick
import h5.setVisible
import h5.showSnackBarWithCallback
import h5.showSnackbar
import h5.showToast
import h5.trackEvent
import h5.visible
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import layouts.IncludedSectionBinding
import layouts.LoanPayCheckDueLayoutBinding
import layouts.QuickLinksGridBinding
import layouts.SliderLayoutBinding
import listeners.DashboardClickListener
import listeners.DashboardMenuClickListener
import listeners.DashboardTapListener
import loandues.LayoutLoanDuesHeaderBinding
import loanpay.LoanPayLayoutBinding
import loading.Loader
import loanutils.LoanDurationUtils
import offers.OfferActionListener
import p2.SuccessListener
import formatting.AmountFormatter
import r9.FeatureBottomSheet
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import section.DashboardSectionBinding
import ta.ClickHandler
import transformers.PageTransformer
import u9.ScrollRunnable
import utils.ViewUtils
import views.BillPaymentLayoutBinding
import viewlookup.findChildView
import repository.UserRepository
import x2.LoanTypeItemBinding

/**
 * Marks a productType with no loan type picked yet; inflateLoanDuesHeader replaces it with the
 * first offered type, and the check-due card treats the same -1 as "use the first entry of
 * loanTypes".
 */
internal const val UNSET_PRODUCT_TYPE = -1

/**
 * Dashboard shown after login. It builds one view per enabled category into binding.linearRoot and
 * receives the section clicks through the listener classes it hands itself to.
 */
class DashboardPostLoginFragment : BaseFragment(4), OfferActionListener {
    /**
     * Assigned in inject as Loader(0), before the view exists.
     */
    lateinit var dialogHelper: Loader

    /**
     * Bound in onViewCreated. The JvmName moves the generated getter to dashboardBinding, because
     * the default getter name would clash on the JVM with the explicit getBinding() declared
     * further down.
     */
    @get:JvmName("dashboardBinding")
    lateinit var binding: DashboardPostLoginBinding
    /**
     * Formats amounts for the payment result screens in navigateAfterPayment and is handed to the
     * offers pager adapter; created in inject.
     */
    lateinit var appViewModel: AmountFormatter
    /**
     * Exists only after inflateLoanView built a state 1 pay card; showLoanPayError and both
     * setup*LoanPayLayout methods throw UninitializedPropertyAccessException if they run before
     * that.
     */
    lateinit var loanPayLayoutBinding: LoanPayLayoutBinding
    /**
     * Set by inflateLoanDuesHeader when the "my_loans" section is built; setLoanTypeTints and
     * updateLoanDues check isInitialized first, but updateSectionHeight reads it directly in its
     * "my_loans" branch.
     */
    lateinit var layoutLoanDuesHeaderBinding: LayoutLoanDuesHeaderBinding
    /**
     * Scoped to this fragment. The viewModel property further down is declared the same way, and a
     * ViewModelProvider returns one instance per owner and class for the default key, so both
     * names reach the same object.
     */
    val dashboardViewModel by viewModels<DashboardPostLoginViewModel>()
    /**
     * Shared with the host activity. mainViewModel further down is the same activity-scoped
     * instance, so state written through one name is seen through the other.
     */
    val homeViewModel by activityViewModels<HomePostLoginViewModel>()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Index into the view model's goldLoans read by selectCurrentLoan; it starts at -1, and
     * selectCurrentLoan checks only that it is below the list size.
     */
    var currentLoanIndex: Int = -1

    /** The slider timers, cancelled when their slider is rebuilt or the view is destroyed. */
    private var offersTimer: Timer? = null
    private var bannersTimer: Timer? = null


    /**
     * Registered as a field initializer, which satisfies the Activity Result API rule that
     * launchers are registered before the fragment is created. Only a RESULT_OK answer that
     * carries an Intent reaches processSelectedDates; cancelled results and a null data intent are
     * ignored.
     */
    val ewirePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The returned intent is handed over whole; the view model reads the picked dates out
            // of it.
            result.data?.let { dashboardViewModel.processSelectedDates(it) }
        }
    }

    /**
     * Used for screens whose success should refresh the dashboard; any result other than RESULT_OK
     * leaves the dashboard as it is.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Shows the pull-to-refresh spinner while both reloads below run, so the user sees
                // that data is being fetched again.
                binding.swipeRefresh.isRefreshing = true
                dashboardViewModel.refreshFreeLoans()
                dashboardViewModel.initializeAppData()
            }
        }

    /** The payment screen's answer to the dues card's payment (started by the home once an option is picked). */
    val gatewayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { paymentAnswered(this, it) }

    companion object {
        /**
         * Drops one loan type from the home view model's filters: the comma-suffixed entry from
         * the filter string, the key from loanTypeKeys, and a pair of entries from tabTypes.
         */
        @JvmStatic
        fun removeLoanTypeFilter(
            fragment: DashboardPostLoginFragment,
            loanType: String
        ) {
            fragment.homeViewModel.apply {
                // Only "<type>," with its trailing comma is removed. In "gold,personal," removing
                // gold leaves "personal,", and an entry written without a following comma stays in
                // the string.
                loanTypeFilters = loanTypeFilters.replace("$loanType,", "")
                loanTypeKeys.remove(loanType)
                // The tab is looked up by the type name itself; a type that is missing (-1) or
                // sits at index 0 leaves tabTypes untouched.
                val tab = tabTypes.indexOf(loanType)
                if (tab > 0) {
                    // Two removals at the same index drop the type's entry and the entry that
                    // follows it, because the second removeAt sees the list already shifted down.
                    // For example [a, gold, gold_tab, b] with "gold" at 1 becomes [a, b].
                    tabTypes.removeAt(tab)
                    tabTypes.removeAt(tab)
                    // Removing "my_loans" also removes the first "loan_type_tab_layout" entry
                    // wherever it sits.
                    if (loanType == "my_loans") {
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
            // Before inflateLoanDuesHeader has run there are no tabs to tint, so the call does
            // nothing instead of failing.
            if (fragment::layoutLoanDuesHeaderBinding.isInitialized) {
                // Each type in homeViewModel.loanTypes needs a tab tagged "loan_type_<type>".
                // findViewWithTag returns null for a missing one, and the cast to TextView then
                // throws, so the tags set in inflateLoanDuesHeader must cover every type listed
                // here.
                fragment.homeViewModel.loanTypes.forEach { type ->
                    (fragment.layoutLoanDuesHeaderBinding.llTabs.findViewWithTag<View>(
                        "loan_type_$type"
                    ) as TextView).apply {
                        // Each type code reads its own flag: 1 isBackGroundLoan, 2
                        // isEducationLoan, 4 isObligationLoan, 5 isSilverLoan, 6 isHousingLoan, 7
                        // isLasLoanLoan, 8 isMyLoans. A selected tab gets the secondary_color
                        // background with green text; any other gets the orangePeel background
                        // with white text. Codes outside these, such as 3, keep whatever tint they
                        // had.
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

                            // Type 8 is handled like the others and is the one the instance
                            // overload reaches through c8.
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

        /**
         * Opens the terms page in the nav graph unless feature 19 is switched off, in which case
         * only a snackbar is shown.
         */
        @JvmStatic
        fun openInfoPage(fragment: DashboardPostLoginFragment) {
            // UserRepository.isFeatureDisabled is called on the class, so the check reads the
            // repository's shared flag state rather than this fragment's copy.
            if (UserRepository.isFeatureDisabled(19))
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available) else {
                // The terms fragment receives the page URL and its title as string resources
                // resolved here, so it needs no knowledge of which terms it shows.
                val args = Bundle().apply {
                    putString("url", fragment.getString(R.string.ewire_terms))
                    putString("title", fragment.getString(R.string.lbl_ewire_terms))
                }
                // After navigating, the bottom bar and the top bar are hidden while the terms page
                // shows.
                fragment.findNavController()
                    .navigate(
                        R.id.action_dashboardPostLoginFragment_to_termsAndConditionsFragment,
                        args,
                        null
                    )
                (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                (fragment.activity as HomePostLoginActivity?)?.setProfileCardVisible(false)
            }
        }

        /**
         * Users who are not eKYC get the feature bottom sheet instead of the application. The
         * others are logged and sent to the apply flow with product 9, where openApplyLoan can
         * still stop them with a toast.
         */
        @JvmStatic
        fun onApplyGoldLoanClicked(fragment: DashboardPostLoginFragment) {
            // isEKyc is read from the dashboard view model's octetStream, while the event below
            // uses the home view model's octetStream for the uuid.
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

        /**
         * The first else pairs with the inner canUseEwire check and the second with the outer
         * isEwireEnabled check. With Ewire on, a user who cannot use it gets the confirm dialog
         * and the method returns before any event is logged. Otherwise Ewire opens unless flag 61
         * is off. With Ewire off, flag 13 decides between a snackbar and the bill payment screen.
         */
        @JvmStatic
        fun onQuickActionClicked(fragment: DashboardPostLoginFragment, serviceType: Int) {
            if (fragment.homeViewModel.isEwireEnabled)
                // This return is the only early exit, so both the Ewire path and the bill payment
                // path still reach the service event logging below.
                if (!fragment.homeViewModel.canUseEwire()) {
                    fragment.showConfirmDialog()
                    return
                } else {
                    logEvent(
                        fragment.requireActivity(),
                        "ewire_icon_clicked_home",
                        fragment.homeViewModel.octetStream.user.uuid
                    )

                    // Even when flag 61 blocks the Ewire screen, the "ewire_icon_clicked_home"
                    // event above has already been logged.
                    if (UserRepository.isFeatureDisabled(61)) {
                        fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available)
                    } else {
                        // campaign_id goes in as the string "2" here, while openLeadCreation
                        // passes the Int 2 under the same key.
                        val intent = Intent(fragment.activity, EwireActivity::class.java)
                        intent.putExtra("campaign_id", "2")
                        fragment.startActivity(intent)
                    }
                }
            else if (UserRepository.isFeatureDisabled(13)) {
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available)
            } else {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        BillPaymentActivity::class.java
                    )
                )
            }
            // Service types 1 to 5 each log their own bill payment event for the tapped tile; any
            // other value logs nothing, and the screen chosen above does not depend on this
            // number.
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


        /**
         * Starts the instalment payment for the selected free loan. selectedLoanIndex has to point
         * at an existing freeLoans entry that is a VLLoanListResponse, otherwise the index or the
         * cast throws.
         */
        @JvmStatic
        fun startInstalmentPayment(fragment: DashboardPostLoginFragment) {
            // The same entry is read twice, once for the loan number and once for the instalment
            // amount.
            fragment.dashboardViewModel.initiatePayment(
                (fragment.dashboardViewModel.freeLoans[fragment.dashboardViewModel.selectedLoanIndex] as VLLoanListResponse).loan_no,
                (fragment.dashboardViewModel.freeLoans[fragment.dashboardViewModel.selectedLoanIndex] as VLLoanListResponse).instalment_amount
            )
        }

        /**
         * Replaces the pay card's actions with the error text. It needs the state 1 pay card to
         * have been inflated so that loanPayLayoutBinding exists.
         */
        @JvmStatic
        fun showLoanPayError(fragment: DashboardPostLoginFragment, error: String) {
            // The pay button, split-up link and due date are hidden first, so only the message
            // remains visible on the card.
            fragment.loanPayLayoutBinding.btnPayNowLocateBranch.beGone()
            fragment.loanPayLayoutBinding.llViewSplitUp.beGone()
            fragment.loanPayLayoutBinding.tvInfoDueDate.beGone()
            fragment.loanPayLayoutBinding.tvInfoError.beVisible(true)
            fragment.loanPayLayoutBinding.tvInfoError.text = error
        }


        /**
         * Sends the user from the dashboard to the payment outcome screen picked by paymentType,
         * and carries the gateway status and transaction id along in the arguments.
         */
        @JvmStatic
        fun navigateAfterPayment(
            fragment: DashboardPostLoginFragment,
            isSuccess: Boolean,
            card: ScratchCard?
        ) {
            // Taken unformatted from paymentAmount; each branch below passes it through
            // appViewModel.formatAmount before putting it in the bundle.
            val formattedAmount = fragment.dashboardViewModel.paymentAmount.toString()
            // These three keys go to every destination; pg_status is the value paymentAnswered
            // stored just before calling here.
            val params = Bundle().apply {
                putBoolean("is_success", isSuccess)
                putString("pg_status", fragment.dashboardViewModel.paymentStatus)
                putString("transaction_id", fragment.dashboardViewModel.transactionId)
            }
            // Types 1 and 8 go to the status screen with the gold loan list, and 2, 4, 5, 6 and 7
            // go to the failed screen. Any other type navigates nowhere and leaves the bottom bar
            // and the top bar unchanged. isSuccess is passed on but never picks the
            // screen.
            when (fragment.dashboardViewModel.paymentType) {
                // The status screen gets a new GoldLoan per entry of myGoldLoans. Each one carries
                // only the seven fields named below, with payStatus computed by getPayStatus for
                // that loan.
                1, 8 -> {
                    val loanList = ArrayList<GoldLoan>()
                    for (loan in fragment.dashboardViewModel.myGoldLoans) {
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
                    // Sent as a parcelable list, so every GoldLoan built above has to be
                    // Parcelable for the bundle to be written.
                    params.putParcelableArrayList("gold_loan_list", loanList)
                    params.putString("formatted_amount", fragment.appViewModel.formatAmount(formattedAmount))
                    // Scratch card keys are added only for a non-null card; the calls in
                    // paymentAnswered all pass null.
                    card?.let {
                        params.putString("scratch_cardid", it.scratch_cards_tran_id)
                        params.putString("scratch_cardvalue", it.scratch_cardvalue)
                    }
                    (fragment.activity as HomePostLoginActivity?)?.setProfileCardVisible(false)
                    (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                    // The bars are hidden before navigating, so the status screen opens full
                    // height.
                    fragment.findNavController()
                        .navigate(R.id.action_dashboardPostLoginFragment_to_paymentStatusFragment, params, null)
                }

                // Types 2, 4, 5, 6 and 7 pass the account number, which may be null, in place of
                // the loan list.
                2, 4, 5, 6, 7 -> {
                    params.putString("account_number", fragment.dashboardViewModel.accountNumber)
                    params.putString("formatted_amount", fragment.appViewModel.formatAmount(formattedAmount))
                    (fragment.activity as HomePostLoginActivity?)?.setProfileCardVisible(false)
                    (fragment.activity as HomePostLoginActivity?)?.setBottomNavVisible(false)
                    fragment.findNavController()
                        .navigate(R.id.action_dashboardPostLoginFragment_to_paymentFailedFragment, params, null)
                }
            }
        }

        /**
         * The payment screen answered the dues card's payment: an EMI loan's (types 2, 4, 6, 7) is recorded with the
         * server as My loans records it, a vehicle loan's (5) as the vehicle loan quick pay records it, and the result
         * screen shows what the server booked; any other shows the gateway's answer.
         */
        @JvmStatic
        fun paymentAnswered(fragment: DashboardPostLoginFragment, answer: androidx.activity.result.ActivityResult) {
            // Everything below reads from and writes to the dashboard view model, which is the
            // state the dues card was built from.
            val viewModel = fragment.dashboardViewModel
            // The status is stored first because navigateAfterPayment reads it for pg_status on
            // every path, and the EMI path records it with the server.
            viewModel.paymentStatus = myloans.EmiRepayment.pgStatus(answer)
            // Vehicle loans (type 5) report the payment to the server themselves and navigate with
            // whether the server accepted the report.
            if (viewModel.paymentType == 5) {
                val repository = viewModel.userRepository
                val user = repository.user
                val amount = viewModel.paymentAmount.toString()
                // A missing account number is sent as an empty string in both the loan number
                // fields and the payment row.
                val loanNumber = viewModel.accountNumber ?: ""
                // The gateway's raw "pg_response" extra is preferred and the parsed status is the
                // fallback. The payer name joins the non-null first and last names with a space,
                // so a first name "A" with no last name gives "A".
                val report = VLPaymentUpdateRequest(answer.data?.getStringExtra("pg_response") ?: viewModel.paymentStatus,
                    arrayListOf(Payments(listOfNotNull(user.first_name, user.last_name).joinToString(" "), loanNumber, 1, amount, viewModel.paymentStatus)),
                    "", viewModel.transactionId ?: "", amount, user.customerId, loanNumber, user.mobile_number ?: "")
                // Runs on the view model's scope, so it continues across configuration changes,
                // and navigation waits until the server call has finished.
                viewModel.viewModelScope.launch {
                    // A non-null reply counts as booked; any exception, network failures included,
                    // counts as not booked rather than escaping the coroutine.
                    val booked = try {
                        dashboardtasks.serverCall { repository.apiService.vlPaymentUpdate(repository.request(report)) } != null
                    } catch (e: Exception) {
                        false
                    }
                    // This is called from the coroutine, and for type 5 it takes the
                    // paymentFailedFragment branch whatever booked is.
                    navigateAfterPayment(fragment, booked, null)
                }
                // Stops the EMI recording below from also running for a vehicle loan.
                return
            }
            // Gold loans and any other type that is not an EMI product skip server recording;
            // success is taken only when the gateway status is exactly "SUCCESS".
            if (viewModel.paymentType !in listOf(2, 4, 6, 7)) {
                return navigateAfterPayment(fragment, viewModel.paymentStatus == "SUCCESS", null)
            }
            // A one-off LiveData receives the recording result. The observer is attached before
            // record runs, so even a value posted at once is delivered. viewLifecycleOwner throws
            // if the fragment has no view at that moment.
            val booked = androidx.lifecycle.MutableLiveData<Any?>()
            booked.observe(fragment.viewLifecycleOwner) { navigateAfterPayment(fragment, it == "SUCCESS", null) }
            // Type 6 records the first SBL loan and types 2, 4 and 7 the first EMI loan, so the
            // matching list must hold at least one entry. productType is passed as text.
            myloans.EmiRepayment.record(viewModel, viewModel.userRepository,
                if (viewModel.paymentType == 6) viewModel.sblLoans[0] else viewModel.emiLoans[0], viewModel.totalDue,
                viewModel.transactionId, answer, viewModel.productType.toString(), booked, viewModel.errorMessage)
        }

        /**
         * Opens the bank-linking screen unless feature 28 is switched off.
         */
        @JvmStatic
        fun openLinkBank(fragment: DashboardPostLoginFragment) {
            if (UserRepository.isFeatureDisabled(28))
                fragment.activity?.showSnackBarWithCallback(R.string.feature_not_available) else {
                fragment.startActivity(Intent(fragment.activity, LinkBankActivity::class.java))
            }
        }
    }

    /**
     * Assigned only when the "gl_calculator" section is built; setCalculatorVisible,
     * showCalculatedAmount and updateLoanAmountText all depend on it.
     */
    lateinit var layoutCvGoldLoanCalcBinding: GoldLoanCalcBinding
    /**
     * The product ids are the first LoanProducts field set in the "loan_products" section: 1 gold
     * loan at home, 2 personal, 3 eezi_emi, 4 home, 5 vehicle, 6 gold, 7 zero interest, 8 lap, 9
     * small business. Almost every case first calls AccountAction with its own code and stops with
     * a toast when that returns true. Ids outside 1 to 9 do nothing.
     */
    fun handleLoanProductClick(productId: Int) {
        // For 2, 4 and 6 an incomplete profile opens the feature bottom sheet instead of the
        // application, as does gold loan at home in startLoanAtHomeFlow; 8 and 9 go straight to
        // lead creation.
        when (productId) {
            1 -> startLoanAtHomeFlow()
            2 -> {
                requireContext().logEvent("loan_products_apply_pl_clicked_home", getViewModel().userRepository.user.uuid)
                // A personal loan status of exactly "0" blocks the product before the account
                // check is made, though the click event above is already logged.
                if (homeViewModel().getPersonalLoanStatus() == "0") {
                    requireContext().showToast(R.string.msg_feature_not_available)
                    return
                }

                // AccountAction(22) returning true stops the personal loan flow with the same
                // toast as a disabled product.
                getViewModel().userRepository.AccountAction(22).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                // With a complete profile, personal loans go to lead creation with id 6 and no
                // browser hand-off.
                if (getViewModel().userRepository.isProfileComplete()) {
                    openLeadCreation(6, false)
                } else {
                    showBottomSheet()
                }
            }
            // Eezy EMI is gated by AccountAction(46), then by the user's isEezyEmi flag and
            // finally by eligibility; each gate has its own outcome.
            3 -> {
                requireActivity().logEvent("loan_products_eezy_emi_clicked_home", homeViewModel().userRepository.user.uuid)

                homeViewModel().userRepository.AccountAction(46).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                // Any value other than "0", null included, counts as enabled; the detour through
                // the strings "true" and "false" does not change that.
                val isEezyEmi = (if (homeViewModel().userRepository.user.isEezyEmi != "0") "true" else "false").equals("true", ignoreCase = true)
                if (isEezyEmi) {
                    if (homeViewModel().isEezyEmiEligible()) {
                        // A fresh random key is picked for every launch.
                        val random = SecureRandom()
                        random.nextBytes(ByteArray(20))
                        // nextInt(9) yields 0 to 8, so the engine cache key is one of nine strings
                        // "0" to "8", and a new launch can reuse a slot an earlier launch filled.
                        val availableUUID = random.nextInt(9).toString()
                        // The engine runs the default Dart entrypoint with initial route "/"
                        // before the activity attaches, so the Dart side is already running when
                        // the activity opens.
                        val config = FlutterEngine(requireContext())
                        config.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                        config.navigationChannel.setInitialRoute("/")
                        // Any engine already cached under the chosen key is destroyed before the
                        // new one takes its place, so the cache holds at most nine engines.
                        FlutterEngineCache.getInstance().get(availableUUID)?.destroy()
                        FlutterEngineCache.getInstance().put(availableUUID, config)
                        // Every call the Dart side makes on this channel is answered with a null
                        // success.
                        val methodChannel = MethodChannel(config.dartExecutor, "com.eezyemi.muthoot/sendData")
                        methodChannel.setMethodCallHandler { _, result -> result.success(null) }
                        // The payload is built by string concatenation with customerId unquoted; a
                        // customerId of 123 sends {"customer_id":123}.
                        methodChannel.invokeMethod("callBack", "{\"customer_id\":" + homeViewModel().userRepository.user.customerId + "}")
                        // The activity attaches to the engine cached under the same key, so the
                        // put above must come first.
                        val intent = FlutterActivity.withCachedEngine(availableUUID).build(requireContext())
                        startActivity(intent)
                    } else {
                        // Users flagged for Eezy EMI but not eligible get the confirm dialog,
                        // whose OK dials the claim-gift number.
                        showConfirmDialog()
                    }
                } else {
                    activity?.showToast(R.string.msg_feature_not_available)
                }
            }

            // Home loans go through AccountAction(21), then the profile check, then lead creation
            // with id 1.
            4 -> {
                getViewModel().userRepository.AccountAction(21).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_hl_clicked_home", getViewModel().userRepository.user.uuid)
                    openLeadCreation(1, false)
                } else {
                    showBottomSheet()
                }
            }

            // Vehicle loans use AccountAction(23) and open the in-app apply flow with product 35
            // rather than lead creation.
            5 -> {
                getViewModel().userRepository.AccountAction(23).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_vl_clicked_home", getViewModel().userRepository.user.uuid)
                    openApplyLoan(35)
                } else {
                    showBottomSheet()
                }
            }

            // Gold loans use AccountAction(20) and open the apply flow with product 9, the same
            // product onApplyGoldLoanClicked uses.
            6 -> {
                getViewModel().userRepository.AccountAction(20).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                if (getViewModel().userRepository.isProfileComplete()) {
                    requireContext().logEvent("loan_products_apply_gl_clicked_home", getViewModel().userRepository.user.uuid)
                    openApplyLoan(9)
                } else {
                    showBottomSheet()
                }
            }

            // The zero interest product uses AccountAction(29), the same code
            // navigateToProductScreen checks again before opening its screen.
            7 -> {
                homeViewModel().userRepository.AccountAction(29).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                // Enabled only when profile.is_zip_enabled equals "true" ignoring case; a null
                // profile or field falls back to "false".
                val isZipEnabled = (homeViewModel().userRepository.user.profile?.is_zip_enabled ?: "false").equals("true", ignoreCase = true)
                if (isZipEnabled) {
                    requireActivity().logEvent("loan_products_zip_clicked_home", homeViewModel().userRepository.user.uuid)
                    // pageIndex 6 tells navigateToProductScreen to open ZeroZoneActivity, whether
                    // it runs right away or after the scratch card call.
                    getViewModel().pageIndex = 6
                    // Only a profile is_scratch_card of exactly "1" sends the user through the
                    // scratch card call; anything else, null included, opens the product screen
                    // directly.
                    val scratchCardStatus = homeViewModel().userRepository.user.profile?.is_scratch_card
                    val scratchCardEnabled = scratchCardStatus == "1"
                    if (scratchCardEnabled) {
                        // Clears the global shown flag so the scratch card from callLeadscratchApi
                        // can be shown again.
                        AppConfig.scratchCardShown = false
                        val model = getViewModel()
                        model.viewModelScope.launch {
                            model.callLeadscratchApi()
                        }
                    } else {
                        navigateToProductScreen()
                    }
                } else {
                    activity?.showToast(R.string.msg_feature_not_available)
                }
            }

            // Loan against property uses AccountAction(58) and skips the profile check before lead
            // creation with id 2.
            8 -> {
                getViewModel().userRepository.AccountAction(58).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                requireContext().logEvent("loan_products_lap_clicked_home", getViewModel().userRepository.user.uuid)
                openLeadCreation(2, false)
            }

            // Small business loans use AccountAction(62) and go to lead creation with id 5, also
            // without a profile check.
            9 -> {
                getViewModel().userRepository.AccountAction(62).let {
                    if (it) {
                        requireContext().showToast(R.string.msg_feature_not_available)
                        return
                    }
                }

                requireContext().logEvent("loan_products_sbl_clicked_home", getViewModel().userRepository.user.uuid)
                openLeadCreation(5, false)
            }

            else -> {

            }
        }
    }
    /**
     * Starts the in-app payment screen with the gateway details from whichever response belongs to
     * the current productType; the host starts the gateway itself once an option is picked.
     */
    fun openPaymentGateway(
        validateResponse: ValidatePaymentResponse?,
        initiateResponse: InitiatePaymentResponse?
    ) {
        // Types 1 and 8 take the details from the validate response; 2, 4, 5, 6 and 7 take them
        // from the initiate response. Any other type has none and ends at the snackbar below.
        val gatewayDetails: GatewayDetails? = when (getViewModel().productType) {
            1, 8 -> validateResponse?.gateway_details
            2, 4, 6, 7 -> initiateResponse?.gateway_details
            5 -> initiateResponse?.gateway_details
            else -> null
        }

        // The loan count is worked out before the null check below.
        val loanCount = when (getViewModel().productType) {
            1, 8 -> {
                // Types 1 and 8 therefore require a validate response with a payments list, or
                // this throws; their count is the number of payments, for example 3 selected loans
                // give 3.
                val count = validateResponse?.payments!!.size
                getViewModel().getSelectedTotal().toString()
                count
            }
            else -> 1
        }
        // The total due passes through its text form and BigDecimal before going into the bundle
        // as a string, so its text must be a valid decimal.
        val amount = getViewModel().totalDue.toString().toBigDecimal().toString()
        // Without gateway details the user sees a technical error and the bars stay as they were.
        if (gatewayDetails == null) {
            (getBinding().rootView as ConstraintLayout).showSnackbar(getString(R.string.err_technical_msg))
            return
        }

        (activity as HomePostLoginActivity?)?.setProfileCardVisible(false)

        (activity as HomePostLoginActivity?)?.setBottomNavVisible(false)

        // The transaction id comes from the validate response when present, otherwise from the
        // initiate response's txn_id turned into text.
        val bundle = Bundle().apply {
            putParcelable("gateway_details", gatewayDetails)
            putString("amount", amount)
            putInt("loan_count", loanCount)
            // For the gateway screen the host starts once an option is picked.
            putString("transaction_id", validateResponse?.transaction_id ?: initiateResponse?.txn_id?.toString())
            // Only product types 1 and 8 are labelled "Gold"; every other type is sent as "Other".
            putString("loan_type", if (getViewModel().productType == 1 || getViewModel().productType == 8) "Gold" else "Other")

        }
        // The payment fragment is reached by destination id rather than by an action.
        findNavController().navigate(R.id.viewPaymentFragment, bundle, null)
    }
    /**
     * Shows or hides the calculator's input and result areas together and mirrors the flag into
     * the view model's isLoading.
     */
    fun setCalculatorVisible(visible: Boolean) {
        layoutCvGoldLoanCalcBinding.calcInputLayout.setVisible(visible)
        layoutCvGoldLoanCalcBinding.calcResultLayout.setVisible(visible)
        // isLoading on the view model stays equal to the calculator's visibility after each call
        // to this method.
        getViewModel().isLoading = visible
    }
    /**
     * Opens the product screen recorded in the view model's pageIndex; values other than 2, 3 and
     * 6 do nothing.
     */
    fun navigateToProductScreen() {
        when (getViewModel().pageIndex) {
            // Insurance (2) is blocked by AccountAction(11); the gold coin screen (3) has no such
            // check.
            2 -> {
                homeViewModel().userRepository.AccountAction(11).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                startActivity(Intent(activity, InsuranceActivity::class.java))
            }
            3 -> {
                startActivity(Intent(activity, GoldCoinActivity::class.java))
            }
            // Page 6 checks AccountAction(29) once more even when handleLoanProductClick already
            // passed it.
            6 -> {
                homeViewModel().userRepository.AccountAction(29).let {
                    if (it) {
                        activity?.showToast(R.string.msg_feature_not_available)
                        return
                    }
                }
                startActivity(Intent(activity, ZeroZoneActivity::class.java))
            }
        }
    }
    /**
     * Hides the bars, then navigates to the dashboard destination in the nav graph.
     */
    fun openHomeScreen() {

        (activity as HomePostLoginActivity?)?.setProfileCardVisible(false)

        (activity as HomePostLoginActivity?)?.setBottomNavVisible(false)

        findNavController().navigate(R.id.viewDashboard, null, null)
    }

    /**
     * Gold loan at home: gated by AccountAction(25) and a complete profile, then by location and
     * camera permissions. With all three granted the location settings are checked. Otherwise a
     * rationale for any of them sends the user to browser lead creation (id 4), and no rationale
     * shows the popup whose action logs out. No permission is requested here.
     */
    fun startLoanAtHomeFlow() {
        // The account check comes before the profile check, so a blocked account never sees the
        // bottom sheet.
        getViewModel().userRepository.AccountAction(25).let {
            if (it) {
                requireContext().showToast(R.string.msg_feature_not_available)
                return
            }
        }

        // An incomplete profile stops here, before the click event is logged.
        if (!getViewModel().userRepository.isProfileComplete()) {
            showBottomSheet()
            return
        }

        requireContext().logEvent(
            "loan_products_loan_at_home_clicked_home",
            getViewModel().userRepository.user.uuid
        )

        // fusedLocationClient is lateinit and first assigned here, so fetchLocation works only
        // after this flow has run at least once.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Both location permissions must be granted; checkSelfPermission answers either granted or
        // denied.
        val isLocationPermissionGranted =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_DENIED

        // The camera is checked as well, because the flow needs all three permissions.
        val isCameraPermissionGranted =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.CAMERA"
            ) != PackageManager.PERMISSION_DENIED

        // One missing permission is enough to take the rationale branch below.
        val isAllPermissionGranted = isLocationPermissionGranted && isCameraPermissionGranted

        // The permissions are checked once more, this time against PERMISSION_GRANTED, before the
        // settings check.
        if (isAllPermissionGranted) {
            val isFineLocationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED

            val isCoarseLocationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED

            val isCameraPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    "android.permission.CAMERA"
                ) == PackageManager.PERMISSION_GRANTED

            val isAllPermissionActualGranted =
                isFineLocationPermissionGranted &&
                isCoarseLocationPermissionGranted &&
                isCameraPermissionGranted

            // Only here does the flow move on to checking the device location settings.
            if (isAllPermissionActualGranted) {
                requestLocationSettings()
            } else {
                showPopupDialog()
            }
        } else {
            // shouldShowRequestPermissionRationale is true when the user has denied the permission
            // before without choosing not to be asked again.
            val isFineLocationPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_FINE_LOCATION"
                )

            val isCoarseLocationPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )

            val isCameraPermissionRationaleGranted =
                shouldShowRequestPermissionRationale(
                    "android.permission.CAMERA"
                )


            // For example, with the camera denied once and its rationale true, the user goes to
            // lead creation; a permission never asked for has no rationale and leads to the popup.
            val isAnyPermissionRationaleGranted =
                isFineLocationPermissionRationaleGranted ||
                isCoarseLocationPermissionRationaleGranted ||
                isCameraPermissionRationaleGranted

            // The true flag asks LeadCreationActivity to continue in a browser.
            if (isAnyPermissionRationaleGranted) {
                openLeadCreation(4, true)
            } else {
                showPopupDialog()
            }
        }
    }
    /**
     * Records which calculator result was picked and shows its value in green.
     */
    fun showCalculatedAmount(count: Int, amount: String?) {
        // count picks the amount in updateLoanAmountText: 1 eligible amount, 2 loan to value, 3
        // loan value, 4 safe loan value.
        getViewModel().count = count
        layoutCvGoldLoanCalcBinding.tvSelectedValue.text = amount
        layoutCvGoldLoanCalcBinding.viewSelectedMark.setVisible(true)
        layoutCvGoldLoanCalcBinding.tvSelectedValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        layoutCvGoldLoanCalcBinding.ivSelectedIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green))
        // The amount line is recomputed only when the input already holds text; with an empty
        // field it keeps its previous value.
        if (layoutCvGoldLoanCalcBinding.etCalcInput.text.length > 0) {
            updateLoanAmountText()
        }
    }
    /**
     * Submits an online cashback for the gold loan at currentLoanIndex. Only the upper bound is
     * checked, so the index has to be set to a real position first, and the entry must be a
     * GoldLoan for the cast to pass.
     */
    fun selectCurrentLoan() {
        if (currentLoanIndex < getViewModel().goldLoans.size) {
            val loan = getViewModel().goldLoans[currentLoanIndex]
            getViewModel().submitOnlineCashback(loan as GoldLoan)
        }
    }
    /**
     * Reloads the pending timer data when AppConfig.pendingTimer is positive. AccountAction(34)
     * returning true clears the timer instead, and a zero or negative timer is reset to 0.
     */
    fun resetPendingTimer(immediate: Boolean) {
        // Zero and negative values both land in the else branch and end as 0.
        if (AppConfig.pendingTimer > 0L) {
            // A blocked account clears the timer so later calls skip the reload.
            homeViewModel().userRepository.AccountAction(34).let {
                if (it) {
                    AppConfig.pendingTimer = 0L
                    return
                }
            }
            // immediate true waits 1000 ms and false posts with no delay; refreshProfileDetails
            // passes false.
            val delay = if (immediate) 1000L else 0L
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                getViewModel().loadPendingTimerData()
            }, delay)
        }
        else{
            // Also turns a negative timer into 0.
            AppConfig.pendingTimer = 0L
        }
    }
    /**
     * Background tint of the selected loan type tab.
     */
    fun getSecondaryColor() = ContextCompat.getColor(requireActivity(), R.color.secondary_color)
    /**
     * Resolves to R.color.green; setLoanTypeTints uses it as the text colour of the selected tab.
     */
    fun getErrorColor() = ContextCompat.getColor(requireActivity(), R.color.green)

    /**
     * Binding of the "offers" section; it must be assigned before setupOffersSlider runs.
     */
    lateinit var layoutSliderOffersBinding: SliderLayoutBinding
    /**
     * Binding of the "banners" section, built with no container and no "see all" view.
     */
    lateinit var sliderLayoutBinding: SliderLayoutBinding

    /**
     * Assigned in the "gold_price" section just before updateGoldPriceView reads it.
     */
    lateinit var layoutCvGoldPriceLayoutBinding: IncludedSectionBinding


    /**
     * Shows today's gold rate and how far it moved from the previous day's rate. Up shows a green
     * "+₹" difference with the arrow turned 180 degrees, down a red "-₹" difference, and equal
     * hides both the difference and the arrow.
     */
    fun updateGoldPriceView() {
        // Both rates are required; a missing current or previous rate throws here.
        val todayRate = homeViewModel.getGoldRateData().current_gold_rate!!
        val prevRate = homeViewModel.getGoldRateData().prev_day_gold_rate!!
        // Only today's rate is passed through formatAmount; the difference below is printed with
        // its plain string form.
        val formattedTodayRate = dashboardViewModel.formatAmount(todayRate)

        (layoutCvGoldPriceLayoutBinding.goldRateText as TypefacedTextView).text =
            "\u20b9" + formattedTodayRate
        // For example today 6050 against 6000 yields a difference of 50, printed after "+₹".
        if (todayRate > prevRate) {
            val diffAmount = todayRate - prevRate
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).text =
                "+\u20b9$diffAmount"
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView).rotation = 180f
            // Green is applied to the text and to the arrow.
            val textColor =
                ContextCompat.getColor(requireActivity(), R.color.green_color)
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).setTextColor(textColor)
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView)
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.green_color))
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, true)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, true)
        } else if (todayRate == prevRate) {
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, false)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, false)
        } else {
            // For a fall the arrow's rotation is not set here, so the arrow keeps whatever
            // rotation it already has.
            val diffAmount = prevRate - todayRate
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).text =
                "-\u20b9$diffAmount"

            val textColor =
                ContextCompat.getColor(requireActivity(), R.color.imuthootRedColor)
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).setTextColor(textColor)
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.imuthootRedColor
                )
            )
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, true)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, true)
        }
    }

    /*Offers*/
    fun setupOffersSlider() {

        // The adapter pages over homeViewModel.offersList and gets this fragment as its listener.
        val offerPagerAdapter = BannerPagerAdapter(
            this.activity,
            homeViewModel.offersList,
            appViewModel,
            this
        )
        (layoutSliderOffersBinding.viewPager as ViewPager).adapter = offerPagerAdapter

        (layoutSliderOffersBinding.viewPager as ViewPager).pageMargin = -22
        (layoutSliderOffersBinding.viewPager as ViewPager).offscreenPageLimit = 1

        // The negative page margin lets neighbouring pages overlap the current one, and one
        // offscreen page on each side is kept alive.
        val transformer = PageTransformer(14)
        (layoutSliderOffersBinding.viewPager as ViewPager).setPageTransformer(false, transformer)

        // The indicator row is hidden only for exactly one offer; with zero offers it stays
        // visible.
        if (homeViewModel.offersList.size == 1) {
            ViewUtils.setVisible(layoutSliderOffersBinding.indicatorLayout as LinearLayout, false)
        } else {
            ViewUtils.setVisible(layoutSliderOffersBinding.indicatorLayout as LinearLayout, true)
        }
        // The indicator is attached to the pager only when there is at least one offer.
        if (homeViewModel.offersList.size > 0) {
            (layoutSliderOffersBinding.indicator as ScrollingPagerIndicator).b(
                layoutSliderOffersBinding.viewPager as ViewPager?,
                null
            )
        }


        // Auto-advance the slider on the main thread every 6 seconds
        var picnum = 0
        // The Timer's thread must not touch views, so each tick posts the page change to a
        // main-thread handler.
        val handler = Handler(Looper.getMainLooper())
        // picnum wraps to 0 on reaching the list size before it is used. With 3 offers the ticks
        // show pages 0, 1, 2, 0 and so on, and with no offers every tick asks for page 0.
        val update = Runnable {
            if (picnum == homeViewModel.offersList.size) {
                picnum = 0
            }
            (layoutSliderOffersBinding.viewPager as ViewPager).setCurrentItem(picnum++, true)
        }
        // Cancelling the previous timer stops a rebuilt section from being driven by two timers.
        offersTimer?.cancel()
        val timer = Timer()
        offersTimer = timer
        // The first tick comes after 500 ms, then one every 6000 ms; onDestroyView cancels the
        // timer.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }, 500, 6000
        )
    }

    /*Slider*/
    fun showOffersSlider(offerImages: OffersResponse) {
        // Only offers whose offer_type is 1 go into the banner pager; all others are skipped.
        val imageList = ArrayList<Offers>()
        for (image in offerImages.offers) {
            // The filtered list also drives the indicator visibility and the wrap-around below.
            if (image.offer_type == 1) {
                imageList.add(image)
            }
        }

        (sliderLayoutBinding.viewPager as ViewPager).adapter =
            OffersPagerAdapter(this.activity, imageList, this)

        (sliderLayoutBinding.viewPager as ViewPager).pageMargin = -40
        (sliderLayoutBinding.viewPager as ViewPager).offscreenPageLimit = 2

        val transformer = PageTransformer(15)
        (sliderLayoutBinding.viewPager as ViewPager).setPageTransformer(false, transformer)


        // Here too only a single banner hides the indicator. Unlike the offers slider, the
        // indicator is attached even to an empty pager.
        if (imageList.size == 1) {
            ViewUtils.setVisible(
                (sliderLayoutBinding.indicator as ScrollingPagerIndicator),
                false
            )
        } else {
            ViewUtils.setVisible(
                (sliderLayoutBinding.indicator as ScrollingPagerIndicator),
                true
            )
        }
        (sliderLayoutBinding.indicator as ScrollingPagerIndicator).b(
            (sliderLayoutBinding.viewPager as ViewPager),
            null
        )


        // Auto-advance the slider on the main thread every 6 seconds
        var picnum = 0
        val handler = Handler(Looper.getMainLooper())
        // Same wrap-around as the offers slider, over the filtered banner list.
        val update = Runnable {
            if (picnum == imageList.size) {
                picnum = 0
            }
            (sliderLayoutBinding.viewPager as ViewPager).setCurrentItem(picnum++, true)
        }
        // The banner timer is tracked separately from the offers timer, so rebuilding one slider
        // leaves the other running.
        bannersTimer?.cancel()
        val timer = Timer()
        bannersTimer = timer
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    handler.post(update)
                }
            }, 500, 6000
        )
    }

    /**
     * Set in onViewCreated from the activity's layout inflater service; the section builders use
     * it with !! and would throw before then.
     */
    var inflater: LayoutInflater? = null

    /**
     * Holds the five loan product tiles, their icons and titles and the "all products" link.
     */
    lateinit var layoutLoanProductsBinding: QuickLinksGridBinding
    /**
     * Binding of the "bill_payment" section.
     */
    lateinit var layoutBillPaymentBinding: BillPaymentLayoutBinding

    /**
     * Binding of the "product_for_you" section, which reuses the bill payment binding type for its
     * five cards and "see all" link.
     */
    lateinit var layoutProductsForYouBinding: BillPaymentLayoutBinding

    /**
     * Shows the dashboard content. With [hasLoans] only the "my_loans" section is rebuilt in place,
     * otherwise every enabled section is inflated, bound and added to the root list.
     */
    fun populateSections(hasLoans: Boolean) {
        // The shimmer is stopped and the real content shown on every call, whether only the loans
        // card or everything is being rebuilt.
        binding.rootLayout.visibility = View.VISIBLE
        binding.toolRoot.visibility = View.VISIBLE
        binding.shimmerLayout.apply {
            stopShimmer()
            visibility = View.GONE
        }
        // The partial path swaps only the card tagged "my_loans" and keeps its position in the
        // list; the header added next to it stays.
        if (hasLoans) {
            // findViewWithTag returns null when no such card exists, and indexOfChild(null) gives
            // -1, so nothing is rebuilt in that case.
            val index = binding.linearRoot.indexOfChild(binding.linearRoot.findViewWithTag<View>("my_loans"))
            // The old card is removed before the new one is added at the same index, so every
            // other section keeps its place.
            if (index >= 0) {
                binding.linearRoot.removeViewAt(index)

                // The new card follows the current dashboardState; a state outside 1 to 4 gives
                // null, and the slot is then left empty.
                val sectionView = inflateLoanView()
                if (sectionView != null) {
                    sectionView.tag = "my_loans"
                    binding.linearRoot.addView(sectionView, index)
                    // Section heights are recomputed because the card's state may have changed.
                    updateSectionHeight()
                }
            }
        } else {
            // A section layout that lacks one of its required views cannot be bound
            fun missingView(root: View, id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            // Sections are added in the order of homeViewModel.categories, and each pass appends
            // to linearRoot, so a full rebuild relies on refreshDashboardData clearing it first.
            for (category in homeViewModel.categories) {
                // A null category throws at the !!. contains is a case-insensitive substring test,
                // so a category is enabled when its name appears anywhere in searchQuery.
                val isEditCategory = homeViewModel.searchQuery.contains(category!!, true)
                // Categories not named in searchQuery are skipped without inflating anything.
                if (!isEditCategory) continue
                // Each branch returns the finished view or null; an unknown category name yields
                // null, and nothing is added for it.
                val viewToAdd: View? = when (category) {
                    "gold_price" -> {
                        // The layout is inflated with no parent, so linearRoot's addView below
                        // gives it its layout params.
                        val view = inflater!!.inflate(2131558742, null)
                        ViewFinder.find<Guideline>(2131362782, view) ?: missingView(view, 2131362782)
                        ViewFinder.find<Guideline>(2131362783, view) ?: missingView(view, 2131362783)
                        ViewFinder.find<Guideline>(2131362786, view) ?: missingView(view, 2131362786)
                        val goldIcon = ViewFinder.find<ImageView>(2131362995, view) ?: missingView(view, 2131362995)
                        val goldTitle = ViewFinder.find<TypefacedTextView>(2131364436, view)
                            ?: missingView(view, 2131364436)
                        val goldRate = ViewFinder.find<TypefacedTextView>(2131364452, view)
                            ?: missingView(view, 2131364452)
                        val goldDate = ViewFinder.find<TypefacedTextView>(2131364681, view)
                            ?: missingView(view, 2131364681)
                        ViewFinder.find<TypefacedTextView>(2131364967, view) ?: missingView(view, 2131364967)
                        // The binding keeps four of the views looked up; the others are only
                        // checked for presence.
                        layoutCvGoldPriceLayoutBinding = IncludedSectionBinding(goldIcon, goldTitle, goldRate, goldDate)
                        // The binding must be assigned before this call, because
                        // updateGoldPriceView reads it.
                        updateGoldPriceView()

                        // Code 22 on DashboardClickListener is what a tap on the gold rate reports
                        // back to this fragment.
                        ViewUtils.onClick(layoutCvGoldPriceLayoutBinding.goldRateText, DashboardClickListener(this, 22))
                        view
                    }

                    "offers" -> {
                        // The offers layout must contain the indicator, container, "see all" text
                        // and pager; any one missing throws through missingView.
                        val view = inflater!!.inflate(2131558760, null)
                        val indicator = ViewFinder.find<ScrollingPagerIndicator>(2131362878, view)
                            ?: missingView(view, 2131362878)
                        val offersContainer = ViewFinder.find<LinearLayout>(2131362879, view)
                            ?: missingView(view, 2131362879)
                        ViewFinder.find<RelativeLayout>(2131364015, view) ?: missingView(view, 2131364015)
                        ViewFinder.find<TypefacedTextView>(2131364903, view) ?: missingView(view, 2131364903)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        val pager = ViewFinder.find<ViewPager>(2131365281, view) ?: missingView(view, 2131365281)
                        // The slider binding must be assigned before setupOffersSlider runs.
                        layoutSliderOffersBinding = SliderLayoutBinding(indicator, offersContainer, seeAllText, pager)

                        // "See all" uses code 11 on DashboardTapListener, the same target
                        // showDashboardAction triggers.
                        ViewUtils.onClick(seeAllText, DashboardTapListener(this, 11))
                        // This starts the offers auto-advance timer, cancelling any previous one
                        // first.
                        setupOffersSlider()
                        view
                    }

                    "my_loans" -> inflateLoanView()

                    "banners" -> {
                        // Banners use a separate layout and pager from the offers section.
                        val view = inflater!!.inflate(2131558881, null)
                        val indicator = ViewFinder.find<ScrollingPagerIndicator>(2131362878, view)
                            ?: missingView(view, 2131362878)
                        ViewFinder.find<RelativeLayout>(2131364053, view) ?: missingView(view, 2131364053)
                        val pager = ViewFinder.find<ViewPager>(2131365250, view) ?: missingView(view, 2131365250)
                        // The two null slots are the container and "see all" text, which this
                        // layout does not have.
                        sliderLayoutBinding = SliderLayoutBinding(indicator, null, null, pager)
                        // The pager is filled from the offer response held by the home view model,
                        // filtered to type 1 offers.
                        showOffersSlider(homeViewModel.offerResponse)
                        view
                    }

                    "bill_payment" -> {
                        // Bill payment rows: voucher, term deposits, gold transactions, gold
                        // statements, pay bill and "see all".
                        val view = inflater!!.inflate(2131558738, null)
                        val voucherRow = ViewFinder.find<LinearLayout>(2131363233, view) ?: missingView(view, 2131363233)
                        val termDepositsRow = ViewFinder.find<LinearLayout>(2131363268, view)
                            ?: missingView(view, 2131363268)
                        val goldTransactionsRow = ViewFinder.find<LinearLayout>(2131363325, view)
                            ?: missingView(view, 2131363325)
                        val goldStatementsRow = ViewFinder.find<LinearLayout>(2131363464, view)
                            ?: missingView(view, 2131363464)
                        ViewFinder.find<ConstraintLayout>(2131364375, view) ?: missingView(view, 2131364375)
                        ViewFinder.find<TypefacedTextView>(2131364815, view) ?: missingView(view, 2131364815)
                        ViewFinder.find<TypefacedTextView>(2131364866, view) ?: missingView(view, 2131364866)
                        val payBillRow = ViewFinder.find<LinearLayout>(2131364873, view) ?: missingView(view, 2131364873)
                        ViewFinder.find<TypefacedTextView>(2131365158, view) ?: missingView(view, 2131365158)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutBillPaymentBinding = BillPaymentLayoutBinding(
                            voucherRow,
                            termDepositsRow,
                            goldTransactionsRow,
                            goldStatementsRow,
                            payBillRow,
                            seeAllText
                        )
                        // The pay bill row is shown only while the home view model reports
                        // isLoading.
                        if (homeViewModel.isLoading) {
                            ViewUtils.setVisible(layoutBillPaymentBinding.llPayBill, true)
                        } else {
                            ViewUtils.setVisible(layoutBillPaymentBinding.llPayBill, false)
                        }
                        // DashboardClickListener codes 7 to 11 identify voucher, gold statements,
                        // gold transactions, term deposits and "see all".
                        ViewUtils.onClick(layoutBillPaymentBinding.llVoucher, DashboardClickListener(this, 7))
                        ViewUtils.onClick(layoutBillPaymentBinding.llGoldSatements, DashboardClickListener(this, 8))
                        ViewUtils.onClick(layoutBillPaymentBinding.llGoldTransactions, DashboardClickListener(this, 9))
                        ViewUtils.onClick(layoutBillPaymentBinding.llTermDeposits, DashboardClickListener(this, 10))
                        ViewUtils.onClick(layoutBillPaymentBinding.tvSeeAll, DashboardClickListener(this, 11))

                        view
                    }

                    "loan_products" -> {
                        // Builds the five loan product tiles from the home view model's notices.
                        val view = inflater!!.inflate(2131558751, null)
                        ViewFinder.find<ConstraintLayout>(2131362337, view) ?: missingView(view, 2131362337)
                        ViewFinder.find<ConstraintLayout>(2131362379, view) ?: missingView(view, 2131362379)
                        ViewFinder.find<ConstraintLayout>(2131362398, view) ?: missingView(view, 2131362398)
                        ViewFinder.find<ConstraintLayout>(2131362400, view) ?: missingView(view, 2131362400)
                        ViewFinder.find<ConstraintLayout>(2131362430, view) ?: missingView(view, 2131362430)
                        ViewFinder.find<ConstraintLayout>(2131362435, view) ?: missingView(view, 2131362435)
                        val productCard1 = ViewFinder.find<ConstraintLayout>(2131362519, view)
                            ?: missingView(view, 2131362519)
                        val productCard2 = ViewFinder.find<ConstraintLayout>(2131362520, view)
                            ?: missingView(view, 2131362520)
                        val productCard3 = ViewFinder.find<ConstraintLayout>(2131362523, view)
                            ?: missingView(view, 2131362523)
                        val productCard4 = ViewFinder.find<ConstraintLayout>(2131362524, view)
                            ?: missingView(view, 2131362524)
                        val productCard5 = ViewFinder.find<ConstraintLayout>(2131362540, view)
                            ?: missingView(view, 2131362540)
                        val productIcon1 = ViewFinder.find<ImageView>(2131362944, view) ?: missingView(view, 2131362944)
                        val productIcon2 = ViewFinder.find<ImageView>(2131362945, view) ?: missingView(view, 2131362945)
                        val productIcon3 = ViewFinder.find<ImageView>(2131362948, view) ?: missingView(view, 2131362948)
                        val productIcon4 = ViewFinder.find<ImageView>(2131362949, view) ?: missingView(view, 2131362949)
                        val productIcon5 = ViewFinder.find<ImageView>(2131363011, view) ?: missingView(view, 2131363011)
                        ViewFinder.find<ImageView>(2131363055, view) ?: missingView(view, 2131363055)
                        ViewFinder.find<ImageView>(2131363056, view) ?: missingView(view, 2131363056)
                        ViewFinder.find<ImageView>(2131363059, view) ?: missingView(view, 2131363059)
                        ViewFinder.find<ImageView>(2131363060, view) ?: missingView(view, 2131363060)
                        ViewFinder.find<ImageView>(2131363061, view) ?: missingView(view, 2131363061)
                        val productText1 = ViewFinder.find<TypefacedTextView>(2131364545, view)
                            ?: missingView(view, 2131364545)
                        val productText2 = ViewFinder.find<TypefacedTextView>(2131364546, view)
                            ?: missingView(view, 2131364546)
                        val productText3 = ViewFinder.find<TypefacedTextView>(2131364549, view)
                            ?: missingView(view, 2131364549)
                        val productText4 = ViewFinder.find<TypefacedTextView>(2131364550, view)
                            ?: missingView(view, 2131364550)
                        ViewFinder.find<TypefacedTextView>(2131364791, view) ?: missingView(view, 2131364791)
                        val productText5 = ViewFinder.find<TypefacedTextView>(2131364811, view)
                            ?: missingView(view, 2131364811)
                        val productText6 = ViewFinder.find<TypefacedTextView>(2131364813, view)
                            ?: missingView(view, 2131364813)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutLoanProductsBinding = QuickLinksGridBinding(
                            productCard1, productCard2, productCard3, productCard4, productCard5,
                            productIcon1, productIcon2, productIcon3, productIcon4, productIcon5,
                            productText1, productText2, productText3, productText4,
                            productText5, productText6, seeAllText
                        )

                        // Read once so the loop below adds to the same services list the tiles
                        // read from.
                        val viewModel = homeViewModel
                        val context = requireContext()
                        // Each known notice key appends one LoanProducts (product id, icon, title,
                        // subtitle) to the shared services list, which is not cleared here;
                        // unknown keys add nothing. The tiles below read only its first five
                        // entries. The product id is the one handleLoanProductClick switches on.
                        for (product in viewModel.notices) {
                            when (product) {
                                "gold_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        6,
                                        2131231057,
                                        context.getString(2132017806),
                                        context.getString(2132018945)
                                    )
                                )

                                "personal_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        2,
                                        2131231314,
                                        context.getString(2132018434),
                                        context.getString(2132018947)
                                    )
                                )

                                "vehicle_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        5,
                                        2131231707,
                                        context.getString(2132018993),
                                        context.getString(2132018948)
                                    )
                                )

                                "home_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        4,
                                        2131231432,
                                        context.getString(2132017848),
                                        context.getString(2132018946)
                                    )
                                )

                                "small_business_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        9,
                                        2131232112,
                                        context.getString(2132018797),
                                        context.getString(2132018798)
                                    )
                                )

                                "lap" -> viewModel.services.add(
                                    LoanProducts(
                                        8,
                                        2131231474,
                                        context.getString(2132018006),
                                        context.getString(2132018005)
                                    )
                                )

                                "gold_loan_at_home" -> viewModel.services.add(
                                    LoanProducts(
                                        1,
                                        2131231394,
                                        context.getString(2132017802),
                                        context.getString(2132018944)
                                    )
                                )

                                "eezi_emi" -> viewModel.services.add(
                                    LoanProducts(
                                        3,
                                        2131231365,
                                        context.getString(2132017569),
                                        context.getString(2132017286)
                                    )
                                )

                                "zero_interest_product" -> viewModel.services.add(
                                    LoanProducts(
                                        7,
                                        2131232270,
                                        context.getString(2132019085),
                                        context.getString(2132017345)
                                    )
                                )
                            }
                        }

                        // The tiles are filled by position, not by product: with notices
                        // ["personal_loan", "gold_loan"] the first tile shows the personal loan
                        // and the second the gold loan. Only the first tile gets a subtitle.
                        if (homeViewModel.services.size > 0) {
                            layoutLoanProductsBinding.ivLogoGl.setImageResource((homeViewModel.services[0] as LoanProducts).drawableId)
                            layoutLoanProductsBinding.tvTitleGl.text =
                                (homeViewModel.services[0] as LoanProducts).loanProductName
                            layoutLoanProductsBinding.tvSubtitleGl.text =
                                (homeViewModel.services[0] as LoanProducts).subTitle
                        } else {
                            // With an empty services list the first tile is hidden, and so are all
                            // the others through the checks that follow.
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkGl)
                        }

                        // Each further tile needs one more entry; with three services, tiles four
                        // and five are hidden.
                        if (homeViewModel.services.size > 1) {
                            layoutLoanProductsBinding.ivLogoPl.setImageResource((homeViewModel.services[1] as LoanProducts).drawableId)
                            layoutLoanProductsBinding.tvTitlePl.text =
                                (homeViewModel.services[1] as LoanProducts).loanProductName
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkPl)
                        }
                        if (homeViewModel.services.size > 2) {
                            layoutLoanProductsBinding.ivLogoHl.setImageResource((homeViewModel.services[2] as LoanProducts).drawableId)
                            layoutLoanProductsBinding.tvTitleHl.text =
                                (homeViewModel.services[2] as LoanProducts).loanProductName
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkHl)
                        }
                        if (homeViewModel.services.size > 3) {
                            layoutLoanProductsBinding.ivLogoMsme.setImageResource((homeViewModel.services[3] as LoanProducts).drawableId)
                            layoutLoanProductsBinding.tvTitleMsme.text =
                                (homeViewModel.services[3] as LoanProducts).loanProductName
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkMsme)
                        }
                        if (homeViewModel.services.size > 4) {
                            layoutLoanProductsBinding.ivLogoZero.setImageResource((homeViewModel.services[4] as LoanProducts).drawableId)
                            layoutLoanProductsBinding.tvTitleZero.text =
                                (homeViewModel.services[4] as LoanProducts).loanProductName
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkZero)
                        }

                        // Code 26 opens all products; codes 27, 28 and 29 on
                        // DashboardClickListener are the first three tiles.
                        ViewUtils.onClick(
                            layoutLoanProductsBinding.tvAllProduct,
                            DashboardClickListener(
                                this,
                                26
                            )
                        )

                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkGl, DashboardClickListener(this, 27))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkPl, DashboardClickListener(this, 28))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkHl, DashboardClickListener(this, 29))
                        // The last two tiles report through DashboardTapListener with codes 0 and
                        // 1 instead.
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkMsme, DashboardTapListener(this, 0))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkZero, DashboardTapListener(this, 1))

                        view
                    }

                    "gl_calculator" -> {
                        // The gold loan calculator: two inputs, karat choices, a result area and
                        // an animation.
                        val view = inflater!!.inflate(2131558741, null)
                        val goldWeightInput = ViewFinder.find<CustomizedEditText>(2131362619, view)
                            ?: missingView(view, 2131362619)
                        val loanAmountInput = ViewFinder.find<CustomizedEditText>(2131362649, view)
                            ?: missingView(view, 2131362649)
                        val calcIcon1 = ViewFinder.find<ImageView>(2131362818, view) ?: missingView(view, 2131362818)
                        val calcIcon2 = ViewFinder.find<ImageView>(2131362916, view) ?: missingView(view, 2131362916)
                        val calcIcon3 = ViewFinder.find<ImageView>(2131362917, view) ?: missingView(view, 2131362917)
                        val calcIcon4 = ViewFinder.find<ImageView>(2131362918, view) ?: missingView(view, 2131362918)
                        val calcIcon5 = ViewFinder.find<ImageView>(2131362999, view) ?: missingView(view, 2131362999)
                        val calcIcon6 = ViewFinder.find<ImageView>(2131363036, view) ?: missingView(view, 2131363036)
                        val calcText1 = ViewFinder.find<TypefacedTextView>(2131363260, view)
                            ?: missingView(view, 2131363260)
                        ViewFinder.find<View>(2131363261, view) ?: missingView(view, 2131363261)
                        ViewFinder.find<LinearLayout>(2131363262, view) ?: missingView(view, 2131363262)
                        ViewFinder.find<FrameLayout>(2131363264, view) ?: missingView(view, 2131363264)
                        val calcRow1 = ViewFinder.find<LinearLayout>(2131363296, view) ?: missingView(view, 2131363296)
                        ViewFinder.find<LinearLayout>(2131363320, view) ?: missingView(view, 2131363320)
                        val calcRow2 = ViewFinder.find<LinearLayout>(2131363348, view) ?: missingView(view, 2131363348)
                        ViewFinder.find<LinearLayout>(2131363453, view) ?: missingView(view, 2131363453)
                        val goldBarsAnimation = ViewFinder.find<LottieAnimationView>(2131363494, view)
                            ?: missingView(view, 2131363494)
                        val divider = ViewFinder.find<View>(2131363534, view) ?: missingView(view, 2131363534)
                        val calcContainer = ViewFinder.find<RelativeLayout>(2131364000, view)
                            ?: missingView(view, 2131364000)
                        ViewFinder.find<TextInputLayout>(2131364360, view) ?: missingView(view, 2131364360)
                        val calcText2 = ViewFinder.find<TypefacedTextView>(2131364434, view)
                            ?: missingView(view, 2131364434)
                        val calcText3 = ViewFinder.find<TypefacedTextView>(2131364436, view)
                            ?: missingView(view, 2131364436)
                        val calcText4 = ViewFinder.find<TypefacedTextView>(2131364452, view)
                            ?: missingView(view, 2131364452)
                        ViewFinder.find<TypefacedTextView>(2131364489, view) ?: missingView(view, 2131364489)
                        val calcText5 = ViewFinder.find<TypefacedTextView>(2131364678, view)
                            ?: missingView(view, 2131364678)
                        val calcText6 = ViewFinder.find<TypefacedTextView>(2131364733, view)
                            ?: missingView(view, 2131364733)
                        val calcText7 = ViewFinder.find<TypefacedTextView>(2131364762, view)
                            ?: missingView(view, 2131364762)
                        val calcText8 = ViewFinder.find<TypefacedTextView>(2131364763, view)
                            ?: missingView(view, 2131364763)
                        ViewFinder.find<TypefacedTextView>(2131364767, view) ?: missingView(view, 2131364767)
                        ViewFinder.find<TypefacedTextView>(2131364820, view) ?: missingView(view, 2131364820)
                        val calcText9 = ViewFinder.find<TypefacedTextView>(2131364821, view)
                            ?: missingView(view, 2131364821)
                        val calcText10 = ViewFinder.find<TypefacedTextView>(2131364911, view)
                            ?: missingView(view, 2131364911)
                        val calcText11 = ViewFinder.find<TypefacedTextView>(2131365284, view)
                            ?: missingView(view, 2131365284)
                        // The binding takes its views in this positional order.
                        layoutCvGoldLoanCalcBinding = GoldLoanCalcBinding(
                            goldWeightInput, loanAmountInput,
                            calcIcon1, calcIcon2, calcIcon3, calcIcon4, calcIcon5, calcIcon6,
                            calcText1, calcRow1, calcRow2, goldBarsAnimation, divider, calcContainer,
                            calcText2, calcText3, calcText4, calcText5, calcText6, calcText7,
                            calcText8, calcText9, calcText10, calcText11
                        )
                        // The calculator starts with its input and result areas hidden and the
                        // view model's isLoading cleared.
                        setCalculatorVisible(false)

                        // The rate label is a string resource followed by the home view model's
                        // gold price and "/gm".
                        layoutCvGoldLoanCalcBinding.tvGoldPriceRate.text =
                            "${getString(2132018664)}${homeViewModel.goldPrice}/gm"

                        // The animation is set from a raw resource id.
                        layoutCvGoldLoanCalcBinding.fragGoldLoanCalLayout.setAnimation(2131951632)

                        // Codes 15 and 16 are the two karat choices, 17 the repayment calculator
                        // button and 18 the filter text.
                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clCalc22k, DashboardClickListener(this, 15))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clCalc18k, DashboardClickListener(this, 16))
                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clRepayCalcBtn, DashboardClickListener(this, 17))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.tvFilter22, DashboardClickListener(this, 18))

                        // The quantity and amount inputs report every text change with codes 19
                        // and 20, and code 21 is the info link.
                        ViewUtils.onTextChanged(layoutCvGoldLoanCalcBinding.goldQuantityEditText, DashboardClickListener(this, 19))
                        ViewUtils.onTextChanged(layoutCvGoldLoanCalcBinding.goldAmountEditText, DashboardClickListener(this, 20))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.tvGcInfo, DashboardClickListener(this, 21))
                        view
                    }

                    "product_for_you" -> {
                        // Product cards for the user: voucher, term deposits, gold transactions,
                        // gold statements and pay bill.
                        val view = inflater!!.inflate(2131558759, null)
                        val voucherCard = ViewFinder.find<ConstraintLayout>(2131362531, view)
                            ?: missingView(view, 2131362531)
                        val termDepositsCard = ViewFinder.find<ConstraintLayout>(2131362533, view)
                            ?: missingView(view, 2131362533)
                        val goldTransactionsCard = ViewFinder.find<ConstraintLayout>(2131362536, view)
                            ?: missingView(view, 2131362536)
                        val goldStatementsCard = ViewFinder.find<ConstraintLayout>(2131362541, view)
                            ?: missingView(view, 2131362541)
                        val payBillCard = ViewFinder.find<ConstraintLayout>(2131362543, view)
                            ?: missingView(view, 2131362543)
                        ViewFinder.find<ImageView>(2131362991, view) ?: missingView(view, 2131362991)
                        ViewFinder.find<ImageView>(2131362997, view) ?: missingView(view, 2131362997)
                        ViewFinder.find<ImageView>(2131363000, view) ?: missingView(view, 2131363000)
                        ViewFinder.find<ImageView>(2131363027, view) ?: missingView(view, 2131363027)
                        ViewFinder.find<ImageView>(2131363031, view) ?: missingView(view, 2131363031)
                        ViewFinder.find<ImageView>(2131363052, view) ?: missingView(view, 2131363052)
                        ViewFinder.find<TypefacedTextView>(2131364664, view) ?: missingView(view, 2131364664)
                        ViewFinder.find<TypefacedTextView>(2131364676, view) ?: missingView(view, 2131364676)
                        ViewFinder.find<TypefacedTextView>(2131364700, view) ?: missingView(view, 2131364700)
                        ViewFinder.find<TypefacedTextView>(2131364859, view) ?: missingView(view, 2131364859)
                        ViewFinder.find<TypefacedTextView>(2131364898, view) ?: missingView(view, 2131364898)
                        ViewFinder.find<TypefacedTextView>(2131364976, view) ?: missingView(view, 2131364976)
                        ViewFinder.find<TypefacedTextView>(2131365080, view) ?: missingView(view, 2131365080)
                        ViewFinder.find<TypefacedTextView>(2131365081, view) ?: missingView(view, 2131365081)
                        ViewFinder.find<TypefacedTextView>(2131365082, view) ?: missingView(view, 2131365082)
                        ViewFinder.find<TypefacedTextView>(2131365083, view) ?: missingView(view, 2131365083)
                        ViewFinder.find<TypefacedTextView>(2131365085, view) ?: missingView(view, 2131365085)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutProductsForYouBinding = BillPaymentLayoutBinding(
                            voucherCard,
                            termDepositsCard,
                            goldTransactionsCard,
                            goldStatementsCard,
                            payBillCard,
                            seeAllText
                        )
                        // The gold statements card is hidden when isAccountBlocked(41) is true and
                        // shown otherwise.
                        if (homeViewModel.userRepository.isAccountBlocked(41)) ViewUtils.hide(
                            layoutProductsForYouBinding.llGoldSatements
                        )
                        else ViewUtils.setVisible(layoutProductsForYouBinding.llGoldSatements, true)

                        // DashboardTapListener codes 5 to 10 are "see all", voucher, term
                        // deposits, gold transactions, pay bill and gold statements; these numbers
                        // are separate from the DashboardClickListener codes.
                        ViewUtils.onClick(
                            layoutProductsForYouBinding.tvSeeAll,
                            DashboardTapListener(
                                this,
                                5
                            )
                        )
                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llVoucher,
                            DashboardTapListener(
                                this,
                                6
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llTermDeposits,
                            DashboardTapListener(
                                this,
                                7
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llGoldTransactions,
                            DashboardTapListener(
                                this,
                                8
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llPayBill,
                            DashboardTapListener(
                                this,
                                9
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llGoldSatements,
                            DashboardTapListener(
                                this,
                                10
                            )
                        )

                        view
                    }

                    else -> null
                }
                // Sections that produced no view add neither a header nor a spacer.
                if (viewToAdd != null) {
                    if (category == "my_loans") {
                        // A case-sensitive prefix test: when searchQuery begins with "my_loans",
                        // the header's text line is hidden.
                        val startsWithLoan = homeViewModel.searchQuery.startsWith("my_loans", false)
                        // The header is added before the card and also fixes productType and the
                        // dashboard state when none was chosen yet.
                        val headerView = inflateLoanDuesHeader(startsWithLoan)
                        binding.linearRoot.addView(headerView)
                        // The tag lets the partial rebuild in this method find the card again; the
                        // header is not tagged, so it is never replaced that way.
                        viewToAdd.tag = "my_loans"
                    }
                    // The card is added after its header, so the header stays directly above it.
                    binding.linearRoot.addView(viewToAdd)

                    // A spacer layout follows every added section.
                    val dummyView = inflater!!.inflate(2131558904, null)
                    binding.linearRoot.addView(dummyView)
                }
            }
            // After all sections exist, heights, profile details and tab tints are applied, in
            // that order.
            updateSectionHeight()
            refreshProfileDetails()
            updateSectionVisibility()
        }
    }

    /**
     * State 2 card binding, assigned in inflateLoanView.
     */
    lateinit var loanPayNoDueLayoutBinding: DashboardSectionBinding
    /**
     * State 4 card binding, assigned in inflateLoanView.
     */
    lateinit var loanPayCheckDueLayoutBinding: LoanPayCheckDueLayoutBinding
    /**
     * State 3 card binding, assigned in inflateLoanView.
     */
    lateinit var loanPayToBePaidAtBranchLayoutBinding: LoanPayToBePaidAtBranchLayoutBinding
    /**
     * Created in inject together with dialogHelper.
     */
    lateinit var loader: Loader
    // animation Of fragments
    var appBarLayout: AppBarLayout? = null
    /**
     * Looked up from the host activity in onViewCreated; animateIn uses these with !!.
     */
    var fragmentContainer: FragmentContainerView? = null
    var bottomNavigation: BottomNavigationView? = null
    /**
     * Cleared when animateIn restores the bars and content.
     */
    var dashboardHidden = false

    /**
     * Brings the bars and content back when this fragment is the first child of the host fragment.
     * The app bar and bottom bar slide back to their rest position, and the margins animate to 65
     * dp on top and 60 dp at the bottom.
     */
    fun animateIn() {
        // Detached fragments skip the lookup. The host's child list must not be empty, because
        // get(0) throws on an empty list.
        val whichFragment =
            if (isAdded) {
                requireActivity()
                    .supportFragmentManager
                    .findFragmentById(R.id.hostFragment)
                    ?.childFragmentManager?.fragments?.get(0)
            } else {
                null
            }


        // When the first child is another fragment type, nothing is changed.
        if (whichFragment is DashboardPostLoginFragment) {
            // The app bar returns to its rest position with a decelerating curve.
            appBarLayout!!.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f))
            // The margins are given in dp and animateTopMargin and animateBottomMargin turn them
            // into pixels.
            animateTopMargin(fragmentContainer!!, 65)
            animateBottomMargin(getBinding().quickActionsLayout, 60)
            bottomNavigation!!.animate().translationY(0f).duration = 300L
            dashboardHidden = false

            val contentLayout = getBinding().contentLayout
            contentLayout.visibility = VISIBLE

            // Scales the content from nothing to full size around its right edge at mid-height.
            val animation = ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300
                // fillAfter keeps the final full-size frame once the 300 ms animation ends.
                fillAfter = true
            }

            contentLayout.startAnimation(animation)
        }
    }

    /**
     * A confirm dialog whose OK dials _AppConstants.CLAIM_GIFT and whose cancel does nothing
     * beyond closing.
     */
    fun showConfirmDialog() {
        AlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.confirm)
            applyDefaults()
            setIcon(R.drawable.question_mark)
            // Both button texts are read from resources while the builder is being configured.
            positiveText = getString(R.string.ok)  // Set text for positive button
            positiveListener = {
                startDialer(_AppConstants.CLAIM_GIFT)
            }
            negativeText = getString(R.string.cancel)  // Set text for negative button
            negativeListener = { }
            show()
        }
    }

    /**
     * The no-KYC popup. It cannot be cancelled by tapping outside it: its action logs the user out
     * and its close image only dismisses it.
     */
    fun showPopupDialog(){

        if (getActivity() == null) {
            return // Avoid executing if the fragment is not attached
        }


        if (requireActivity().isFinishing) {
            return // Avoid executing if the activity is finishing
        }

        // Uses the activity as context, so the checks above must have passed.
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.no_kyc_dialog_layout)

        val actionView = dialog.findViewById<Button>(R.id.actionView)
        val closeImage = dialog.findViewById<TextView>(R.id.closeImage)

        // Set the dialog window size
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Apply custom background drawable
        dialog.window?.setBackgroundDrawable(
            getActivity()?.getDrawable(R.drawable.dialog_background)
        )

        // Disable dismissing the dialog when touching outside
        dialog.setCancelable(false)

        // The click handlers are attached after show(). The layout must contain both views,
        // because of the !! below.
        dialog.show()

        // Handle button clicks
        actionView!!.setClickListener {
            dialog.dismiss()
            // The dialog is dismissed before logout so it does not outlive the screen.
            clearLocalAndLogout()
        }

        closeImage!!.setClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Shown on the activity's fragment manager with no tag; used when the profile is incomplete or
     * the user is not eKYC.
     */
    fun showBottomSheet(){
        val bottomSheet = FeatureBottomSheet()
        // Lets the user close the sheet.
        bottomSheet.isDismissible = true
        bottomSheet.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Opens the in-app loan application for the given product unless isAtLeast(20) is true, in
     * which case only a toast is shown.
     */
    fun openApplyLoan(productId: Int) {
        // Users matching isAtLeast(20) get the personal_details_credit toast instead of the form.
        if (getViewModel().userRepository.isAtLeast(20)) {
            requireContext().showToast(R.string.personal_details_credit)
        } else {
            Intent(requireActivity(), ApplyLoanActivity::class.java).apply {
                putExtra("product_id", productId)
                startActivity(this)
            }
        }
    }

    /**
     * Lead creation receives the product id, a fixed campaign id and whether it should continue in
     * a browser.
     */
    fun openLeadCreation(productId: Int, openInBrowser: Boolean) {
        Intent(requireActivity(), LeadCreationActivity::class.java).apply {
            putExtra("product_id", productId)
            // The campaign id is always the Int 2 on this path.
            putExtra("campaign_id", 2)
            putExtra("open_in_browser", openInBrowser)
            startActivity(this)
        }
    }

    /**
     * Background tint of unselected loan type tabs.
     */
    fun getPrimaryColor(): Int =
        ContextCompat.getColor(requireActivity(), R.color.orangePeel)

    /**
     * Text colour of unselected loan type tabs.
     */
    fun getSecondaryColor2(): Int =
        ContextCompat.getColor(requireActivity(), R.color.white)

    /**
     * Sizes the section container by the first section key only. Heights are raw pixels (250, 350,
     * 400, 500 or 600), so "gold_price" first gives 350 px. An empty sectionKeys list throws at
     * index 0.
     */
    fun updateSectionHeight() {
        // Keys not listed below leave the container as it was.
        when (homeViewModel().sectionKeys[0]) {
            "banners" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                // layoutParams.height is in pixels, so the same number looks smaller on denser
                // screens.
                getBinding().sectionContainer.layoutParams.height = 250
            }
            "gold_price" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 350
            }
            "my_loans" -> {
                // With the loans card first, the container is hidden and the card for the current
                // dashboard state shows its content without header or icon.
                getBinding().sectionContainer.visibility = GONE
                // Each state reads the binding inflateLoanView created for it, so the card built
                // must match the current state, or the lateinit access throws.
                when(getViewModel().getDashboardState()) {
                    2 -> {
                        loanPayNoDueLayoutBinding.noDueContent.visibility = VISIBLE
                        loanPayNoDueLayoutBinding.noDueHeader.visibility = GONE
                        loanPayNoDueLayoutBinding.noDueIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    4 -> {
                        loanPayCheckDueLayoutBinding.actionView.visibility = VISIBLE
                        loanPayCheckDueLayoutBinding.checkDueHeader.visibility = GONE
                        loanPayCheckDueLayoutBinding.card.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    1 -> {
                        loanPayLayoutBinding.loanPayContent.visibility = VISIBLE
                        loanPayLayoutBinding.loanPayHeader.visibility = GONE
                        loanPayLayoutBinding.loanPayIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }

                    3 -> {
                        loanPayToBePaidAtBranchLayoutBinding.branchContent.visibility = VISIBLE
                        loanPayToBePaidAtBranchLayoutBinding.branchHeader.visibility = GONE
                        loanPayToBePaidAtBranchLayoutBinding.branchIcon.visibility = GONE
                        layoutLoanDuesHeaderBinding.headerIcon.visibility = GONE
                    }
                }
            }
            "loan_products" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 500
            }
            "product_for_you" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 600
            }
            "gl_calculator" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 500
            }
            "offers" -> {
                getBinding().sectionContainer.visibility = VISIBLE
                getBinding().sectionContainer.layoutParams.height = 400
            }

        }
    }

    /**
     * Offer taps from the pagers are handled as event 1.
     */
    override fun onOfferClicked(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        extra: String?
    ){
        // The extra value carries the link that action 3 opens.
        handleOfferAction(section, action, data, id, 1, extra)
    }

    override fun onLeadRequested(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        leadAmount: String
    ){
        // Lead requests are tracked as event 2, which takes the "personalized offer" branch; no
        // link is passed.
        handleOfferAction(section, action, data, id, 2, null)
    }

    /**
     * Animates the view's bottom margin from its current value to the given dp over 300 ms. The
     * view's layout params must be MarginLayoutParams, or the cast throws.
     */
    fun animateBottomMargin(view: ConstraintLayout, mergin: Int) {
        // dp to pixels by screen density, truncated: 60 dp at density 2.625 is 157.5, which
        // becomes 157 px.
        val startMarginPx = (mergin * resources.displayMetrics.density).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val initialMargin = params.bottomMargin
        // ofInt steps the margin through whole pixels between the two values.
        ValueAnimator.ofInt(initialMargin, startMarginPx).apply {
            duration = 300
            addUpdateListener { animator ->
                params.bottomMargin = animator.animatedValue as Int
                // The params are assigned again on every frame so the view lays itself out with
                // the new margin.
                view.layoutParams = params
            }
        }.start()
    }

    /**
     * The same animation as animateBottomMargin, applied to the container's top margin.
     */
    fun animateTopMargin(view: FragmentContainerView, mergin: Int) {
        val startMarginPx = (mergin * resources.displayMetrics.density).toInt()
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val initialMargin = params.topMargin
        ValueAnimator.ofInt(initialMargin, startMarginPx).apply {
            duration = 300
            addUpdateListener { animator ->
                params.topMargin = animator.animatedValue as Int
                view.layoutParams = params
            }
        }.start()
    }

    /**
     * Carries out an offer's action and then records an analytics event for it. Actions apply only
     * when section is 1: 1 routes a notification by id, 2 dials data and 3 opens extra as a link.
     * The event number picks which analytics event is recorded, whatever the section.
     */
    fun handleOfferAction(
        section: Int,
        action: Int,
        data: String?,
        id: Int?,
        event: Int,
        extra: String? = null
    ) {
        // Other sections still fall through to the tracking below.
        if (section == 1) {
            when (action) {
                // A null id skips the routing.
                1 -> {
                    id?.let { (getActivity() as HomePostLoginActivity?)?.routeNotification(null, it, 0, true) }
                }
                // Dialling requires data; a null value throws at the !!.
                2 -> getActivity()?.dial(data!!)
                3 -> getActivity()?.openLink(extra)
            }
        }

        // Event 1 is an offer banner tap, 5 the repay card add-on, and every other value, 2
        // included, a personalized offer that also sets isOfferClicked.
        when (event) {
            1 -> {
                requireActivity().trackEvent(
                    "offer_banner_clicked_home",
                    homeViewModel().userRepository.userDetails.uuid
                )
            }

            5 -> requireActivity().trackEvent("repay_card_addon_btn_click",
                    homeViewModel().userRepository.userDetails.uuid)

            else -> {
                requireActivity().trackEvent(
                    "personalized_offer_clicked_home",
                    homeViewModel().userRepository.userDetails.uuid
                )
                // Only the personalized offer branch sets this flag on the home view model.
                homeViewModel().isOfferClicked = true
            }
        }
    }

    /**
     * Highlights the tab of the current product type; for example type 5 sets c5, which tints the
     * tab tagged "loan_type_5". Type 3 and other values change no tint.
     */
    fun updateSectionVisibility() {
        when (getViewModel().getProductType()) {
            1 -> {
                setLoanTypeTints(c1 = true)
            }

            2 -> {
                setLoanTypeTints(c2 = true)
            }

            4 -> {
                setLoanTypeTints(c4 = true)
            }

            5 -> {
                setLoanTypeTints(c5 = true)
            }

            6 -> {
                setLoanTypeTints(c6 = true)
            }

            7 -> {
                setLoanTypeTints(c7 = true)
            }

            8 -> {
                setLoanTypeTints(c8 = true)
            }
        }
    }

    /**
     * Fills the profile card for an active session with KYC status "1". Statuses "4" and "5" get a
     * blocking re-verify dialog instead, and any other status reloads the pending timer.
     */
    fun refreshProfileDetails() {
        var firstname: String?
        var middleName: String?
        var lastname: String?

        if (homeViewModel().userRepository.userDetails.isMilligramEarned == "1") {

            // When isMilligramEarned is "1", the view model's section visibility is updated one
            // second later, whatever the KYC status is.
            Handler(Looper.getMainLooper()).postDelayed({
                getViewModel().updateSectionVisibility()
            }, 1000)

        }

        // An inactive session only clears AppConfig.pendingTimeout.
        if (homeViewModel().isSessionActive()) {
            when (homeViewModel().userRepository.userDetails.profile?.customer_kyc_status) {
                "1" -> {

                    // Mobile data is fetched one second after the card is filled.
                    Handler(Looper.getMainLooper()).postDelayed({
                        getViewModel().initiateFetchMobileData(false)
                    }, 1000)

                    getBinding().apply {
                        val userRepository = homeViewModel().userRepository

                        // The three variables are reused further down for address, PAN and expiry
                        // text.
                        firstname = userRepository.userDetails.profile?.first_name
                        middleName = userRepository.userDetails.profile?.middle_name
                        lastname = userRepository.userDetails.profile?.last_name

                        // Middle and last names are appended only when non-empty; first "X", empty
                        // middle and last "Y" give "X Y".
                        if (!middleName.isNullOrEmpty()) {
                            firstname += " $middleName"
                        }

                        if (!lastname.isNullOrEmpty()) {
                            firstname += " $lastname"
                        }

                        // firstname is reused next for the address.
                        fullNameText.setText(firstname)

                        // The address line reads address, landmark, pin in that order, so "A", "L"
                        // and "P" give "A, L, P".
                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.address
                        // An empty address hides the address label, icon and text instead of
                        // showing a blank line.
                        if (!firstname.isNullOrEmpty()) {
                            middleName =
                                homeViewModel().userRepository.userDetails.profile?.pin_code
                            lastname = homeViewModel().userRepository.userDetails.profile?.land_mark
                            if (!lastname.isNullOrEmpty()) {
                                firstname += ", $lastname"
                            }
                            // The pin code is added after the landmark; either one can be left out
                            // on its own.
                            if (!middleName.isNullOrEmpty()) {
                                firstname += ", $middleName"
                            }
                            addressText.setText(firstname)
                        } else {
                            // These views stay hidden until a later call sets them visible again.
                            addressLabel.setVisible(false)
                            addressIcon.setVisible(false)
                            addressText.setVisible(false)
                        }

                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.pan_no
                        if (!firstname.isNullOrEmpty()) {
                            // Only the masked form of the PAN is shown, with two characters kept
                            // at each end by StringMasker.
                            val panString = StringMasker.mask(firstname, 2, 2)
                            panNumberText.setText(panString)
                        } else {
                            panLabel.setVisible(false)
                            panIcon.setVisible(false)
                            panNumberText.setVisible(false)
                        }

                        firstname =
                            homeViewModel().userRepository.userDetails.profile?.days_to_expire

                        // A missing expiry is read as 0 days, which shows "expires today".
                        if (firstname.isNullOrEmpty()) {
                            firstname = "0"
                        }

                        // The text must parse as an integer or toInt throws. Positive shows the
                        // days left, 0 expires today and negative expired; "-3" shows expired.
                        if ((firstname?.toInt() ?: 0) > 0) {
                            daysToExpireText.setText(
                                getString(
                                    R.string.days_left_to_update_your_kyc_details,
                                    firstname
                                )
                            )
                        } else if ((firstname?.toInt() ?: 0) == 0) {
                            daysToExpireText.setText(getString(R.string.expires_today))
                        } else {
                            daysToExpireText.setText(getString(R.string.kyc_details_expired))
                        }

                        // An empty listener makes the card take taps so they do not reach views
                        // under it.
                        kycCard.setClickListener { }

                        // The two buttons route to different KYC destinations in the host
                        // activity.
                        updateKycButton.setClickListener {
                            (requireActivity() as? HomePostLoginActivity)
                                ?.routeNotification(null, _AppConstants.KYC_CARD)
                        }
                        completeKycButton.setClickListener {
                            (requireActivity() as? HomePostLoginActivity)
                                ?.routeNotification(null, _AppConstants.COMPLETE_KYC)
                        }
                        // Closing hides the card only until the next rebuild of this screen.
                        closeProfileImage.setClickListener {
                            getBinding().kycCard.visibility = GONE
                        }
                    }
                }

                "4", "5" -> {
                    // A blocking dialog for KYC statuses "4" and "5", with its message chosen by
                    // days to expiry.
                    Dialog(requireActivity()).apply {
                        val dialogBinding = LoanPayCheckDueLayoutBinding.inflate(this@DashboardPostLoginFragment.layoutInflater)
                        // A null or empty days_to_expire becomes "0", so the dialog shows the
                        // expiry-day message.
                        val daysToExpire = homeViewModel().userRepository.userDetails.profile?.days_to_expire.let {
                            if (it.isNullOrEmpty()) "0" else it
                        }
                        // Same thresholds as the profile card: positive days left, 0 on the day,
                        // negative expired.
                        if (daysToExpire.toInt() > 0) {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_days_to_expire, daysToExpire)
                        } else if (daysToExpire.toInt() == 0) {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_on_expiry_day)
                        } else {
                            dialogBinding.messageText.text = getString(R.string.reverify_kyc_expired)
                        }
                        setContentView(dialogBinding.card)
                        window?.setLayout(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        window?.setBackgroundDrawable(
                            getActivity()?.getDrawable(R.drawable.dialog_background)
                        )
                        // The dialog can only be left through its action, which routes to
                        // COMPLETE_KYC.
                        setCancelable(false)

                        show()

                        dialogBinding.actionView.setClickListener {
                            dismiss()
                            (requireActivity() as? HomePostLoginActivity)?.routeNotification(null, _AppConstants.COMPLETE_KYC)
                        }
                    }
                }

                else -> {
                    // Any other KYC status, null included, refreshes the pending timer with no
                    // delay.
                    resetPendingTimer(false)
                }
            }
        } else {
            // Nothing else on the card is touched when there is no active session.
            AppConfig.pendingTimeout = 0L
        }
    }

    /** The injected helpers (base.BaseFragment calls this once on attach). */
    override fun inject(component: ApplicationComponentHolder) {
        // dialogHelper and loader get separate Loader(0) instances, and appViewModel and formatter
        // separate AmountFormatter instances.
        dialogHelper = Loader(0)
        loader = Loader(0)
        appViewModel = AmountFormatter()
        formatter = AmountFormatter()
    }

    /**
     * Sets up the screen: binds the view, looks up the host's bars, registers every observer and
     * finally triggers updateLoanDues.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding has to be set before anything else here reads it.
        binding = DashboardPostLoginBinding.bind(view)
        // The shimmer runs until loading ends or populateSections shows the content.
        binding.shimmerLayout.startShimmer()
        (activity as HomePostLoginActivity?)?.setProfileCardVisible(true)
        (activity as HomePostLoginActivity?)?.let {
            ((it.getBinding().layoutTopBar as ViewModelLazy).fifth as CircleImageView).setImageDrawable(
                it.resources.getDrawable(com.telmefen.imuthoot.R.drawable.profile_fill)
            )
        }

        // The bars are found through the host's views; the nullable casts leave them null when
        // there is no activity.
        bottomNavigation = (activity as HomePostLoginActivity?)?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        appBarLayout = (activity as HomePostLoginActivity?)?.findViewById<AppBarLayout>(R.id.appBarLayout)
        // This lookup uses a non-null cast, so onViewCreated needs a HomePostLoginActivity host.
        fragmentContainer = (activity as HomePostLoginActivity).findViewById<FragmentContainerView>(R.id.fragmentContainerView)
        // Sections are inflated with this inflater, so it must be set before the first
        // updateLoanDues call at the end of this method.
        inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        binding.scrollView.isNestedScrollingEnabled = true
        // Scrolling down hides the strip above the bottom bar and clears the content's bottom
        // margin; scrolling up shows it with a margin of 10. A scroll event with no change in
        // position leaves both alone.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

                if (scrollY > oldScrollY) {
                    // Scroll down
                    (activity as HomePostLoginActivity).setAboveNavVisible(false)
                    (activity as HomePostLoginActivity).setContentBottomMargin(0)

                } else if (scrollY < oldScrollY) {
                    // Scroll up
                    (activity as HomePostLoginActivity).setAboveNavVisible(true)
                    (activity as HomePostLoginActivity).setContentBottomMargin(10)
                }
            }
        )
        (activity as HomePostLoginActivity).setContentTopMargin(65)

        // A new loading state is shown through DashboardMessages. When loading ends the shimmer
        // stops and the dues are refreshed, which rebuilds the sections if loan data exists.
        viewModel.loadingState.observe(viewLifecycleOwner, { isLoading ->
            viewUtils.setLoading(isLoading)

            // Only the end of loading triggers the refresh; a true value only shows the loader.
            if(!isLoading){
                binding.shimmerLayout.stopShimmer()
                updateLoanDues()
            }
        })

        // The dues of the product shown arrived (their tasks set the card's state): the loans card
        // is rebuilt in place with that state.
        viewModel.loansState.observe(viewLifecycleOwner) { state ->
            viewModel.dashboardState = state
            // Only the card tagged "my_loans" is rebuilt, so sliders and inputs elsewhere keep
            // their state.
            populateSections(true)
        }

        // A created sub-order with a gateway number leads straight to the payment request; every
        // failure ends in a toast with the server message or a default text.
        viewModel.submitResult.observe(viewLifecycleOwner, { result ->
            result.onSuccess { response ->
                if (response.success) {
                    val data = response.result
                    val gatewaySubOrderNo = data?.gatewaySubOrderNo.orEmpty()

                    // The sub-order id is stored before the payment call that follows.
                    if (gatewaySubOrderNo.isNotBlank()) {

                        // ✅ save gateway id
                        viewModel.setGatewaySubOrderId(gatewaySubOrderNo)

                        // ✅ now call payment API
                        viewModel.createPayment(
                            gatewaySubOrderNo
                        )

                    } else {
                        // shouldn't happen
                        toastUtils.showToast(response.message)
                    }

                } else {
                    toastUtils.showToast(response.message)
                }
            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to create sub-order")
            }
        })

        // The payment URL is opened in a custom tab; a failed reply or an empty URL shows a toast
        // instead.
        viewModel.paymentResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { res ->

                if (!res.success || res.result.isNullOrEmpty()) {
                    toastUtils.showToast("Payment initialization failed")
                    return@onSuccess
                }

                // result is known to be non-empty here because of the check above.
                val redirectUrl = res.result!!

                CustomChromeTab.open(
                    requireContext(),
                    redirectUrl
                )

            }.onFailure {
                toastUtils.showToast(it.message ?: "Payment failed")
            }
        }

        // A successful refund shows a success dialog, using a default message when the server
        // sends none.
        viewModel.refundResult.observe(viewLifecycleOwner, { result ->
            result.onSuccess { res ->

                if (res.success) {

                    showSuccessDialog(
                        "Refund Submitted",
                        res.message ?: "Your refund request has been submitted successfully"
                    )

                } else {
                    toastUtils.showToast(res.message ?: "Refund failed")
                }

            }.onFailure {
                toastUtils.showToast(it.message ?: "Something went wrong")
            }
        })

        // On success the calculator values are loaded and the due status is set from
        // goldLoanAmountRes.
        viewModel.loanListResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { response ->

                if (response.success) {

                    val data = response.result

                    data?.let { result ->
                        viewModel.fetchGoldLoanCalcValues(result)

                        // Always a one-element list: "S" gives 'S', "F" gives 'F', and anything
                        // else, null included, gives 'N'.
                        viewModel.setLoanDueStatus(
                            listOf(result.goldLoanAmountRes ?: "N").map {
                                when (it) {
                                    "S" -> 'S'
                                    "F" -> 'F'
                                    else -> 'N'
                                }
                            }
                        )
                    }

                } else {
                    toastUtils.showToast(response.message)
                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load data")
            }
        }

        // The empty observer keeps this LiveData active while the view is started and does nothing
        // with its values.
        viewModel.userDetails.observe(viewLifecycleOwner, { })

        // Shows the payable amount and prepayment charges as HTML in a confirm dialog; "Proceed to
        // pay" calls triggerUpiServices and the other button does nothing.
        viewModel.upiResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response.success) {

                    val data = response.result

                    // Amounts that are missing or not numeric are shown as 0 after formatting.
                    val total2dp = formatter.format(data?.payableAmt?.toDoubleOrNull() ?: 0.0)
                    val charges = formatter.format(data?.pCharges?.toDoubleOrNull() ?: 0.0)

                    val html = """
<div style="
    text-align: center;
    font-size: 14px;
    padding: 2px;
">

<div style="font-size: 16px; font-weight: bold; margin-bottom: 10px;">
₹$total2dp
</div>

<div style="color: #27AE60; font-weight: 400; margin-bottom: 4px;">
Prepayment Charges ₹$charges
</div>

<div style="color: #897E84; font-size: 12px; margin-top: 6px;">
${data?.brkUp}
</div>

<div style="color: #897E84; font-size: 12px; margin-top: 4px; font-weight: bold;">
Are you sure you want to proceed?
</div>

</div>
""".trimIndent()


                    // Legacy mode turns each div into a block of text in the dialog.
                    val message = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // The title is empty, so the HTML body carries all the content.
                    viewUtils.showConfirmDialog(
                        requireActivity(),
                        "",
                        message,
                        "Proceed to pay",
                        { viewModel.triggerUpiServices() }
                    ) { }

                } else {
                    toastUtils.showToast(response.message)
                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load data")
            }
        })

        // Error and success messages are both shown as toasts.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            toastUtils.showToast(it)
        })

        viewModel.successResult.observe(viewLifecycleOwner, {
            toastUtils.showToast(it)
        })

        // The gateway URL opens in a custom tab.
        viewModel.gatewayResult.observe(viewLifecycleOwner, {
            CustomChromeTab.open(requireContext(), it)
        })

        // Loads the SBL interest text, maximum amount, maximum days and eligibility colour, then
        // refreshes the dues. A reply without success is ignored without any message.
        viewModel.sblLoansResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response?.success == true) {

                    val data = response.result

                    // The rate is put into the interest_remarks string; a missing rate is printed
                    // as "null".
                    val roI = getString(
                        R.string.interest_remarks,
                        data?.rateOfInterest.toString()
                    )

                    viewModel.setRateInterest(roI)

                    // A missing or non-numeric amount gives a maximum of 0.0.
                    viewModel.updateMaxLoanAmount(
                        data?.sblAmountFromApi?.toDoubleOrNull() ?: 0.0
                    )

                    // Asterisks are removed before parsing, so "*30*" gives 30; text such as "30
                    // days" does not parse and gives 0.
                    val eligibilityDays = data?.eligibilityMsg?.replace("*", "")
                    val days = eligibilityDays?.toIntOrNull() ?: 0
                    viewModel.updateMaxLoanDays(days)
                    // The colour code defaults to "N" when absent.
                    viewModel.setLoanEligibilityStatus(
                        data?.sblDaysRes?.colorCode ?: "N"
                    )

                    // Refreshes only after every value above is stored.
                    updateLoanDues()

                }

            }.onFailure { error ->
                toastUtils.showToast(error.message ?: "Failed to load SBL loan")
            }
        })

        // Positive gold loan values are stored and the dues refreshed; replies without success,
        // and failures, are ignored.
        viewModel.goldLoansResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                if (response?.success == true) {

                    val data = response.result

                    data?.let { result ->
                        viewModel.fetchPositiveValues(result)
                        updateLoanDues()
                    }

                }
            }
        })

        viewModel.emiResult.observe(viewLifecycleOwner, { })

        // Stores the EMI figures the server sent; missing values default to 0.0, "N", an empty
        // date and not paid.
        viewModel.dueResult.observe(viewLifecycleOwner, { result ->

            result.onSuccess { response ->

                val data = response.result

                /** API total only */
                val totalLoanFromApi = data?.loanTot ?: 0.0

                viewModel.setTotalLoanFromApi(totalLoanFromApi)

                /** Loan state */
                val loanState = data?.loanState ?: "N"

                // The loan state defaults to "N" when absent.
                viewModel.setLoanStateFromApi(loanState)

                // The refresh runs before the sub-order value, end date and paid flag below are
                // stored, so it still sees their earlier values.
                updateLoanDues()

                /** subOrderMsg → number */
                val orderMsg = data?.subOrderMsg ?: ""
                // All digits are kept and joined, so "2 of 10" gives 210. Text without digits, or
                // a number too large for Int, gives 0.
                val orderInt = orderMsg.filter { it.isDigit() }.toIntOrNull() ?: 0
                viewModel.updateMaxSubOrderValue(orderInt)

                /** Update slider text */
                viewModel.updateLoanAmound(orderMsg)

                /** Loan end date */
                viewModel.setLoanEndDateFromApi(data?.loanEDt.orEmpty())

                /** mobile paid check */
                val isLoanPaid = data?.isMobPaidLoan == true

                viewModel.setIsLoanPaid(isLoanPaid)

            }.onFailure { error ->

                toastUtils.showToast(error.message ?: "Failed to fetch EMI details")

            }

        })

        // A null receipt reply shows "API Failed", a response code other than 200 shows the server
        // message, and 200 shows nothing.
        viewModel.receiptResult.observe(viewLifecycleOwner, { response ->

            response?.let {

                // Only the code is checked; a 200 reply is not read any further here.
                if (it.responseCode != 200) {
                    toastUtils.showToast(it.responseMessage)
                }

            } ?: toastUtils.showToast("API Failed")

        })

        // Profile, message and cashback replies only report a null reply; any non-null value is
        // accepted without being read.
        viewModel.profileResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })

        viewModel.messageResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })

        viewModel.cashbackResult.observe(viewLifecycleOwner, { response ->

            if (response == null) {
                toastUtils.showToast("API Failed")
            }

        })


        // The call, profile and menu buttons lead to the host's call action and to two nav
        // destinations.
        binding.callButton.setOnClick {
            (activity as HomePostLoginActivity).toCall()
        }

        // Reached by destination id, with no arguments.
        binding.profileImage.setOnClick {
            findNavController().navigate(R.id.profilePostLoginFragment)
        }

        binding.menuLayout.setOnClick {
            findNavController().navigate(R.id.menuPostLoginFragment)
        }

        // Runs once after every observer is registered; it either loads the maintenance config or
        // rebuilds the sections.
        updateLoanDues()
    }

    /**
     * Shows the bottom bar, performs a pending scroll once and starts one refresh if the home view
     * model asks for it.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomePostLoginActivity?)?.setBottomNavVisible(true)

        // pendingScroll is set outside this fragment and cleared here after use.
        val who = homeViewModel.pendingScroll

        if(who) {

            // Posted so the scroll happens after layout; it scrolls to 100 px from the top.
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, 100)
            }

            // Cleared so the scroll happens only once per request.
            homeViewModel.pendingScroll = false
        }

        // isSubmitted stops later resumes from starting another refresh until something resets it.
        if (!viewModel.isSubmitted && homeViewModel.shouldRefresh) {

            // Both flags are set before the coroutine starts, so a resume happening meanwhile does
            // not start a second refresh.
            viewModel.isSubmitted  = true
            homeViewModel.isRefreshing = true

            // refresh runs on the view model's scope, so leaving the screen does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.refresh()
            }
        }

    }

    /**
     * Stops both slider timers so they no longer post page changes for views that are gone.
     */
    override fun onDestroyView() {
        offersTimer?.cancel()
        bannersTimer?.cancel()
        // The timers are cancelled before the base class tears down the view.
        super.onDestroyView()
    }

    /**
     * Shows the calculator amount picked by the view model's count as "₹ <formatted>."; counts
     * outside 1 to 4 leave the text unchanged.
     */
    fun updateLoanAmountText() {

        // count is set by showCalculatedAmount before this runs.
        when (viewModel.count) {

            1 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.eligibleAmount)}."
            }

            2 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.loanToValueAmount)}."
            }

            3 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.loanValue)}."
            }

            4 -> {
                layoutCvGoldLoanCalcBinding.amountValue.text =
                    "₹ ${formatter.format(viewModel.safeLoanValue)}."
            }
        }
    }

    /**
     * Checks that the device location settings meet a high-accuracy request, then reads the last
     * location.
     */
    private fun requestLocationSettings() {

        // A 10 s interval with 5 s fastest; the request is only checked against the settings here,
        // not used for updates.
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addAllLocationRequests(listOf(locationRequest))

        // The check is made against the activity's location settings.
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        // The last location is read only after the device's location settings satisfy the request.
        // A failure is logged, and one the user can resolve opens the system prompt.
        task.addOnSuccessListener {
            fetchLocation(false)
        }

        task.addOnFailureListener { exception ->
            exception.printStackTrace()
            if (exception is ResolvableApiException) {
                // The system prompt answers through the activity with mainViewModel.requestCode,
                // and the host passes the result back through onResultReceived.
                exception.startResolutionForResult(requireActivity(), mainViewModel.requestCode)
            }
        }
    }

    /**
     * First assigned in startLoanAtHomeFlow; fetchLocation reads it.
     */
    lateinit var fusedLocationClient: LocationClient
    /**
     * Used for date and amount formatting on the loan cards and in the dialogs.
     */
    lateinit var formatter: AmountFormatter
    /**
     * The same activity-scoped instance as homeViewModel.
     */
    val mainViewModel: HomePostLoginViewModel by activityViewModels()

    /**
     * The lint warning is suppressed because the permission check is done at the start of the
     * method.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(forceRefresh: Boolean?) {
        // Returns only when both location permissions are missing; either one allows the last
        // location to be read.
        if (PermissionUtils.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            PermissionUtils.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        // The last location goes to a SuccessListener built with forceRefresh. A failed lookup has
        // no listener and does nothing.
        fusedLocationClient.lastLocation.addOnSuccessListener(
            SuccessListener(ClickHandler(2, this, forceRefresh), 6)
        )
    }

    /**
     * Without loan data, only the maintenance config is fetched. With loan data, the card is set
     * to check dues (state 4), every section is rebuilt and the loan type row is scrolled.
     */
    fun updateLoanDues() {
        // Asked of mainViewModel, the activity-scoped home view model.
        if (!mainViewModel.hasLoanData()) {
            val viewModel = dashboardViewModel
            // The config is not fetched again while AppConfig.dialogState begins with
            // "maintenanceDialogShowing"; the test is case-sensitive.
            if (!AppConfig.dialogState.startsWith("maintenanceDialogShowing", false)) {
                viewModel.viewModelScope.launch {
                    viewModel.fetchMaintenanceConfig()
                }
            }
        } else {
            // State 4 is the check-due card, which inflateLoanView builds on the rebuild below.
            dashboardViewModel.dashboardState = 4
            // false clears linearRoot and rebuilds every section.
            refreshDashboardData(false)

            if (::layoutLoanDuesHeaderBinding.isInitialized) {
                // Posted so the header's tab row is scrolled after its new views have been laid
                // out.
                layoutLoanDuesHeaderBinding.horizontalScrollView.post(ScrollRunnable(this, 4))
            }
        }
    }

    /**
     * Fills the pay card from the view model's emiLoans, used for product types 2, 4 and 7, and
     * adds one PaymentDueLoan per loan to allLoans. inflateLoanView clears that list first.
     */
    fun setupSblLoanPayLayout() {
        val loanCount = dashboardViewModel.emiLoans.size

        loanPayLayoutBinding.textViewTitle.text = getString(R.string.label_personal_gold_loan)

        var totalAmountDueInt = 0

        // Several loans show a count and set up the list; a single loan shows its number and
        // paid-up date.
        if (loanCount > 1) {
            loanPayLayoutBinding.textViewLoanInfo.text = "on $loanCount loans"
            loanPayLayoutBinding.recyclerViewLoans.layoutManager = LinearLayoutManager(requireContext())
            loanPayLayoutBinding.recyclerViewLoans.itemAnimator = RewardsItemAnimator()
        } else {
            // This expects at least one EMI loan; with an empty list, index 0 throws.
            loanPayLayoutBinding.textViewLoanInfo.text = "Loan number • ${dashboardViewModel.emiLoans[0].loannumber}"
            val paidTill = dashboardViewModel.emiLoans[0].emipaidtill
            if (!paidTill.isNullOrEmpty()) {
                val formattedDate = formatter.formatDate(paidTill)
                loanPayLayoutBinding.textViewPaidUpTo.text = "Paid Up to $formattedDate"
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            } else {
                loanPayLayoutBinding.textViewPaidUpTo.setVisible(false)
            }
        }

        // Each loan's due comes from calculateTotalDue and its paid-up date is formatted, or left
        // empty when missing.
        dashboardViewModel.emiLoans.forEach { sblLoan ->
            val formattedDate = sblLoan.emipaidtill?.takeIf { it.isNotEmpty() }?.let { formatter.formatDate(it) } ?: ""
            // The due is kept as a Double in the list entry.
            val amountToShow = DashboardPostLoginViewModel.calculateTotalDue(sblLoan)
            dashboardViewModel.allLoans.add(
                PaymentDueLoan(formattedDate, sblLoan.loannumber, amountToShow.toDouble(), "Paid Up to", loanType = dashboardViewModel.productType)
            )
            // Each due is truncated before it is added: 1200.75 and 800.5 sum to 2000.
            totalAmountDueInt += amountToShow.toInt()
        }

        // The card shows the truncated total, formatted, followed by a period.
        loanPayLayoutBinding.textViewAmount.text = "₹ ${dashboardViewModel.formatAmount(totalAmountDueInt)}."
    }

    /**
     * Fills the pay card from pendingLoans for gold products 1 and 8. EMI-mode loans (trans_mode
     * 2) use emi_amount and others calculatePayable plus payable_charges. One PaymentDueLoan per
     * loan goes into allLoans.
     */
    fun setupGoldLoanPayLayout() {
        val loanCount = dashboardViewModel.pendingLoans.size

        var totalAmountDue = 0

        // Several loans get the overall title and a count.
        if (loanCount > 1) {
            loanPayLayoutBinding.textViewTitle.text = getString(R.string.label_overall_gold_loan)
            loanPayLayoutBinding.textViewLoanInfo.text = "on $loanCount loans"
            loanPayLayoutBinding.recyclerViewLoans.layoutManager = LinearLayoutManager(requireContext())
            loanPayLayoutBinding.recyclerViewLoans.itemAnimator = RewardsItemAnimator()
        } else {
            // The single-loan branch needs at least one pending loan; an empty list throws here.
            val singleLoan = dashboardViewModel.pendingLoans[0]
            // An EMI-mode loan must have emi_amount set, because of the !!.
            val displayAmountDue = if (singleLoan.trans_mode == 2) singleLoan.emi_amount!! else (LoanDurationUtils.calculatePayable(singleLoan) + singleLoan.payable_charges)

            loanPayLayoutBinding.textViewLoanInfo.text = "Loan number • ${DashboardPostLoginViewModel.buildLoanId(dashboardViewModel.pendingLoans[0])}"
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

        // The same amount rule is applied again for every loan in the list.
        dashboardViewModel.pendingLoans.forEach { loan ->
            val formattedDate = loan.interest_paid_upto?.takeIf { it.isNotEmpty() }?.let {
                formatter.formatDateShort(it)
            } ?: ""

            // Also keeps loan_advanceid and trans_mode in the entry for the list items.
            val amountDue = if (loan.trans_mode == 2) loan.emi_amount!! else (LoanDurationUtils.calculatePayable(loan) + loan.payable_charges)
            dashboardViewModel.allLoans.add(
                PaymentDueLoan(formattedDate,
                    DashboardPostLoginViewModel.buildLoanId(loan),
                    amountDue.toDouble(),
                    "Paid Up to",
                    loanType = dashboardViewModel.productType,
                    loanAdvanceId = loan.loan_advanceid,
                    transMode = loan.trans_mode)
            )
            // Truncated per loan before summing, as for EMI loans.
            totalAmountDue += amountDue.toInt()
        }

        // This replaces the single-loan amount set above; with one loan both are the same.
        loanPayLayoutBinding.textViewAmount.text = "₹ ${dashboardViewModel.formatAmount(totalAmountDue)}."
    }

    /**
     * Inflates the loan type header with one tab per type in mainViewModel.offers. It also picks
     * the first type when none is chosen and returns the header's root view.
     */
    fun inflateLoanDuesHeader(hasUnclaimedBenefit: Boolean): View {
        // The four required views are looked up one after another, and missingId follows each step
        // so the exception names the first one that is absent.
        val rootView = layoutInflater!!.inflate(R.layout.dashboard_post_login, null)

        // Starts at the first required id and is updated before each next lookup.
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
                        rootView as ConstraintLayout
                        // The tints and updateLoanDues rely on this binding from here on.
                        layoutLoanDuesHeaderBinding = LayoutLoanDuesHeaderBinding(scrollView, imageView, loanTypeContainer, headerText)

                        // Each tab shows a type name from a string resource, is tagged
                        // "loan_type_<type>" for setLoanTypeTints and reports taps through
                        // ClickHandler; types without a title keep the layout's text.
                        for (productType in mainViewModel.offers) {

                            val layout_loan_type_item = layoutInflater!!.inflate(R.layout.dashboard_loantype, null)

                            val loanTypeText = ViewBindings.findChildViewById(layout_loan_type_item, 2131364805) as TypefacedTextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        layout_loan_type_item.resources.getResourceName(2131364805)
                                )
                            layout_loan_type_item as ConstraintLayout
                            val loanTypeBinding = LoanTypeItemBinding(loanTypeText)

                            // Codes 1 to 8 except 3 get a title here.
                            when (productType) {
                                1 -> loanTypeText.text = getString(2132017806)
                                2 -> loanTypeText.text = getString(2132017898)
                                4 -> loanTypeText.text = getString(2132018434)
                                5 -> loanTypeText.text = getString(2132018993)
                                6 -> loanTypeText.text = getString(2132018670)
                                7 -> loanTypeText.text = getString(2132017316)
                                8 -> loanTypeText.text = getString(2132018350)
                            }

                            // setLoanTypeTints finds each tab by this exact tag.
                            loanTypeText.tag = "loan_type_$productType"

                            // The tab's binding goes to the handler, so the tap reaches back to
                            // this fragment.
                            loanTypeText.setClickListener(ClickHandler(1, loanTypeBinding, this))

                            layoutLoanDuesHeaderBinding.linearLayoutLoanTypes.addView(layout_loan_type_item)
                        }

                        // Only a productType still at UNSET_PRODUCT_TYPE is replaced, with the
                        // first offered type, and the card is then set to state 4.
                        if (mainViewModel.offers.size > 0 && dashboardViewModel.productType == UNSET_PRODUCT_TYPE) {
                            dashboardViewModel.productType = mainViewModel.offers[0]
                            dashboardViewModel.dashboardState = 4
                        }

                        // The tab row is hidden when there is exactly one type, so there is
                        // nothing to choose between.
                        layoutLoanDuesHeaderBinding.linearLayoutLoanTypes.setVisible(mainViewModel.offers.size != 1)

                        // The header text needs at least one type and hasUnclaimedBenefit false.
                        layoutLoanDuesHeaderBinding.textViewHeader.setVisible(!hasUnclaimedBenefit && mainViewModel.offers.size != 0)

                        return rootView
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent; the message names the first
        // one missing.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * The JvmName keeps the generated getter from clashing with getViewModel() below; both return
     * the same view model instance.
     */
    @get:JvmName("dashboardModel")
    val viewModel: DashboardPostLoginViewModel by viewModels()

    //loan pay
    private var loanPayAdapter: ApplyPersonalLoanBinding? = null

    /**
     * Returns the loans card for the current dashboardState: 1 pay card, 2 all repaid, 3 pay at
     * branch, 4 check dues. Any other state returns null. Each branch assigns its binding before
     * filling it.
     */
    fun inflateLoanView(): View? {
        return when (viewModel.dashboardState) {
            // The pay card's content depends on productType; allLoans is rebuilt here on every
            // call.
            1 -> {
                val viewLoanPayFragment =
                    inflater!!.inflate(R.layout.activity_dashboard_loan_pay_fragment, null)

                val btnApply = findChildView<TypefacedTextView>(2131362240, viewLoanPayFragment)
                    ?: throw NullPointerException("Missing required view with ID: " + viewLoanPayFragment.resources.getResourceName(2131362240))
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
                // The root must be a ConstraintLayout or this cast throws.
                viewLoanPayFragment as ConstraintLayout

                // Positional order matters to the binding's constructor.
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

                // Cleared so the setup methods below do not add loans on top of the previous
                // build.
                viewModel.allLoans.clear()

                // Gold (1, 8) and EMI products (2, 4, 7) use the setup methods; vehicle (5) and
                // SBL (6) are filled here directly.
                when (viewModel.productType) {
                    1, 8 -> {
                        setupGoldLoanPayLayout()
                        // Gold pay cards with more than five pending loans hide the pay button.
                        if (viewModel.pendingLoans.size > 5)
                            loanPayLayoutBinding.btnApply.hide()
                        else
                            loanPayLayoutBinding.btnApply.visible(true)
                    }

                    // Types 2, 4 and 7 share the EMI layout and keep the pay button hidden here.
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
                        // Several vehicle loans show a count and set up the list; one loan shows
                        // its number and amount, with the paid-up line hidden.
                        if (vehicleLoanCount > 1) {
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                TextFormat.formatCount(vehicleLoanCount, "on ", " loans")
                            // Set up the list for multiple loans
                            val linearLayoutManager = LinearLayoutManager(requireContext())
                            loanPayLayoutBinding.recyclerView.layoutManager = linearLayoutManager
                            loanPayLayoutBinding.recyclerView.itemAnimator = DefaultItemAnimator()
                        } else {
                            // Single vehicle loan
                            val totalReceivable =
                                viewModel.vehicleLoans[0].total_receivable_pluschc
                            // Requires total_receivable_pluschc; the value is trimmed, parsed and
                            // truncated, so " 15234.60 " gives 15234.
                            val amount = totalReceivable!!.trim().toDouble().toInt()
                            loanPayLayoutBinding.tvCenterSubtitle.text =
                                "Loan number • " + viewModel.vehicleLoans[0].loan_no
                            loanPayLayoutBinding.tvRightTitle.text =
                                "₹ ${viewModel.formatAmount(amount)}."
                            // Hide paid-up-to for vehicle loans
                            loanPayLayoutBinding.tvPayAt.visible(false)
                        }

                        // Every vehicle loan is added to allLoans with no due date and its
                        // truncated amount summed.
                        var vehicleTotalAmount = 0
                        for (loan in viewModel.vehicleLoans) {
                            val amount = loan.total_receivable_pluschc!!.trim().toDouble()
                            viewModel.allLoans.add(
                                PaymentDueLoan(
                                    dueDate = "",
                                    loanNumber = loan.loan_no,
                                    emiAmount = amount,
                                    dueDateLabel = "",
                                    loanType = viewModel.productType
                                )
                            )
                            vehicleTotalAmount += amount.toInt()
                        }
                        // The card shows the total, which replaces the single-loan amount set
                        // above.
                        loanPayLayoutBinding.tvRightTitle.text =
                            "₹ ${viewModel.formatAmount(vehicleTotalAmount)}."
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    6 -> {
                        // SBL loans
                        val sblLoanCount = viewModel.sblLoans.size
                        // Set title
                        loanPayLayoutBinding.tvSbl.text = getString(R.string.your_loans)
                        // The SBL card follows the same count-or-details pattern, with amounts
                        // from getSblDueAmount.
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
                            val emipaidtill = viewModel.sblLoans[0].emipaidtill
                            if (!emipaidtill.isNullOrEmpty()) {
                                val formattedDate = formatter.formatDateShort(emipaidtill)
                                loanPayLayoutBinding.tvPayAt.text = "Paid Up to $formattedDate"
                                loanPayLayoutBinding.tvPayAt.visible(false)
                            } else
                                loanPayLayoutBinding.tvPayAt.visible(false)
                        }
                        // Prepare all loans
                        var sblTotalAmount = 0
                        for (loan in viewModel.sblLoans) {
                            val emipaidtill = loan.emipaidtill
                            val paidUpto = if (!emipaidtill.isNullOrEmpty()) {
                                formatter.formatDateShort(emipaidtill)
                            } else {
                                ""
                            }
                            // The amount is taken as the view model computes it; each one is
                            // truncated before summing.
                            val amount = viewModel.getSblDueAmount(loan)
                            viewModel.allLoans.add(
                                PaymentDueLoan(
                                    dueDate = paidUpto,
                                    loanNumber = loan.loannumber,
                                    emiAmount = amount,
                                    dueDateLabel = "Paid Up to",
                                    loanType = viewModel.productType
                                )
                            )
                            sblTotalAmount += amount.toInt()
                        }
                        loanPayLayoutBinding.tvRightTitle.text =
                            "₹ ${viewModel.formatAmount(sblTotalAmount)}."
                        loanPayLayoutBinding.btnApply.hide()
                    }

                    // Type 7 shares the EMI layout with 2 and 4.
                    7 -> {
                        setupSblLoanPayLayout()
                        loanPayLayoutBinding.btnApply.hide()
                    }
                }

                // With exactly one loan the list is hidden and the pay button shown, even where a
                // branch above hid it. Zero or several loans get the adapter instead.
                if (viewModel.allLoans.size == 1) {
                    loanPayLayoutBinding.itemsLayout.visible(false)
                    loanPayLayoutBinding.btnApply.visible(true)
                } else {
                    // The adapter receives the allLoans list that was just filled.
                    val adapter = ApplyPersonalLoanBinding(viewModel.allLoans, this)
                    loanPayAdapter = adapter
                    loanPayLayoutBinding.recyclerView.adapter = adapter
                }

                // The repayment add-on shows only on type 1 cards with a non-empty button name;
                // type 8 cards and every other type hide it.
                if (viewModel.productType == 1) {
                    val repaymentButton = viewModel.userRepository.userResponse.repaymentCardButton
                    val buttonText =
                        viewModel.userRepository.userResponse.repaymentCardButton?.button_name
                    // The server-supplied button name becomes the label.
                    if (buttonText?.isNotEmpty() == true) {
                        loanPayLayoutBinding.tvRepaymentButton.text = buttonText
                        if (repaymentButton != null) {

                            // Page 51 shows the add-on only when a selected loan qualifies; any
                            // other page shows it always.
                            if (repaymentButton.appl_page_no == 51) {
                                // Show the option if any selected loan has trans_mode == 1, passes the collateral check,
                                // is not renewal eligible (starts with "1") and has topup_available starting with "yes"
                                val loansSwoms = viewModel.selectedLoans.any { loan ->
                                    val collateralCheck =
                                        if (loan.collateral_loanadvanceid != null) {
                                            // Loans with a collateral id pass only when
                                            // is_collateral_parent_child is 5; loans without a
                                            // collateral id always pass.
                                            loan.is_collateral_parent_child == 5
                                        } else {
                                            true
                                        }

                                    loan.trans_mode == 1 &&
                                            loan.renewal_eligiblity?.startsWith("1") != true &&
                                            loan.topup_available?.startsWith(
                                                "yes",
                                                ignoreCase = true
                                            ) == true &&
                                            collateralCheck
                                }
                                // visible takes the computed result, so no qualifying selected
                                // loan hides the add-on.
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
                // DashboardMenuClickListener codes 2, 3 and 4 identify the loan list, the pay
                // button and the add-on.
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

                viewLoanPayFragment
            }

            // The all-repaid card: one of two variants chosen by isEnabled(55), the repaid message
            // for the product type, code 24 for its click and a tracked event each time it is
            // built.
            2 -> {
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
                    // Flag 55 shows the SBL variant and hides the other.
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
                // The type word is inserted into the all_repaid_msg string; types outside the map,
                // such as -1 or 3, leave the layout's text.
                productTypeMap[viewModel.productType]?.let { type ->
                    val text = getString(R.string.all_repaid_msg, type)
                    if (shouldShowSbl) {
                        // The message goes to whichever variant is visible.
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

            // The pay-at-branch card shows the loan count or a single loan's number with its
            // paid-up date, and reports its tap with code 25.
            3 -> {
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
                // Each product branch below assigns the label and count exactly once, as a val
                // requires.
                val paidUptoLabel: String
                var paidUpto: String?
                val loanCount: Int
                // Types 2, 4, 6 and 7 read the first loan's paid-up date even when there are
                // several loans, so their list must not be empty.
                when (viewModel.productType) {
                    // Gold products use formatDate, while the EMI and SBL branches use
                    // formatDateShort.
                    1, 8 -> {
                        loanCount = viewModel.pendingLoans.size
                        if (loanCount == 1) {
                            loanNumber = viewModel.getGoldLoanNumber(viewModel.pendingLoans[0])
                            paidUpto = viewModel.pendingLoans[0].interest_paid_upto
                            if (!paidUpto.isNullOrEmpty()) {
                                // A non-empty date gets the "Paid Up to" label; an empty one
                                // leaves the label empty.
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
                        // The first EMI loan is read in every case.
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatDateShort(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    4 -> {
                        loanCount = viewModel.emiLoans.size
                        loanNumber = if (loanCount == 1) viewModel.emiLoans[0].loannumber else ""
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatDateShort(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    // Vehicle loans have no paid-up date, so label and date are both empty.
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
                        paidUpto = viewModel.sblLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatDateShort(paidUpto)
                            paidUptoLabel = "Paid Up to"
                        } else {
                            paidUptoLabel = ""
                        }
                    }

                    7 -> {
                        loanCount = viewModel.emiLoans.size
                        loanNumber = if (loanCount == 1) viewModel.emiLoans[0].loannumber else ""
                        paidUpto = viewModel.emiLoans[0].emipaidtill
                        if (!paidUpto.isNullOrEmpty()) {
                            paidUpto = formatter.formatDateShort(paidUpto)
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

                // Several loans show a count and hide the date.
                if (loanCount > 1) {
                    // Multiple loans, show count
                    loanPayToBePaidAtBranchLayoutBinding.textLoan.text =
                        TextFormat.formatCount(loanCount, "on ", " loans")
                    loanPayToBePaidAtBranchLayoutBinding.textDate.visible(false)
                } else {
                    // One loan, or none, shows the loan number line, which may be empty.
                    loanPayToBePaidAtBranchLayoutBinding.textLoan.text =
                        TextFormat.formatLabel("Loan number • ", loanNumber)
                    if (!paidUpto.isNullOrEmpty()) {
                        loanPayToBePaidAtBranchLayoutBinding.textDate.text =
                            "$paidUptoLabel $paidUpto"
                        // With a date present, the date line is hidden when the label is "Paid Up
                        // to" and shown otherwise.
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

            // The check-due card invites the user to reveal dues for the product and reports the
            // reveal tap with code 23.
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
                loanPayCheckDueLayoutBinding = checkDueBinding

                // Set text
                val productId = if (viewModel.productType == -1) {
                    // An unset product type shows the first type in homeViewModel.loanTypes, or 1
                    // when that list is empty. productType itself is not changed here.
                    if (homeViewModel.loanTypes.isNotEmpty()) {
                        homeViewModel.loanTypes[0]
                    } else {
                        1 // Default to Gold Loan
                    }
                } else {
                    viewModel.productType
                }
                // The type word goes into check_due_amount; codes not listed leave the layout's
                // text.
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

    // The pieces above reach the view models, the binding and the tints through these members.
    fun getViewModel(): DashboardPostLoginViewModel = dashboardViewModel

    /**
     * A function sharing the property's name; it returns the same activity-scoped view model.
     */
    fun homeViewModel(): HomePostLoginViewModel = homeViewModel

    /**
     * Returns the view binding set in onViewCreated and throws before then.
     */
    fun getBinding(): DashboardPostLoginBinding = binding

    /**
     * Each cN flag highlights the tab of loan type N, so c2 = true tints the tab tagged
     * "loan_type_2"; omitted flags default to false and leave those tabs unhighlighted.
     */
    fun setLoanTypeTints(
        c1: Boolean = false, c2: Boolean = false, c4: Boolean = false, c5: Boolean = false,
        c6: Boolean = false, c7: Boolean = false, c8: Boolean = false
    ) = setLoanTypeTints(this, c1, c2, c4, c5, c6, c7, c8)

    /**
     * The host passes the location-settings result here: true when the user cancelled.
     */
    fun onResultReceived(cancelled: Boolean) = fetchLocation(cancelled)

    /**
     * With [hasLoans] only the loans section is rebuilt; otherwise every section is built afresh.
     */
    fun refreshDashboardData(hasLoans: Boolean) {
        // A full rebuild clears linearRoot first, since populateSections appends every section
        // again.
        if (!hasLoans) binding.linearRoot.removeAllViews()
        populateSections(hasLoans)
    }

    // Route code 25 opens gold loan at home and code 17 the offers list, as the tiles do.
    fun showDashboardShortcut() = startLoanAtHomeFlow()

    /**
     * Acts as if the offers "see all" link had been tapped, using the root view as the clicked
     * view.
     */
    fun showDashboardAction() = DashboardTapListener(this, 11).onClick(binding.root)

    fun clearLocalAndLogout() {
        (activity as HomePostLoginActivity?)?.onLogoutClick()
    }

    /**
     * Does nothing while the fragment is detached.
     */
    fun startDialer(number: String) {
        activity?.dial(number)
    }

    // The observers in onViewCreated report messages and the loading state through these.
    val toastUtils = DashboardMessages(this)
    /**
     * The same DashboardMessages object as toastUtils, so loading states and messages go through
     * one instance.
     */
    val viewUtils = toastUtils

    /**
     * Delegates to DashboardMessages, which also serves the refund observer.
     */
    fun showSuccessDialog(title: String, message: String) = toastUtils.showSuccess(title, message)
}
