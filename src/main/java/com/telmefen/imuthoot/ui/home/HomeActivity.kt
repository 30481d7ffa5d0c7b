/*
 * Hosts the signed-in home screen: a navigation graph of fragments, plus the logic that turns
 * incoming intents into screen launches and shows server-driven update, forced-logout and
 * maintenance dialogs. App links, shortcuts and App Actions tokens flow from onCreate or
 * onNewIntent into handleIntent. Notification extras flow from onStart or onNewIntent through
 * processPendingIntent and handleNotificationClick into onNotificationClicked, whose numeric page
 * id picks the target. Most targets are gated by userRepository.isFeatureLocked, and many go
 * through AuthActivity with extras naming the page. Process-wide state is shared through AppConfig
 * fields such as isDialogShowing, launchSource, transactionType and serverMessage.
 */
package com.telmefen.imuthoot.ui.home

import androidx.activity.result.contract.ActivityResultContracts
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.AssistActionBuilder
import com.google.zxing.integration.android.IntentIntegrator
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.databinding.ActivityHomeBinding
import com.telmefen.imuthoot.ui.BrowserFragment
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity
import com.telmefen.imuthoot.ui.auth.AuthActivity
import com.telmefen.imuthoot.ui.faq.FAQActivity
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanActivity
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity
import com.telmefen.imuthoot.ui.home.dashboard.DashboardFragment
import com.telmefen.imuthoot.ui.home.locateus.LocateUsFragment
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity
import com.telmefen.imuthoot.ui.mynps.MyNPSActivity
import com.telmefen.imuthoot.ui.offers.OffersActivity
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity
import dagger.hilt.android.AndroidEntryPoint
import extensions.orDefault
import location.LocationTracker
import h5.AppConfig
import utils.AutoStartHelper
import utils.PermissionHelper
import utils.StringMasker
import utils.UserTracker
import utils.ViewUtils
import javax.inject.Inject

