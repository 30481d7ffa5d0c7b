/*
 * Feeds action codes straight to the home's routeNotification and checks the outcome of each: the
 * activity started and its extras, an in-app destination, or nothing started plus a toast. Every
 * test signs a customer in, starts the home and waits for its dashboard before routing, because
 * the outcome depends on that customer's KYC state and on the home config the server sent. route()
 * clears the queued start requests before each code, so a null result means that code started
 * nothing rather than reading an intent left by an earlier one.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ComingSoonFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import repository.UserRepository;
import stubs.server.StubServer;

/**
 * The action-code router (job 5), as notifications, banners and shortcuts reach it: codes open their
 * screens with their extras; a feature the server blocked (NPS, page 40, in the stand-in's home
 * config) shows the "not available" message instead; loan and account screens need KYC.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown.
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

    private static Intent route(HomePostLoginActivity activity, int code) {
        shadowOf(activity).clearNextStartedActivities();
        // Only the code varies; the other three arguments stay null, 0 and false for every code
        // routed here.
        activity.routeNotification(null, code, 0, false);
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(HomePostLoginActivity activity, int code, String screen) {
        Intent intent = route(activity, code);
        // The message names the code, so a failure in the long run of codes below shows which one
        // broke.
        assertNotNull("code " + code, intent);
        // The screen is given relative to the app's ui package, so "faq.FAQActivity" must match
        // the full class name after the prefix.
        assertEquals("code " + code, "com.telmefen.imuthoot.ui." + screen, intent.getComponent().getClassName());
    }

    @Test
    public void codesOpenTheirScreens() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        assertOpens(activity, 13, "billpayment.BillPaymentActivity");
        assertOpens(activity, 11, "insurance.InsuranceActivity");
        assertOpens(activity, 27, "linkpan.LinkPanActivity");
        assertOpens(activity, 28, "linkbank.LinkBankActivity");
        assertOpens(activity, 29, "zerozone.ZeroZoneActivity");
        assertOpens(activity, 33, "editprofile.EditProfileActivity");
        assertOpens(activity, 7, "faq.FAQActivity");
        assertOpens(activity, 39, "applyforex.ApplyForexActivity");
        assertOpens(activity, 52, "instapl.InstaPLActivity");
        assertOpens(activity, 24, "featuredloans.FeaturedLoanActivity");

        // Codes 20 and 23 both carry a product id (9 and 35); only code 20's target class is
        // asserted.
        Intent apply = route(activity, 20);
        assertEquals("com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity", apply.getComponent().getClassName());
        assertEquals(9, apply.getIntExtra("product_id", 0));
        assertEquals(35, route(activity, 23).getIntExtra("product_id", 0));

        Intent lead = route(activity, 21);
        assertEquals("com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity", lead.getComponent().getClassName());
        assertEquals(1, lead.getIntExtra("product_id", 0));
        assertEquals(2, lead.getIntExtra("campaign_id", 0));
        assertEquals(6, route(activity, 22).getIntExtra("product_id", 0));
        assertEquals(2, route(activity, 58).getIntExtra("product_id", 0));
        assertEquals(5, route(activity, 62).getIntExtra("product_id", 0));

        Intent loans = route(activity, 34);
        assertEquals("com.telmefen.imuthoot.ui.myloans.MyLoansActivity", loans.getComponent().getClassName());
        assertEquals(1, loans.getIntExtra("loan_type", 0));
        // The default of true makes this fail if the extra is missing, not only if it is true.
        assertFalse(loans.getBooleanExtra("is_from_quick_pay", true));
        // Codes 34, 36, 37 and 47 map to loan types 1 to 4; with a default of 0, a missing extra
        // also fails.
        assertEquals(2, route(activity, 36).getIntExtra("loan_type", 0));
        assertEquals(3, route(activity, 37).getIntExtra("loan_type", 0));
        assertEquals(4, route(activity, 47).getIntExtra("loan_type", 0));

        Intent credit = route(activity, 55);
        assertEquals("com.telmefen.imuthoot.ui.creditscore.CreditScoreActivity", credit.getComponent().getClassName());
        assertEquals(2, credit.getIntExtra("sourceID", 0));

        Intent settings = route(activity, 32);
        assertEquals("com.telmefen.imuthoot.ui.settings.SettingsActivity", settings.getComponent().getClassName());
        assertEquals("change_password", settings.getStringExtra("go_to"));
    }

    @Test
    public void codesOfScreensNotInTheAppOpenComingSoon() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        NavController nav = Navigation.findNavController(activity, R.id.home_nav_host_fragment);
        for (int code : new int[]{53, 59, 60}) {
            route(activity, code);
            // These codes start no activity; the navigation host shows ComingSoonFragment instead.
            assertTrue("code " + code, PostLoginTestSupport.shown(activity) instanceof ComingSoonFragment);
            // popBackStack returns true only when there was an entry to pop, which shows the
            // screen was pushed; popping returns to the earlier destination before the next code
            // is tried.
            assertTrue(nav.popBackStack());
            settle();
        }
    }

    @Test
    public void blockedFeatureShowsNotAvailable() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // The home config the server sent blocks page 40 (NPS).
        assertTrue(UserRepository.isFeatureBlocked(40));
        // Code 13 is the unblocked control, so the block is shown to apply to page 40 alone.
        assertFalse(UserRepository.isFeatureBlocked(13));
        // A null intent means the blocked code started nothing; the toast is the only visible
        // result.
        assertNull(route(activity, 40));
        assertEquals("This service is not available for your account", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanScreensNeedKyc() {
        signIn(server, "meera.das");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // KYC pending: the loan and account screens stay shut, the others open.
        assertNull(route(activity, 11));
        // Codes 11, 34 and 28 start nothing for this KYC-pending customer, while 13 below still
        // opens, so the gate applies per code and does not shut the whole router.
        assertNull(route(activity, 34));
        assertNull(route(activity, 28));
        assertOpens(activity, 13, "billpayment.BillPaymentActivity");
    }
}
