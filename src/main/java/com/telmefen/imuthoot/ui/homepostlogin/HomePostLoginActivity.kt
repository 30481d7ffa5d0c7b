/*
 * Runs the post-login home screen: it builds the drawer layout by hand, ties the bottom bar and
 * the drawer menu to the nav host, and on first runs shows the app lock or profile prompts,
 * guarded by preference flags. Taps, bottom-sheet actions and notifications all become integer
 * action codes that navigateToScreen turns into a screen. Most codes first ask
 * repository.canSkipGoldOwner and show err_kyc_gold_owner instead when it returns true. Dialogs
 * and sheets call back through the listener methods at the top. Everything that reads binding or
 * drawerLayout needs onCreate to have run, because both are lateinit and set only there.
 */
package com.telmefen.imuthoot.ui.homepostlogin

import dialogs.AlertDialogBuilder as AlertBuilder
import applock.DefaultAppLockDialog
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.model.TransactionUser
import com.telmefen.imuthoot.ui.applyforex.ApplyForexActivity
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentActivity
import com.telmefen.imuthoot.ui.creditscore.CreditScoreActivity
import com.telmefen.imuthoot.ui.editprofile.EditProfileActivity
import com.telmefen.imuthoot.ui.ewire.EwireActivity
import com.telmefen.imuthoot.ui.faq.FAQActivity
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment
import com.telmefen.imuthoot.ui.homepostlogin.dashboard._AppConstants
import h5.dial
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment
import com.telmefen.imuthoot.ui.instapl.InstaPLActivity
import com.telmefen.imuthoot.ui.insurance.InsuranceActivity
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalActivity
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity
import com.telmefen.imuthoot.ui.linkpan.LinkPanActivity
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity
import com.telmefen.imuthoot.ui.mynps.MyNPSActivity
import com.telmefen.imuthoot.ui.notification.NotificationActivity
import com.telmefen.imuthoot.ui.rewards.RewardsActivity
import com.telmefen.imuthoot.ui.settings.SettingsActivity
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneActivity
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import dagger.hilt.android.AndroidEntryPoint
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginBinding as DashboardSectionBinding
import de.hdodenhof.circleimageview.CircleImageView
import feedback.ActionListener
import feedback.FeedbackBottomSheet
import feedback.FeedbackListener
import finder.ViewFinder
import fingerprint.BiometricLockDialog
import callbacks.BackPressHandler
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity
import profile.ProfileUpdateDialog
import repository.UserRepository
import support.ViewModelLazy
import provider.TransactionUserProvider
import h5.AppConfig
import utils.ViewUtils
import widget.ConfirmationDialog
import widget.DialogListener
import loading.Loader
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import utils.ScreenHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomePostLoginActivity :
    Hilt_HomePostLoginActivity(),
    DialogListener,
    ActionListener,
    FeedbackListener,
    BackPressHandler {
    /**
     * The stored session is cleared before ViewUtils.restartToLogin runs, so the session is
     * already gone when the app returns to login.
     */
    override fun onLogoutClick() {
        viewModel.repository.clearSession()
        ViewUtils.restartToLogin(this)
    }

    /**
     * The close button of the dialog from showConfirmationDialog leads here, and the view model's
     * exitApp gets this activity to close.
     */
    override fun onPositiveButtonClick() {
        viewModel.exitApp(this)
    }

    /**
     * The payment options (PaymentGatewayFragment, opened by the dues card's pay) chose a gateway:
     * the payments part's gateway screen takes the payment over, with the transaction the server
     * opened and the amount shown on the options; its answer goes to the dashboard, back from the options.
     */
    override fun onPaymentTypeSelected(paymentTypeId: Int) {
        // The options fragment's arguments must be read before the pop below, because after the
        // pop getCurrentFragment returns the dashboard. If there are no arguments, nothing
        // happens. The intent carries those arguments, the chosen type and their loan_type string.
        val args = getCurrentFragment()?.arguments ?: return
        val gateway = PaymentGatewayActivity.newIntent(this, args, paymentTypeId, args.getString("loan_type"))
        // Removes the payment options from the nav back stack before the gateway is launched.
        Navigation.findNavController(this, R.id.home_nav_host_fragment).popBackStack()
        // Runs the pop now instead of on a later frame, so that getCurrentFragment on the next
        // line already sees the dashboard. If some other fragment is on top, the `as?` cast gives
        // null and no gateway launches.
        supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        (getCurrentFragment() as? DashboardPostLoginFragment)?.gatewayLauncher?.launch(gateway)
    }

    /**
     * Closes the bottom sheet with a pop, then routes the code through navigateToScreen with no
     * loan ID and goForMyLoan false. The 50 ms post lets the pop run before the next screen opens.
     */
    override fun onBottomSheetAction(
        actionCode: Int,
    ) {
        Navigation.findNavController(this, R.id.home_nav_host_fragment).popBackStack()
        Handler(Looper.getMainLooper()).postDelayed(
            { navigateToScreen(actionCode, null, false) },
            50,
        )
    }

    override fun onFeedbackSubmitted(
        feedbackCode: Int,
        storeRating: Int,
        appRating: Int,
        feedback: String,
    ) {
        // Keeps the last submitted code. The field starts at 5 until the first submission.
        this.pendingFeedbackCode = feedbackCode
        val model = viewModel
        // The call to submitFeedback takes the text second, ahead of the store and app ratings,
        // which is a different order from this callback's parameters. The launch uses
        // viewModelScope, so it survives a configuration change and is cancelled only when the
        // ViewModel is cleared.
        model.viewModelScope.launch {
            model.submitFeedback(feedbackCode, feedback, storeRating, appRating)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only results carrying the view model's request code are handled here; every other
        // request goes to super. The current nav fragment, if it is one of the three known types,
        // gets RESULT_OK as false and RESULT_CANCELED as true. Any other result code, or any other
        // fragment, is ignored.
        if (requestCode == viewModel.requestCode) {
            val currentFragment = getCurrentFragment()
            when (currentFragment) {
                is ServicesFragment -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> currentFragment.onResultReceived(false)
                        Activity.RESULT_CANCELED -> currentFragment.onResultReceived(true)
                    }
                }

                is MyLoansFragment -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> currentFragment.onResultReceived(false)
                        Activity.RESULT_CANCELED -> currentFragment.onResultReceived(true)
                    }
                }

                is DashboardPostLoginFragment -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> currentFragment.onResultReceived(false)
                        Activity.RESULT_CANCELED -> currentFragment.onResultReceived(true)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper returns Nothing, so it can stand on the right of each elvis below. Its
        // message names the full resource, such as package:id/ivMenu, of the first view that is
        // missing.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Binds the activity layout, failing on the first required view that is absent
        val view = layoutInflater.inflate(R.layout.activity_home_post_login, null, false)
        // Several lookups, like this one, only check that the view exists; their results are not
        // kept.
        ViewFinder.find(R.id.appBarLayout, view) as AppBarLayout?
            ?: missingView(view, R.id.appBarLayout)
        val bottomNavigationView = ViewFinder.find(R.id.bottomNavigationView, view) as BottomNavigationView?
            ?: missingView(view, R.id.bottomNavigationView)
        ViewFinder.find(R.id.coordinatorLayout, view) as CoordinatorLayout?
            ?: missingView(view, R.id.coordinatorLayout)
        ViewFinder.find(R.id.dashboardCoordinator, view) as CoordinatorLayout?
            ?: missingView(view, R.id.dashboardCoordinator)
        val navHostContainer = ViewFinder.find(R.id.home_nav_host_fragment, view) as FragmentContainerView?
            ?: missingView(view, R.id.home_nav_host_fragment)
        ViewFinder.find(R.id.ivLogo, view) as ImageView?
            ?: missingView(view, R.id.ivLogo)
        // The account, notification, menu, profile and search views are searched only inside the
        // top bar. That is why the header's own ivProfile further down is a different view.
        val topBarView = ViewFinder.find(R.id.layoutTopBar, view)
            ?: missingView(view, R.id.layoutTopBar)
        val clAccount = ViewFinder.find(R.id.clAccount, topBarView) as ConstraintLayout?
            ?: missingView(topBarView, R.id.clAccount)
        val clNotification = ViewFinder.find(R.id.clNotification, topBarView) as ConstraintLayout?
            ?: missingView(topBarView, R.id.clNotification)
        // The cast throws a ClassCastException if layoutTopBar is not a ConstraintLayout.
        val topBarRoot = topBarView as ConstraintLayout
        val ivMenu = ViewFinder.find(R.id.ivMenu, topBarView) as ImageView?
            ?: missingView(topBarView, R.id.ivMenu)
        val ivProfile = ViewFinder.find(R.id.ivProfile, topBarView) as CircleImageView?
            ?: missingView(topBarView, R.id.ivProfile)
        ViewFinder.find(R.id.ivSearch, topBarView) as ImageView?
            ?: missingView(topBarView, R.id.ivSearch)
        // ViewModelLazy keeps its arguments in order: first is clAccount, second is
        // clNotification, third is the top bar root, fourth is ivMenu and fifth is ivProfile. The
        // click wiring and setProfileCardVisible below reach these views by that position.
        val topBar = ViewModelLazy(clAccount, clNotification, topBarRoot, ivMenu, ivProfile)
        ViewFinder.find(R.id.mainContent, view) as ConstraintLayout?
            ?: missingView(view, R.id.mainContent)
        val navigationView = ViewFinder.find(R.id.navigationView, view) as NavigationView?
            ?: missingView(view, R.id.navigationView)
        // The inflated root must be a DrawerLayout. It is passed twice below, as root and as
        // rootView.
        val rootLayout = view as DrawerLayout
        val tvLogout = ViewFinder.find(R.id.tvLogout, view) as TypefacedTextView?
            ?: missingView(view, R.id.tvLogout)
        val viewOverlay = ViewFinder.find(R.id.viewOverlay, view)
            ?: missingView(view, R.id.viewOverlay)
        // From here on, binding is set. Any method that reads it, such as setContentTopMargin or
        // getBinding, throws UninitializedPropertyAccessException if it is called before this
        // point.
        binding = DashboardSectionBinding(
            rootLayout,
            bottomNavigationView,
            navHostContainer,
            topBar,
            navigationView,
            rootLayout,
            tvLogout,
            viewOverlay,
        )
        // Push and crash reporting need the process's FirebaseApp (none without the Google
        // services config): skipped then.
        runCatching { FirebaseMessaging.getInstance().token.addOnCompleteListener { } }
        ("user_" + viewModel.repository.user.uuid).let { id -> runCatching { FirebaseCrashlytics.getInstance().setUserId(id) } }
        // The header is inflated against the NavigationView so it gets that parent's layout
        // params, but it is not attached (false). addHeaderView attaches it further down.
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val headerView = layoutInflater.inflate(
            R.layout.nav_header_home_main,
            binding.navigationView as NavigationView,
            false,
        )
        val customerName = ViewFinder.find(R.id.customerName, headerView) as TypefacedTextView?
            ?: missingView(headerView, R.id.customerName)
        val ivClose = ViewFinder.find(R.id.ivClose, headerView) as ImageView?
            ?: missingView(headerView, R.id.ivClose)
        val ivHeaderProfile = ViewFinder.find(R.id.ivProfile, headerView) as CircleImageView?
            ?: missingView(headerView, R.id.ivProfile)
        val progressBar = ViewFinder.find(R.id.progressBar, headerView) as ProgressBar?
            ?: missingView(headerView, R.id.progressBar)
        val tvUserId = ViewFinder.find(R.id.tvUserId, headerView) as TypefacedTextView?
            ?: missingView(headerView, R.id.tvUserId)
        // headerBinding keeps the header views in order: customerName, ivClose, the header's
        // ivProfile, progressBar and tvUserId.
        headerBinding = ViewModelLazy(customerName, ivClose, ivHeaderProfile, progressBar, tvUserId)
        (binding.navigationView as NavigationView).addHeaderView(headerView)
        // The header is already added by now. The nav host lookups below come after
        // setContentView.
        setContentView(binding.root as DrawerLayout)
        // Only KYC-verified users get a TransactionUser. It is built from customerId, muthootId,
        // the trimmed full name, email and mobile_number, and is otherwise left as the provider
        // holds it.
        if (viewModel.isKycVerified()) {
            val username = viewModel.repository.user.customerId
            val muthootId = viewModel.repository.user.muthootId
            val returnName = UserRepository.getFullName(viewModel.repository.user).trim()
            val email = viewModel.repository.user.email
            val mobile = viewModel.repository.user.mobile_number
            this.transactionUserProvider.transactionUser = TransactionUser(
                username,
                muthootId,
                returnName,
                email,
                mobile,
            )
        }
        // The callback is tied to this activity's lifecycle. Callbacks added to the dispatcher
        // later, for example by fragments, are asked first.
        this.onBackPressedDispatcher.addCallback(this, this.backPressCallback)
        this.drawerLayout = binding.rootView as DrawerLayout
        (binding.navigationView as NavigationView).setItemIconTintList(null)
        // The toggle is built without a toolbar. syncState matches its indicator to the drawer's
        // current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            this.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Only the top-left and top-right corners of the bottom bar's background are rounded, with
        // the _20pxd radius. The lower corners keep the shape they already had.
        val cornerRadius = resources.getDimension(R.dimen._20pxd)
        val drawable = (binding.bottomNavigationView as BottomNavigationView).background
        val shapeDrawable = drawable as MaterialShapeDrawable
        shapeDrawable.shapeAppearanceModel = shapeDrawable.shapeAppearanceModel
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()
        // The bottom bar and the drawer menu are both bound to this controller. A menu item whose
        // id matches a destination then navigates there, and the selected item follows the current
        // destination.
        val navGraph =
            (supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment).navController
        (binding.bottomNavigationView as BottomNavigationView).setupWithNavController(navGraph)
        NavigationUI.setupWithNavController(binding.navigationView as NavigationView, navGraph)
        // An AppConfig.lockType of 1 or 2 takes the biometric path. Every other value shows the
        // default lock dialog.
        when (AppConfig.lockType) {
            1, 2 -> {
                val isApplockShownBiometric =
                    (viewModel.repository.preferenceStore.preferences as SharedPreferences).getBoolean(
                        "is_fingerprint_face_applock_shown_key",
                        false)
                if (!isApplockShownBiometric) {
                    // 0 is BiometricManager.BIOMETRIC_SUCCESS. The flag is stored right after the
                    // dialog shows, so it appears once for as long as the preferences keep it.
                    // When biometrics can't be used, the profile prompt is offered instead, and
                    // the flag stays false, so the check runs again on the next onCreate.
                    if (BiometricManager.from(this).canAuthenticate() == 0) {
                        val dialog = BiometricLockDialog(3)
                        dialog.listener = this
                        dialog.show(this.supportFragmentManager, null)
                        ScreenHelpers.storeFlag(viewModel.repository.preferenceStore.preferences as SharedPreferences,
                            "is_fingerprint_face_applock_shown_key",
                            true)
                    } else {
                        showProfileUpdateDialogIfNeeded()
                    }
                }
            }

            else -> {
                // The default lock dialog shows whenever this flag is false. Nothing in this class
                // writes is_default_applock_shown_key.
                val isApplockShownDefault =
                    (viewModel.repository.preferenceStore.preferences as SharedPreferences).getBoolean(
                        "is_default_applock_shown_key",
                        false)
                if (!isApplockShownDefault) {
                    val dialog = DefaultAppLockDialog(this)
                    dialog.show(this.supportFragmentManager, null)
                }
            }
        }
        val imageObserver = viewModel.profileImage.distinctUntilChanged()
        imageObserver.observe(this) { x ->
        }
        // Worked example: an active_loan_count of 2 subscribes to the topic, while 0, or null
        // scores, unsubscribes. Topic membership therefore follows the count at each onCreate, and
        // runCatching keeps a missing FirebaseApp from throwing.
        val dashboardDataScores = viewModel.repository.user.scores?.active_loan_count
        val isLoanAvailable = if (dashboardDataScores != null) {
            val loanCount: Int = dashboardDataScores
            loanCount > 0
        } else {
            false
        }
        if (isLoanAvailable) {
            runCatching { FirebaseMessaging.getInstance().subscribeToTopic("push_prod_linked_user") }
        } else {
            runCatching { FirebaseMessaging.getInstance().unsubscribeFromTopic("push_prod_linked_user") }
        }
        // With the drawer locked closed, a swipe can't open it; it opens only from code.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // By the ViewModelLazy order, the fifth view is the top bar's ivProfile, so tapping the
        // profile picture opens quick pay. The first view, the account area, opens the account
        // section, and the second, the notification area, opens notifications.
        ViewUtils.setOnSingleClickListener((binding.layoutTopBar as ViewModelLazy).fifth as CircleImageView) {
            openQuickPay()
        }
        ViewUtils.setOnSingleClickListener((binding.layoutTopBar as ViewModelLazy).first as ConstraintLayout) {
            openAccountSection()
        }
        ViewUtils.setOnSingleClickListener((binding.layoutTopBar as ViewModelLazy).second as ConstraintLayout) {
            openNotifications()
        }
        // This listener replaces the one that setupWithNavController installed. Each tap navigates
        // to the item's id with launchSingleTop, so tapping the destination already on top does
        // not stack a second copy, and returning true marks the item as selected.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .build()
        (binding.bottomNavigationView as BottomNavigationView).setOnItemSelectedListener { item ->
            Navigation.findNavController(this, R.id.home_nav_host_fragment)
                .navigate(item.itemId, null, navOptions)
            true
        }
        (binding.navigationView as NavigationView).setNavigationItemSelectedListener {
            true
        }
        // The drawer's logout text goes through the view model's logout with this activity, not
        // through onLogoutClick.
        ViewUtils.setOnSingleClickListener(binding.tvLogout as TypefacedTextView) {
            viewModel.logout(this)
        }
        ViewUtils.setOnSingleClickListener(binding.viewOverlay as View) {
        }
        val onEwireEligible = this.viewModel.ewireEligible
        onEwireEligible.observe(this) { isEligible ->
        }
        val navigationPermissionStatus = this.viewModel.navigationPermission
        navigationPermissionStatus.observe(this) { permissionForNavigation ->
        }
        // A missing extra reads as 0, so the extras are copied into the view model only for a
        // positive page number. loan_advance_id may still be null.
        val applicationPageNum = intent.getIntExtra("application_page_num", 0)
        val notificationID: String?
        if (applicationPageNum > 0) {
            viewModel.applicationPageNum = applicationPageNum
            viewModel.internalScreenId = intent.getIntExtra("internal_screen_id_value", 0)
            notificationID = intent.getStringExtra("loan_advance_id")
            viewModel.loanAdvanceId = notificationID
        }
        // Logs the home_screen_post_login event against the user's uuid each time the activity is
        // created.
        ViewUtils.logEvent(this,
            "home_screen_post_login",
            viewModel.repository.user.uuid)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        navController.addOnDestinationChangedListener { _, _, _ ->
        }
    }

    /**
     * AppConfig.currentScreen is a global shared with other screens, and it is set to 1 on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        AppConfig.currentScreen = 1
    }

    /**
     * The prompt shows only while is_profile_update_dialog_is_shown is false and the repository
     * reports an incomplete profile. The flag is written right after showing, so it appears once,
     * and the user may dismiss it (canDismiss).
     */
    fun showProfileUpdateDialogIfNeeded() {
        if (!(viewModel.repository.preferenceStore.preferences as SharedPreferences).getBoolean(
                "is_profile_update_dialog_is_shown",
                false) && !viewModel.repository.isProfileComplete()) {
            ProfileUpdateDialog().apply {
                canDismiss = true
            }.show(supportFragmentManager, null)
            ScreenHelpers.storeFlag(viewModel.repository.preferenceStore.preferences as SharedPreferences,
                "is_profile_update_dialog_is_shown",
                true)
        }
    }

    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * activity is built. registerForActivityResult requires this to happen before the activity is
     * STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
        }

    /**
     * The callback is enabled from the start, so back never finishes the activity directly. It
     * asks through showConfirmationDialog instead.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showConfirmationDialog()
        }
    }

    /** @noinspection SpellCheckingInspection */
    fun routeNotification(
        loanID: String?, notificationID: Int, actionCode: Int = 0, goForMyLoan: Boolean = false,
    ) {
        // Strips the routing extras from this activity's intent, so a later read of getIntent in
        // this instance no longer sees the notification's data.
        intent.removeExtra("notification_id")
        intent.removeExtra("application_page_num")
        intent.removeExtra("internal_screen_id_value")
        intent.removeExtra("loan_advance_id")
        intent.removeExtra("topup")
        intent.removeExtra("loan_advanceid")
        intent.removeExtra("transaction_type")
        // Screens that are only opened for a KYC-verified user
        val notificationGotoMyLoan = arrayOf(11, 27, 28, 29, 34, 35, 36, 37, 51, 50)
        // Worked example: code 35 with loanID "987" and a KYC-verified user calls
        // navigateToScreen(35, "987", goForMyLoan), while an unverified user gets nothing at all.
        // Code 38 is not listed, so it is routed with a null loanID whatever loanID held.
        if (notificationID in notificationGotoMyLoan) {
            if (viewModel.isKycVerified()) {
                // An empty loanID is passed on as null.
                if (!loanID.isNullOrEmpty()) {
                    navigateToScreen(notificationID, loanID, goForMyLoan)
                } else {
                    navigateToScreen(notificationID, null, goForMyLoan)
                }
            }
        } else {
            navigateToScreen(notificationID, null, goForMyLoan)
        }
    }

    /**
     * topSpace is in dp. For example, 56 dp at a density of 2.75 gives a 154 px top margin.
     */
    fun setContentTopMargin(topSpace: Int) {
        val scale = resources.displayMetrics.density
        val pixels = (topSpace * scale).toInt()
        val layoutParams =
            (binding.homeNavHostFragment as FragmentContainerView).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = pixels
        (binding.homeNavHostFragment as FragmentContainerView).layoutParams = layoutParams
    }

    fun showConfirmationDialog() {
        // The dialog is given this activity, which is a DialogListener, and is shown with an empty
        // tag. Its close button ends in onPositiveButtonClick.
        val dialog = ConfirmationDialog(this)
        val title = getString(R.string.are_you_sure_you_want_to_quit_the_app)
        val message = getString(R.string.app_close_prompt)
        val positiveLabel = getString(R.string.btn_close)
        val negativeLabel = getString(R.string.key_cancel_text)
        dialog.setContent(title,
            message,
            positiveLabel,
            negativeLabel)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * canSkipGoldOwner is the caller's already computed check; true shows the error message
     * instead of opening MyLoansActivity. loanType goes out as the loan_type extra, with
     * is_from_quick_pay false.
     */
    fun openMyLoans(
        loanType: Int,
        canSkipGoldOwner: Boolean,
    ) {
        if (canSkipGoldOwner) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            val intent = Intent(this, MyLoansActivity::class.java).apply {
                putExtra("is_from_quick_pay",
                    false)
                putExtra("loan_type",
                    loanType)
            }
            startActivity(intent)
        }
    }

    /**
     * Opens LeadCreationActivity with the caller's product_id and a fixed campaign_id of 2, unless
     * canSkipGoldOwner is true, in which case it shows the error instead.
     */
    fun openLeadCreation(
        productId: Int,
        canSkipGoldOwner: Boolean,
    ) {
        if (canSkipGoldOwner) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            val intent = Intent(this@HomePostLoginActivity, LeadCreationActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("campaign_id", 2)
            startActivity(intent)
        }
    }

    /**
     * This is the central router for action codes from the bottom sheet, notifications and the
     * dashboard. Most branches pass their own code to canSkipGoldOwner, and some delegate to
     * helpers that check a fixed code equal to their branch's code. Codes 52, 39, COMPLETE_KYC and
     * 25 skip the check. A code with no branch does nothing, and loanID and goForMyLoan are read
     * only by 35 and 61.
     */
    fun navigateToScreen(actionCode: Int, loanID: String?, goForMyLoan: Boolean) {
        when (actionCode) {
            13 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, BillPaymentActivity::class.java))
                }
            }

            20 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val applyLoanIntent = Intent(this, ApplyLoanActivity::class.java)
                    applyLoanIntent.putExtra("product_id", 9)
                    startActivity(applyLoanIntent)
                }
            }

            21 -> {
                openLeadCreation(1, this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            // The dashboard's action is shown only if the dashboard is the current fragment;
            // otherwise nothing happens.
            17 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    (getCurrentFragment() as? DashboardPostLoginFragment)?.showDashboardAction()
                }
            }

            16 -> {
                openQuickPay()
            }

            18 -> {
                openRewards()
            }

            19 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    // The in-app web view gets key_url_investor_relationship as its url. The
                    // bottom bar is hidden while that page is shown.
                    val bundle = Bundle().apply {
                        putString("url", getString(R.string.key_url_investor_relationship))
                        putString("title", getString(R.string.face_value_calculator_method_hint))
                    }
                    Navigation.findNavController(this,
                        R.id.home_nav_host_fragment).navigate(R.id.webViewAudit, bundle, null)
                    setBottomNavVisible(false)
                }
            }

            53 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    Navigation.findNavController(this,
                        R.id.home_nav_host_fragment).navigate(R.id.wishListActivity, null, null)
                }
            }

            27 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, LinkPanActivity::class.java))
                }
            }

            28 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, LinkBankActivity::class.java))
                }
            }

            59 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    // The settings destination hides the whole top bar (the third view) and the
                    // bottom bar before navigating.
                    this.setProfileCardVisible(false)
                    setBottomNavVisible(false)
                    Navigation.findNavController(this,
                        R.id.home_nav_host_fragment).navigate(R.id.settingsScreen, null, null)
                }
            }

            60 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    Navigation.findNavController(this,
                        R.id.home_nav_host_fragment).navigate(R.id.supportSettingsScreen, null, null)
                }
            }

            11 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val intent = Intent(this, InsuranceActivity::class.java)
                    startActivity(intent)
                }
            }

            38 -> {
                openNotifications()
            }

            // The codes map to loan_type as follows: 36 to 2, 34 to 1, 37 to 3, 44 to 5, 45 to 6,
            // 47 to 4, 50 to 8, 51 to 7, 56 to 9 and 57 to 10.
            36 -> {
                openMyLoans(2, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            34 -> {
                openMyLoans(1, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            37 -> {
                openMyLoans(3, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }


            44 -> {
                openMyLoans(5, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            50 -> {
                // Codes 50 and 51 are checked with code 34, not with their own code.
                openMyLoans(8, this.viewModel.repository.canSkipGoldOwner(34))
            }

            51 -> {
                openMyLoans(7, this.viewModel.repository.canSkipGoldOwner(34))
            }

            56 -> {
                openMyLoans(9, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            57 -> {
                openMyLoans(10, this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            45 -> {
                openMyLoans(6, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            62 -> {
                openLeadCreation(5, this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            47 -> {
                openMyLoans(4, this.viewModel.repository.canSkipGoldOwner(
                    actionCode))
            }

            52 -> {
                // InstaPLActivity opens without the canSkipGoldOwner check.
                startActivity(Intent(this, InstaPLActivity::class.java))
            }

            24 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, FeaturedLoanActivity::class.java))
                }
            }


            55 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val intent = Intent(this, CreditScoreActivity::class.java)
                    intent.putExtra("sourceID", 2)
                    startActivity(intent)
                }
            }

            32 -> {
                openSettings("change_password", this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            39 -> {
                startActivity(Intent(this, ApplyForexActivity::class.java))
            }

            26 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    // A marketRate equal to the string "0" makes this branch return without
                    // opening anything. Any other value is passed on as the market_rate extra.
                    if (this.viewModel.marketRate == "0") {
                        return
                    }
                    val intent = Intent(this, BookAppointmentActivity::class.java)
                    intent.putExtra("market_rate", this.viewModel.marketRate)
                    startActivity(intent)
                }
            }

            23 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val applyLoanIntent = Intent(this, ApplyLoanActivity::class.java)
                    applyLoanIntent.putExtra("product_id", 35)
                    startActivity(applyLoanIntent)
                }
            }

            30 -> openAccountSection()
            31 -> openSettings(null, this.viewModel.repository.canSkipGoldOwner(actionCode))
            33 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val intent = Intent(this, EditProfileActivity::class.java)
                    startActivity(intent)
                }
            }

            // The KYC card's and the re-verify prompt's button: the KYC renewal.
            _AppConstants.COMPLETE_KYC -> startActivity(Intent(this, KycRenewalActivity::class.java))

            15 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    if (this.viewModel.marketRate == "0") {
                        return
                    }
                    val intent = Intent(this, GoldLoanCalculatorActivity::class.java)
                    intent.putExtra("market_rate", this.viewModel.marketRate)
                    startActivity(intent)
                }
            }

            29 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, ZeroZoneActivity::class.java))
                }
            }

            40 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, MyNPSActivity::class.java))
                }
            }

            48 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Rewards opens 1000 ms after the tap is handled, and openRewards runs its
                        // own check for code 18 again at that point.
                        openRewards()
                    }, 1000)
                }
            }

            22 -> {
                openLeadCreation(6, this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            58 -> {
                openLeadCreation(2, this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            61 -> {
                // An unverified user first sees a confirmation dialog, and only its positive
                // button runs the check and opens EwireActivity. campaign_id is the string "1"
                // when goForMyLoan is true, otherwise "3", and the same rule applies in the
                // verified branch.
                if (!this.viewModel.isKycVerified()) {
                    AlertBuilder(this).run {
                        setTitle(R.string.ewire_to_ewire_sending_kyc_dialogue_title)
                        applyDefaults()
                        setIcon(R.drawable.ic_ewire_confirmation)
                        positiveText = getString(R.string.ewire_to_ewire_send_anyone)
                        onPositive = {
                            if (this@HomePostLoginActivity.viewModel.repository.canSkipGoldOwner(actionCode))
                                ViewUtils.showMessage(this@HomePostLoginActivity, R.string.err_kyc_gold_owner)
                            else this@HomePostLoginActivity.startActivity(
                                Intent(this@HomePostLoginActivity, EwireActivity::class.java).apply {
                                    putExtra("campaign_id", if (goForMyLoan) "1" else "3")
                                },
                            )
                        }
                        negativeText = getString(R.string.cancel)
                        onNegative = {}
                        show()
                    }
                } else {
                    // Verified users log ewire_icon_clicked_home before the check, so the event is
                    // recorded even when the error message follows.
                    ViewUtils.logEvent(this,
                        "ewire_icon_clicked_home",
                        this.viewModel.repository.user.uuid)
                    if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                        ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                    } else {
                        val campaignValue =
                            if (goForMyLoan) "1" else "3"
                        val sendMoneyIntent = Intent(
                            this,
                            EwireActivity::class.java,
                        ).apply {
                            putExtra("campaign_id", campaignValue)
                        }
                        startActivity(sendMoneyIntent)
                    }
                }
            }

            10 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val tAndCUrl = this.getString(R.string.key_url_terms_and_conditions)
                    // Only a URL ending in .pdf opens the in-app viewPdf destination, with its
                    // title and url in the bundle.
                    if (tAndCUrl.endsWith(".pdf")) {
                        val intent = Bundle().apply {
                            putString("title",
                                this@HomePostLoginActivity.getString(R.string.key_title_terms_and_conditions))
                            putString("url", tAndCUrl)
                        }
                        Navigation.findNavController(this,
                            R.id.home_nav_host_fragment).navigate(R.id.viewPdf, intent, null)
                        return
                    }
                }
            }

            9 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val pPPUrl = this.getString(R.string.key_url_privacy_policy)
                    if (pPPUrl.endsWith(".pdf")) {
                        val intent = Bundle().apply {
                            putString("title",
                                this@HomePostLoginActivity.getString(R.string.key_title_privacy_policy))
                            putString("url", pPPUrl)
                        }
                        Navigation.findNavController(this,
                            R.id.home_nav_host_fragment).navigate(R.id.viewPdf, intent, null)
                        return
                    }
                }
            }

            41 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    val myWalletURL = this.viewModel.walletUrl
                    // A null or empty walletUrl shows the err_kyc_gold_owner message as well.
                    // Otherwise the wallet destination opens with the top bar and the bottom bar
                    // hidden.
                    if (!myWalletURL.isNullOrEmpty()) {
                        val intent = Bundle().apply {
                            putString("title", this@HomePostLoginActivity.getString(R.string.wallet))
                            putString("url", myWalletURL)
                        }
                        Navigation.findNavController(
                            this,
                            R.id.home_nav_host_fragment
                        ).navigate(R.id.myWalletActivity, intent, null)
                        setProfileCardVisible(false)
                        setBottomNavVisible(false)
                    } else {
                        ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                    }
                }
            }

            12 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    // The profile prompt is posted 1000 ms later. showProfileUpdateDialogIfNeeded
                    // still applies its own flag and profile checks then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showProfileUpdateDialogIfNeeded()
                    }, 1000)
                }
            }

            8 -> {
                openSettings(goTo = "change_language",
                    canSkipGoldOwner = this.viewModel.repository.canSkipGoldOwner(actionCode))
            }

            7 -> {
                if (this.viewModel.repository.canSkipGoldOwner(actionCode)) {
                    ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
                } else {
                    startActivity(Intent(this, FAQActivity::class.java))
                }
            }

            35 -> {
                // Worked example: "12345" parses to 12345, so both AppConfig IDs become 12345. If
                // either the code-34 or the code-35 check then blocks, pendingLoanAdvanceId goes
                // back to 0 but lastLoanAdvanceId keeps 12345. "abc", "0" or an empty ID change
                // nothing.
                if (loanID != null && loanID.isNotEmpty()) {
                    val loanAdvanceId = loanID.toLongOrNull()
                    if (loanAdvanceId != null && loanAdvanceId > 0) {
                        AppConfig.pendingLoanAdvanceId = loanAdvanceId
                        AppConfig.lastLoanAdvanceId = loanAdvanceId
                        if (this.viewModel.repository.canSkipGoldOwner(34)
                            || this.viewModel.repository.canSkipGoldOwner(actionCode)
                        ) {
                            AppConfig.pendingLoanAdvanceId = 0L
                        } else {
                            val intent = Intent(this, MyLoansActivity::class.java).apply {
                                putExtra("is_from_quick_pay", false)
                                putExtra("loan_type", 1)
                                // CLEAR_TOP means that if MyLoansActivity is already in the task,
                                // the activities above it are finished and that instance comes
                                // forward.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            startActivity(intent)
                        }
                    }
                }
            }

            25 -> {
                // Shows the dashboard shortcut only when the dashboard is the current fragment,
                // with no canSkipGoldOwner check.
                val currentFragment = getCurrentFragment()
                (currentFragment as? DashboardPostLoginFragment)?.showDashboardShortcut()
            }

        }
    }

    fun setBottomNavVisible(visible: Boolean) {
        // Shows or hides the bottom bar through ViewUtils.setVisible; the call sites above hide it
        // when a full-page destination opens.
        ViewUtils.setVisible(binding.bottomNavigationView as BottomNavigationView, visible)
    }

    /** The dashboard hides the bottom bar while it scrolls down and shows it on the way up. */
    fun setAboveNavVisible(visible: Boolean) = setBottomNavVisible(visible)

    /** bottomSpace is in dp, as in setContentTopMargin. */
    fun setContentBottomMargin(bottomSpace: Int) {
        val layoutParams =
            (binding.homeNavHostFragment as FragmentContainerView).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = (bottomSpace * resources.displayMetrics.density).toInt()
        (binding.homeNavHostFragment as FragmentContainerView).layoutParams = layoutParams
    }

    /** The dashboard's call button: the dialer with customer care's number. */
    fun toCall() {
        dial(_AppConstants.CLAIM_GIFT)
    }

    fun setBannerVisible(visible: Boolean) {
        // The banner is the viewOverlay view from the layout, and it is toggled with the same
        // ViewUtils helper.
        ViewUtils.setVisible(binding.viewOverlay as View, visible)
    }

    fun setProfileCardVisible(visible: Boolean) {
        // The third top-bar view is the top bar's root, so this hides or shows the whole bar,
        // account and notification areas included.
        ViewUtils.setVisible((binding.layoutTopBar as ViewModelLazy).third as ConstraintLayout, visible)
    }

    private val notificationLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
        }

    fun openNotifications() {
        // Uses code 38, the same code navigateToScreen routes here, so a tap and a notification
        // get the same check.
        if (this.viewModel.repository.canSkipGoldOwner(38)) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            val notificationIntent = Intent(this, NotificationActivity::class.java).apply {
            }
            notificationLauncher.launch(notificationIntent)
        }
    }

    fun openQuickPay() {
        // Uses code 16 whether the call comes from the profile picture tap or from
        // navigateToScreen.
        if (this.viewModel.repository.canSkipGoldOwner(16)) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            Navigation.findNavController(this, R.id.home_nav_host_fragment).navigate(R.id.quickPay, null, null)
        }
    }

    fun openAccountSection() {
        // Uses code 30, matching navigateToScreen's branch for 30 and the account-area tap.
        if (this.viewModel.repository.canSkipGoldOwner(30)) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            Navigation.findNavController(this, R.id.home_nav_host_fragment).navigate(R.id.to_account, null, null)
        }
    }

    /**
     * go_to is added only when goTo is non-null, for example "change_password" or
     * "change_language". Code 31 opens plain settings without it.
     */
    fun openSettings(goTo: String?, canSkipGoldOwner: Boolean) {
        if (canSkipGoldOwner) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            val intent = Intent(this, SettingsActivity::class.java).apply {
                goTo?.let {
                    putExtra("go_to", it)
                }
            }
            startActivity(intent)
        }
    }

    fun openRewards() {
        // Uses code 18, matching navigateToScreen's branch for 18, and is re-run after the delay
        // for code 48.
        if (this.viewModel.repository.canSkipGoldOwner(18)) {
            ViewUtils.showMessage(this, R.string.err_kyc_gold_owner)
        } else {
            startActivity(Intent(this, RewardsActivity::class.java))
        }
    }

    /**
     * The NavHostFragment's child fragment manager holds the destination on screen, and the first
     * fragment in its list is taken. This returns null only when no nav host fragment is found.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment = this.supportFragmentManager
            .findFragmentById(R.id.home_nav_host_fragment) ?: return null
        return navHostFragment.childFragmentManager?.fragments?.get(0)
    }

    /**
     * Starts at 5, and onFeedbackSubmitted overwrites it with each submitted code.
     */
    private var pendingFeedbackCode: Int = 5

    /**
     * Public so other code can hold the sheet; nothing in this class assigns it.
     */
    var feedbackSheet: FeedbackBottomSheet? = null

    /**
     * Lets fragments reach the hand-built binding. Calling it before onCreate has built the
     * binding throws.
     */
    fun getBinding(): DashboardSectionBinding {
        return binding
    }

    /**
     * Hilt injects this during super.onCreate, so it is not usable before that call.
     */
    @Inject
    lateinit var loader: Loader

    private lateinit var binding: DashboardSectionBinding

    /**
     * Drawer layout reference, initialized once.
     * */
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Set in onCreate; its views are held in the order given where it is built.
     */
    private lateinit var headerBinding: ViewModelLazy

    /**
     * onCreate writes the TransactionUser here only for KYC-verified users.
     */
    @Inject
    lateinit var transactionUserProvider: TransactionUserProvider

    /**
     * The ViewModel is scoped to this activity and created on first access. onCreate touches it
     * early, through the repository reads for Firebase.
     */
    val viewModel: HomePostLoginViewModel by viewModels()

    companion object {
        const val DEFAULT_SCREEN = 0
    }
}
