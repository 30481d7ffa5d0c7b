package actions

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.tasks.Tasks
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.CustomerScratchCardsRequest
import com.telmefen.imuthoot.data.api.response.Offers
import com.telmefen.imuthoot.data.api.response.Reward
import com.telmefen.imuthoot.ui.home.HomeActivity
import com.telmefen.imuthoot.ui.home.contactus.ContactUsActivity
import com.telmefen.imuthoot.ui.home.dashboard.DashboardFragment
import com.telmefen.imuthoot.ui.home.dashboard.DashboardViewModel
import com.telmefen.imuthoot.ui.rewards.demo.ScratchCardViewFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import rewards.ScratchCardListener
import rewards.ScratchRewardAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository
import utils.ViewUtils

/** What the guest dashboard's dialogs hand back (request code, result code, message, loan id, error). */
interface DashboardActionListener {
    fun onDialogResult(requestCode: Int, resultCode: Int, message: String?, loanId: Int?, errorMessage: String?)
}

/** The guest dashboard's menu entries. */
interface DashboardMenuListener {
    fun onPrivacyPolicyClicked()
    fun onFaqClicked()
    fun onTermsClicked()
    fun onChangeLanguageClicked()
}

private fun DashboardFragment.blockedOr(page: Int, open: () -> Unit) {
    if (UserRepository.isFeatureBlocked(page)) {
        activity?.let { ViewUtils.showMessage(it, R.string.feature_not_available) }
    } else {
        open()
    }
}

/** Opens a menu destination (navigateByMenuType) after the scratch-card check. */
private fun DashboardFragment.openMenu(type: Int) {
    menuType = type
    onScratchCardCheck()
}

/** A customer's own data: sign-in first, then that page (HomeActivity.navigateTo). */
private fun DashboardFragment.signInFor(page: Int, tab: Int) {
    (activity as HomeActivity?)?.navigateTo(page, tab, null)
}

/**
 * The guest dashboard's taps and observers, one per index:
 * 0 - the maintenance notice from the offers load: shown, and OK closes the app;
 * 1 - the device's location settings are on: the location step of the loan-at-home lead;
 * 2 - an error from the offers load: shown as a message; 3 - help: the FAQ; 4 - contact: contact us;
 * 5 - loan information: my loans; 6 - branch details: the branch locator; 7 - the rate card's action: the
 * calculator; 8 - card F: the QR scan that connects a watch; 9 - card A: the loan-at-home lead; 10 - card B:
 * the web page; 11 - card C: the calculator; 12 - card D: gold coins; 13 - profile: sign-in; 14 - card G:
 * the language; 15 - the banner row: the web page; 16 - account: sign-in; 17 - the offers: my loans' offers
 * tab through sign-in; 18 - BNPL: my loans (tab 5); 19 - repay: my loans (tab 2); 20 - statement: my loans
 * (tab 4); 21 - link bank; 22 - language; 23 - back: the header again; 24 - renew: my loans (tab 3);
 * 25 - top up: my loans (tab 2 of page 35); 26 - insurance; 27 - gold coins; 28 - help: the FAQ; 29 - NPS;
 * 30 - the scratch-card check's answer: the card not scratched yet shown, else the menu destination.
 */
class DashboardHandler(private val fragment: DashboardFragment, private val index: Int) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        val f = fragment
        when (index) {
            0 -> if (value != null && f.activity != null) {
                ViewUtils.showDialog(f.requireActivity(), f.getString(R.string.maintenance_title),
                    (value as String).ifEmpty { f.getString(R.string.service_closed) }, false, R.string.ok,
                    DialogInterface.OnClickListener { _, _ -> f.requireActivity().finishAffinity() }, 0, null)
            }
            1 -> f.onLocationPermissionResult(true)
            2 -> if (value != null) f.activity?.let { ViewUtils.showMessage(it, value as String) }
            3, 28 -> f.onFaqClicked()
            4 -> f.startActivity(Intent(f.activity, ContactUsActivity::class.java))
            5 -> f.openMyLoans(1, UserRepository.isFeatureBlocked(34))
            6 -> NavHostFragment.findNavController(f).navigate(R.id.locateUsFragment)
            7, 11 -> DashboardFragment.openGoldLoanCalculator(f)
            8 -> f.scanner?.initiateScan()
            9 -> f.onLoanAtHomeClicked()
            10, 15 -> DashboardFragment.openWebPage(f)
            12, 27 -> f.openMenu(3)
            13, 16 -> ViewUtils.navigateToLogin(f.activity)
            14, 22 -> f.onChangeLanguageClicked()
            17 -> f.blockedOr(17) { f.signInFor(17, 0) }
            18 -> f.openMyLoans(5, UserRepository.isFeatureBlocked(34))
            19 -> f.openMyLoans(2, UserRepository.isFeatureBlocked(34))
            20 -> f.openMyLoans(4, UserRepository.isFeatureBlocked(34))
            21 -> DashboardFragment.openLinkBank(f)
            23 -> {
                ViewUtils.setVisible(f.binding.llSecondary, false)
                ViewUtils.setVisible(f.binding.ivBack, false)
                ViewUtils.setVisible(f.binding.llHeader, true)
            }
            24 -> f.openMyLoans(3, UserRepository.isFeatureBlocked(34))
            25 -> f.blockedOr(35) { f.signInFor(35, 2) }
            26 -> f.openMenu(2)
            29 -> DashboardFragment.openMyNps(f)
            30 -> if (value != null) {
                f.viewModel.scratchCard.value = null
                if (value is Reward) {
                    val amount = if (value.scratch_card_value > 0) value.scratch_card_value.toString() else ""
                    ScratchCardViewFragment(f.context, false, value.scratch_cards_tran_id.toString(), amount,
                        value.status.toString(), DashboardScratchCard(f)).show(f.childFragmentManager, "scratch_card")
                } else {
                    f.navigateByMenuType()
                }
            }
        }
    }
}