/**
 * Hilt injects appUpdateManager during super.onCreate, so it must not be read before that call. In
 * the shown code it is only read from checkForAppUpdate, which runs from onResume.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Holds isExitPressed, rate, cardType and activityRequestCode. Because it comes from
     * viewModels(), these values survive configuration changes such as rotation, so a pending
     * double-back exit window is not lost on recreation.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Compared with intent.action in handleIntent so a launcher shortcut opens Quick Pay directly.
     */
    private val quickPayShortcutAction = "Appshortcuts.QUICK_PAY"
    /**
     * Request code handed to PermissionHelper when the notification permission prompt is raised on
     * API 33 and above.
     */
    private val permissionRequestCode = 102
    /**
     * Cached on the first onResume so the same controller is used both to add connectionListener
     * in onResume and to remove it in onPause.
     */
    var connectionMonitor: NavController? = null
    /**
     * Created and started in onCreate only when isUserSessionReady returns true; otherwise it
     * stays null.
     */
    var locationClient: LocationTracker? = null

    /**
     * Main-looper handler used by onResume to hide the overlay 50 ms after resuming.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreate before anything else touches the views. hideOverlay reads it, so a call
     * before onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. Its result callback does nothing.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Shows a single-button dialog unless the activity is finishing or another dialog already
     * holds the shared AppConfig.isDialogShowing flag. The flag is set before showing and cleared
     * only in the button callback, so a second call while the dialog is open is ignored. A null
     * message is shown as an empty string.
     */
    fun showServerMessage(message: String?) {
        if ((this.isFinishing).not()) {
            if (!AppConfig.isDialogShowing) {
                AppConfig.isDialogShowing = true
                ViewUtils.showDialog(
                    this,
                    getString(R.string.app_name),
                    message.orDefault(""),
                    false,
                    R.string.update_button_tag,
                    { AppConfig.isDialogShowing = false },
                    0,
                    null
                )
            }
        }
    }

    /**
     * Uses the same AppConfig.isDialogShowing guard as showServerMessage but adds a second button
     * labelled with R.string.no. Both button callbacks clear the flag, so either choice lets the
     * next dialog appear.
     */
    fun showRetryDialog(message: String) {
        if (!AppConfig.isDialogShowing) {
            AppConfig.isDialogShowing = true
            val dialogCallback = { AppConfig.isDialogShowing = false }
            ViewUtils.showDialog(
                this,
                getString(R.string.app_name),
                message,
                false,
                R.string.update_button_tag,
                { AppConfig.isDialogShowing = false },
                R.string.no,
                dialogCallback
            )
        }
    }

    /**
     * Runs from onStart and onNewIntent to act on a tapped notification. Missing extras fall back
     * to defaults: -1 for notification_id and 0 for the page number and transaction type. The
     * notification whose id equals the page number is cancelled, then handleNotificationClick
     * strips the extras. On the next onStart the same intent therefore yields page 0, which
     * matches no branch in onNotificationClicked, so the target is not opened twice.
     */
    private fun processPendingIntent() {
        val notificationId = intent.getIntExtra("notification_id", -1)
        val pageNumber = intent.getIntExtra("application_page_num", 0)
        val internalScreenValue = intent.getStringExtra("topup")
        val advanceId = intent.getIntExtra("transaction_type", 0)
        val loanAdvanceId = intent.getStringExtra("loan_advanceid")
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(pageNumber)
        // A missing notification_id (-1) skips both the launch-source update and the analytics
        // event. Id 100 marks launch source 3; any other positive id marks source 2.
        if (notificationId > 0) {
            if (notificationId == 100) {
                AppConfig.launchSource = 3
            } else {
                AppConfig.launchSource = 2
            }
            ViewUtils.logEvent(
                this,
                " push_notification_clicked",
                homeViewModel.userRepository.androidIdManager.uuid,
                null,
                12
            )
        }
        // Zero means the extra was absent, so the current AppConfig values are kept.
        // pendingTransactionType is set here as well because onResume later overwrites
        // transactionType with 1.
        if (advanceId != 0) {
            AppConfig.transactionType = advanceId
            AppConfig.pendingTransactionType = advanceId
        }
        // The value read from the "topup" extra is passed on as internalScreenValue.
        handleNotificationClick(pageNumber, internalScreenValue, loanAdvanceId)
    }

    /**
     * Kept in a field so onPause can remove the exact instance that onResume added. It hides the
     * overlay on every destination change.
     */
    private val connectionListener =
        NavController.OnDestinationChangedListener { _, _, _ -> hideOverlay(false) }

    /**
     * Registered during construction for the same reason as activityResultLauncher; the result is
     * discarded.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    /**
     * Picks which string reaches onNotificationClicked as pageValue. A non-empty loanAdvanceId
     * wins over internalScreenValue, and if both are null or empty, null is passed. For example,
     * loan_advanceid "A1" with topup "B2" passes "A1".
     */
    private fun handleNotificationClick(
        applicationPageNumber: Int, internalScreenValue: String?, loanAdvanceId: String?
    ) {
        // The extras are removed before dispatching, so a later onStart or onNewIntent that reads
        // this same intent finds no pending notification.
        intent.removeExtra("notification_id")
        intent.removeExtra("application_page_num")
        intent.removeExtra("internal_screen_id_value")
        intent.removeExtra("loan_advance_id")
        intent.removeExtra("topup")
        intent.removeExtra("loan_advanceid")
        intent.removeExtra("transaction_type")
        when {
            loanAdvanceId.isNullOrEmpty().not() -> {
                onNotificationClicked(
                    applicationPageNumber, loanAdvanceId
                )
            }

            internalScreenValue.isNullOrEmpty().not() -> {
                onNotificationClicked(
                    applicationPageNumber, internalScreenValue
                )
            }

            else -> {
                onNotificationClicked(applicationPageNumber, null)
            }
        }
    }

    /**
     * Logs notification_clicked_L with the page id for every call, including page 0 from an intent
     * without notification extras. It then switches on the id. Ids with no branch here (for
     * example 0, 1, 42, 43, 46, 49 and 54) produce only the analytics event. The second argument
     * is used only by id 35.
     */
    private fun onNotificationClicked(internalScreenId: Int, pageValue: String?) {
        val bundle = Bundle()
        bundle.putString("noti_click_id", "Notification_Clicked_Id:$internalScreenId")
        FirebaseAnalytics.getInstance(this)
            .logEvent("notification_clicked_L", bundle)
        // Most branches defer to openAuthForPage with a sub-screen index, so the lock check
        // happens there. Ids 3 to 6 instead map to auth types 1 to 4 with no lock check.
        when (internalScreenId) {
            2 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            3 -> {
                openAuthScreen(1)
            }

            4 -> {
                openAuthScreen(2)
            }

            5 -> {
                openAuthScreen(3)
            }

            6 -> {
                openAuthScreen(4)
            }

            7 -> {
                // Branches that start their own screen check isFeatureLocked with their own id and
                // show the not-available message instead of navigating.
                if (homeViewModel.userRepository.isFeatureLocked(7)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    startActivity(Intent(this, FAQActivity::class.java))
                }
            }

            8 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            9 -> {
                if (homeViewModel.userRepository.isFeatureLocked(9)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    // Navigates to the in-app browser only when the configured resource URL ends
                    // in .pdf. Otherwise the tap does nothing and no message is shown.
                    val pdfUrl = getString(R.string.handling_charges_url)
                    if (pdfUrl.endsWith(".pdf")) {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.handling_charges_title))
                        bundle.putString("url", pdfUrl)
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(
                                R.id.nav_action_browser,
                                bundle,
                                null
                            )
                    }
                }
            }

            10 -> {
                if (homeViewModel.userRepository.isFeatureLocked(10)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    val pdfUrl = getString(R.string.bt_url)
                    if (pdfUrl.endsWith(".pdf")) {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.bt_title))
                        bundle.putString("url", pdfUrl)
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(
                                R.id.nav_action_browser,
                                bundle,
                                null
                            )
                    }
                }
            }

            11 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            12 -> {
                if (homeViewModel.userRepository.isFeatureLocked(12)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    // Opens lead creation for product 1 after a one-second delay on the main
                    // looper. The check before it has already confirmed the feature is unlocked,
                    // so false is passed as the lock flag.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openLeadCreation(
                            1,
                            false
                        )
                    }, 1000)
                }
            }

            13 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            14 -> {
                openQuickPay()
            }

            15 -> {
                openGoldLoanCalculator()
            }

            16 -> {
                // Page 16 opens nothing; it only hides the overlay after one second.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideOverlay(false)
                }, 1000)
            }

            17 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            18 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            19 -> {
                if (homeViewModel.userRepository.isFeatureLocked(19)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    val bundle = Bundle()
                    bundle.putString("url", getString(R.string.nfc_details_url))
                    bundle.putString("title", getString(R.string.nfc_details_title))
                    // Uses a different navigation action from pages 9 and 10, and hides the
                    // overlay right after navigating.
                    Navigation.findNavController(this, R.id.nav_host_fragment)
                        .navigate(
                            R.id.nav_action_homeFragment_to_BrowserActivity,
                            bundle,
                            null
                        )
                    hideOverlay(false)
                }
            }

            20 -> {
                if (homeViewModel.userRepository.isFeatureLocked(20)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    // The lock is checked here and then checked again inside openAuthForPage when
                    // the delayed call runs one second later.
                    Handler(Looper.getMainLooper())
                        .postDelayed({ openAuthForPage(20, 0, null) }, 1000)
                }
            }

            21 -> {
                // Instead of checking first, this passes the lock state into openLeadCreation,
                // which shows the not-available message itself.
                openLeadCreation(
                    1,
                    homeViewModel.userRepository.isFeatureLocked(21)
                )
            }

            22 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            23 -> {
                if (homeViewModel.userRepository.isFeatureLocked(23)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    // This local intent shadows the activity's intent property only inside this
                    // branch. ApplyLoanActivity receives product id 35.
                    val intent = Intent(this, ApplyLoanActivity::class.java)
                    intent.putExtra("product_id", 35)
                    startActivity(intent)
                }
            }

            24 -> {
                if (homeViewModel.userRepository.isFeatureLocked(24)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    startActivity(Intent(this, FeaturedLoanActivity::class.java))
                }
            }

            25 -> {
                // Acts only when the dashboard is the visible fragment; on any other destination
                // the tap has no effect.
                val f = getCurrentFragment()
                if (f is DashboardFragment) {
                    f.showNotificationFeature()
                }
            }

            26 -> {
                // Same route as the generic pages, but with sub-screen index 2.
                openAuthForPage(internalScreenId, 2, null)
            }

            27 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            28 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            29 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            30 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            31 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            32 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            33 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            34 -> {
                openAuthForPage(internalScreenId, 1, null)
            }

            35 -> {
                // The only branch that forwards pageValue, sending it to AuthActivity as
                // loan_advance_id. handleIntent also calls this branch for top-up links.
                openAuthForPage(internalScreenId, 1, pageValue)
            }

            36 -> {
                openAuthForPage(internalScreenId, 2, null)
            }

            37 -> {
                openAuthForPage(internalScreenId, 3, null)
            }

            38 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            39 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            40 -> {
                if (homeViewModel.userRepository.isFeatureLocked(40)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    startActivity(Intent(this, MyNPSActivity::class.java))
                }
            }

            41 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            44 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            45 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            47 -> {
                openAuthForPage(internalScreenId, 4, null)
            }

            48 -> {
                if (homeViewModel.userRepository.isFeatureLocked(48)) {
                    ViewUtils.showMessage(this, R.string.error_feature_not_available)
                } else {
                    // Same as page 12, but for product 2.
                    Handler(Looper.getMainLooper()).postDelayed({
                        openLeadCreation(
                            2,
                            false
                        )
                    }, 1000)
                }
            }

            50 -> {
                openAuthForPage(internalScreenId, 8, null)
            }

            51 -> {
                openAuthForPage(internalScreenId, 7, null)
            }

            52 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            53 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            55 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            56 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            57 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            58 -> {
                // Lead creation for product 2, gated by the lock for id 58.
                openLeadCreation(
                    2,
                    homeViewModel.userRepository.isFeatureLocked(58)
                )
            }

            59 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            60 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            61 -> {
                openAuthForPage(internalScreenId, 0, null)
            }

            62 -> {
                // Lead creation for product 5, gated by the lock for id 62.
                openLeadCreation(
                    5,
                    homeViewModel.userRepository.isFeatureLocked(62)
                )
            }
        }
    }

    /**
     * Starts AuthActivity with only auth_type set and checks no feature lock.
     */
    fun openAuthScreen(paymentType: Int) {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("auth_type", paymentType)
        startActivity(intent)
    }

    /**
     * AuthActivity is always started. If the page is locked, it starts without any extras, so it
     * opens with no target page. For example, openAuthForPage(35, 1, "X") on an unlocked page
     * sends application_page_num 35, internal_screen_id_value 1 and loan_advance_id "X".
     */
    fun openAuthForPage(pageNumber: Int, internalScreenId: Int, loanAdvanceId: String?) {
        val intent = Intent(this, AuthActivity::class.java)
        if (homeViewModel.userRepository.isFeatureLocked(pageNumber).not()) {
            intent.putExtra("application_page_num", pageNumber)
            intent.putExtra(
                "internal_screen_id_value",
                internalScreenId
            )
            intent.putExtra("loan_advance_id", loanAdvanceId)
        }
        startActivity(intent)
    }

    /**
     * Uses lock id 15, the same number as the notification page that calls it.
     */
    fun openGoldLoanCalculator() {
        if (homeViewModel.userRepository.isFeatureLocked(15))
            ViewUtils.showMessage(this, R.string.error_feature_not_available)
        else {
            val rate = homeViewModel.rate
            // A rate equal to the string "0" starts nothing and shows no message. Any other value
            // is passed to the calculator as market_rate.
            if (rate != "0") {
                val intent =
                    Intent(this, GoldLoanCalculatorActivity::class.java)
                intent.putExtra("market_rate", rate)
                startActivity(intent)
            }
        }
    }

    /**
     * The caller decides the lock state. The campaign id is always 1, and the product id comes
     * from the notification or link branch.
     */
    fun openLeadCreation(productId: Int, isLoanLimitLocked: Boolean) {
        if (isLoanLimitLocked) {
            ViewUtils.showMessage(this, R.string.error_feature_not_available)
        } else {
            val intent = Intent(this, LeadCreationActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("campaign_id", 1)
            startActivity(intent)
        }
    }

    /**
     * Checks lock id 14, the same number as the notification page that calls it.
     */
    fun openQuickPay() {
        if (homeViewModel.userRepository.isFeatureLocked(14))
            ViewUtils.showMessage(this, R.string.error_feature_not_available)
        else
            startActivity(Intent(this, QuickPayActivity::class.java))
    }

    /**
     * Handles two kinds of result. If the request code matches homeViewModel.activityRequestCode,
     * it is a card flow: RESULT_OK reports false to the dashboard, and RESULT_CANCELED reports
     * true when cardType is 2, else null. Other result codes are ignored, and the user goes to
     * login if the dashboard is not showing. Any other request code is offered to ZXing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == homeViewModel.activityRequestCode) {
            val f = getCurrentFragment()
            if (f is DashboardFragment)
                when (resultCode) {
                    RESULT_OK -> {
                        f.onCardResult(false)
                    }

                    RESULT_CANCELED -> {
                        if (homeViewModel.cardType == 2)
                            f.onCardResult(true)
                        else
                            f.onCardResult(null)
                    }
                }
            else ViewUtils.navigateToLogin(this)
        } else {
            // parseActivityResult returns null for request codes that are not the scanner's, and
            // those go to super. A null contents value means no code was read, so nothing happens.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                val qrUrl = result.contents
                if (qrUrl != null) {
                    try {
                        // Only this exact scanned string counts as valid and is passed to the
                        // dashboard. Any other scanned text shows the invalid-QR toast.
                        if (qrUrl != "https://play.google.com/store/apps/details?id=com.telmefen.imuthoot") {
                            Toast.makeText(
                                this,
                                getString(R.string.error_invalid_qr),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val f = getCurrentFragment()
                            if (f is DashboardFragment)
                                f.onPlayStoreQrScanned()
                        }
                    } catch (ignore: Exception) {
                    }
                }
            } else
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Implements double-back-to-exit on the dashboard. The first press sets isExitPressed and
     * shows a toast, and a main-looper post clears the flag 2000 ms later. A second press inside
     * that window finishes the task and ends the process. LocateUsFragment handles its own back
     * press. The browser hides the overlay before the normal back.
     */
    override fun onBackPressed() {
        val f = getCurrentFragment()
        if (f is DashboardFragment) {
            if (homeViewModel.isExitPressed) {
                finishAffinity()
                System.exit(0)
            } else {
                homeViewModel.isExitPressed = true
                ViewUtils.showToast(
                    this,
                    getString(R.string.tap_to_exit)
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    homeViewModel.isExitPressed = false
                }, 2 * 1000.toLong())
            }
        } else if (f is LocateUsFragment) {
            f.handleBackPressed()
        } else if (f is BrowserFragment) {
            hideOverlay(false)
            super.onBackPressed()
        } else
            super.onBackPressed()
    }

    /**
     * Sets the content view first, because later steps such as findNavController in onResume need
     * the nav host. A false is_app_credentials_cleared preference, the default on a fresh install,
     * triggers clearing the stored credentials before anything else runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var userCredentialsCleared = homeViewModel.userRepository.preferences.sharedPreferences
            .getBoolean(
                "is_app_credentials_cleared",
                false
            )
        if (!userCredentialsCleared) {
            homeViewModel.userRepository.clearAppCredentials()
            homeViewModel.userRepository.setAppCredentialsCleared()
        }
        // Everything that depends on the user runs only when isUserSessionReady passes. The
        // notification cleanup at the end runs either way.
        if (isUserSessionReady()) {
            // The stored user id is masked before it reaches UserTracker.
            val userId =
                StringMasker
                    .mask(homeViewModel.userRepository.preferences.fetchUserId())
            val appContext = applicationContext
            UserTracker.setUser(this, appContext, userId)
            val newIntent = intent
            if (newIntent != null) {
                handleIntent(newIntent)
            }
            // The tracker is started with an empty callback.
            locationClient = LocationTracker(this)
            locationClient?.start { }

            // When an update is pending, the server and maintenance messages are skipped here,
            // because onResume shows the update dialog instead.
            if (!AppConfig.isUpdateAvailable) {
                when {
                    // serverMessage is changed to goToLoginScreen before the alert is shown. If
                    // the activity is recreated before the button is tapped, the next onCreate
                    // then goes straight to login through the branch below.
                    AppConfig.serverMessage.startsWith("clearUserDetails") -> {
                        AppConfig.serverMessage = "goToLoginScreen"
                        if (!this.isFinishing) {
                            ViewUtils.showAlertDialog(
                                this,
                                getString(R.string.error_title_forced_logout),
                                getString(R.string.error_msg_forced_logout),
                                R.drawable.ic_alert
                            ) { ViewUtils.navigateToLogin(this) }
                        }
                    }

                    // The message is cleared first so the redirect to login happens only once.
                    AppConfig.serverMessage.startsWith("goToLoginScreen") -> {
                        AppConfig.serverMessage = ""
                        ViewUtils.navigateToLogin(this)
                    }

                    else -> {
                        // A null maintenanceMessage means no maintenance. An empty one falls back
                        // to R.string.service_closed. The only button calls finishAffinity. The
                        // field is overwritten with a marker string even when the activity is
                        // finishing and no dialog appears.
                        val maintenanceText = AppConfig.maintenanceMessage
                        if (maintenanceText != null) {
                            if ((this.isFinishing).not()) {
                                val tText = maintenanceText.ifEmpty {
                                    getString(R.string.service_closed)
                                }
                                ViewUtils.showDialog(
                                    this,
                                    getString(R.string.maintenance_title),
                                    tText,
                                    false,
                                    R.string.yes,
                                    { finishAffinity() },
                                    0,
                                    null
                                )
                            }
                            AppConfig.maintenanceMessage = "maintenanceDialogShowing"
                        }
                    }
                }
            }
        }

        // Clears this app's notifications from the tray. The tapped notification's extras stay on
        // the intent for processPendingIntent, which runs later in onStart.
        NotificationManagerCompat.from(this).cancelAll()
    }

    /**
     * The action comes from the parameter but the URI comes from getIntent(). onNewIntent calls
     * setIntent first, so both refer to the same intent. Any path that is not listed marks the
     * link as unhandled for the App Actions report and asks for notification permission.
     */
    private fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        when {
            appLinkAction == Intent.ACTION_VIEW -> {
                val appLinkData: Uri? = getIntent().data
                var isLinkHandled = true
                when (appLinkData?.path) {
                    "/quickpay" -> {
                        openQuickPay()
                    }

                    "/calculator" -> {
                        // Returning here also skips the top-up handling and the App Actions status
                        // report below.
                        if (homeViewModel.rate.isNullOrEmpty())
                            return
                        else {
                            openGoldLoanCalculator()
                        }
                    }

                    "/rewards" -> {
                        openAuthForPage(18, 0, null)
                    }

                    "/login" -> {
                        ViewUtils.navigateToLogin(this)
                    }

                    "/pathto" -> {
                        // A missing feature query parameter becomes an empty string, which falls
                        // through to the permission request.
                        val featureName =
                            appLinkData?.getQueryParameter("feature") ?: ""
                        ViewUtils.log("*** HomeActivity $featureName ***")
                        when (featureName) {
                            "QUICK_PAY" -> {
                                openQuickPay()
                            }

                            "OFFERS" -> {
                                // Offers use lock id 17.
                                if (homeViewModel.userRepository.isFeatureLocked(17))
                                    ViewUtils
                                        .showMessage(this, R.string.error_feature_not_available)
                                else
                                    startActivity(Intent(this, OffersActivity::class.java))
                            }

                            "REWARDS" -> {
                                openAuthForPage(18, 0, null)
                            }

                            "CALCULATOR" -> {
                                if (homeViewModel.rate.isNullOrEmpty())
                                    return
                                else
                                    openGoldLoanCalculator()
                            }

                            "LOGIN" -> {
                                ViewUtils.navigateToLogin(this)
                            }

                            else -> {
                                requestNotificationPermission()
                            }
                        }
                    }

                    else -> {
                        requestNotificationPermission()
                        isLinkHandled = false
                    }
                }
                // Runs after the path handling, for every view link. The "?topup" test matches
                // only when topup is the first query parameter. For example, /quickpay?topup=123
                // opens Quick Pay, sets transactionType to 2 and routes "123" through page 35. A
                // link with &topup later in the query is not matched.
                appLinkData?.let {
                    val urlString: String = appLinkData.toString()
                    if (urlString.contains("?topup")) {
                        val loanAdvanceId = appLinkData.getQueryParameter("topup") ?: ""
                        AppConfig.transactionType = 2
                        if (loanAdvanceId.isNotEmpty()) {
                            onNotificationClicked(
                                35,
                                loanAdvanceId
                            )
                        }
                    }
                    // Any URI whose text starts with http, which covers https, marks launch source
                    // 4.
                    if (urlString.startsWith("http")) {
                        AppConfig.launchSource = 4
                    }
                }

                // Report the fulfilment status back to App Actions
                val actionId = getIntent().getStringExtra(
                    "actions.fulfillment.extra.ACTION_TOKEN"
                )
                // Reports the link as a completed or failed action using the schema.org
                // ActionStatusType URLs. The result depends only on whether the path was
                // recognised, not on whether the opened screen succeeded.
                if (actionId != null) {
                    val responseJson = if (isLinkHandled) {
                        "http://schema.org/CompletedActionStatus"
                    } else {
                        "http://schema.org/FailedActionStatus"
                    }
                    val updateOrderRequest = AssistActionBuilder()
                        .setActionToken(actionId)
                        .setActionStatus(responseJson)
                    val action = updateOrderRequest.build()
                    FirebaseUserActions.getInstance(this)
                        .end(action)
                }

            }

            // Action string defined in quickPayShortcutAction.
            appLinkAction == quickPayShortcutAction -> {
                openQuickPay()
            }

            // A separate action string that also opens Quick Pay.
            appLinkAction == "Slice.QUICK_PAY" -> {
                openQuickPay()
            }

            else -> {
                // Any other action, for example a normal launcher start, only triggers the
                // notification permission or auto-start prompt.
                requestNotificationPermission()
            }
        }
    }

    /**
     * setIntent must come first, because handleIntent and processPendingIntent both read
     * getIntent(). processPendingIntent runs even when the session gate fails. If onStart follows,
     * it finds the extras already removed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (isUserSessionReady()) {
            handleIntent(intent)
        }
        this.processPendingIntent()
    }

    /**
     * Runs on every return to the foreground, and before onResume resets transactionType.
     */
    override fun onStart() {
        super.onStart()
        processPendingIntent()
    }

    /**
     * Queries the update service. The forceUpdate text is shown when an update is available or
     * when the query fails, unless isAutoUpdate is true. The listeners run later on the main
     * thread, so the dialog can appear after onResume has returned.
     */
    private fun checkForAppUpdate(forceUpdate: String?, isAutoUpdate: Boolean) {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && !isAutoUpdate) {
                showServerMessage(forceUpdate)
            }
        }
        appUpdateInfoTask.addOnFailureListener {
            if (!isAutoUpdate) {
                showServerMessage(forceUpdate)
            }
        }
    }

    /**
     * Runs after onStart, so a transactionType set from a notification is replaced by 1 here, and
     * only pendingTransactionType keeps it. The connectionListener is added on each resume and
     * removed in onPause, so it stays registered only once.
     */
    override fun onResume() {
        super.onResume()
        AppConfig.transactionType = 1
        mainHandler.postDelayed(
            { hideOverlay(false) }, 50
        )
        if (AppConfig.isUpdateAvailable)
            checkForAppUpdate(AppConfig.updateMessage, false)
        if (this.connectionMonitor == null)
            this.connectionMonitor = Navigation.findNavController(
                this, R.id.nav_host_fragment
            )
        this.connectionMonitor?.addOnDestinationChangedListener(connectionListener)
    }

    /**
     * The listener is removed before super.onPause, matching the add in onResume.
     */
    override fun onPause() {
        this.connectionMonitor?.removeOnDestinationChangedListener(connectionListener)
        super.onPause()
    }

    /**
     * Returns the first child of the nav host, which is the current destination's fragment, or
     * null when the nav host is absent. An empty child list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment)
        val navFragment =
            navHostFragment?.childFragmentManager?.fragments
        return navFragment?.get(0)
    }

    /**
     * Hides the overlay. It is called from destination changes, onResume, the browser back press
     * and notification page 16.
     */
    fun hideOverlay(forceNoReplace: Boolean) {
        ViewUtils.setViewVisible(binding.overlayLayout, false)
    }


    /**
     * On API 33 and above, requests POST_NOTIFICATIONS through PermissionHelper with a rationale
     * when it is not already granted. Below 33, notifications need no runtime permission. Instead,
     * the auto-start settings screen is offered once, guarded by the auto_start_notified
     * preference.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionCheck =
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionHelper.requestPermissions(
                        this,
                        getString(R.string.notification_permission_rationale),
                        permissionRequestCode,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        } else {
            // Check auto-start only below API 33
            if (AutoStartHelper.isAutoStartAvailable(this) &&
                !homeViewModel.userRepository.preferences.sharedPreferences
                    .getBoolean("auto_start_notified", false)
            ) {
                // The flag is saved before the settings screen opens, so the prompt is never
                // repeated even if opening the settings fails.
                homeViewModel.userRepository.preferences.sharedPreferences
                    .edit().putBoolean("auto_start_notified", true).apply()
                AutoStartHelper.openAutoStartSettings(this)
            }
        }
    }

    /** The screen's work waits for the same device-integrity gate as the pre-login screen. */
    fun isUserSessionReady(): Boolean = verifyEnvironment()

    /** Opens a post-login page (a reward or loan link from the dashboard) through sign-in. */
    fun navigateTo(pageNumber: Int, internalScreenId: Int?, loanAdvanceId: String?) {
        // A null sub-screen id becomes 0. The lock check and AuthActivity launch then follow
        // openAuthForPage.
        openAuthForPage(pageNumber, internalScreenId ?: 0, loanAdvanceId)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
