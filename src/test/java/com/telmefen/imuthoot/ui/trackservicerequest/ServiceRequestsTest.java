/*
 * Robolectric test of the service-request screens, with a StubServer created in setUp and stopped
 * in tearDown. It signs in customer 50001 and reads the open tab's single request. It then
 * switches tabs with the list's secondary button, opens the first closed request and checks the
 * status screen. current reads the primary navigation fragment of the activity's NavHostFragment,
 * so every screen change is awaited with StubBackend.idleUntil before the result is cast.
 */
package com.telmefen.imuthoot.ui.trackservicerequest;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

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

/** Service requests: the customer's requests by tab (open, closed), and a request's steps and details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest {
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
     * The shown screen is the NavHostFragment child manager's primary navigation fragment. Right
     * after a click it can still be the previous screen.
     */
    private static Fragment current(ServiceRequestsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.service_request_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRequestsByTabAndShowsARequestsStatus() {
        InfoTestSupport.signIn(server, "50001");
        ServiceRequestsActivity activity = Robolectric.buildActivity(ServiceRequestsActivity.class).setup().get();
        ServiceRequestListFragment list = (ServiceRequestListFragment) current(activity);
        // The list fills asynchronously, so reading rows before one child exists would find none.
        StubBackend.idleUntil(() -> list.binding.recyclerView.getChildCount() == 1);
        assertEquals("Service Requests", activity.binding.toolbar.titleView.getText().toString());
        assertEquals("SR-2025-0802", text(list.binding.recyclerView.getChildAt(0), R.id.service_request_number));

        // The second tab lists the closed requests. Its first row is read right after advance(0)
        // without a further wait.
        list.binding.secondaryButton.performClick();
        StubBackend.advance(0);
        View closed = list.binding.recyclerView.getChildAt(0);
        assertEquals("SR-2025-0801", text(closed, R.id.service_request_number));
        assertEquals("Completed", text(closed, R.id.service_request_status));

        // Clicking a row navigates to SRStatusFragment, which then loads the request's details.
        closed.performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof SRStatusFragment);
        SRStatusFragment status = (SRStatusFragment) current(activity);
        StubBackend.idleUntil(() -> status.binding.loanNumberText.getText().length() > 0);
        // The details request carries 801, the same digits that end the clicked row's number
        // SR-2025-0801.
        assertEquals("801", server.last("api/virtual-acc-details-by-id").data.getAsJsonObject().get("service_request_id").getAsString());
        assertEquals("GL-0101-000123", status.binding.loanNumberText.getText().toString());
        assertEquals("\u20B9 15,000.00", status.binding.requestedAmountText.getText().toString());
        assertEquals("SBIN0000123", status.binding.ifscText.getText().toString());
        // The third step's icon is tagged done, in line with the Completed status shown on the
        // row.
        assertEquals("done", status.binding.statusIcon3.getTag());
    }
}