/**
 * More of the dashboard's taps, its loading observer and its dialog buttons:
 * 0 - the top row: the header again; 1 - the rate row: the calculator; 2 - the logo: offers reloaded;
 * 3 - pay bill: bill payment; 4 - close: the header again; 5 - the quick links' own area (taps stop there);
 * 6 - my loans; 7 - calculator; 8 - card H: NPS; 9 - zero zone; 10 - search: the secondary row (branch and
 * contact shortcuts); 11 - menu: FAQ, terms, privacy and language; 12 - edit: the profile through sign-in;
 * 13 - FAQ; 14 - the rate card's icon: offers reloaded; 15 - loading: the loader while true, then the offers
 * shown; 16 - the confirmation's "continue": the menu destination; 17 - its "not now": nothing more;
 * 19 - "details unavailable"'s "continue": offers reloaded.
 */
class DashboardAction(private val fragment: DashboardFragment, private val index: Int) :
    View.OnClickListener, DialogInterface.OnClickListener, () -> Unit, (Any?) -> Unit {

    override fun onClick(view: View?) = invoke(view)

    override fun onClick(dialog: DialogInterface?, which: Int) = invoke(dialog)

    override fun invoke() = invoke(null)

    override fun invoke(value: Any?) {
        val f = fragment
        when (index) {
            0, 4 -> {
                ViewUtils.setVisible(f.binding.llSecondary, false)
                ViewUtils.setVisible(f.binding.ivBack, false)
                ViewUtils.setVisible(f.binding.llHeader, true)
            }
            1, 7 -> DashboardFragment.openGoldLoanCalculator(f)
            2, 14, 19 -> f.viewModel.loadOffers()
            3 -> f.openMenu(4)
            6 -> f.openMenu(5)
            8 -> DashboardFragment.openMyNps(f)
            9 -> f.openMenu(6)
            10 -> {
                ViewUtils.setVisible(f.binding.llHeader, false)
                ViewUtils.setVisible(f.binding.llSecondary, true)
                ViewUtils.setVisible(f.binding.ivBack, true)
            }
            11 -> showMenu(value as? View ?: f.binding.ivMenu)
            12 -> f.signInFor(33, 0)
            13 -> f.onFaqClicked()
            15 -> if (value == true) {
                f.loader.show(f.requireActivity())
            } else {
                f.loader.hide()
                f.viewModel.offers?.let { showOffers(it.offers, it.rate) }
            }
            16 -> f.navigateByMenuType()
        }
    }

    private fun showMenu(anchor: View) {
        val menu = PopupMenu(fragment.requireContext(), anchor)
        val items = listOf(R.string.faq, R.string.terms_conditions, R.string.privacy_policy, R.string.change_language)
        items.forEachIndexed { i, text -> menu.menu.add(0, i, i, text) }
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                0 -> fragment.onFaqClicked()
                1 -> fragment.onTermsClicked()
                2 -> fragment.onPrivacyPolicyClicked()
                else -> fragment.onChangeLanguageClicked()
            }
            true
        }
        menu.show()
    }

    /** The offers' banners in the pager with its dots, the rate on the rate card. */
    private fun showOffers(offers: List<Offers>, rate: String?) {
        val f = fragment
        f.binding.viewPager.adapter = OfferPagerAdapter(f, offers)
        f.binding.dotsIndicator.setViewPager(f.binding.viewPager)
        f.binding.includedSection.amountText.text = rate ?: ""
        f.homeViewModel.goldRate = rate ?: "0"
        f.homeViewModel.webUrl = offers.firstOrNull { !it.page_url.isNullOrEmpty() }?.page_url
    }
}

