/*
 * Tests the application history screen, opened from the home menu. It shows four loan-type tabs
 * backed by pagerAdapter, each tab a fragment listing the user's leads from the applications stub
 * routes. The personal tab loads at once; the home and gold tabs load when their page is shown. A
 * tap on a gold lead's status link asks gold-loan-history-status for that lead's CRM status and
 * puts it in the row. The second test restarts the server and signs in as a user with no leads.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.applyloanhistory.ApplyLoanHistoryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyGoldLoanHistoryItem;
import in.lantalor.genericnbfsapp.ui.adapter.ApplyLoanHistoryItem;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsApplicationsRoutes;
import stubs.server.StubServer;

/** Application history: the signed-in user's leads by loan type, and a gold loan lead's CRM status on a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class ApplicationHistoryTest {
    private StubServer server;
    private ApplyLoanHistoryActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        screen = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.id.menu_apply_history, ApplyLoanHistoryActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Relies on getItem returning the fragment the pager is showing; a fresh instance would hold
     * no loaded data and the assertions would fail.
     */
    private Fragment tab(int position) {
        return screen.pagerAdapter.getItem(position);
    }

    /**
     * Rows exist only after layout, so the list is measured and laid out before the view holder is
     * read; an unlaid position gives a NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsTheUsersLeadsAndAGoldLeadShowsItsStatusOnATap() {
        assertEquals(4, screen.tabs.getTabCount());
        assertEquals("Personal loan", screen.tabs.getTabAt(0).getText().toString());

        // Personal loans: the caller's two leads, highest lead id first; a rejected lead reads so whatever its stage.
        PersonalLoanHistoryFragment personal = (PersonalLoanHistoryFragment) tab(0);
        assertEquals(2, personal.adapter.getAdapterItemCount());
        // Highest lead id first: 5031 is at position 0.
        assertEquals("5031", personal.adapter.getAdapterItem(0).leadNo);
        assertEquals("Lead No : 5031", text(personal.rvHistoryItems, 0, com.telmefen.imuthoot.R.id.tv_lead_no));
        assertEquals("Rejected", text(personal.rvHistoryItems, 0, com.telmefen.imuthoot.R.id.tv_status));
        assertEquals("Disbursed", text(personal.rvHistoryItems, 1, com.telmefen.imuthoot.R.id.tv_status));
        // The history request is keyed by the signed-in user's mobile number.
        assertTrue(NbfsApplicationsRoutes.of(server).calls.get(0).contains("\"mobile_number\":\"9847012345\""));

        // Home loans load when their tab is shown.
        screen.viewpager.setCurrentItem(1);
        // The idle lets the home loan request, made when the tab is shown, return.
        NbfsTestSupport.idle();
        HomeLoanHistoryFragment home = (HomeLoanHistoryFragment) tab(1);
        assertEquals(1, home.historyAdapter.getAdapterItemCount());
        assertEquals("Interested", text(home.rvHistoryItems, 0, com.telmefen.imuthoot.R.id.tv_status));

        // Gold loans: the CRM's placeholder lead "1" is left out; each lead offers its status link.
        screen.viewpager.setCurrentItem(3);
        NbfsTestSupport.idle();
        GoldLoanHistoryFragment gold = (GoldLoanHistoryFragment) tab(3);
        // Three gold leads come back, but the placeholder is dropped, leaving two rows.
        assertEquals(2, gold.historyAdapter.getAdapterItemCount());
        assertEquals("Click to view status", text(gold.rvHistoryItems, 0, com.telmefen.imuthoot.R.id.tv_status_txt));
        // Clicking row 0's status text fetches only that lead's status; row 1's status stays
        // empty.
        gold.rvHistoryItems.findViewHolderForAdapterPosition(0).itemView.findViewById(com.telmefen.imuthoot.R.id.tv_status_txt).performClick();
        NbfsTestSupport.idle();
        ApplyGoldLoanHistoryItem first = gold.historyAdapter.getAdapterItem(0);
        assertEquals("CRM-90017", first.response.getCrmLeadId());
        assertEquals("Appointment Fixed", first.status);
        assertEquals("", gold.historyAdapter.getAdapterItem(1).status);
        // The fetched status replaces the link text in the row.
        assertEquals("Appointment Fixed", text(gold.rvHistoryItems, 0, com.telmefen.imuthoot.R.id.tv_status_txt));
        // server.last returns the latest request to that route, whose data names the tapped lead's
        // CRM id.
        assertTrue(server.last("api/nbfs/gold-loan-history-status").data.toString().contains("CRM-90017"));
    }

    @Test
    public void aUserWithoutLeadsSeesTheEmptyState() throws Exception {
        // The server is stopped and started again so the second sign-in begins from fresh stub
        // state; the screen from setUp is replaced.
        server.stop();
        server = NbfsTestSupport.serve();
        screen = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("ravi.menon", "Ravi#5678"), com.telmefen.imuthoot.R.id.menu_apply_history, ApplyLoanHistoryActivity.class);
        PersonalLoanHistoryFragment personal = (PersonalLoanHistoryFragment) tab(0);
        assertEquals(0, personal.adapter.getAdapterItemCount());
        // With no leads, the no-data text shows and the list is hidden.
        assertEquals(View.VISIBLE, personal.tvNoData.getVisibility());
        assertEquals(View.GONE, personal.rvHistoryItems.getVisibility());
    }
}
