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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport;
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment;
import com.telmefen.imuthoot.ui.loanrequest.LoanRequestActivity;
import com.telmefen.imuthoot.ui.loanrequest.LoanRequestFragment;
import e8.LoanActivityBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

/**
 * The loan services hub (job 44a) and the loan requests list (job 44b), both opened from the home's
 * services tab with the Intent it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanServicesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The services card's Intent: the hub (third card) or the requests (first card). */
    private static Intent fromServices(StubServer server, boolean hub) {
        signIn(server, "anita.nair");
        HomePostLoginActivity home = start(null).get();
        dashboard(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.servicesFragment);
        settle();
        ServicesFragment services = (ServicesFragment) shown(home);
        (hub ? services.binding.third : services.binding.first).performClick();
        settle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Intent tap(LoanActivity hub, View view) {
        view.performClick();
        settle();
        return shadowOf(hub).getNextStartedActivity();
    }

    private static void assertScreen(String screen, Intent intent) {
        assertEquals("com.telmefen.imuthoot.ui." + screen, intent.getComponent().getClassName());
    }

    @Test
    public void loanServicesHub() {
        LoanActivity hub = Robolectric.buildActivity(LoanActivity.class, fromServices(server, true)).setup().get();
        settle();
        LoanActivityBinding b = hub.binding;
        // The home's gold rate, and the signed-in customer's options.
        assertTrue(texts(b.rootLayout).contains("7150"));
        assertEquals(View.VISIBLE, b.loggedInSection.getVisibility());

        assertScreen("quickpay.QuickPayActivity", tap(hub, b.secondCardLayout));
        assertScreen("goldcoin.GoldCoinActivity", tap(hub, b.fifthCardLayout));
        Intent gold = tap(hub, b.firstOptionLayout);
        assertScreen("myloans.MyLoansActivity", gold);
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
        assertEquals("7150", calculator.getStringExtra("market_rate"));
    }

    private static LoanRequestFragment requests(StubServer server) {
        LoanRequestActivity activity = Robolectric.buildActivity(LoanRequestActivity.class, fromServices(server, false)).setup().get();
        StubBackend.idleUntil(() -> fragment(activity) != null && fragment(activity).binding != null
                && fragment(activity).binding.recyclerView.getChildCount() > 0);
        return fragment(activity);
    }

    private static LoanRequestFragment fragment(LoanRequestActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanRequestFragment) {
                return (LoanRequestFragment) f;
            }
        }
        return null;
    }

    @Test
    public void loanRequestsListedByProductAndCancelled() {
        LoanRequestFragment screen = requests(server);
        RecyclerView list = screen.binding.recyclerView;
        // All of the customer's requests, then the gold-loan tab's only.
        assertEquals(2, list.getChildCount());
        assertEquals(List.of("CRM-501", "Open"), texts(list.getChildAt(0)));
        assertEquals(List.of("CRM-502", "Disbursed"), texts(list.getChildAt(1)));
        screen.binding.secondTab.performClick();
        StubBackend.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("1", server.last("api/lead-details").data.getAsJsonObject().get("product_id").getAsString());

        // The chosen open request is cancelled on the server and shows its new status.
        list.getChildAt(0).performClick();
        screen.binding.secondaryActionText.performClick();
        StubBackend.idleUntil(() -> server.last("api/update-lead-details") != null);
        settle();
        assertEquals("501", server.last("api/update-lead-details").data.getAsJsonObject().get("onle_lead_id").getAsString());
        assertEquals(List.of("CRM-501", "Cancelled"), texts(list.getChildAt(0)));
    }

    @Test
    public void aDisbursedRequestIsNotCancelled() {
        LoanRequestFragment screen = requests(server);
        RecyclerView list = screen.binding.recyclerView;
        list.getChildAt(1).performClick();
        screen.binding.secondaryActionText.performClick();
        StubBackend.idleUntil(() -> server.last("api/update-lead-details") != null);
        settle();
        assertEquals("Request 502 is Disbursed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CRM-502", "Disbursed"), texts(list.getChildAt(1)));
    }
}
