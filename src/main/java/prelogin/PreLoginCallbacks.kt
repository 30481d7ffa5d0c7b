package prelogin

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.telmefen.imuthoot.data.api.response.Offers
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity
import h5.AppConfig
import utils.ViewUtils

/** The pre-login landing's actions that its dialogs and callbacks reach (HomePreLoginActivity). */
interface PreLoginActionListener

/** The store page the update buttons open. */
private fun openStorePage(activity: HomePreLoginActivity) =
    ViewUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)

/**
 * The landing's taps and its view model's observers, one per index:
 * 0 - the location settings are on: the device's location is read;
 * 2 - the header's second icon: the guest home (which nothing else opens); 3 - the header's quick-pay icon: quick pay;
 * 4 - the sign-in/sign-up button: sign-in (auth type 1) for a customer registered on this device,
 *     else registration (auth type 2), as its label says;
 * 5 - the information banner's button: closes the banner; 6 - the update banner's button: the store page;
 * 7 - loading: the loader shows while true; 8 - an error: shown in an alert;
 * 9 - the home data arrived: the banners fill the pager and the greeting is set.
 */
class ViewClickListener(private val activity: HomePreLoginActivity, private val index: Int) :
    View.OnClickListener, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> activity.locationProvider.start { }
            2 -> activity.startActivity(android.content.Intent(activity, com.telmefen.imuthoot.ui.home.HomeActivity::class.java))
            3 -> activity.openQuickPay()
            4 -> activity.openAuth(if (activity.viewModel.enteredMobileId.isNullOrBlank()) 2 else 1)
            5 -> ViewUtils.setVisible(activity.binding.signInLayout.mainContainer, false)
            6 -> openStorePage(activity)
            7 -> if (value == true) activity.loader.show(activity) else activity.loader.hide()
            8 -> HomePreLoginActivity.showAlert(activity, value as String?)
            9 -> {
                activity.binding.viewPager.adapter = BannerAdapter(activity, AppConfig.offerBanners ?: arrayListOf())
                activity.binding.dotsIndicator.setViewPager(activity.binding.viewPager)
                activity.checkForUserIdAvailability()
            }
        }
    }
}

/** The landing's banners: each shows its title; a banner the server made clickable opens its page like a push would. */
class BannerAdapter(private val activity: HomePreLoginActivity, private val banners: List<Offers>) : PagerAdapter() {
    override fun getCount() = banners.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val view = TextView(activity)
        view.text = banner.title
        view.textSize = 18f
        view.setPadding(48, 48, 48, 48)
        view.setBackgroundColor(0xFFFFE0B2.toInt())
        if (banner.is_click_enabled == 1 && banner.appl_page_no != null) {
            view.setOnClickListener { activity.handleNotificationRoute(banner.appl_page_no, null) }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}

/** The notification permission's answer (1): pushes then show or not; nothing else follows. */
class ActivityResultHandler(private val index: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
    }
}

/**
 * Posted work: 0 - opens page 20 through sign-in; 1 - the back press's exit window ends;
 * 2 - the overlay above the landing goes once it has resumed.
 */
class DelayedRunnable(private val activity: HomePreLoginActivity, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> activity.openAuthWithPageData(20, 0, null)
            1 -> activity.viewModel.isExitPending = false
            2 -> ViewUtils.setVisible(activity.binding.container, false)
        }
    }
}

/** Posted lead (0): opens the lead screen for that product. */
class DelayedLoanRunnable(private val productId: Int, private val activity: HomePreLoginActivity, private val index: Int) : Runnable {
    override fun run() {
        if (index == 0) {
            activity.openLeadCreation(productId, false)
        }
    }
}

/** The settings prompt's buttons: 0 - opens this app's settings page; 1 - cancel. Both close the prompt. */
class DialogButtonListener(private val dialog: android.app.Dialog, private val activity: HomePreLoginActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (index == 0) {
            ViewUtils.navigateToSettings(activity)
        }
    }
}

/** Dialog buttons: 0 - the maintenance notice's OK closes the app; 1 - "update now" opens the store page. */
class DialogClickListener(private val activity: HomePreLoginActivity, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (index) {
            0 -> activity.finishAffinity()
            1 -> openStorePage(activity)
        }
    }
}

/**
 * The push token's answer: kept in the view model and stored for the profile's token update. A
 * location-settings check that failed opens the system's fix when there is one.
 */
class TaskResultListener(private val activity: HomePreLoginActivity) : OnCompleteListener<String>, OnFailureListener {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && !task.result.isNullOrEmpty()) {
            activity.viewModel.fcmToken = task.result
            activity.viewModel.userRepository.updateDeviceToken(task.result)
        }
    }

    override fun onFailure(error: Exception) {
        if (error is ResolvableApiException) {
            error.startResolutionForResult(activity, LOCATION_SETTINGS_REQUEST)
        }
    }

    companion object {
        const val LOCATION_SETTINGS_REQUEST = 103
    }
}

/** The store's answer on updates: an update there shows the update banner, unless the check was a settings one. */
class UpdateInfoCallback(private val settingsFlag: Boolean, private val activity: HomePreLoginActivity, private val description: String?) :
    (Any?) -> Unit {
    override fun invoke(info: Any?) {
        if ((info as AppUpdateInfo).updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && !settingsFlag) {
            activity.showUpdateBanner(description)
        }
    }
}

/** The store could not be asked (0): the update banner shows anyway, unless the check was a settings one. */
class UpdateFailureCallback(
    private val settingsFlag: Boolean, private val activity: HomePreLoginActivity, private val description: String?, private val index: Int,
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        if (index == 0 && !settingsFlag) {
            activity.showUpdateBanner(description)
        }
    }
}
