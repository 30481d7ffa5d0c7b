/*
 * Drives the signed-out home screen. onCreate binds the layout by hand and clears stored user data
 * and credentials once per preference store. When verifyEnvironment() returns true, it also routes
 * the launch intent, shows any session-expiry, login or maintenance prompt, starts the home data
 * load and wires the click listeners. Deep links, app shortcuts and notification extras all end in
 * the open* helpers or handleNotificationRoute. Most targets check userRepository.isFeatureBlocked
 * and show a no-access toast when blocked. State shared with other screens and callbacks lives in
 * static AppConfig fields, and AppConfig.isAlertShown allows at most one update banner or update
 * dialog.
 */
package com.telmefen.imuthoot.ui.homeprelogin

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import androidx.biometric.BiometricPrompt as BiometricHelper
import callbacks.PaymentResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.ConfigValues
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity
import com.telmefen.imuthoot.ui.auth.AuthActivity
import com.telmefen.imuthoot.ui.faq.FAQActivity
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity
import com.telmefen.imuthoot.ui.mynps.MyNPSActivity
import com.telmefen.imuthoot.ui.offers.OffersActivity
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import config.LocalConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentGlTopUpAmountDetailsBinding
import databinding.LayoutSignInBinding
import deeplink.DeepLinkStarter
import device.DeviceTokenProvider
import dialogs.FusedLocationClient
import loading.Loader
import dialogs.MessageDialog
import androidx.viewbinding.ViewBindings
import h5.AppConfig
import utils.AutoStartHelper
import utils.PermissionHelper as PermissionRequester
import utils.UserTracker as SessionInitializer
import utils.StringMasker
import utils.ViewUtils
import java.util.ArrayList
import javax.inject.Inject
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.launch
import dialogs.DialogDismissListener
import observers.LiveDataObserver
import location.LocationTracker as LocationProvider
import prelogin.ActivityResultHandler
import prelogin.DelayedLoanRunnable
import prelogin.DelayedRunnable
import prelogin.DialogButtonListener
import prelogin.DialogClickListener
import prelogin.PreLoginActionListener
import prelogin.TaskResultListener
import prelogin.UpdateFailureCallback
import prelogin.UpdateInfoCallback
import prelogin.ViewClickListener
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.AssistActionBuilder

@AndroidEntryPoint
class HomePreLoginActivity : Hilt_HomePreLoginActivity(), PreLoginActionListener, FusedLocationClient {

    companion object {
        const val NONE = 0

        /**
         * Builds a MessageDialog with the alert title, the given message (null passes straight
         * through) and an OK button. The fourth content argument and the fragment tag are both
         * empty strings.
         */
        @JvmStatic
        fun showAlert(activity: HomePreLoginActivity, message: String?) {
            val dialog = MessageDialog(activity)
            val title = activity.getString(R.string.alert)
            val buttonText = activity.getString(R.string.ok)
            dialog.setContent(title, message, buttonText, "")
            dialog.show(activity.supportFragmentManager, "")
        }
    }

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes; Hilt supplies its factory.
     */
    val viewModel: HomePreLoginViewModel by viewModels()

    @Inject lateinit var loader: Loader
    /**
     * Read by checkForUpdate; its update-info task reports back through UpdateInfoCallback or
     * UpdateFailureCallback.
     */
    @Inject lateinit var appUpdateManager: AppUpdateManager
    @Inject lateinit var configManager: LocalConfig
    @Inject lateinit var biometricHelper: BiometricHelper

    /**
     * Assigned in onCreate before setContentView; every later method that touches views reads it,
     * and a read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGlTopUpAmountDetailsBinding
    /**
     * Assigned only inside the verifyEnvironment() branch of onCreate, so it stays uninitialized
     * when that check fails.
     */
    lateinit var locationProvider: LocationProvider

