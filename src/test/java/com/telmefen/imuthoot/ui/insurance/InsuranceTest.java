/*
 * Runs the insurance screen against a stub backend; the activity hosts an InsuranceFragment in
 * R.id.containerId whose list is loaded from the server. One test taps a partner row and checks
 * both the redirect request and the ACTION_VIEW intent. The other starts without a session, sees
 * the no-internet layout and a session-expired toast, then signs in and retries.
 */
package com.telmefen.imuthoot.ui.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Insurance: the partners are listed and a partner opens the customer's page there. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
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
     * Looks the fragment up by container id; the cast throws if a different fragment sits there.
     */
    private static InsuranceFragment fragment(InsuranceActivity activity) {
        return (InsuranceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerId);
    }

    @Test
    public void aPartnerOpensTheCustomersPage() {
        InfoTestSupport.signIn(server, "50002");
        InsuranceActivity activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        RecyclerView list = fragment(activity).binding.recyclerView;
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Row 1 is the second of the two partners, and each row is a plain TextView.
        assertEquals("Harbor Life", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        StubBackend.idleUntil(() -> server.last("api/insurance-redirect-url") != null);
        // A one-slot array lets the lambda keep the intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        StubBackend.idleUntil(() -> (opened[0] = InfoTestSupport.nextStarted(activity)) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getDataString(), opened[0].getDataString().startsWith("https://insure.example/harbor?customer=50002&ref="));
        JsonObject asked = server.last("api/insurance-redirect-url").data.getAsJsonObject();
        // vendor_code 12 and vendor_id 102 are the tapped partner's; customer_id matches the
        // signed-in customer.
        assertEquals(12, asked.get("vendor_code").getAsInt());
        assertEquals(102, asked.get("vendor_id").getAsInt());
        assertEquals("50002", asked.get("customer_id").getAsString());
    }

    @Test
    public void aFailedLoadShowsRetryWhichLoadsAgain() {
        // No sign-in comes before the start, so the first list load fails with the session-expired
        // toast.
        InsuranceActivity activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        InsuranceFragment screen = fragment(activity);
        StubBackend.idleUntil(() -> screen.binding.noInternetLayout.getVisibility() == View.VISIBLE);
        assertEquals("Session expired. Please sign in again", InfoTestSupport.lastToast());

        InfoTestSupport.signIn(server, "50001");
        screen.binding.btnRetry.performClick();
        // The retry hides the error layout at once, before the reload has finished.
        assertEquals(View.GONE, screen.binding.noInternetLayout.getVisibility());
        StubBackend.idleUntil(() -> screen.binding.recyclerView.getChildCount() == 2);
        // Two calls in all: the one that failed and the retry.
        assertEquals(2, InfoTestSupport.calls(server, "api/insurance-list"));
    }
}
