/*
 * Drives LeadCreationActivity under Robolectric against a stub backend that is started and signed
 * in as customer 50001 before each test, and stopped after it. Each test launches the activity
 * with a product id, a fixed campaign and a browser flag. It waits on the stub's scheduler until
 * the view model or a toast shows the work is done. It then checks the postlogin leads in the
 * server's state and what the screen did: launch the loan page, show it in the app, show the
 * server's refusal, or block the terms behind a consent dialog.
 */
package com.telmefen.imuthoot.ui.leadcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BlockedFeatures;
import com.telmefen.imuthoot.ui.BrowserFragment;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import personalloan.ConfirmationDialogFragment;
import repository.UserRepository;
import stubs.server.StubServer;

/** A partner loan product's lead: created once for the signed-in customer, its loan page opened. */
@RunWith(RobolectricTestRunner.class)
public class LeadCreationTest {
    /**
     * Replaced in setUp for every test; leads() reads its state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // The loan page addresses checked below carry customer=50001, which comes from this
        // sign-in.
        ApplyTestSupport.signIn(server, "50001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the leads array live from the stub's JSON state, so calling it after the activity has
     * run shows any lead that was appended.
     */
    private JsonArray leads() {
        return server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads");
    }

    /**
     * campaign_id is 2 in every test; only the product and open_in_browser choose the path under
     * test.
     */
    private static Intent start(int product, boolean browser) {
        return new Intent().putExtra("product_id", product).putExtra("campaign_id", 2).putExtra("open_in_browser", browser);
    }

    @Test
    public void createsTheLeadAndOpensItsLoanPageInTheBrowser() {
        LeadCreationActivity activity = Robolectric.buildActivity(LeadCreationActivity.class, start(4, true)).setup().get();
        // Blocks until the view model reports it has loaded, so the lead has been written before
        // it is read.
        StubBackend.idleUntil(() -> activity.getViewModel().isLoaded);

        JsonArray leads = leads();
        // The last element is where a lead created by this run would be appended.
        JsonObject lead = leads.get(leads.size() - 1).getAsJsonObject();
        assertEquals("1001", lead.get("uuid").getAsString());
        assertEquals(4, lead.get("crm_product_id").getAsInt());
        // With open_in_browser true, the next started activity must be an ACTION_VIEW whose
        // address ends with the lead's onle_lead_id, which ties the page to the stored lead.
        Intent page = ApplyTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://partner-loans.example/personal?customer=50001&ref="));
        assertTrue(page.getDataString(), page.getDataString().endsWith("&lead=" + lead.get("onle_lead_id").getAsString()));
    }

    @Test
    public void opensTheLoanPageInsideTheApp() {
        ActivityController<LeadCreationActivity> controller = Robolectric.buildActivity(LeadCreationActivity.class, start(7, false)).setup();
        LeadCreationActivity activity = controller.get();
        StubBackend.idleUntil(() -> activity.getViewModel().isLoaded);
        // advance(0) runs work queued at the current instant, such as the navigation to the
        // browser screen, before the fragment lookup.
        StubBackend.advance(0);

        // Nothing is launched outside the app; the page is instead the nav host's primary
        // fragment.
        assertNull(ApplyTestSupport.nextStarted(activity));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof BrowserFragment);
        assertTrue(shown.requireArguments().getString("url").startsWith("https://partner-loans.example/two-wheeler?customer=50001"));
        // Only this test keeps the controller, so only this test drives the activity through to
        // destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void aProductNotOfferedShowsTheServersMessageAndTheRefreshPanel() {
        // Counting the leads before launch lets the last assertion show that product 99 added
        // none.
        int before = leads().size();
        LeadCreationActivity activity = Robolectric.buildActivity(LeadCreationActivity.class, start(99, true)).setup().get();
        // The wait is on the toast, which is the signal this refusal path gives.
        StubBackend.idleUntil(() -> ApplyTestSupport.lastToast() != null);

        assertEquals("This loan product is not available", ApplyTestSupport.lastToast());
        assertEquals(View.VISIBLE, activity.getBinding().refreshLayout.getVisibility());
        assertEquals(before, leads().size());
    }

    @Test
    public void productSixAsksForConsentAndItsTermsStayShutWhileLocked() {
        // The blocked feature is set on the shared static repository before launch; the finally
        // block clears it so later tests start unblocked.
        UserRepository.setBlockedFeatures(Collections.singletonList(new BlockedFeatures(10, "loan terms")));
        try {
            LeadCreationActivity activity = Robolectric.buildActivity(LeadCreationActivity.class, start(6, true)).setup().get();
            StubBackend.advance(0);
            // The dialog is found among the activity's fragments by type; get() fails the test if
            // product 6 showed no confirmation.
            DialogFragment confirmation = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ConfirmationDialogFragment).findFirst().get();
            // The link lives in the dialog's own window, so it is reached through that window's
            // decor view.
            confirmation.getDialog().getWindow().getDecorView().findViewById(R.id.confirm_terms_link).performClick();
            StubBackend.advance(0);

            assertEquals(activity.getString(R.string.locked), ApplyTestSupport.lastToast());
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // The navigation stays on leadCreationBlank, which shows that the terms screen was not
            // opened while locked.
            assertEquals(R.id.leadCreationBlank, NavHostFragment.findNavController(host).getCurrentDestination().getId());
        } finally {
            UserRepository.setBlockedFeatures(null);
        }
    }
}