    var pendingFlag = false
    /**
     * Request code passed to PermissionRequester when asking for the notification permission.
     */
    val permissionRequestCode = 102
    /**
     * Launcher action compared against intent.action in handleDeepLink to open quick pay directly.
     */
    val quickPayShortcutId = "Appshortcuts.QUICK_PAY"
    /**
     * Main-looper handler used by onResume for its 50 ms delayed post.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer, which runs during construction and so meets the rule that
     * launchers be registered before the activity reaches STARTED.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(1))

    // ---------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it performs Hilt injection and restores state before any field or the
        // ViewModel is used below.
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it later, so layout params come from
        // the activity window.
        val view = layoutInflater.inflate(R.layout.activity_home_pre_login, null, false)

        // Bind the layout, failing with the id of the first missing view
        val btnLoginFirst = ViewBindings.findChildViewById(view, R.id.btn_login_first) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_login_first))
        // The inflated root itself must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val rootLayout = view as ConstraintLayout
        val dotsIndicator = ViewBindings.findChildViewById(view, R.id.dots_indicator) as DotsIndicator?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dots_indicator))
        val iconQuickPay = ViewBindings.findChildViewById(view, R.id.icon_quick_pay) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_quick_pay))
        val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
        val iconAzendur = ViewBindings.findChildViewById(view, R.id.icon_azendur) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_azendur))
        // The result is not kept; the lookup only makes binding fail with a named id if this view
        // is absent from the layout.
        ViewBindings.findChildViewById(view, R.id.main_layout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_layout))
        val signInView = ViewBindings.findChildViewById(view, R.id.sign_in_layout) as android.view.View?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sign_in_layout))

        // Looked up inside the sign-in include, so these ids must exist in that sub-layout rather
        // than the outer one.
        val btnSources = ViewBindings.findChildViewById(signInView, R.id.btn_sources) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.btn_sources))
        val btnMfinance = ViewBindings.findChildViewById(signInView, R.id.btn_mfinance) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.btn_mfinance))
        // The include's root doubles as the banner container that setupBanner shows and hides.
        val mainContainer = signInView as ConstraintLayout
        ViewBindings.findChildViewById(signInView, R.id.guideline) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.guideline))
        val upgrade = ViewBindings.findChildViewById(signInView, R.id.upgrade) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.upgrade))
        val description = ViewBindings.findChildViewById(signInView, R.id.description) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.description))
        val title = ViewBindings.findChildViewById(signInView, R.id.title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + signInView.resources.getResourceName(R.id.title))
        // Built positionally, so the argument order must match the binding class constructor
        // exactly.
        val signInLayout = LayoutSignInBinding(btnSources, btnMfinance, mainContainer, upgrade, description, title)

        val container = ViewBindings.findChildViewById(view, R.id.container) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        ViewBindings.findChildViewById(view, R.id.rl_header) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rl_header))
        ViewBindings.findChildViewById(view, R.id.top_layout) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_layout))
        val loginFirst = ViewBindings.findChildViewById(view, R.id.login_first) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.login_first))
        val registeredUser = ViewBindings.findChildViewById(view, R.id.registered_user) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.registered_user))
        val viewPager = ViewBindings.findChildViewById(view, R.id.view_pager) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager))

        // rootLayout is passed in both the first and third positions, so binding.root and that
        // second field refer to the same view.
        binding = FragmentGlTopUpAmountDetailsBinding(
            rootLayout, btnLoginFirst, rootLayout, dotsIndicator, iconQuickPay, logo, iconAzendur,
            signInLayout, container, loginFirst, registeredUser, viewPager,
        )
        setContentView(binding.root)

        // A missing key reads as false, so a store without this flag has its user data and app
        // credentials cleared once (the first create after install), then the flag is set.
        if (!viewModel.userRepository.preferences.sharedPreferences.getBoolean("is_app_credentials_cleared", false)) {
            // The flag is set only after both clears, so if either clear throws, the flag stays
            // unset and the clearing runs again on the next create.
            val userRepository = viewModel.userRepository
            userRepository.clearUserData()
            userRepository.clearAppCredentials()
            userRepository.setAppCredentialsCleared()
        }

        // The navigation source starts at 1; deep links and notifications handled below may
        // overwrite it.
        AppConfig.navigationSource2 = 1

        // When this returns false, everything up to the analytics call is skipped: no deep-link
        // routing, no home data load, no observers, no click listeners, and locationProvider stays
        // unset.
        if (verifyEnvironment()) {
            // The stored session key goes through StringMasker.mask before it reaches
            // SessionInitializer.initialize.
            val key = StringMasker.mask(viewModel.userRepository.preferences.getSessionKey())
            SessionInitializer.initialize(this, applicationContext, key)
            // The platform-typed intent is null-checked before routing; handleDeepLink itself
            // assumes a non-null intent.
            val startIntent = intent
            if (startIntent != null) {
                handleDeepLink(startIntent)
            }
            locationProvider = LocationProvider(this)
            locationProvider.setListener(DeepLinkStarter(this, 2))
            // While a forced update is pending, the navigation and maintenance prompts below are
            // skipped entirely.
            if (!AppConfig.isForceUpdate) {
                // The comparison is case-sensitive. The value moves to "goToLoginScreen" before
                // the dialog shows, so a later create (for example after recreation) takes the
                // next branch instead: it clears the value to "" and opens login.
                if (AppConfig.navigationSource.equals("clearUserDetails", false)) {
                    AppConfig.navigationSource = "goToLoginScreen"
                    // The dialog is skipped on a finishing activity, since a window can't be added
                    // for it.
                    if (!isFinishing) {
                        ViewUtils.showConfirmDialog(
                            this,
                            getString(R.string.session_expired_title),
                            getString(R.string.session_expired),
                            R.drawable.ic_attention,
                        ) {
                            // The confirm action performs the same steps as onPositiveButtonClick:
                            // it drops the messaging token, then clears user data and credentials,
                            // without setting the credentials-cleared flag.
                            FirebaseMessaging.getInstance().deleteToken()
                            val userRepository = viewModel.userRepository
                            userRepository.clearUserData()
                            userRepository.clearAppCredentials()
                        }
                    }
                } else if (AppConfig.navigationSource.equals("goToLoginScreen", false)) {
                    // Cleared before navigating so the redirect fires only once per setting of the
                    // value.
                    AppConfig.navigationSource = ""
                    ViewUtils.navigateToLogin(this)
                } else {
                    // null means no maintenance notice. An empty message falls back to the default
                    // maintenance text.
                    val maintenanceMsg = AppConfig.maintenanceMessage
                    if (maintenanceMsg != null) {
                        if (!isFinishing) {
                            ViewUtils.showDialog(
                                this,
                                getString(R.string.alert),
                                maintenanceMsg.ifEmpty { getString(R.string.maintenance) },
                                false,
                                R.string.ok,
                                DialogClickListener(this, 0),
                                0,
                                null,
                            )
                        }
                        // The marker is written whether or not the dialog was actually shown (it
                        // is not shown when finishing). The check further down uses it to skip
                        // loading home data.
                        AppConfig.maintenanceMessage = "maintenanceDialogShowing"
                    }
                }
            }
            // Removes every notification this app has posted.
            NotificationManagerCompat.from(this).cancelAll()
            // A token is taken synchronously from DeviceTokenProvider; the FirebaseMessaging token
            // request below completes asynchronously and reports to TaskResultListener.
            viewModel.fcmToken = DeviceTokenProvider(this).getToken()
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskResultListener(this))
            if (!AppConfig.isForceUpdate) {
                val model = viewModel
                if (!AppConfig.maintenanceMessage.equals("maintenanceDialogShowing", false)) {
                    // Runs in viewModelScope, so the load outlives activity recreation and is
                    // cancelled only when the ViewModel is cleared.
                    model.viewModelScope.launch {
                        model.loadHomeData()
                    }
                }
                // Observed with this activity as lifecycle owner, so callbacks arrive only while
                // it is at least STARTED and are removed on destroy. Each observer wraps
                // ViewClickListener with its own integer.
                viewModel.errorState.observe(this, LiveDataObserver(3, ViewClickListener(this, 8)))
                viewModel.resultState.observe(this, LiveDataObserver(3, ViewClickListener(this, 9)))
                viewModel.loadingState.observe(this, LiveDataObserver(3, ViewClickListener(this, 7)))
            } else {
                // The forced-update path requires AppConfig.updateMessage to be non-null; a null
                // message throws NullPointerException at the non-null assertion.
                setupBanner(
                    2,
                    getString(R.string.update_available),
                    AppConfig.updateMessage!!,
                    getString(R.string.update_now),
                )
            }

            // Click listeners
            ViewUtils.setClickListener(binding.iconAzendur, ViewClickListener(this, 2))
            // Each control gets the same listener class with a different integer, so one
            // ViewClickListener type serves all of these views.
            ViewUtils.setClickListener(binding.iconQuickPay, ViewClickListener(this, 3))
            ViewUtils.setClickListener(binding.btnLoginFirst, ViewClickListener(this, 4))
            ViewUtils.setClickListener(binding.signInLayout.btnMfinance, ViewClickListener(this, 5))
            ViewUtils.setClickListener(binding.signInLayout.btnSources, ViewClickListener(this, 6))
            ViewUtils.setClickListener(binding.signInLayout.mainContainer) { }
            ViewUtils.setClickListener(binding.container) { }
        }

        // Logged on every create, including when verifyEnvironment() fails.
        ViewUtils.logAnalyticsEvent(this, "home_screen_pre_login")
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent first, because handleDeepLink and the notification handlers
        // read getIntent() rather than their argument.
        setIntent(intent)
        if (verifyEnvironment()) {
            handleDeepLink(intent)
        }
        // Runs even when verifyEnvironment() fails, unlike deep-link routing.
        handleNotificationClick()
    }

    public override fun onStart() {
        super.onStart()
        // Also runs after onNewIntent when the activity was stopped. The extras are removed on the
        // first pass, so the second pass sees pageId 0 and no ids, and routing matches nothing.
        // The cancel(0) call and the analytics event still run.
        handleNotificationClick()
    }

    public override fun onStop() {
        super.onStop()
        // The navigation source is reset to 1 once the next screen has started. Deep links and
        // notifications handled before the next resume may overwrite it.
        AppConfig.navigationSource2 = 1
    }

    public override fun onResume() {
        super.onResume()
        // DelayedRunnable with selector 2 runs 50 ms after each resume on the main looper.
        mainHandler.postDelayed(DelayedRunnable(this, 2), 50L)
        if (AppConfig.isForceUpdate) {
            // With a forced update, the update state is re-queried on every resume, with
            // settingsFlag false.
            checkForUpdate(AppConfig.updateMessage, false)
        }
        // Refreshes the registered or unregistered sign-in texts each time the screen returns.
        checkForUserIdAvailability()
    }

    public override fun onBackPressed() {
        // Double-tap exit. The first press sets isExitPending, shows a toast and posts
        // DelayedRunnable(this, 1) after 2 s. A second press while the flag is still true finishes
        // the task stack and ends the process.
        if (viewModel.isExitPending) {
            finishAffinity()
            System.exit(0)
        } else {
            viewModel.isExitPending = true
            ViewUtils.showExitToast(this, getString(R.string.tap_again))
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 1), 2_000L)
        }
    }

    /**
     * PreLoginActionListener callback. It deletes the messaging token, then clears user data and
     * credentials; the credentials-cleared preference flag is left untouched.
     */
    override fun onPositiveButtonClick() {
        FirebaseMessaging.getInstance().deleteToken()
        val userRepository = viewModel.userRepository
        userRepository.clearUserData()
        userRepository.clearAppCredentials()
    }

