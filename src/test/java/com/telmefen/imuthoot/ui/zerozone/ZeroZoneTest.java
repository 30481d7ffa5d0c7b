/*
 * Robolectric tests of the Zero Zone screen, each against its own StubServer. Customer 50002 has
 * two loans that fill the list, and customer 50001 has none and gets the empty layout. open builds
 * and sets up ZeroZoneActivity and takes ZeroZoneFragment from the child_frame container, and text
 * reads a row's TextView by id. Each test waits with StubBackend.idleUntil on the visible result
 * before asserting. InfoTestSupport.calls counts the zero-zone requests the server received, which
 * tells a reload apart from a list kept across recreation.
 */
package com.telmefen.imuthoot.ui.zerozone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Zero Zone: the customer's interest-free loans are listed with the interest each saves; none shows the empty layout. */
@RunWith(RobolectricTestRunner.class)
public class ZeroZoneTest {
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
     * The fragment is found by its container id after setup, so the activity has already attached
     * it.
     */
    private static ZeroZoneFragment open() {
        ZeroZoneActivity activity = Robolectric.buildActivity(ZeroZoneActivity.class).setup().get();
        return (ZeroZoneFragment) activity.getSupportFragmentManager().findFragmentById(R.id.child_frame);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCustomersLoansWithTheInterestSaved() {
        InfoTestSupport.signIn(server, "50002");
        ZeroZoneFragment screen = open();
        RecyclerView list = (RecyclerView) screen.binding.recyclerView;
        // Both rows have to be laid out before getChildAt(1) can return the second loan.
        StubBackend.idleUntil(() -> list.getChildCount() == 2);

        // The request names the signed-in customer's id, MID1002 for user 50002.
        assertEquals("MID1002", server.last("api/zero-zone").data.getAsJsonObject().get("muthoot_id").getAsString());
        View second = list.getChildAt(1);
        // One row field joins the loan number and its date with a middle dot.
        assertEquals("GL-0202-000322 · 18 Jan 2025", text(second, R.id.zero_zone_loan_number));
        assertEquals("\u20B9 1,20,000.00", text(second, R.id.zero_zone_loan_amount));
        assertEquals("Interest free till 17 Feb 2025", text(second, R.id.zero_zone_upto));
        assertEquals("Interest saved: \u20B9 1,775.34", text(second, R.id.zero_zone_interest_saved));
        // With loans present, the empty layout stays GONE.
        assertEquals(View.GONE, ((RelativeLayout) screen.binding.emptyLayout).getVisibility());
    }

    @Test
    public void theLoansHeldAreListedAgainWhenTheScreenIsMadeAgain() {
        InfoTestSupport.signIn(server, "50002");
        org.robolectric.android.controller.ActivityController<ZeroZoneActivity> controller = Robolectric.buildActivity(ZeroZoneActivity.class).setup();
        // The fragment is looked up again on each call because recreate replaces the activity and
        // its fragment. A reference taken before recreation would point at the old list.
        java.util.function.Supplier<RecyclerView> list = () -> (RecyclerView) ((ZeroZoneFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.child_frame)).binding.recyclerView;
        StubBackend.idleUntil(() -> list.get().getChildCount() == 2);
        // Turned, the screen made again lists the loans already loaded, without asking again.
        controller.recreate();
        StubBackend.idleUntil(() -> list.get().getChildCount() == 2);
        // Only one zero-zone request across both creations, so the recreated screen showed loans
        // it already held.
        assertEquals(1, InfoTestSupport.calls(server, "api/zero-zone"));
    }

    @Test
    public void noLoansShowsTheEmptyLayoutWhoseTextLoadsAgain() {
        // Customer 50001 has no Zero Zone loans, so the first load ends in the empty layout.
        InfoTestSupport.signIn(server, "50001");
        ZeroZoneFragment screen = open();
        RelativeLayout empty = (RelativeLayout) screen.binding.emptyLayout;
        StubBackend.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("You have no Zero Zone loans. Tap to refresh.", ((TypefacedTextView) screen.binding.errorText).getText().toString());

        ((TypefacedTextView) screen.binding.errorText).performClick();
        // Tapping the text sends a second request. The layout is still visible afterwards because
        // the server still returns no loans.
        StubBackend.idleUntil(() -> InfoTestSupport.calls(server, "api/zero-zone") == 2 && empty.getVisibility() == View.VISIBLE);
    }
}
