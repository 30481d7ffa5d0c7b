/*
 * Drives the post-login dashboard's product tiles and product cards under Robolectric against the
 * stub server, and checks which screen each one opens and with which extras. Each test starts a
 * fresh server, signs a customer in, starts the home and waits for the dashboard before clicking.
 * Most clicks start an activity, which next() reads after settling; the term-deposits card instead
 * moves the home's own navigation to a web view. One tile is checked through the message its
 * cached Flutter engine was sent. The gold-loan-at-home tile is run once with location and camera
 * granted, which reaches a lead, and once without them, which reaches a prompt that signs out.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import stubs.server.StubServer;
import ta.ClickHandler;

/**
 * The dashboard's product tiles and cards (jobs 14-17): gold loan at home (its location, or the
 * permission prompt that signs out), EezyEMI through the Flutter module (stand-in), the lead tiles,
 * and the products-for-you cards (link bank, bill payment, eWire terms).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown, so no signed-in state or
     * booked data carries over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Settles first because a click's start request can wait on posted work; Robolectric's
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order, and null means nothing was started.
     */
    private static Intent next(HomePostLoginActivity activity) {
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void leadTilesAndEezyEmi() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        // Tiles in the config's product_listing_order: gold loan, personal loan, gold loan at home,
        // home loan, EezyEMI.
        fragment.layoutLoanProductsBinding.getQuickLinkGl().performClick();
        Intent gold = next(activity);
        assertEquals("com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity", gold.getComponent().getClassName());
        assertEquals(9, gold.getIntExtra("product_id", 0));
        fragment.layoutLoanProductsBinding.getQuickLinkPl().performClick();
        Intent personal = next(activity);
        assertEquals("com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity", personal.getComponent().getClassName());
        assertEquals(6, personal.getIntExtra("product_id", 0));
        assertEquals(2, personal.getIntExtra("campaign_id", 0));
        fragment.layoutLoanProductsBinding.getQuickLinkMsme().performClick();
        // Only the product id is asserted for this tile, not the screen it opens.
        assertEquals(1, next(activity).getIntExtra("product_id", 0));

        // EezyEMI: the Flutter module's screen on a cached engine that was sent the customer id.
        fragment.layoutLoanProductsBinding.getQuickLinkZero().performClick();
        Intent emi = next(activity);
        assertEquals(FlutterActivity.class.getName(), emi.getComponent().getClassName());
        // The cache id from the intent's extra finds the engine the tile prepared; comparing with
        // a one-element list also fails if any other message was sent on that engine.
        String engine = emi.getStringExtra(FlutterActivity.EXTRA_CACHED_ENGINE_ID);
        assertEquals(java.util.Collections.singletonList("com.eezyemi.muthoot/sendData#callBack:{\"customer_id\":50001}"),
                FlutterEngineCache.getInstance().get(engine).getDartExecutor().getSentMessages());
    }

    @Test
    public void goldLoanAtHome() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        // The customer allowed location and the camera; the location settings are checked, then the
        // device's last location (driven here: no location service runs) opens the lead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
        // The permissions are granted before the click because the click's handling checks them;
        // without the grant this test would reach the sign-out prompt of the next test.
        fragment.layoutLoanProductsBinding.getQuickLinkHl().performClick();
        settle();
        Location here = new Location("fused");
        here.setLatitude(9.97);
        here.setLongitude(76.28);
        // Only the resulting lead is asserted below, not the coordinates, so any valid Location
        // would serve.
        new ClickHandler(2, fragment, false).invoke(here);
        Intent lead = next(activity);
        assertEquals("com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity", lead.getComponent().getClassName());
        assertEquals(4, lead.getIntExtra("product_id", 0));
        // The default of true makes the assertion fail when the extra is absent as well as when it
        // is true.
        assertFalse(lead.getBooleanExtra("open_in_browser", true));
    }

    @Test
    public void goldLoanAtHomeWithoutPermissionSignsOut() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        // No permissions are granted in this test, so the click ends in the prompt, taken as the
        // most recent dialog.
        fragment.layoutLoanProductsBinding.getQuickLinkHl().performClick();
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(PostLoginTestSupport.texts(prompt.getWindow().getDecorView())
                .contains("Gold loan at home needs your location and the camera. Allow them in the settings."));
        // Its OK clears the session and starts again at sign-in.
        prompt.findViewById(R.id.actionView).performClick();
        // The settle lets the sign-out and restart run before the session and the started screen
        // are checked; the class name is matched by suffix only.
        settle();
        assertFalse(repository().isLoggedIn());
        assertTrue(next(activity).getComponent().getClassName().endsWith("AuthActivity"));
    }

    @Test
    public void productsForYou() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        DashboardPostLoginFragment fragment = dashboard(activity);
        fragment.layoutProductsForYouBinding.getLlGoldTransactions().performClick();
        assertEquals("com.telmefen.imuthoot.ui.linkbank.LinkBankActivity", next(activity).getComponent().getClassName());
        // Paying bills goes by eWire (campaign 2) while the server leaves eWire on and KYC is done.
        fragment.layoutProductsForYouBinding.getLlPayBill().performClick();
        Intent ewire = next(activity);
        assertEquals("com.telmefen.imuthoot.ui.ewire.EwireActivity", ewire.getComponent().getClassName());
        // This campaign id travels as a string, unlike the int extras on the lead screens, so
        // reading it with getIntExtra would only return the default.
        assertEquals("2", ewire.getStringExtra("campaign_id"));
        fragment.layoutProductsForYouBinding.getLlTermDeposits().performClick();
        // This card starts no activity, so instead of next() the check reads the home's navigation
        // controller: its current destination and the title argument of that entry.
        settle();
        NavController nav = Navigation.findNavController(activity, R.id.home_nav_host_fragment);
        assertEquals(R.id.webViewAudit, nav.getCurrentDestination().getId());
        assertEquals("eWire terms", nav.getCurrentBackStackEntry().getArguments().getString("title"));
    }
}