    // ---------------------------------------------------------------------------
    // Location and app updates
    // ---------------------------------------------------------------------------

    fun requestLocation() {
        // Asks for high-accuracy updates every 10 s, accepting them as often as every 5 s.
        val locationRequest = LocationRequest.create().apply {
            interval = 10_000L
            fastestInterval = 5_000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val locationRequestList = ArrayList<LocationRequest>().apply { add(locationRequest) }
        // Checks whether the device's location settings satisfy that request. Success goes to
        // PaymentResultCallback wrapping ViewClickListener(this, 0); failure goes to
        // TaskResultListener.
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).build())
        task.addOnSuccessListener(PaymentResultCallback(ViewClickListener(this, 0), 1))
        task.addOnFailureListener(TaskResultListener(this))
    }

    /**
     * Shows the sign-in banner: type 1 uses the secondary button, type 2 the update button.
     */
    fun setupBanner(type: Int, title: String, description: String, buttonText: String) {
        ViewUtils.setVisible(binding.signInLayout.mainContainer, true)
        binding.signInLayout.title.text = title
        binding.signInLayout.description.text = description

        // Any type other than 1 or 2 still shows the container and sets both texts, but leaves
        // button visibility and the icon as they were.
        when (type) {
            1 -> {
                ViewUtils.setVisible(binding.signInLayout.btnMfinance, true)
                ViewUtils.setVisible(binding.signInLayout.btnSources, false)
                binding.signInLayout.btnMfinance.text = buttonText
                binding.signInLayout.upgrade.setImageResource(R.drawable.ic_info)
            }
            2 -> {
                ViewUtils.setVisible(binding.signInLayout.btnSources, true)
                ViewUtils.setVisible(binding.signInLayout.btnMfinance, false)
                binding.signInLayout.btnSources.text = buttonText
                binding.signInLayout.upgrade.setImageResource(R.drawable.ic_mandatory_update)
            }
        }
    }

    fun checkForUpdate(description: String?, settingsFlag: Boolean) {
        // Asynchronous: the result arrives later through the listeners, which receive settingsFlag
        // and description.
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(PaymentResultCallback(UpdateInfoCallback(settingsFlag, this, description), 3))
        appUpdateInfoTask.addOnFailureListener(UpdateFailureCallback(settingsFlag, this, description, 0))
    }

    fun showUpdateBanner(description: String?) {
        if (isFinishing) return
        // The flag is static and shared with showInfoDialog, so whichever update prompt runs first
        // blocks the other until the flag is reset.
        if (AppConfig.isAlertShown) return
        AppConfig.isAlertShown = true
        val updateTitle = getString(R.string.update_available)
        val updateButton = getString(R.string.update_now)
        // Requires a non-null description; null throws at the non-null assertion.
        setupBanner(2, updateTitle, description!!, updateButton)
    }

    // ---------------------------------------------------------------------------
    // Deep-link handling
    // ---------------------------------------------------------------------------

    fun handleDeepLink(intent: Intent) {
        val action = intent.action
        when {
            // Matches the standard view action, as sent for links opened from a browser or another
            // app.
            action == "android.intent.action.VIEW" -> {
                // Reads data from the activity's current intent rather than the parameter. The two
                // are the same in both callers, because onNewIntent calls setIntent first.
                val uri = getIntent().data
                // Set to true whenever the path matched a known route, including /pathto with an
                // unknown feature. It decides the action status reported below.
                val hasParam: Boolean
                when (uri?.path) {
                    "/quickpay" -> {
                        openQuickPay()
                        hasParam = true
                    }
                    "/calculator" -> {
                        // Returns from handleDeepLink entirely when no market rate is loaded, so
                        // the topup parsing and action-status report below are also skipped.
                        if (viewModel.marketRate.isNullOrEmpty()) return
                        openCalculator()
                        hasParam = true
                    }
                    "/rewards" -> {
                        openAuthWithPageData(18, 0, null)
                        hasParam = true
                    }
                    "/login" -> {
                        ViewUtils.navigateToLogin(this)
                        hasParam = true
                    }
                    "/pathto" -> {
                        // A missing feature parameter becomes "", which falls to the else branch
                        // and only checks the notification permission.
                        val codeVal = uri?.getQueryParameter("feature") ?: ""
                        ViewUtils.logDebug("*** HomeActivity $codeVal ***")
                        when (codeVal) {
                            "OFFERS" -> {
                                if (viewModel.userRepository.isFeatureBlocked(17)) {
                                    ViewUtils.showToast(this, R.string.no_access)
                                } else {
                                    startActivity(Intent(this, OffersActivity::class.java))
                                }
                            }
                            "CALCULATOR" -> {
                                if (viewModel.marketRate.isNullOrEmpty()) return
                                openCalculator()
                            }
                            "QUICK_PAY" -> {
                                openQuickPay()
                            }
                            "LOGIN" -> {
                                ViewUtils.navigateToLogin(this)
                            }
                            "REWARDS" -> {
                                openAuthWithPageData(18, 0, null)
                            }
                            else -> {
                                checkNotificationPermission()
                            }
                        }
                        hasParam = true
                    }
                    else -> {
                        checkNotificationPermission()
                        hasParam = false
                    }
                }
                if (uri != null) {
                    val uriStr = uri.toString()
                    if (uriStr.contains("?topup", false)) {
                        val value = uriStr.substring(uriStr.indexOf("=") + 1).substringBefore("&")
                        AppConfig.navigationSource2 = 2
                        if (value.isNotEmpty()) {
                            handleNotificationRoute(35, value)
                        }
                    }
                    // The "http" prefix also matches https links.
                    if (uriStr.startsWith("http", false)) {
                        AppConfig.trackingSource = 4L
                    }
                }
                // Report the outcome of an Assistant action
                val opt = getIntent().getStringExtra("actions.fulfillment.extra.ACTION_TOKEN")
                if (opt != null) {
                    // Reports the action as completed only when a known path was handled;
                    // otherwise it is reported as failed.
                    val statusUrl = if (hasParam) {
                        "http://schema.org/CompletedActionStatus"
                    } else {
                        "http://schema.org/FailedActionStatus"
                    }
                    val builder = AssistActionBuilder()
                    builder.setActionToken(opt)
                    builder.setActionStatus(statusUrl)
                    val result = builder.build()
                    // Ends the user action identified by the extra's token through
                    // FirebaseUserActions.
                    FirebaseUserActions.getInstance(this).end(result)
                }
            }
            // Launch from the quick-pay app shortcut.
            action == quickPayShortcutId -> {
                openQuickPay()
            }
            action == "Slice.QUICK_PAY" -> {
                openQuickPay()
            }
            else -> {
                // Any other action, including a plain launcher start, only runs the notification
                // permission or auto-start check.
                checkNotificationPermission()
            }
        }
    }

    fun checkNotificationPermission() {
        val sdkInt = Build.VERSION.SDK_INT
        // On API 33 and above, the runtime permission is requested only when it is not
        // granted. When it is, nothing happens.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // The outcome is delivered through the standard permission-result callback with
                // request code 102; the rationale text is passed along.
                PermissionRequester.request(
                    this,
                    getString(R.string.permission_notification),
                    permissionRequestCode,
                    *arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                )
            }
        } else if (sdkInt < Build.VERSION_CODES.TIRAMISU &&
            AutoStartHelper.isAvailable(this@HomePreLoginActivity) &&
            !viewModel.userRepository.preferences.sharedPreferences.getBoolean("auto_start_notified", false)
        ) {
            // Stored before opening, so below API 33 the auto-start settings are offered at most
            // once per install. apply() writes asynchronously.
            viewModel.userRepository.preferences.sharedPreferences.edit().putBoolean("auto_start_notified", true).apply()
            AutoStartHelper.open(this@HomePreLoginActivity)
        }
    }

    fun openQuickPay() {
        // Each open* helper gates its screen on a feature number and shows a no-access toast
        // instead of starting it.
        if (viewModel.userRepository.isFeatureBlocked(14)) {
            ViewUtils.showToast(this, R.string.no_access)
        } else {
            startActivity(Intent(this, QuickPayActivity::class.java))
        }
    }

    fun openFaq() {
        if (viewModel.userRepository.isFeatureBlocked(7)) {
            ViewUtils.showToast(this, R.string.no_access)
        } else {
            startActivity(Intent(this, FAQActivity::class.java))
        }
    }

    fun openCalculator() {
        if (viewModel.userRepository.isFeatureBlocked(15)) {
            ViewUtils.showToast(this, R.string.no_access)
        } else {
            // A market rate of "0" returns silently, with no toast. A null or empty rate is not
            // checked here; the deep-link paths check it before calling, but notification route 15
            // does not.
            if (viewModel.marketRate == "0") return
            val intent = Intent(this, GoldLoanCalculatorActivity::class.java)
            intent.putExtra("market_rate", viewModel.marketRate)
            startActivity(intent)
        }
    }

    // ---------------------------------------------------------------------------
    // Dialogs
    // ---------------------------------------------------------------------------

    fun showPromptDialog() {
        // On a finishing activity, it goes to login instead of showing the dialog.
        if (isFinishing) {
            ViewUtils.navigateToLogin(this)
            return
        }
        val dialog = Dialog(this).apply {
            setContentView(R.layout.dialog_settings)
        }
        val btnSettings: Button? = dialog.findViewById(R.id.btn_dialog)
        val btnCancel: TextView? = dialog.findViewById(R.id.tv_cancel)

        // -2 is WRAP_CONTENT for both width and height.
        dialog.window?.setLayout(-2, -2)
        dialog.window?.setBackgroundDrawable(getDrawable(R.drawable.dialog_background))
        // The dialog is non-cancelable, so back presses and outside touches don't close it; only
        // the two button listeners handle it.
        dialog.setCancelable(false)
        dialog.show()

        // Throws if dialog_settings lacks either id, because the lookups are nullable.
        ViewUtils.setClickListener(btnSettings!!, DialogButtonListener(dialog, this, 0))
        ViewUtils.setClickListener(btnCancel!!, DialogButtonListener(dialog, this, 1))
    }

    fun checkForUserIdAvailability() {
        if (viewModel.enteredMobileId != null) {
            // Whitespace-only input trims to "" and falls through to the unregistered texts. For
            // example, "  " shows the sign-up state.
            val enteredMobile = viewModel.enteredMobileId?.trim()
            if (!enteredMobile.isNullOrEmpty()) {
                // A server-configured message overrides the string resource only when it is
                // non-empty; the unregistered branch below follows the same rule.
                val config: ConfigValues? = AppConfig.configValues
                val customerRegisteredMessage = config?.reg_customer_msg
                if (customerRegisteredMessage.isNullOrEmpty()) {
                    binding.registeredUser.text = getString(R.string.customer_registered)
                } else {
                    binding.registeredUser.text = customerRegisteredMessage
                }
                binding.loginFirst.text = viewModel.customerName
                binding.loginFirst.setTextColor(ContextCompat.getColor(this, R.color.brown))
                binding.btnLoginFirst.text = getString(R.string.sign_in)
                return
            }
        }
        val config: ConfigValues? = AppConfig.configValues
        val customerUnregisteredMessage = config?.not_reg_customer_msg
        if (customerUnregisteredMessage.isNullOrEmpty()) {
            binding.registeredUser.text = getString(R.string.customer_unregistered)
        } else {
            binding.registeredUser.text = customerUnregisteredMessage
        }
        binding.loginFirst.text = getString(R.string.please_login)
        binding.loginFirst.setTextColor(ContextCompat.getColor(this, R.color.viewBorder))
        binding.btnLoginFirst.text = getString(R.string.sign_up)
    }

    fun showInfoDialog(message: String) {
        // Shares the static isAlertShown flag with showUpdateBanner, so at most one update prompt
        // appears per process until the flag is reset elsewhere.
        if (AppConfig.isAlertShown) return
        AppConfig.isAlertShown = true
        ViewUtils.showDialog(
            this,
            getString(R.string.update_available),
            message,
            false,
            R.string.update_now,
            DialogClickListener(this, 1),
            R.string.later,
            DialogDismissListener(2),
        )
    }

    // ---------------------------------------------------------------------------
    // Notification handling
    // ---------------------------------------------------------------------------

    fun handleNotificationClick() {
        // Defaults mark absent extras: -1 for the notification id, 0 for the page and transaction
        // type, and null for the strings.
        val notificationId = getIntent().getIntExtra("notification_id", -1)
        val pageId = getIntent().getIntExtra("application_page_num", 0)
        val notiId = getIntent().getStringExtra("topup")
        val transType = getIntent().getIntExtra("transaction_type", 0)
        val appId = getIntent().getStringExtra("loan_advanceid")

        // "notification" is the notification service name, so this cast yields the system
        // NotificationManager.
        val notificationManager = getSystemService("notification") as NotificationManager
        // Cancels the posted notification whose id equals the page number.
        notificationManager.cancel(pageId)

        // Only positive ids count as a click. For example, 100 sets trackingSource to 3, 7 sets it
        // to 2, and an absent id (-1) leaves it unchanged.
        if (notificationId > 0) {
            if (notificationId == 100) {
                AppConfig.trackingSource = 3L
            } else {
                AppConfig.trackingSource = 2L
            }
            ViewUtils.logAnalyticsEvent(this, " push_notification_clicked")
        }

        // A nonzero transaction type overrides navigationSource2 and is also kept in
        // lastTransactionType.
        if (transType != 0) {
            AppConfig.navigationSource2 = transType
            AppConfig.lastTransactionType = transType
        }
        // Runs before the analytics event is logged, so routing starts even if logging is slow.
        handleNotificationExtras(pageId, notiId, appId)
        val bundle = Bundle().apply { putString("noti_click_id", "Notification_Clicked_Id:$pageId") }

        val measurement = FirebaseAnalytics.getInstance(this)
        measurement.logEvent("notification_clicked_L", bundle)
    }

    fun handleNotificationExtras(pageId: Int, notiId: String?, appId: String?) {
        // The extras are removed before routing, so a repeated call for the same intent
        // (onNewIntent followed by onStart) doesn't route twice.
        getIntent().removeExtra("notification_id")
        getIntent().removeExtra("application_page_num")
        getIntent().removeExtra("internal_screen_id_value")
        getIntent().removeExtra("loan_advance_id")
        getIntent().removeExtra("topup")
        getIntent().removeExtra("loan_advanceid")
        getIntent().removeExtra("transaction_type")

        // Precedence: a non-empty loan_advanceid wins over a non-empty topup. With neither, the
        // route gets null.
        when {
            appId != null && appId.isNotEmpty() -> {
                handleNotificationRoute(pageId, appId)
            }
            notiId != null && notiId.isNotEmpty() -> {
                handleNotificationRoute(pageId, notiId)
            }
            else -> {
                handleNotificationRoute(pageId, null)
            }
        }
    }

    /**
     * No feature check here; AuthActivity opens with only the auth type.
     */
    fun openAuth(authType: Int) {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("auth_type", authType)
        startActivity(intent)
    }

    fun openAuthWithPageData(pageNum: Int, internalScreenId: Int, loanAdvanceId: String?) {
        val intent = Intent(this, AuthActivity::class.java)
        // A blocked page still opens AuthActivity, but without the page, screen and loan extras. A
        // null loanAdvanceId is stored as a null String extra.
        if (!viewModel.userRepository.isFeatureBlocked(pageNum)) {
            intent.putExtra("application_page_num", pageNum)
            intent.putExtra("internal_screen_id_value", internalScreenId)
            intent.putExtra("loan_advance_id", loanAdvanceId)
        }
        startActivity(intent)
    }

    fun handleNotificationRoute(notificationId: Int, loanAdvanceId: String?) {
        // Values with no branch (0, 1, 42, 43, 46, 49, 54 and anything above 62) do nothing. Most
        // pages pass their own number to openAuthWithPageData, which then also serves as the
        // feature number it checks.
        when (notificationId) {
            2 -> openAuthWithPageData(notificationId, 0, null)
            3 -> openAuth(1)
            4 -> openAuth(2)
            5 -> openAuth(3)
            6 -> openAuth(4)
            7 -> openFaq()
            8 -> openAuthWithPageData(notificationId, 0, null)
            9 -> openAuthWithPageData(notificationId, 0, null)
            10 -> openAuthWithPageData(notificationId, 0, null)
            11 -> openAuthWithPageData(notificationId, 0, null)
            12 -> {
                if (viewModel.userRepository.isFeatureBlocked(12)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    // Started after a 1 s delay on the main looper through DelayedLoanRunnable
                    // rather than opened directly.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedLoanRunnable(1, this, 0), 1000L)
                }
            }
            13 -> openAuthWithPageData(notificationId, 0, null)
            14 -> openQuickPay()
            15 -> openCalculator()
            16 -> openAuthWithPageData(notificationId, 0, null)
            17 -> openAuthWithPageData(notificationId, 0, null)
            18 -> openAuthWithPageData(notificationId, 0, null)
            19 -> openAuthWithPageData(notificationId, 0, null)
            20 -> {
                if (viewModel.userRepository.isFeatureBlocked(20)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 0), 1000L)
                }
            }
            // The caller computes the blocked state and passes it in, so openLeadCreation doesn't
            // check features itself.
            21 -> openLeadCreation(1, viewModel.userRepository.isFeatureBlocked(21))
            22 -> openAuthWithPageData(notificationId, 0, null)
            23 -> {
                if (viewModel.userRepository.isFeatureBlocked(23)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    val intent = Intent(this, ApplyLoanActivity::class.java)
                    intent.putExtra("product_id", 35)
                    startActivity(intent)
                }
            }
            24 -> {
                if (viewModel.userRepository.isFeatureBlocked(24)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    startActivity(Intent(this, FeaturedLoanActivity::class.java))
                }
            }
            25 -> openAuthWithPageData(notificationId, 0, null)
            26 -> openAuthWithPageData(notificationId, 2, null)
            27 -> openAuthWithPageData(notificationId, 0, null)
            28 -> openAuthWithPageData(notificationId, 0, null)
            29 -> openAuthWithPageData(notificationId, 0, null)
            30 -> openAuthWithPageData(notificationId, 0, null)
            31 -> openAuthWithPageData(notificationId, 0, null)
            32 -> openAuthWithPageData(notificationId, 0, null)
            33 -> openAuthWithPageData(notificationId, 0, null)
            34 -> openAuthWithPageData(notificationId, 1, null)
            35 -> openAuthWithPageData(notificationId, 1, loanAdvanceId)
            36 -> openAuthWithPageData(notificationId, 2, null)
            37 -> openAuthWithPageData(notificationId, 3, null)
            38 -> openAuthWithPageData(notificationId, 0, null)
            39 -> openAuthWithPageData(notificationId, 0, null)
            40 -> {
                if (viewModel.userRepository.isFeatureBlocked(40)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    startActivity(Intent(this, MyNPSActivity::class.java))
                }
            }
            41 -> openAuthWithPageData(notificationId, 0, null)
            44 -> openAuthWithPageData(notificationId, 0, null)
            45 -> openAuthWithPageData(notificationId, 0, null)
            47 -> openAuthWithPageData(notificationId, 4, null)
            48 -> {
                if (viewModel.userRepository.isFeatureBlocked(48)) {
                    ViewUtils.showToast(this, R.string.no_access)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedLoanRunnable(2, this, 0), 1000L)
                }
            }
            50 -> openAuthWithPageData(notificationId, 8, null)
            51 -> openAuthWithPageData(notificationId, 7, null)
            52 -> openAuthWithPageData(notificationId, 0, null)
            53 -> openAuthWithPageData(notificationId, 0, null)
            55 -> openAuthWithPageData(notificationId, 0, null)
            56 -> openAuthWithPageData(notificationId, 0, null)
            57 -> openAuthWithPageData(notificationId, 0, null)
            58 -> openLeadCreation(2, viewModel.userRepository.isFeatureBlocked(58))
            59 -> openAuthWithPageData(notificationId, 0, null)
            60 -> openAuthWithPageData(notificationId, 0, null)
            61 -> openAuthWithPageData(notificationId, 0, null)
            62 -> openLeadCreation(5, viewModel.userRepository.isFeatureBlocked(62))
        }
    }

    /**
     * Every lead opened here carries campaign_id 1 alongside the given product id.
     */
    fun openLeadCreation(productId: Int, isBlocked: Boolean) {
        if (isBlocked) {
            ViewUtils.showToast(this, R.string.no_access)
        } else {
            val intent = Intent(this, LeadCreationActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("campaign_id", 1)
            startActivity(intent)
        }
    }
}
