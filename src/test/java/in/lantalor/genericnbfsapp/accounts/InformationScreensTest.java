/*
 * Robolectric tests for two information screens reached from the home menu. The FAQ list expands
 * one answer row at a time: a tap on a question inserts its answer below it and removes any answer
 * already open. The refer-a-friend screen shows the signed-in user and closes on the up button.
 * Each test starts its own stub server in setUp and stops it in tearDown, so every call log read
 * through NbfsAccountsRoutes belongs to that test alone.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.faq.FaqActivity;
import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** The older generation's information screens: FAQ and refer a friend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class InformationScreensTest {
    /**
     * Stub server for the current test; NbfsAccountsRoutes.of(server) reads the calls it has
     * received, in arrival order.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        // syncRx is called before serve, so the screens opened later subscribe under whatever Rx
        // setup it installs.
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list is
     * first measured 1080 wide and at most 1920 tall and then laid out. Asking for a position
     * outside the laid-out rows throws a NullPointerException.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFaqOpensOneAnswerAtATime() {
        FaqActivity faq = NbfsTestSupport.fromMenu(NbfsTestSupport.guestHome(), com.telmefen.imuthoot.R.id.menu_faq, FaqActivity.class);
        RecyclerView list = faq.recyclerView;
        // Three collapsed questions and no answers yet, and the first call the server logged is
        // the FAQ request.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Can I pay my loan without signing in?", rowText(list, 1, com.telmefen.imuthoot.R.id.faq_header));
        assertTrue(NbfsAccountsRoutes.of(server).calls.get(0).startsWith("faq "));

        // Tapping question 1 inserts its answer right after it: [Q0, Q1, Q2] becomes [Q0, Q1, A1,
        // Q2], so the answer sits at position 2.
        NbfsTestSupport.tapRow(list, 1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 2, com.telmefen.imuthoot.R.id.faq_answer).startsWith("Yes: Quick Pay finds a loan"));

        // Opening another question closes the first.
        NbfsTestSupport.tapRow(list, 0);
        // Trace of the tap on row 0: closing A1 gives [Q0, Q1, Q2], and opening A0 gives [Q0, A0,
        // Q1, Q2]. The count stays 4, the new answer is at 1, and the third question moves to 3.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 1, com.telmefen.imuthoot.R.id.faq_answer).startsWith("Interest runs from the day"));
        assertEquals("How do I renew a loan?", rowText(list, 3, com.telmefen.imuthoot.R.id.faq_header));
    }

    @Test
    public void referAFriendShowsTheInvitationAndGoesBack() {
        ReferFriendActivity refer = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("asha.nair", "Gold@2024"),
                com.telmefen.imuthoot.R.id.menu_refer_friend, ReferFriendActivity.class);
        assertEquals("Refer a friend", refer.getTitle().toString());
        assertEquals("asha.nair", refer.mSession.getUser().username);
        // A RoboMenuItem with android.R.id.home stands for the toolbar's up arrow, passed straight
        // to onOptionsItemSelected.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        refer.onOptionsItemSelected(up);
        assertTrue(refer.isFinishing());
    }
}
