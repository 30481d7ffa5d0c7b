/*
 * Drives the guest home screen and its dashboard under Robolectric against a stub backend that is
 * started fresh for each test, and checks what taps, location fixes, scan results and push extras
 * start or show. Every test reaches the screen through open(): it expects create to throw, then
 * starts and resumes the controller and idles the backend until the dashboard shows a market rate.
 * openNearestBranch goes on from the dashboard into the branch locator, feeds it one location fix
 * and taps the first nearby branch. The map tests build a GoogleMap from the proxies made by
 * answering(), so markers can be counted without Play services. The signed-in tests write a
 * session before open() so the dashboard loads for that customer.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.faq.FAQActivity;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity;
import com.telmefen.imuthoot.ui.BrowserFragment;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity;
import com.telmefen.imuthoot.ui.home.contactus.ContactUsActivity;
import com.telmefen.imuthoot.ui.home.dashboard.DashboardFragment;
import com.telmefen.imuthoot.ui.home.locateus.LocateUsFragment;
import com.telmefen.imuthoot.ui.home.locateus.LocationCallbackImpl;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.rewards.demo.ScratchCardViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import consumers.ConsumerAdapter;
import h5.AppConfig;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * The guest home and its dashboard. Under Robolectric the integrity gate refuses (HomeActivity asks it through
 * isUserSessionReady), so the tests begin behind it: the screen is created as the app reaches it, the gate
 * refuses, and the screen goes on to start and resume; the dashboard inside it loads the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestHomeTest {
    /**
     * The backend for the current test; assertions read its state (home banners, the last request
     * to a path, scratch-card payments, a customer's saved locations).
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // AppConfig.status is static and outlives a test, so it is cleared before each one to keep
        // a value set by an earlier test from carrying over.
        AppConfig.status = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DashboardFragment open() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // assertThrows fails unless create throws a NullPointerException, so if create ever
        // completes under Robolectric, every test that opens the screen fails here.
        assertThrows(NullPointerException.class, controller::create);
        // The controller still moves on to start and resume after create has thrown, and the
        // screen reaches the dashboard from there.
        controller.start().resume();
        HomeActivity activity = controller.get();
        // The rate arrives from the backend asynchronously, so an empty amount text means the home
        // data has not landed yet; the tests that follow rely on the fixture's rate, "7150".
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof DashboardFragment
                && ((DashboardFragment) activity.getCurrentFragment()).binding.includedSection.amountText.length() > 0);
        return (DashboardFragment) activity.getCurrentFragment();
    }

    @Test
    public void showsTheOffersAndRateAndOpensTheCalculatorWithIt() {
        DashboardFragment dashboard = open();
        JsonArray banners = server.state.file.getAsJsonObject("home").getAsJsonArray("banners");
        // The pager's page count is compared with the fixture's banner array, so changing how many
        // banners the fixture holds needs no change here.
        assertEquals(banners.size(), dashboard.binding.viewPager.getAdapter().getCount());
        assertEquals("7150", ((TextView) dashboard.binding.includedSection.amountText).getText().toString());

        dashboard.binding.quickLinks.linkCalculator.performClick();
        Intent next = shadowOf(dashboard.requireActivity()).getNextStartedActivity();
        assertEquals(GoldLoanCalculatorActivity.class.getName(), next.getComponent().getClassName());
        // The rate goes to the calculator as a CharSequence extra, so it is read with
        // getCharSequenceExtra and turned into a String.
        assertEquals("7150", next.getCharSequenceExtra("market_rate").toString());
        // The calculator opens on that rate.
        GoldLoanCalculatorActivity calculator = Robolectric.buildActivity(GoldLoanCalculatorActivity.class, next).setup().get();
        // The calculator's view model holds the same rate as the number 7150, parsed from the
        // "7150" extra.
        assertEquals(7150, calculator.getViewModel().marketRate);
    }

    @Test
    public void aLinkTheServerBlockedSaysSoAndContactUsOpens() {
        DashboardFragment dashboard = open();
        dashboard.binding.quickLinks.linkNps.performClick();
        assertEquals(dashboard.getString(R.string.feature_not_available), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so null here shows that the
        // blocked link started nothing at all.
        assertEquals(null, shadowOf(dashboard.requireActivity()).getNextStartedActivity());

        dashboard.binding.llContact.performClick();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(dashboard.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The menu's item (1 terms, 2 privacy) tapped: the browser page it opens, then back. */
    private static Fragment menuDocument(DashboardFragment dashboard, int item) {
        // The menu is opened for real, and the shadow's item-click listener is then called
        // directly with the item at that index.
        dashboard.binding.ivMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        // Zero-length advance runs the work already posted, so the navigation to the browser page
        // finishes before the current fragment is read.
        StubBackend.advance(0);
        Fragment shown = ((HomeActivity) dashboard.requireActivity()).getCurrentFragment();
        assertTrue(String.valueOf(shown), shown instanceof BrowserFragment);
        // popBackStack returns true only when there was an entry to pop, which shows that the
        // browser page was pushed above the dashboard; popping it also brings the dashboard back,
        // so the menu can be tapped again.
        assertTrue(NavHostFragment.findNavController(shown).popBackStack());
        return shown;
    }

    @Test
    public void theMenusLegalDocumentsOpenInTheBrowser() {
        DashboardFragment dashboard = open();
        // Privacy is opened before terms, so the second call also checks that the menu still works
        // once the first page has been popped.
        Fragment privacy = menuDocument(dashboard, 2);
        assertEquals(dashboard.getString(R.string.privacy_url), privacy.requireArguments().getString("url"));
        assertEquals(dashboard.getString(R.string.privacy_policy), privacy.requireArguments().getString("title"));
        Fragment terms = menuDocument(dashboard, 1);
        assertEquals(dashboard.getString(R.string.terms_url), terms.requireArguments().getString("url"));
        assertEquals(dashboard.getString(R.string.terms_conditions), terms.requireArguments().getString("title"));
    }

    @Test
    public void theLoanAtHomeLeadOpensOnceTheDeviceKnowsWhereItIs() {
        DashboardFragment dashboard = open();
        // The device's location arrives (what the location step hands on when the device answers).
        new ConsumerAdapter(22, dashboard, Boolean.TRUE).invoke(new Location("test"));
        Intent next = shadowOf(dashboard.requireActivity()).getNextStartedActivity();
        assertEquals(LeadCreationActivity.class.getName(), next.getComponent().getClassName());
        // The lead screen gets 4 for both the product and the campaign id; 0 is the default read
        // back when an extra is missing.
        assertEquals(4, next.getIntExtra("product_id", 0));
        assertEquals(4, next.getIntExtra("campaign_id", 0));
    }

    @Test
    public void goldLoanAtHomeAsksAFirstTimeUserForTheLocationAndCamera() {
        DashboardFragment dashboard = open();
        HomeActivity activity = (HomeActivity) dashboard.requireActivity();
        // No permission given yet: the app's own explanation, its camera-and-location wording and icon.
        dashboard.binding.dashboardSection.llCardA.performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.camera_location_permission_title),
                ((TextView) explanation.findViewById(R.id.title_text)).getText().toString());
        assertEquals(activity.getString(R.string.camera_location_permission_message),
                ((TextView) explanation.findViewById(R.id.description_text)).getText().toString());
        assertNotNull(((ImageView) explanation.findViewById(R.id.dialog_icon)).getDrawable());
        explanation.findViewById(R.id.ok_button).performClick();
        // The explanation's OK leads to the system's details page for this app, not to a runtime
        // permission prompt.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The branch locator from the dashboard's branch link, the device's first location fix, and the nearest branch's details. */
    private HomeActivity openNearestBranch(DashboardFragment dashboard) {
        HomeActivity activity = (HomeActivity) dashboard.requireActivity();
        dashboard.binding.llDetails.performClick();
        // The branch link navigates inside HomeActivity, so the test waits for the locator to
        // become the current fragment.
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof LocateUsFragment);
        LocateUsFragment locator = (LocateUsFragment) activity.getCurrentFragment();

        // The device's first location fix arrives (what the location updates hand the screen).
        Location here = new Location("test");
        here.setLatitude(9.9700);
        here.setLongitude(76.2800);
        // The fix is delivered through the locator's callback as a one-element LocationResult at
        // latitude 9.97 and longitude 76.28.
        new LocationCallbackImpl(locator).onLocationResult(LocationResult.create(java.util.Collections.singletonList(here)));
        RecyclerView nearby = activity.findViewById(R.id.nearby_list);
        StubBackend.idleUntil(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 0);
        // The branch search sends the fix's latitude to api/location; with a tolerance of 0.001,
        // the 9.97 sent passes.
        assertEquals(9.97, server.last("api/location").data.getAsJsonObject().get("latitude").getAsDouble(), 0.001);
        // The fixture answers that search with exactly two branches.
        assertEquals(2, nearby.getAdapter().getItemCount());

        nearby.measure(0, 0);
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // pass findViewHolderForAdapterPosition(0) would return null.
        nearby.layout(0, 0, 1000, 2000);
        nearby.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    @Test
    public void findsTheBranchesAroundTheDeviceAndShowsOne() {
        HomeActivity activity = openNearestBranch(open());
        assertEquals("MG Road", ((TextView) activity.findViewById(R.id.detail_branch_name)).getText().toString());
        assertEquals("04842000101", ((TextView) activity.findViewById(R.id.detail_phone_one)).getText().toString());
        activity.findViewById(R.id.detail_phone_one).performClick();
        // Tapping the first phone number starts an intent whose data is a tel: URI built from that
        // number.
        assertEquals("tel:04842000101", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * The map Google's services hand the screen (there are none on the test machine): a map whose markers' titles
     * go into the given list. The marker icons are made by the maps library's icon factory, which the services set
     * up; here it just wraps the bitmap.
     */
    private static GoogleMap mapKeepingMarkers(List<String> markers) {
        // Installs the icon factory: every call it gets returns its first argument wrapped in an
        // ObjectWrapper, which is enough for building marker options.
        BitmapDescriptorFactory.zza(answering(zzk.class, (name, args) -> ObjectWrapper.wrap(args[0])));
        // Every UI-settings call returns null, or the primitive default that answering
        // substitutes.
        IUiSettingsDelegate settings = answering(IUiSettingsDelegate.class, (name, args) -> null);
        return new GoogleMap(answering(IGoogleMapDelegate.class, (name, args) -> {
            // Each addMarker call adds the marker's title to the caller's list, in call order;
            // that order is what the marker test compares.
            if (name.equals("addMarker")) markers.add(((MarkerOptions) args[0]).getTitle());
            // Only getUiSettings gets a real object back; every other delegate call, addMarker
            // included, returns null or a primitive default.
            return name.equals("getUiSettings") ? settings : null;
        }));
    }

    private static <T> T answering(Class<T> type, BiFunction<String, Object[], Object> answer) {
        // A JDK dynamic proxy that implements just the given interface; each call is passed to the
        // answer with the method's name and its arguments, which are null for methods that take
        // none.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            Object value = answer.apply(method.getName(), args);
            Class<?> returned = method.getReturnType();
            // A null answer can be passed back unchanged for object and void methods, but
            // returning null for a primitive return type would fail when unboxed.
            if (value != null || !returned.isPrimitive() || returned == void.class) return value;
            // In that case boolean methods get false, float methods 0f, and every other primitive
            // method the Integer 0.
            return returned == boolean.class ? Boolean.FALSE : returned == float.class ? (Object) 0f : (Object) 0;
        }));
    }

    @Test
    public void branchesFoundBeforeTheMapIsReadyAreMarkedOnItWhenItIs() {
        HomeActivity activity = openNearestBranch(open());
        LocateUsFragment locator = (LocateUsFragment) activity.getCurrentFragment();
        List<String> markers = new ArrayList<>();
        // The branches are already loaded when the map arrives, so the locator has to mark them at
        // that point; the list records MG Road, then Edappally.
        locator.onMapReady(mapKeepingMarkers(markers));
        assertEquals(List.of("MG Road", "Edappally"), markers);
    }

    @Test
    public void aSignedInCustomerMakesABranchAFavouriteOnTheServer() {
        // The session a sign-in leaves: the customer's favourites (none yet) come with the user.
        JsonObject fields = new JsonObject();
        // The user starts with an empty locations array, meaning no favourite branches yet, and
        // the session is written before the screen opens.
        fields.add("locations", new JsonArray());
        State.Customer anita = HomeTestSupport.signIn(server, "anita.nair", fields);
        HomeActivity activity = openNearestBranch(open());
        // The unfavourite icon being visible shows that the branch is not a favourite yet.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_unfavourite_icon).getVisibility());

        activity.findViewById(R.id.detail_unfavourite_icon).performClick();
        // The tap is complete once the server's record for the customer holds the branch, so the
        // test waits on that record rather than on the screen.
        StubBackend.idleUntil(() -> !anita.locations.isEmpty());
        assertEquals("MG Road", anita.locations.get(0).get("branch_name").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_favourite_icon).getVisibility());
    }

    @Test
    public void aWatchThatScannedTheAppsLinkAnswersConnected() {
        DashboardFragment dashboard = open();
        HomeActivity activity = (HomeActivity) dashboard.requireActivity();
        dashboard.binding.dashboardSection.llCardF.performClick();
        // The watch card starts the scanner for a result; that request is answered below with
        // receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();

        // The scanner hands back what the camera read (the device's part): another link is refused.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://example.org/app"));
        assertEquals(activity.getString(R.string.error_invalid_qr), ShadowToast.getTextOfLatestToast());

        // The app's own store link starts the watch link; a guest has no session to hand the watch, so it fails.
        dashboard.binding.dashboardSection.llCardF.performClick();
        scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://play.google.com/store/apps/details?id=com.telmefen.imuthoot"));
        // The loader is a dialog too: the failure's alert is the one that shows once the loader is down.
        StubBackend.idleUntil(() -> !dashboard.getLoader().isShowing() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The failure shows once: the ten seconds' wait for the watch's answer ends with it.
        StubBackend.advance(10_000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The watch's answer as the data layer's listener hands it on (the library's data buffer can't be loaded under
        // Robolectric: its DataHolder fails bytecode verification): connected.
        dashboard.onConnectionResult(true);
        assertEquals("Connected successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomerWithAScratchCardWaitingScratchesItThenTheGoldCoinsOpen() {
        // ravi.kumar's profile on the server has is_scratch_card "1"; his first card not scratched yet is 9001.
        PostLoginSession.signIn(server, "ravi.kumar");
        DashboardFragment dashboard = open();
        dashboard.binding.quickLinks.linkGold.performClick();
        // Both the tagged child fragment and its view must exist before the card's binding is
        // touched.
        StubBackend.idleUntil(() -> dashboard.getChildFragmentManager().findFragmentByTag("scratch_card") != null
                && dashboard.getChildFragmentManager().findFragmentByTag("scratch_card").getView() != null);
        ScratchCardViewFragment card = (ScratchCardViewFragment) dashboard.getChildFragmentManager().findFragmentByTag("scratch_card");
        assertEquals("9001", card.scratchCardId);
        // While the card is showing, no activity has been started yet.
        assertEquals(null, shadowOf(dashboard.requireActivity()).getNextStartedActivity());

        long now = SystemClock.uptimeMillis();
        View cover = card.getBinding().scratchCard;
        // A swipe from (5, 5) to (200, 200), with the down, move and up events 0, 10 and 20 ms
        // after the gesture's start time.
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 200, 0));
        // Scratching ends when the server marks the card's payment entry "scratch-card:9001" with
        // status "1".
        StubBackend.idleUntil(() -> "1".equals(server.state.payments.get("scratch-card:9001").get("status").getAsString()));

        card.getBinding().ivClose.performClick();
        // Closing the card posts the move to gold coins, so the zero-length advance runs it before
        // the check.
        StubBackend.advance(0);
        assertEquals(GoldCoinActivity.class.getName(),
                shadowOf(dashboard.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCustomerWithoutAScratchCardGoesStraightToTheGoldCoins() {
        // anita.nair's profile has is_scratch_card "0".
        PostLoginSession.signIn(server, "anita.nair");
        DashboardFragment dashboard = open();
        dashboard.binding.quickLinks.linkGold.performClick();
        assertEquals(GoldCoinActivity.class.getName(),
                shadowOf(dashboard.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerThatCantBeReachedShowsTheMaintenanceNoticeAndOkClosesTheApp() {
        // The backend is stopped before the screen opens, so the home request cannot reach it.
        server.stop();
        // With the static maintenance message empty, the notice is expected to carry the
        // service_closed string checked below.
        AppConfig.maintenanceMessage = "";
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        assertThrows(NullPointerException.class, controller::create);
        controller.start().resume();
        HomeActivity activity = controller.get();
        String closed = activity.getString(R.string.service_closed);
        // The wait stops only when the showing AlertDialog's message matches service_closed, and
        // not at the first dialog of any kind.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && closed.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();

        notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.advance(0);
        // The notice's positive button finishes the activity, which closes the app.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPushTapThatStartsTheGuestHomeOpensItsPageOnce() {
        // A push that points at page 7; by the time resume returns, that page has opened as
        // FAQActivity.
        Intent push = new Intent().putExtra("notification_id", 7).putExtra("application_page_num", 7);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, push);
        assertThrows(NullPointerException.class, controller::create);
        controller.start().resume();
        HomeActivity activity = controller.get();
        assertEquals(FAQActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back on the screen, the push's page is not opened again.
        controller.pause().stop().start().resume();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