/** The dashboard's banners: each shows its title; a clickable one opens its page through sign-in. */
class OfferPagerAdapter(private val fragment: DashboardFragment, private val offers: List<Offers>) : PagerAdapter() {
    override fun getCount() = offers.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position]
        val view = TextView(container.context)
        view.text = offer.title
        view.textSize = 18f
        view.setPadding(48, 48, 48, 48)
        view.setBackgroundColor(0xFFFFE0B2.toInt())
        if (offer.is_click_enabled == 1 && offer.appl_page_no != null) {
            view.setOnClickListener { fragment.signInFor(offer.appl_page_no, 0) }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}

/** Static taps and dialog buttons that need nothing from the screen: each only lets the tap or dialog end. */
object DashboardStaticActions {
    @JvmField
    val promoLinkAction = View.OnClickListener { }

    @JvmField
    val topLinkAction = View.OnClickListener { }

    @JvmField
    val errorDialogDismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

    @JvmField
    val loanPromptDismiss = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}

/**
 * 0: ten seconds after a watch connection began, with no answer yet (the loader still up): the failure is shown.
 * A failure already shown (nothing sent, or the watch answered not connected) hid the loader and is not shown again.
 */
class ConnectionTimeoutTask(private val fragment: DashboardFragment, private val index: Int) : Runnable {
    override fun run() {
        if (index == 0 && !fragment.connected && fragment.isAdded && fragment.loader.isShowing) {
            fragment.onConnectionResult(false)
        }
    }
}

/** The permission explanation's buttons: 0 - this app's settings page; 1 - cancel. Both close it. */
class PermissionDialogClick(private val dialog: Dialog, private val fragment: DashboardFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (index == 0) {
            ViewUtils.navigateToSettings(fragment.activity)
        }
    }
}

/**
 * Results: 0 - the calculator closed (nothing follows); 1 - the location settings screen closed: the
 * location step goes on; 2 - the location settings check failed: the settings screen opens (a fix the
 * system offers, else the location settings).
 */
class ResultHandler(private val fragment: DashboardFragment, private val index: Int) :
    ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        if (index == 1) {
            fragment.onLocationPermissionResult(result.resultCode == android.app.Activity.RESULT_OK)
        }
    }

    override fun onFailure(error: Exception) {
        if (index == 2 && fragment.isAdded) {
            fragment.locationSettingsLauncher.launch(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}

/** The producers of the dashboard's view models: 0 the activity's store, 1 its extras, 2 its factory, 3 the fragment itself. */
class ViewModelProducer(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}

/**
 * The scratch-card check before a menu destination: the customer's scratch cards from the server
 * (api/customer-scratch-cards, page by page); the first one not scratched yet goes to the dashboard to be
 * shown, else (none, or no answer) false, and the destination opens.
 */
class ScratchCardCheckSuspend(private val viewModel: DashboardViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        var page = 1
        var card: Reward? = null
        while (card == null) {
            val cards = withContext(Dispatchers.IO) {
                try {
                    UserRepository.execute(repository.apiService.customerScratchCards(
                        repository.request(CustomerScratchCardsRequest(ROWS.toString(), page.toString())))).data?.reward
                } catch (e: IOException) {
                    null
                }
            } ?: break
            card = cards.firstOrNull { it.status == 0 }
            if (cards.size < ROWS || page * ROWS >= cards[0].result_count) break
            page++
        }
        viewModel.scratchCard.value = card ?: false
    }

    private companion object {
        const val ROWS = 10
    }
}

/** The scratch card shown by the dashboard's check: a scratched card is marked so on the server; closed, the destination opens. */
class DashboardScratchCard(private val fragment: DashboardFragment) : ScratchCardListener {
    override fun onScratched(scratchCardId: String, amount: String?) {
        fragment.viewModel.viewModelScope.launch { ScratchRewardAction.markScratched(fragment.viewModel.userRepository, scratchCardId) }
    }

    override fun onDismissed(isScratched: Boolean) {
        fragment.navigateByMenuType()
    }
}

/**
 * Connects a watch: the session's request headers (HomeViewModel.createRequest) go to the watch as a data
 * item under "/user_data/", which the watch app reads; its answer comes back through onDataChanged. Without a
 * session there is nothing to send and the failure shows.
 */
class WearDataCheckSuspend(private val fragment: DashboardFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = fragment.context ?: return
        val request = fragment.homeViewModel.createRequest()
        val sent = if (request == null) false else try {
            val item = PutDataMapRequest.create("/user_data/")
            request.headers.values.forEach { (name, value) -> item.dataMap.putString(name, value) }
            item.dataMap.putLong("time", System.currentTimeMillis())
            Tasks.await(Wearable.getDataClient(context).putDataItem(item.asPutDataRequest().setUrgent()))
            true
        } catch (e: Exception) {
            false
        }
        if (!sent) {
            withContext(Dispatchers.Main) { if (fragment.isAdded) fragment.onConnectionResult(false) }
        }
    }
}
