package com.telmefen.imuthoot.ui.myloans.ready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * My loans as the post-login home opens it: the signed-in customer's gold loans with what is due on
 * each, a loan's details (summary from the server's loan details) and its repayment history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class GoldLoansTest {
    private StubServer server;
    private MyLoansActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        activity = MyLoansTestSupport.open(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCustomersGoldLoansAreListedWithTheirDues() {
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoansFragment
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("0101/GL/123", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_number));
        assertEquals("Outstanding: ₹ 62,000.00", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_outstanding));
        // 62,000 at 18 % from the interest paid-up date (1 Dec 2024) to the business date (31 Jan 2025).
        assertEquals("Interest due: ₹ 1,865.00", MyLoansTestSupport.text(list.getChildAt(0), R.id.tv_gold_loan_interest));
        assertEquals("0101/GL/187", MyLoansTestSupport.text(list.getChildAt(1), R.id.tv_gold_loan_number));
        assertEquals("MID1001", server.last("api/loans-list").data.getAsJsonObject().get("muthoot_id").getAsString());
    }

    @Test
    public void aLoansDetailsShowItsSummaryAndItsRepayments() {
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_gold_loan_details).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && activity.findViewById(R.id.gls_unit_name) != null
                && !MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).isEmpty());
        assertEquals("Kochi MG Road", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name));
        assertEquals("85,000.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_disbursed_value));
        assertEquals("1,865.00", MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gld_payable_interest));

        activity.findViewById(R.id.gl_ll_history).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> {
            RecyclerView history = activity.findViewById(R.id.glh_recycler_view);
            return history != null && history.getChildCount() == 2;
        });
        RecyclerView history = activity.findViewById(R.id.glh_recycler_view);
        // Newest first.
        assertEquals("01 Dec 2024", MyLoansTestSupport.text(history.getChildAt(0), R.id.tv_history_date));
        assertEquals("₹ 23,000.00", MyLoansTestSupport.text(history.getChildAt(0), R.id.tv_history_amount));
        assertEquals("01 Sep 2024", MyLoansTestSupport.text(history.getChildAt(1), R.id.tv_history_date));
        assertNotNull(server.last("api/loan-details-history"));
        assertEquals(7001, server.last("api/loan-details-history").data.getAsJsonObject().get("loan_advanceid").getAsInt());
        assertTrue(activity.getCurrentFragment() instanceof GoldLoanDetailsFragment);
    }
}
