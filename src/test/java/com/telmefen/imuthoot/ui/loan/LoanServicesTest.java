/*
 * Tests the loan services hub, LoanActivity, by starting it with the Intent the post-login home's
 * services tab really sends, captured from the home rather than built by hand. Each tap on a card
 * or option is followed by settle. The Intent it starts is then read from the hub's shadow and
 * checked for its target class and extras. The gold rate 7150 shown on the hub is the same value
 * passed to the calculator as market_rate.
 */
package com.telmefen.imuthoot.ui.loan;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.shown;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment;
import e8.LoanActivityBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The loan services hub (job 44a), opened from the home's services tab with the Intent it sends: the
 * home's gold rate, and the screens its cards and options open.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanServicesTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the stub backend's
     * initial state.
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

    /** The services card's Intent: the hub (third card). */
    private static Intent fromServices(StubServer server) {
        // Sign-in comes before the home starts; the hub later shows its logged-in section for this
        // customer.
        signIn(server, "anita.nair");
        HomePostLoginActivity home = start(null).get();
        dashboard(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.servicesFragment);
        settle();
        ServicesFragment services = (ServicesFragment) shown(home);
        services.binding.third.performClick();
        settle();
        // The third card's tap starts the hub. getNextStartedActivity takes that Intent off the
        // home's shadow queue.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Each tap uses up the next started Intent. A view that starts nothing returns null, and the
     * caller's getComponent then throws.
     */
    private static Intent tap(LoanActivity hub, View view) {
        view.performClick();
        settle();
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Targets are compared by fully qualified class name under the app's ui package, so screen is
     * the rest of the name, for example quickpay.QuickPayActivity.
     */
    private static void assertScreen(String screen, Intent intent) {
        assertEquals("com.telmefen.imuthoot.ui." + screen, intent.getComponent().getClassName());
    }

    @Test
    public void loanServicesHub() {
        LoanActivity hub = Robolectric.buildActivity(LoanActivity.class, fromServices(server)).setup().get();
        settle();
        LoanActivityBinding b = hub.binding;
        // The home's gold rate, and the signed-in customer's options.
        assertTrue(texts(b.rootLayout).contains("7150"));
        assertEquals(View.VISIBLE, b.loggedInSection.getVisibility());

        assertScreen("quickpay.QuickPayActivity", tap(hub, b.secondCardLayout));
        assertScreen("goldcoin.GoldCoinActivity", tap(hub, b.fifthCardLayout));
        Intent gold = tap(hub, b.firstOptionLayout);
        assertScreen("myloans.MyLoansActivity", gold);
        // The default 0 given to getIntExtra means a missing extra fails this check instead of
        // passing.
        assertEquals(1, gold.getIntExtra("loan_type", 0));
        Intent sbl = tap(hub, b.seventhOptionLayout);
        assertScreen("leadcreation.LeadCreationActivity", sbl);
        assertEquals(5, sbl.getIntExtra("product_id", 0));
        assertEquals(1, sbl.getIntExtra("campaign_id", 0));
        Intent vehicle = tap(hub, b.eighthOptionLayout);
        assertScreen("applyloan.ApplyLoanActivity", vehicle);
        assertEquals(35, vehicle.getIntExtra("product_id", 0));
        Intent calculator = tap(hub, b.thirdCardLayout);
        assertScreen("goldloancalculator.GoldLoanCalculatorActivity", calculator);
        // market_rate is sent as the string 7150, the same rate found in the hub's texts.
        assertEquals("7150", calculator.getStringExtra("market_rate"));
    }
}
