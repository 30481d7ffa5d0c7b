/*
 * Tests the loan requests screen, LoanRequestActivity, started with an explicit Intent for a
 * signed-in customer against a fresh stub server. requests waits until the list fragment is found,
 * bound and has rows, then returns it. The tests tap tabs, rows and actions, then check both the
 * rows' texts and the requests the stub server received. A disbursed request stays as it was and
 * the refusal appears as a toast.
 */
package com.telmefen.imuthoot.ui.loanrequest;

import static com.telmefen.imuthoot.testing.postlogin.PostLoginSession.settle;
import static com.telmefen.imuthoot.testing.postlogin.PostLoginSession.signIn;
import static com.telmefen.imuthoot.testing.postlogin.PostLoginSession.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

/**
 * The loan requests list (job 44b), opened with the Intent the home's services tab sends: the
 * signed-in customer's requests from the server, by product, and cancelling an open one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRequestsTest {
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

    private static LoanRequestFragment requests(StubServer server) {
        signIn(server, "anita.nair");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanRequestActivity.class);
        LoanRequestActivity activity = Robolectric.buildActivity(LoanRequestActivity.class, intent).setup().get();
        // The checks run in order and stop at the first false one, so binding is read only once
        // the fragment exists and the row count only once binding is set.
        StubBackend.idleUntil(() -> fragment(activity) != null && fragment(activity).binding != null
                && fragment(activity).binding.recyclerView.getChildCount() > 0);
        return fragment(activity);
    }

    private static LoanRequestFragment fragment(LoanRequestActivity activity) {
        // Scans the activity's top-level fragments and returns the first LoanRequestFragment, or
        // null while none has been added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoanRequestFragment) {
                return (LoanRequestFragment) f;
            }
        }
        return null;
    }

    @Test
    public void listedByProductAndCancelled() {
        LoanRequestFragment screen = requests(server);
        RecyclerView list = screen.binding.recyclerView;
        // All of the customer's requests, then the gold-loan tab's only.
        assertEquals(2, list.getChildCount());
        assertEquals(List.of("CRM-501", "Open"), texts(list.getChildAt(0)));
        assertEquals(List.of("CRM-502", "Disbursed"), texts(list.getChildAt(1)));
        screen.binding.secondTab.performClick();
        // The second tab narrows the list to one row and sends product_id 1 to lead-details.
        StubBackend.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("1", server.last("api/lead-details").data.getAsJsonObject().get("product_id").getAsString());

        // The chosen open request is cancelled on the server and shows its new status.
        list.getChildAt(0).performClick();
        // The first row is request 501. The secondary action sends its id as onle_lead_id.
        screen.binding.secondaryActionText.performClick();
        StubBackend.idleUntil(() -> server.last("api/update-lead-details") != null);
        // Settling after the request lets the answer update the row, which then reads Cancelled.
        settle();
        assertEquals("501", server.last("api/update-lead-details").data.getAsJsonObject().get("onle_lead_id").getAsString());
        assertEquals(List.of("CRM-501", "Cancelled"), texts(list.getChildAt(0)));

        // Opened again, it shows all requests, and loading again keeps to them.
        LoanRequestFragment again = requests(server);
        // The action text reloads the list. lead-details is asked with product_id 9, and the list
        // goes back to both rows.
        again.binding.actionText.performClick();
        StubBackend.idleUntil(() -> again.binding.recyclerView.getChildCount() == 2);
        assertEquals("9", server.last("api/lead-details").data.getAsJsonObject().get("product_id").getAsString());
    }

    @Test
    public void aDisbursedRequestIsNotCancelled() {
        LoanRequestFragment screen = requests(server);
        RecyclerView list = screen.binding.recyclerView;
        // Row 1 is the disbursed request 502, and an update is still sent for it.
        list.getChildAt(1).performClick();
        screen.binding.secondaryActionText.performClick();
        StubBackend.idleUntil(() -> server.last("api/update-lead-details") != null);
        settle();
        // The refusal names the request and its status in a toast, and the row keeps Disbursed.
        assertEquals("Request 502 is Disbursed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CRM-502", "Disbursed"), texts(list.getChildAt(1)));
    }
}
