/*
 * Tests the Coupon Khazana offers screen. setUp signs in, records in shared preferences that the
 * category filter hint was seen, then opens VASActivity from the menu. A place is chosen on
 * VASLocationSelectionActivity, started for result: the test builds it from the same intent, picks
 * a state and a city, and delivers its result back with receiveResult. Tapping an offer opens the
 * VAS_OFFER_BS sheet, whose button records a coupon on the server, texts it and reports it in a
 * dialog. The device location comes in through locationCallback; one test queues Rx I/O work and
 * runs it on a separate thread to show the place lookup leaves the main thread.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.vas.VASActivity;
import in.lantalor.genericnbfsapp.ui.activity.vaslocationselection.VASLocationSelectionActivity;
import in.lantalor.genericnbfsapp.ui.fragment.VASOfferBSDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsApplicationsRoutes;
import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Coupon Khazana: a place chosen on the location screen lists its merchants' offers; an offer's coupon is texted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class CouponOffersTest {
    private StubServer server;
    private VASActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // The home screen is kept so the menu is opened only after the preference below is
        // written.
        HomeActivity home = NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        // The customer has seen the category filter's hint before (while it shows, taps on offers wait).
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("category_filter", true).commit();
        screen = NbfsTestSupport.fromMenu(home, com.telmefen.imuthoot.R.id.menu_coupons, VASActivity.class);
    }

    @After
    public void tearDown() {
        // The screen's timeout is cancelled before the server is stopped.
        screen.cancelTimeout();
        server.stop();
    }

    /** Picks a state and a city on the location screen and hands its answer back to the offers. */
    private void choosePlace(int state, int city) {
        // Tapping the location header starts the place screen for result; the helper then
        // completes it.
        screen.findViewById(com.telmefen.imuthoot.R.id.location_container).performClick();
        NbfsTestSupport.idle();
        choosePlaceOnScreen(state, city);
    }

    /**
     * Fails if no activity was started for result or it is not the location screen. Each spinner's
     * listener is invoked directly with a null view, and the state listener is idled so the cities
     * are in before one is chosen.
     */
    private void choosePlaceOnScreen(int state, int city) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VASLocationSelectionActivity.class.getName(), asked.getComponent().getClassName());
        VASLocationSelectionActivity places = Robolectric.buildActivity(VASLocationSelectionActivity.class, asked).setup().get();
        NbfsTestSupport.idle();
        places.statesSpinner.getOnItemSelectedListener().onItemSelected(places.statesSpinner, null, state, state);
        NbfsTestSupport.idle();
        // The spinner's selection is set as well as the listener called, so the selected item
        // matches the position passed to the listener.
        places.citiesSpinner.setSelection(city);
        places.citiesSpinner.getOnItemSelectedListener().onItemSelected(places.citiesSpinner, null, city, city);
        // Choosing a city alone finishes the place screen, with no confirm step.
        assertTrue(places.isFinishing());
        // The original intent is passed back so the offers screen matches the result to the
        // request it made.
        shadowOf(screen).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        NbfsTestSupport.idle();
    }

    @Test
    public void aChosenPlaceListsItsOffersAndACouponIsTextedUntilTheMerchantHasNoneLeft() {
        // State 1, city 1 is Kochi.
        choosePlace(1, 1);
        assertEquals("Kochi", screen.locationTitle.getText().toString());
        // The first category with merchants in Kochi (restaurants): two merchants.
        assertEquals(2, screen.adapter.getAdapterItemCount());
        assertEquals("Spice Route Kitchen", screen.adapter.getAdapterItem(0).offers.merchant_display_name);
        assertEquals("Restaurants", screen.adapter.getAdapterItem(0).category);

        NbfsTestSupport.tapRow(screen.recyclerView, 0);
        // The tap opens the offer sheet, found by its tag.
        VASOfferBSDialogFragment sheet = NbfsTestSupport.sheet(screen, "VAS_OFFER_BS");
        assertEquals("Marine Drive, Kochi", sheet.storeAddress.getText().toString());
        sheet.generateCoupon.performClick();
        NbfsTestSupport.idle();

        // The first coupon recorded is SPICE0001, issued to customer CUST1001.
        JsonObject coupon = NbfsApplicationsRoutes.of(server).coupons.get(0);
        assertEquals("SPICE0001", coupon.get("code").getAsString());
        assertEquals("CUST1001", coupon.get("customer_id").getAsString());
        // Each SMS entry is a two-element array: the number, then the text.
        String[] sms = NbfsRoutes.of(server).sms.get(NbfsRoutes.of(server).sms.size() - 1);
        assertEquals("9847012345", sms[0]);
        assertTrue(sms[1].endsWith("SPICE0001"));
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) told.findViewById(android.R.id.message)).getText().toString().contains("SPICE0001"));

        // A merchant with no coupons left: nothing is issued and the customer is told so.
        told.dismiss();
        NbfsTestSupport.tapRow(screen.recyclerView, 1);
        sheet = NbfsTestSupport.sheet(screen, "VAS_OFFER_BS");
        sheet.generateCoupon.performClick();
        NbfsTestSupport.idle();
        // The count stays 1: the second merchant issued nothing.
        assertEquals(1, NbfsApplicationsRoutes.of(server).coupons.size());
        told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) told.findViewById(android.R.id.message)).getText().toString().startsWith("Sorry! The selected merchant does not have any available coupons."));
    }

    @Test
    public void aLocationsPlaceIsLookedUpOffTheMainThreadAndTheAnswerComesBackToTheScreen() {
        // The I/O work waits here and is run on a thread of its own, so the main thread is seen meanwhile.
        java.util.List<Runnable> ioWork = new java.util.ArrayList<>();
        // The I/O scheduler is replaced by one whose executor only appends to ioWork, so nothing
        // runs until runIo.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.from(ioWork::add));
        try {
            android.location.Location here = new android.location.Location("gps");
            here.setLatitude(9.9312);
            here.setLongitude(76.2673);
            // Calls the screen's callback directly with one location, as the location service
            // would.
            screen.locationCallback.onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(here)));
            runIo(ioWork);
            // The states are in; the place lookup waits for the I/O thread and the screen asks nothing yet.
            assertEquals(1, ioWork.size());
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(AlertDialog.class::isInstance));
            // The second round runs the lookup off the main thread; its idle delivers the answer,
            // which raises the no-offers dialog.
            runIo(ioWork);
            AlertDialog none = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(((TextView) none.findViewById(android.R.id.message)).getText().toString().startsWith("SORRY! Your current location has no offers now."));
        } finally {
            // Runs even when an assertion fails, putting back the trampoline scheduler, which runs
            // I/O work at once on the calling thread.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        }
    }

    /** Runs the I/O work waiting now on a thread other than the main one, then lets the main thread take its answers. */
    private static void runIo(java.util.List<Runnable> ioWork) {
        // Work is copied and the list cleared first, so tasks queued while these run wait for the
        // next call.
        java.util.List<Runnable> waiting = new java.util.ArrayList<>(ioWork);
        ioWork.clear();
        Thread worker = new Thread(() -> waiting.forEach(Runnable::run));
        worker.start();
        try {
            // The main thread waits for the worker to finish; an interruption is rethrown as
            // IllegalStateException.
            worker.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // The idle runs what the worker posted back to the main looper.
        NbfsTestSupport.idle();
    }

    @Test
    public void aLocationWithNoKnownPlaceAsksForOneAndTheCategoryFilterSwitchesTheOffers() {
        // The device's location comes in through the screen's own callback; no place is known for it here.
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(9.9312);
        here.setLongitude(76.2673);
        screen.locationCallback.onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(here)));
        NbfsTestSupport.idle();
        AlertDialog none = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) none.findViewById(android.R.id.message)).getText().toString().startsWith("SORRY! Your current location has no offers now."));
        // The dialog's positive button starts the place screen, which choosePlaceOnScreen then
        // completes.
        none.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        choosePlaceOnScreen(1, 1);
        assertEquals("Restaurants", screen.adapter.getAdapterItem(0).category);

        // The category filter lists the place's categories; apparel has one merchant, whose offer has creatives.
        shadowOf(screen).clickMenuItem(com.telmefen.imuthoot.R.id.filter);
        // The filter menu item starts the category filter for result.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter.VASCategoryFilterActivity filter =
                Robolectric.buildActivity(in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter.VASCategoryFilterActivity.class, asked).setup().get();
        NbfsTestSupport.idle();
        // Kochi offers two categories, restaurants and apparel.
        assertEquals(2, filter.adapter.getAdapterItemCount());
        // Row 1 is apparel; a tap picks it and finishes the filter.
        NbfsTestSupport.tapRow(filter.recyclerView, 1);
        assertTrue(filter.isFinishing());
        shadowOf(screen).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        NbfsTestSupport.idle();
        // Only the apparel merchant remains after the filter's result is received.
        assertEquals(1, screen.adapter.getAdapterItemCount());
        assertEquals("Weave Studio", screen.adapter.getAdapterItem(0).offers.merchant_display_name);
        assertEquals("Apparel", screen.adapter.getAdapterItem(0).category);

        NbfsTestSupport.tapRow(screen.recyclerView, 0);
        VASOfferBSDialogFragment sheet = NbfsTestSupport.sheet(screen, "VAS_OFFER_BS");
        // Opening the offer requests its creatives, with 5301 in the request data.
        assertTrue(server.last("api/nbfs/vas-creative").data.toString().contains("5301"));
        // With creatives present, the sheet shows the image and hides the logo layout.
        assertEquals(android.view.View.VISIBLE, sheet.creativeImageView.getVisibility());
        assertEquals(android.view.View.GONE, sheet.logoLayout.getVisibility());
    }
}
