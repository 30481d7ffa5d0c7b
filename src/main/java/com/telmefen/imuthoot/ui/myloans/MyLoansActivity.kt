/*
 * Hosts the my-loans screens: a horizontal strip of loan tabs above a Navigation host, where
 * choosing a tab either restarts the nav graph at that tab's screen or pushes it onto the back
 * stack. Which screen a tab opens depends on whether the customer is linked or arrived from quick
 * pay. Journey state lives in an activity-scoped MyLoansViewModel, and the callbacks from hosted
 * screens (OTP submit and resend, loan type chosen, payment type chosen) read that state to decide
 * which view-model request runs. LiveData observers set up in onCreate drive the loader, show
 * errors, and send results to the OTP screen or the payment page. onCreate must assign
 * navController before any tab is selected, since every tab method navigates through it.
 */
package com.telmefen.imuthoot.ui.myloans

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import callbacks.BackPressHandler
import callbacks.HLQuickPayCallbacks
import utils.ScreenHelpers
import com.telmefen.imuthoot.MuthootApplication
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.TransactionUser
import com.telmefen.imuthoot.data.api.response.StatusResponse
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity
import com.telmefen.imuthoot.ui.BrowserFragment
import com.telmefen.imuthoot.ui.ComingSoonFragment
import com.telmefen.imuthoot.ui.PaymentGatewayFragment
import com.telmefen.imuthoot.ui.SuccessFragment
import com.telmefen.imuthoot.ui.TransactionSummaryFragment
import com.telmefen.imuthoot.ui.ValidateOTPFragment
import com.telmefen.imuthoot.ui.myloans.bnpl.listing.BNPLListingFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew.LoanRenewDetailsFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupCustomerDetailsFragment
import com.telmefen.imuthoot.ui.myloans.goldloan.topup.TopupSuccessFragment
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayFragment
import com.telmefen.imuthoot.ui.myloans.instapl.listing.InstaPlListingFragment
import com.telmefen.imuthoot.ui.myloans.nolink.NoLinkFragment
import com.telmefen.imuthoot.ui.myloans.sbl.listing.SBLListingFragment
import com.telmefen.imuthoot.ui.myloans.vehicleloan.VehicleLoanListFragment
import com.telmefen.imuthoot.ui.plquickpay.search.PLQuickPayFragment
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import com.telmefen.imuthoot.util.workmanager.NotificationWorker
import dagger.hilt.android.AndroidEntryPoint
import databinding.MyLoansBinding
import databinding.ToolbarBinding
import helpers.analyticsQuickGlEvents
import helpers.listenerWithJavaLambda
import extensions.setVisible
import helpers.showError
import helpers.showNetworkError
import helpers.showServerError
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import loading.Loader
import loanutils.LoanDurationUtils
import provider.TransactionUserProvider
import repository.UserRepository
import result.ResultIdle
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class MyLoansActivity : Hilt_MyLoansActivity(),
    BackPressHandler,
    HLQuickPayCallbacks {
    /**
     * Routes the entered OTP using two view-model fields. pageSize picks the branch (2, then 1 or
     * 12, then any other value), and isOfferAccepted picks between the journey's own confirm call
     * and submitPledgeJob. For example, selectRenewTab sets pageSize to 7, which matches neither
     * test, so the OTP goes to submitTopupConfirmNewLoan. No result is read here; outcomes come
     * back through the LiveData observed in onCreate.
     */
    override fun onOtpSubmitted(otp: String) {
        if (viewModel.pageSize == 2) {//new loan renew
            if (!viewModel.isOfferAccepted) {
                // selectedRenewScheme, loanRenewalDetails and the transaction user's customerId
                // must all be set before the OTP screen submits. Each !! throws
                // NullPointerException otherwise.
                // The renewal's loan number, for the screen that follows (navigateWithPaymentResult).
                viewModel.accountNumber = LoanDurationUtils.loanNumberOf(viewModel.closureLoan).toString()
                viewModel.submitRenewConfirm(
                    viewModel.closureLoan,
                    viewModel.selectedRenewScheme!!,
                    viewModel.loanRenewalDetails!!,
                    transactionUserProvider.user?.customerId!!,
                    otp
                )
                // Sent as soon as submitRenewConfirm returns, not from the request's result, and
                // tagged with the signed-in user's uuid.
                analyticsQuickGlEvents(
                    this, "renew_otp_submit_clicked", viewModel.userRepository.user.uuid
                )
            } else {
                // Once an offer is accepted, the pageSize 2 branch and the 1-or-12 branch both
                // make this same pledge call. user!! and customerId!! throw if the transaction
                // user was never set; onCreate sets it only for a linked customer or a quick-pay
                // entry.
                viewModel.submitPledgeJob(
                    viewModel.customerName,
                    viewModel.bankName,
                    otp,
                    transactionUserProvider.user!!.customerId!!,
                    LoanDurationUtils.loanNumberOf(viewModel.closureLoan)
                )
            }
        } else if (viewModel.pageSize == 1 || viewModel.pageSize == 12) {//old loan topup and open and closed loan topup
            if (!viewModel.isOfferAccepted) {
                // The closure charges are passed as their toString() text. bankDetails!! and
                // topupCharge!! throw NullPointerException if earlier screens left them null.
                viewModel.submitTopupConfirm(
                    viewModel.closureLoan,
                    viewModel.bankDetails!!,
                    viewModel.selectedTopupScheme,
                    viewModel.topupCharge!!,
                    viewModel.closureDetails.otherchargesclosure.toString(),
                    viewModel.closureDetails.servicechargeclosure.toString(),
                    viewModel.totalPayableAmount,
                    otp
                )
                // pageSize 1 and 12 send the same request; only the analytics event name differs.
                if (viewModel.pageSize == 1) {
                    analyticsQuickGlEvents(
                        this,
                        "topup_otp_submit_clicked",
                        viewModel.userRepository.user.uuid
                    )
                } else {
                    analyticsQuickGlEvents(
                        this,
                        "renew_with_topup_otp_submit_clicked",
                        viewModel.userRepository.user.uuid
                    )
                }
            } else {
                viewModel.submitPledgeJob(
                    viewModel.customerName,
                    viewModel.bankName,
                    otp,
                    transactionUserProvider.user!!.customerId!!,
                    LoanDurationUtils.loanNumberOf(viewModel.closureLoan)
                )
            }
        } else {//new Loan Topup
            // Any pageSize outside 1, 2 and 12 ends here, including the 7 that selectRenewTab
            // sets. The OTP is sent with the view model's pageIndex.
            viewModel.submitTopupConfirmNewLoan(otp, viewModel.pageIndex)
        }
    }

    /**
     * Mirrors onOtpSubmitted's branching on pageSize and isOfferAccepted, so a resend goes to the
     * same journey the submit would.
     */
    override fun onResendOtpRequested() {
        if (viewModel.pageSize == 2) {
            if (!viewModel.isOfferAccepted) {
                viewModel.resendRenewOtp(
                    LoanDurationUtils.loanNumberOf(viewModel.closureLoan)
                )
            } else {
                // The ?. followed by !! throws NullPointerException when the transaction user is
                // null as well as when its customerId is null.
                viewModel.resendPledgeOtp(
                    transactionUserProvider.user?.customerId!!,
                    viewModel.bankName
                )
            }
        } else if (viewModel.pageSize == 1 || viewModel.pageSize == 12) {
            if (!viewModel.isOfferAccepted) {
                viewModel.resendOtp(
                    LoanDurationUtils.loanNumberOf(viewModel.closureLoan)
                )
            } else {
                viewModel.resendPledgeOtp(
                    transactionUserProvider.user?.customerId!!,
                    viewModel.bankName
                )
            }
        } else {
            // pledgeFormNumber is filled by the pledgeLiveData observer from the OTP response's
            // formNumber. It is sent as the toString() of whatever it holds at this moment.
            viewModel.resendNewLoanOtp(viewModel.pledgeFormNumber.toString())
        }
    }

    /**
     * Pops the current screen first, then selects the tab 50 ms later on the main looper, so the
     * tab switch runs after this call has returned. Type 5 and any unlisted value only pop. Type 4
     * goes through selectLoanRenewTab, which falls back to the Renew tab when the closure loan has
     * no number.
     */
    override fun onLoanTypeChosen(type: Int) {
        popBackStack()
        Handler(Looper.getMainLooper()).postDelayed({
            when (type) {
                1 -> selectTopupTab(true)
                2 -> selectHomeLoanTab(true)
                3 -> selectVehicleLoanTab(true)
                4 -> selectLoanRenewTab(true)
                6 -> selectInstaPlTab(true)
            }
        }, 50)
    }

    /**
     * Built by hand in onCreate rather than by an inflate helper. Because it is lateinit, reading
     * it before that point throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MyLoansBinding
    /**
     * Taken from the NavHostFragment near the end of onCreate. The tab methods, popBackStack and
     * buildNavGraph all read it, so none of them may run before that assignment.
     */
    lateinit var navController: NavController

    /**
     * Shown and hidden by the LiveData observers, and handed to the network and generic error
     * helpers.
     */
    @Inject
    lateinit var loader: Loader

    /**
     * Holds the TransactionUser whose customerId the OTP, resend and pledge calls read with !!.
     */
    @Inject
    lateinit var transactionUserProvider: TransactionUserProvider

    /**
     * Scoped to this activity and kept across configuration changes. Its flags (pageSize,
     * isPlSelected, the renewal flags) outlive a re-creation, while binding and navController are
     * rebuilt.
     */
    val viewModel: MyLoansViewModel by viewModels()

    companion object {

        // @JvmStatic with the application context, so it can be called without an activity
        // instance.
        @JvmStatic
        fun scheduleLoanNotification(
            unitCode: String,
            shortName: String,
            loanNumber: String,
            workerTag: String,
        ) {
            // These four keys are the input NotificationWorker receives, so any rename must happen
            // on both sides.
            val inputData = workDataOf(
                "unit_code" to unitCode,
                "short_name" to shortName,
                "loan_number" to loanNumber,
                "worker_tag" to workerTag
            )
            // The work runs once, no earlier than 10 minutes after it is enqueued. It is tagged
            // with workerTag, so WorkManager can find or cancel it by that tag.
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .setInputData(inputData)
                .addTag(workerTag)
                .build()
            // A plain enqueue, not unique work: two calls with the same tag queue two separate
            // requests.
            WorkManager.getInstance(MuthootApplication.appContext()).enqueue(request)
        }

        // Called by the loanDetailsLiveData observer with the response's status as the URL. It
        // hides the toolbar, packs the payment-page arguments from view-model state, and navigates
        // according to the screen on top.
        @JvmStatic
        fun navigateWithPaymentResult(activity: MyLoansActivity, url: String?) {
            activity.setToolbarVisible(false)
            val bundle = Bundle().apply {
                putString("url", url)
                // The amount is the closure loan's payingAmount as text. loan_number is whatever
                // accountNumber holds, which onOtpSubmitted sets before the renewal confirm is
                // sent.
                putString("amount", activity.viewModel.closureLoan.payingAmount.toString())
                putString("loan_number", activity.viewModel.accountNumber)
                // The new loan of the renewal confirmed, as its figures showed it.
                putString("new_loan_amount", activity.viewModel.loanRenewalDetails?.newloanamount)
                putString("pg_status", activity.viewModel.ifscCode)
                // Always true here; nothing in the bundle depends on the URL's content.
                putBoolean("is_success", true)
            }
            // The screen on top selects the action: action_otp_to_pg from the OTP screen,
            // action_pg_from_customer_detail from the renewal details. On any other screen, or
            // with no fragment, nothing navigates and the toolbar stays hidden.
            when (activity.getCurrentFragment()) {
                is ValidateOTPFragment -> activity.navController.navigate(
                    R.id.action_otp_to_pg, bundle, null
                )

                is LoanRenewDetailsFragment -> activity.navController.navigate(
                    R.id.action_pg_from_customer_detail,
                    bundle,
                    null
                )

                else -> {}
            }
        }
    }

    /**
     * Back handling is chosen by the type of the fragment on top of the nav host. The toolbar's
     * navigation icon calls this method too, so both follow the same rules.
     */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        when (fragment) {
            is GoldLoanDetailsFragment,
            is PaymentGatewayFragment,
            is TopupCustomerDetailsFragment,
            is BrowserFragment,
            is IplRenewFragment -> {
                // These screens use the activity's default back handling.
                super.onBackPressed()
            }

            is SuccessFragment, is TopupSuccessFragment, is NewRenewalSuccessFragment -> {
                // Finishes and starts a new MyLoansActivity whose intent has no extras. Its
                // onCreate therefore finds intent.extras null and opens the default tab on a fresh
                // graph, with a new view model.
                this.finish()
                startActivity(Intent(this, MyLoansActivity::class.java))
            }

            is GLRepayTransactionSummaryFragment -> {
                this.finish()
                // A fresh activity is started only when the user did not come from quick pay. With
                // isPlSelected true, the activity just finishes and control returns to whatever
                // launched it.
                if (!viewModel.isPlSelected) startActivity(
                    Intent(
                        this, MyLoansActivity::class.java
                    )
                )
            }

            is TransactionSummaryFragment -> {
                this.finish()
                if (!viewModel.isPlSelected) startActivity(
                    Intent(
                        this, MyLoansActivity::class.java
                    )
                )
            }

            is ValidateOTPFragment -> {
                // Restores the toolbar, which navigateWithPaymentResult hides, then pops one
                // screen while the activity stays open.
                setToolbarVisible(true)
                popBackStack()
            }

            is HLQuickPayFragment,
            is PLQuickPayFragment,
            is VehicleLoanListFragment,
            is ComingSoonFragment,
            is SBLListingFragment,
            is BNPLListingFragment,
            is InstaPlListingFragment -> {
                // These listing screens end the activity without restarting it.
                this.finish()
            }

            is GoldLoansFragment -> {
                this.finish()
            }

            is NoLinkFragment -> {
                this.finish()
            }
            else -> {
                // Covers any other screen, including the case where getCurrentFragment returns
                // null.
                super.onBackPressed()
            }
        }
    }


    /**
     * The steps run in order. The binding and content view are set first, then intent extras go
     * into the view model, then the observers are attached. navController is taken from the host,
     * tabs are shown or hidden by feature flag, the starting tab is picked from the intent, and
     * last the transaction user is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout that becomes the content view, by its numeric id and with no parent.
        // The binding below is assembled from its children.
        val rootView = layoutInflater.inflate(2131558465, null, false)
        // Every child view of the layout is required; a missing one fails with its resource name
        val requireView = { id: Int ->
            ViewBindings.findChildViewById<android.view.View>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )
        }
        // Confirms the fragment container exists; if it is missing, this throws with the
        // container's resource name.
        requireView(R.id.idFragmentContainerView) as FragmentContainerView
        // The arguments are positional and must follow MyLoansBinding's constructor order. Any
        // view whose actual type differs from its cast fails with ClassCastException.
        binding = MyLoansBinding(
            rootView as RelativeLayout,
            requireView(2131363479) as HorizontalScrollView,
            requireView(2131363922) as RelativeLayout,
            requireView(2131363964) as RelativeLayout,
            requireView(2131363965) as RelativeLayout,
            requireView(2131363967) as RelativeLayout,
            requireView(2131364019) as RelativeLayout,
            requireView(2131364025) as RelativeLayout,
            requireView(2131364044) as RelativeLayout,
            requireView(2131364074) as RelativeLayout,
            ToolbarBinding.bind(requireView(2131364368)),
            requireView(2131364477) as TypefacedTextView,
            requireView(2131364675) as TypefacedTextView,
            requireView(2131364684) as TypefacedTextView,
            requireView(2131364698) as TypefacedTextView,
            requireView(2131364920) as TypefacedTextView,
            requireView(2131364950) as TypefacedTextView,
            requireView(2131365025) as TypefacedTextView,
            requireView(2131365166) as TypefacedTextView,
            requireView(2131365269),
            requireView(2131365271),
            requireView(2131365272),
            requireView(2131365273),
            requireView(2131365274),
            requireView(2131365275),
            requireView(2131365276),
            requireView(2131365278)
        )

        setContentView(rootView)
        // Missing extras read as false. The tab methods and the transaction-user setup at the end
        // all read this flag, so it is set before any of them run.
        viewModel.isPlSelected = intent.getBooleanExtra("is_from_quick_pay", false)
        viewModel.syncQuickPay()
        // getParcelableExtra gives null when "gold_loan" is absent. The "pl_loan_number" extra is
        // stored in branchName as it stands.
        viewModel.topupLoan = intent.getParcelableExtra("gold_loan")
        viewModel.branchName = intent.getStringExtra("pl_loan_number")
        // Runs only when supportActionBar is non-null. The title goes into the toolbar's own title
        // view, and the toolbar icon is hidden.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.let { actionBar ->
            ScreenHelpers.setupActionBar(actionBar, true, "")
            binding.toolbarLayout.toolbarTitle.text = getString(2132018219)
            // Routes the toolbar's navigation icon through onBackPressed so it follows the same
            // per-screen rules as the system back.
            binding.toolbarLayout.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            binding.toolbarLayout.toolbarIcon.setVisible(false)
        }

        // Every tab tap passes navigate=true, so the graph restarts at that tab's screen and the
        // previous tab's back stack is dropped.
        binding.layoutDefaultTab.listenerWithJavaLambda {
            selectDefaultTab(true)
        }
        binding.layoutTopupTab.listenerWithJavaLambda {
            selectTopupTab(true)
        }

        binding.layoutHomeLoanTab.listenerWithJavaLambda {
            selectHomeLoanTab(true)
        }

        binding.layoutVehicleLoanTab.listenerWithJavaLambda {
            selectVehicleLoanTab(true)
        }

        binding.layoutLoanRenewTab.listenerWithJavaLambda {
            selectLoanRenewTab(true)
        }
        binding.layoutRenewTab.listenerWithJavaLambda {
            selectRenewTab(true)
        }

        binding.layoutInstaPlTab.listenerWithJavaLambda {
            selectInstaPlTab(true)
        }

        binding.layoutQuickPayTab.listenerWithJavaLambda {
            selectQuickPayTab(true)
        }

        // Shows the loader while loading. On success it casts the result to StatusResponse and
        // uses its status as the payment URL; a null result or status puts a null url in the
        // bundle. The server-error handler is not given the loader, while the network and generic
        // handlers are.
        viewModel.loanDetailsLiveData.observe(this) { response ->
            response.handle(onLoading = {
                loader.show()
            }, onSuccess = {
                loader.hide()
                // The renewal confirmed with its OTP: its payment page (the server's answer) is paid next.
                navigateWithPaymentResult(this, (it as StatusResponse?)?.status)
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }

        // This stream shows no loader while loading; success only hides it.
        viewModel.offersLiveData.observe(this) { response ->
            response.handle(onLoading = {}, onSuccess = {
                loader.hide()
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }

        // A null allBanks is replaced by an empty list, so loadAllBankDetails always receives a
        // list.
        viewModel.bankLiveData.observe(this) { response ->
            response.handle(onLoading = {
                loader.show()
            }, onSuccess = { bankDetails ->
                loader.hide()
                viewModel.loadAllBankDetails(bankDetails.allBanks ?: arrayListOf())
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }

        viewModel.instaPlLiveData.observe(this) { response ->
            response.handle(onLoading = {
                loader.show()
            }, onSuccess = {
                loader.hide()
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }

        // Stores formNumber, which resendNewLoanOtp later sends, and shows the response's mobile
        // message on the OTP screen. An empty message is shown when UBIOTPMOB is null.
        viewModel.pledgeLiveData.observe(this) { response ->
            response.handle(onLoading = {
                loader.show()
            }, onSuccess = { otpResponse ->
                loader.hide()
                viewModel.pledgeFormNumber = otpResponse.formNumber
                showOtpMessage(otpResponse.UBIOTPMOB ?: "")
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }

        // Only drives the loader and error display; success triggers no navigation here.
        viewModel.topupLiveData.observe(this) { response ->
            response.handle(onLoading = {
                loader.show()
            }, onSuccess = {
                loader.hide()
            }, onErrorServer = { serverError ->
                showServerError(serverError, this)
            }, onErrorNetwork = {
                showNetworkError(this, loader)
            }, onError = { error ->
                showError(error, this, loader)
            })
        }
        // A plain boolean stream that shows or hides the loader directly.
        viewModel.progressLiveData.observe(this) { isLoading ->

            if (isLoading) {
                loader.show()
            } else {
                loader.hide()
            }
        }
        // Messages reach only the OTP screen; showOtpMessage drops them on any other screen.
        viewModel.messageLiveData.observe(this) { message ->
            showOtpMessage(message)
        }
        // The unchecked cast throws if the container holds no NavHostFragment. The tab selection
        // below needs this controller.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.idFragmentContainerView)
            as NavHostFragment
        navController = navHostFragment.navController
        // Each tab's visibility follows a numeric feature flag. The select*Tab methods do not
        // check visibility, so a hidden tab can still be opened through loan_type or
        // onLoanTypeChosen.
        binding.layoutHomeLoanTab.setVisible(!viewModel.userRepository.isFeatureDisabled(36))
        binding.layoutVehicleLoanTab.setVisible(!viewModel.userRepository.isFeatureDisabled(37))
        binding.layoutLoanRenewTab.setVisible(!viewModel.userRepository.isFeatureDisabled(47))
        binding.layoutInstaPlTab.setVisible(!viewModel.userRepository.isFeatureDisabled(45))
        binding.layoutQuickPayTab.setVisible(!viewModel.userRepository.isFeatureDisabled(56))
        // loan_type is read only when the intent has extras, and a missing key defaults to 1, the
        // default tab. For example, extras with loan_type 6 scroll the strip toward its end and
        // open the loan renew tab.
        if (intent.extras != null) {
            when (intent.getIntExtra("loan_type", 1)) {
                1 -> {
                    selectDefaultTab(true)
                }

                2 -> {
                    selectRenewTab(true)

                }

                3 -> {
                    selectTopupTab(true)
                }

                4 -> {
                    selectHomeLoanTab(true)
                }

                5 -> {
                    // Posted 100 ms later, so the scroll runs after onCreate has returned. Type 5
                    // scrolls to x=0, while types 6 and 9 scroll to the width of the strip's first
                    // child, which HorizontalScrollView clamps to its farthest position.
                    binding.tabScrollView.postDelayed(
                        {
                            binding.tabScrollView.smoothScrollTo(0, 0)
                        }, 100
                    )
                    selectVehicleLoanTab(true)
                }

                6 -> {
                    binding.tabScrollView.postDelayed(
                        {
                            binding.tabScrollView.smoothScrollTo(binding.tabScrollView.getChildAt(0).width, 0)
                        }, 100
                    )
                    selectLoanRenewTab(true)
                }

                7 -> {
                    // Types 7 and 8 set one renewal flag each and open the gold loans screen, or
                    // idloansfragment when the customer is not linked. They recolor no tab, and
                    // unlike selectDefaultTab they do not check isPlSelected.
                    viewModel.isRenewalInProgress = true
                    if (viewModel.userRepository.isCustomerLinked()) {
                        navController.setGraph(
                            buildNavGraph(R.id.idgoldloansfragment), null
                        )
                    } else {
                        navController.setGraph(
                            buildNavGraph(R.id.idloansfragment), null
                        )
                    }
                }

                8 -> {
                    viewModel.hasPendingRenewal = true
                    if (viewModel.userRepository.isCustomerLinked()) {
                        navController.setGraph(
                            buildNavGraph(R.id.idgoldloansfragment), null
                        )
                    } else {
                        navController.setGraph(
                            buildNavGraph(R.id.idloansfragment), null
                        )
                    }
                }

                9 -> {
                    binding.tabScrollView.postDelayed(
                        {
                            binding.tabScrollView.smoothScrollTo(binding.tabScrollView.getChildAt(0).width, 0)
                        }, 100
                    )
                    selectInstaPlTab(true)
                }

                10 -> {
                    // Set before selectQuickPayTab, which leaves it alone; only selectDefaultTab
                    // clears it.
                    viewModel.isInstaPlSelected = true
                    selectQuickPayTab(true)
                }

                else -> {
                    selectDefaultTab(true)
                }
            }
        } else {
            // With no extras at all, for example after a back press restarts the activity, the
            // default tab opens.
            selectDefaultTab(true)
        }
        // Set after the tab selection, and only for a linked customer or a quick-pay entry;
        // otherwise the provider keeps whatever user it already held. The OTP, resend and pledge
        // paths read customerId through it with !!.
        if (viewModel.userRepository.isCustomerLinked() || viewModel.isPlSelected) {
            transactionUserProvider.user = TransactionUser(
                viewModel.userRepository.user.customerId,
                viewModel.userRepository.user.muthootId,
                UserRepository.fullName(viewModel.userRepository.user).trim().toString(),
                viewModel.userRepository.user.email,
                viewModel.userRepository.user.mobile_number
            )
        }
    }

    /**
     * Forwards the message only when the OTP screen is on top, including when getCurrentFragment
     * returns null (nothing is shown then); any other screen ignores it.
     */
    fun showOtpMessage(message: String) {
        getCurrentFragment().let {
            when (it) {
                is ValidateOTPFragment -> {
                    it.showMessage(message)
                }

                else -> {
                    return
                }
            }
        }
    }

    /**
     * Every select*Tab method follows the same pattern: recolor all eight tab titles and
     * underlines, set view-model flags, then pick a destination. navigate=true calls setGraph,
     * which replaces the graph and its back stack and starts at that screen. navigate=false pushes
     * the screen onto the current stack.
     */
    fun selectDefaultTab(navigate: Boolean) {
        // The default tab clears isInstaPlSelected and both renewal flags, so the gold loans
        // screen it opens starts in its plain mode.
        viewModel.isInstaPlSelected = false
        // The gold loans list of this tab is the repay list (the top-up and renew tabs set theirs).
        viewModel.isRenewalInProgress = false; viewModel.hasPendingRenewal = false
        // The chosen tab's title gets one color resource and every other title a second one. The
        // underlines follow the same rule with their own pair of resources, and every tab method
        // uses these same pairs.
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131100527)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        if (navigate) {
            // An unlinked customer who did not come from quick pay gets idloansfragment; everyone
            // else gets the gold loans screen.
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                this.navController.setGraph(buildNavGraph(R.id.idloansfragment), null)
            } else {
                this.navController.setGraph(buildNavGraph(R.id.idgoldloansfragment), null)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.navigate(R.id.idloansfragment, null, null)
            } else {
                navController.navigate(R.id.idgoldloansfragment, null, null)
            }
        }
    }

    /**
     * The fallback returns before any recoloring, so it is the Renew tab, not this one, that ends
     * up highlighted.
     */
    fun selectLoanRenewTab(navigate: Boolean) {
        // The PayGov renewal works on a renewal in hand (its loan, scheme and figures, handed on
        // below); with none, the loans due for renewal are listed (the Renew tab) to choose one.
        if (viewModel.closureLoan.loan_number == null) return selectRenewTab(navigate)
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131100527)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        // The bundle carries the selected scheme and renewal details to the start screen. Only the
        // setGraph path passes it on; the navigate calls below send null.
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        bundle.putParcelable("scheme", viewModel.selectedScheme)
        bundle.putParcelable("loan_renew_details", viewModel.loanRenewalDetails)
        if (navigate) {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.setGraph(buildNavGraph(R.id.idloansfragment), bundle)
            } else {
                navController.setGraph(buildNavGraph(R.id.loanRenewDetailsFragment), bundle)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.navigate(R.id.idloansfragment, null, null)
            } else {
                navController.navigate(R.id.loanRenewDetailsFragment, null, null)
            }
        }
    }

    /**
     * Sets pageSize to 7, so a later onOtpSubmitted or onResendOtpRequested takes the new-loan
     * branch. The destination is R.id.renew whether or not the customer is linked.
     */
    fun selectRenewTab(navigate: Boolean) {
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131100527)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        viewModel.pageSize = 7
        // The tab lists the loans due for renewal; one chosen goes on to its renewal.
        viewModel.hasPendingRenewal = true; viewModel.isRenewalInProgress = false
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        if (navigate) {
            navController.setGraph(buildNavGraph(R.id.renew), bundle)
        } else {
            navController.navigate(R.id.renew, bundle, null)
        }
    }

    /**
     * Changes no journey flags. A linked customer or quick-pay entry starts at bnpllisting;
     * everyone else gets idloansfragment.
     */
    fun selectInstaPlTab(navigate: Boolean) {
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131100527)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        if (navigate) {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                this.navController.setGraph(buildNavGraph(R.id.idloansfragment), bundle)
            } else {
                this.navController.setGraph(buildNavGraph(R.id.bnpllisting), bundle)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                this.navController.navigate(R.id.idloansfragment, null, null)
            } else {
                this.navController.navigate(R.id.bnpllisting, null, null)
            }
        }
    }

    /**
     * Uses the same destinations as the default tab but clears only the renewal flags. It also
     * logs an analytics event on every selection, including the one made from onCreate for
     * loan_type 10.
     */
    fun selectQuickPayTab(navigate: Boolean) {
        viewModel.isRenewalInProgress = false; viewModel.hasPendingRenewal = false
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131100527)
        if (navigate) {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.setGraph(buildNavGraph(R.id.idloansfragment), null)
            } else {
                this.navController.setGraph(buildNavGraph(R.id.idgoldloansfragment), null)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.navigate(R.id.idloansfragment, null, null)
            } else {
                this.navController.navigate(R.id.idgoldloansfragment, null, null)
            }
        }
        analyticsQuickGlEvents(
            this, "insta_od_loans_listing", viewModel.userRepository.user.uuid
        )
    }

    /**
     * A linked customer or quick-pay entry lands in topup_navigation with hide_tool_bar; everyone
     * else gets idloansfragment.
     */
    fun selectTopupTab(navigate: Boolean) {
        // The tab lists the loans that can be topped up; one chosen goes on to its top-up.
        viewModel.isRenewalInProgress = true; viewModel.hasPendingRenewal = false
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131100527)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        if (navigate) {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.setGraph(buildNavGraph(R.id.idloansfragment), bundle)
            } else {
                navController.setGraph(buildNavGraph(R.id.topup_navigation), bundle)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.navigate(R.id.idloansfragment, null, null)
            } else {
                navController.navigate(R.id.topup_navigation, null, null)
            }
        }
    }

    /**
     * Like the top-up tab, a linked customer or quick-pay entry opens VehicleLoanListFragment, and
     * everyone else gets idloansfragment.
     */
    fun selectVehicleLoanTab(navigate: Boolean) {
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131099825)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131100527)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        if (navigate) {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.setGraph(buildNavGraph(R.id.idloansfragment), bundle)
            } else {
                navController.setGraph(buildNavGraph(R.id.VehicleLoanListFragment), bundle)
            }
        } else {
            if (!viewModel.userRepository.isCustomerLinked() && !viewModel.isPlSelected) {
                navController.navigate(R.id.idloansfragment, null, null)
            } else {
                navController.navigate(R.id.VehicleLoanListFragment, null, null)
            }
        }
    }

    /**
     * Opens hlQuickPayFragment for every user, with no linked-customer check.
     */
    fun selectHomeLoanTab(navigate: Boolean) {
        binding.tvDefaultTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvQuickPayTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvHomeLoanTab.setTextColor(ContextCompat.getColor(this, 2131099686))
        binding.tvTopupTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvVehicleLoanTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvLoanRenewTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.tvInstaPlTab.setTextColor(ContextCompat.getColor(this, 2131099815))
        binding.lineDefaultTab.setBackgroundResource(2131099825)
        binding.lineRenewTab.setBackgroundResource(2131099825)
        binding.lineHomeLoanTab.setBackgroundResource(2131100527)
        binding.lineTopupTab.setBackgroundResource(2131099825)
        binding.lineVehicleLoanTab.setBackgroundResource(2131099825)
        binding.lineLoanRenewTab.setBackgroundResource(2131099825)
        binding.lineInstaPlTab.setBackgroundResource(2131099825)
        binding.lineQuickPayTab.setBackgroundResource(2131099825)
        val bundle = Bundle()
        bundle.putBoolean("hide_tool_bar", true)
        if (navigate) {
            navController.setGraph(buildNavGraph(R.id.hlQuickPayFragment), bundle)
        } else {
            navController.navigate(R.id.hlQuickPayFragment, bundle, null)
        }
    }

    /**
     * Treats the first fragment in the nav host's child fragment list as the screen on top. It
     * returns null when the host fragment is not found.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.idFragmentContainerView)
        navHostFragment?.childFragmentManager?.fragments?.run {
            return this[0]
        } ?: return null
    }

    /**
     * Inflates a fresh copy of the same navigation graph on every call and sets its start
     * destination. The graph in use is untouched until the caller passes this copy to setGraph.
     */
    fun buildNavGraph(fragmentId: Int): NavGraph {
        val wZOptionNavGraph = navController.navInflater.inflate(2131820572)
        wZOptionNavGraph.setStartDestination(fragmentId)
        return wZOptionNavGraph
    }

    /**
     * Pops one entry from the nav back stack; the Boolean result of popBackStack is not used.
     */
    fun popBackStack() {
        this.navController.popBackStack()
    }

    /**
     * Shows the error on the OTP screen, then resets three result streams to ResultIdle. An
     * observer that attaches later, such as after re-creation, then receives idle rather than the
     * last result. On any other screen nothing changes.
     */
    fun showOtpError(message: String) {

        when (val fragment = getCurrentFragment()) {
            is ValidateOTPFragment -> {
                fragment.showError(message)
                viewModel.loanDetailsLiveData.setValue(ResultIdle)
                viewModel.instaPlLiveData.setValue(ResultIdle)
                viewModel.pledgeLiveData.setValue(ResultIdle)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Clears the OTP input and resets the same three streams as showOtpError. topupLiveData,
     * offersLiveData and bankLiveData are left as they are.
     */
    fun resetOtpFragment() {

        when (val fragment = getCurrentFragment()) {
            is ValidateOTPFragment -> {
                fragment.resetOtp()
                viewModel.loanDetailsLiveData.setValue(ResultIdle)
                viewModel.instaPlLiveData.setValue(ResultIdle)
                viewModel.pledgeLiveData.setValue(ResultIdle)
            }

            else -> {
                return
            }
        }
    }

    /**
     * Overrides the title that onCreate set from the string resource.
     */
    fun setToolbarTitle(title: String?) {
        binding.toolbarLayout.toolbarTitle.text = title
    }

    /**
     * Shows or hides the whole tab strip.
     */
    fun setScrollBarVisible(status: Boolean) {
        this.binding.tabScrollView.setVisible(status)
    }

    /**
     * Passes its flag straight to setVisible. onBackPressed passes true on leaving the OTP screen,
     * and navigateWithPaymentResult passes false.
     */
    fun setToolbarVisible(hide: Boolean) {
        binding.toolbarLayout.toolbar.setVisible(hide)
    }

    /**
     * The payment options (opened by a loan's pay, the repay list or the IPL renewal) chose a
     * gateway: as the post-login dashboard's dues card does, the payments part's gateway screen takes
     * the payment with the transaction the server opened and the amount. The options close and the
     * screen that opened them takes the gateway's answer (its result screen follows).
     */
    override fun onPaymentTypeSelected(paymentTypeId: Int) {
        // The intent is built from the options screen's arguments before that screen is popped. If
        // the screen has no arguments, nothing happens and the options stay open.
        val args = getCurrentFragment()?.arguments ?: return
        val gateway = PaymentGatewayActivity.newIntent(this, args, paymentTypeId, "Gold")
        popBackStack()
        // executePendingTransactions applies the pop at once, so the getCurrentFragment call below
        // sees the opener rather than the options screen. The !! throws if the container fragment
        // is missing.
        supportFragmentManager.findFragmentById(R.id.idFragmentContainerView)!!.childFragmentManager.executePendingTransactions()
        // Only these three opener types launch the gateway; on any other screen the options close
        // and nothing is launched.
        @Suppress("UNCHECKED_CAST")
        when (val opener = getCurrentFragment()) {
            is GoldLoanDetailsFragment -> opener.resultLauncher.launch(gateway)
            is GoldLoansFragment -> opener.resultLauncher.launch(gateway)
            is IplRenewFragment -> (opener.resultLauncher as androidx.activity.result.ActivityResultLauncher<Intent>).launch(gateway)
        }
    }

    /** The pending-transaction reminder of a loan (the same work as scheduleLoanNotification). */
    fun configureWorker(unitCode: String, shortName: String, loanNumber: String, workerTag: String) {
        // Schedules exactly the same 10-minute tagged reminder as the companion method.
        scheduleLoanNotification(unitCode, shortName, loanNumber, workerTag)
    }

    /**
     * Does the same thing as configureWorker: one delayed NotificationWorker request per call.
     */
    fun registerUserHadCompletedTransaction(unitCode: String, shortName: String, loanNumber: String, workerTag: String) {
        scheduleLoanNotification(unitCode, shortName, loanNumber, workerTag)
    }

    /** A notification of the loan journeys (a failed renewal), on the my-loans channel. */
    fun showNotification(message: String, title: String, notificationId: Int, iconRes: Int) {
        // On API 26 and above the channel is created on every call; creating a channel whose id
        // already exists does not add a second one. Below 26, the builder's channel id has no
        // effect.
        val manager = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                android.app.NotificationChannel("my_loans", getString(R.string.my_loans_channel), android.app.NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Auto-cancel removes the notification when the user taps it.
        val notification = androidx.core.app.NotificationCompat.Builder(this, "my_loans")
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        // Posting again with an id that is already shown replaces that notification instead of
        // adding one.
        manager.notify(notificationId, notification)
    }

}
