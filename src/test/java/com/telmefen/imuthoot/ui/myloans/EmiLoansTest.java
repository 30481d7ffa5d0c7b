/*
 * Tests the BNPL and vehicle loan tabs of MyLoansActivity against a fresh stub server, signed in
 * as customer 50001. setUp edits that customer's BNPL loan record on the server before any screen
 * opens, so the list and repay details show the edited record. MyLoansTestSupport.open takes a tab
 * number, 9 for BNPL and 5 for vehicle loans here. idleUntil runs the activity until each
 * condition holds before the assertions read the screen.
 */
package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.myloans.bnpl.details.BNPLRepayDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.bnpl.listing.BNPLListingFragment;
import com.telmefen.imuthoot.ui.myloans.vehicleloan.VehicleLoanListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * The hub's other loan tabs: the BNPL loans (loan type 7 from the server) and a loan's repay details,
 * where nothing due starts no payment; the vehicle loans, none for this customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class EmiLoansTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the stub backend's
     * initial state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        // The BNPL loan's record as the server keeps it once an EMI was paid.
        for (com.google.gson.JsonObject loan : server.state.byCustomerId("50001").loans) {
            // Only the loan whose product is bnpl is changed; the customer's other loans keep
            // their records.
            if ("bnpl".equals(loan.get("product").getAsString())) {
                loan.addProperty("emi_paid_till", "2025-01-01");
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBnplLoanOpensItsRepayDetailsAndNothingDueStartsNoPayment() {
        MyLoansActivity activity = MyLoansTestSupport.open(9);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof BNPLListingFragment
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 1);
        // Tab 9 fills its list by asking sbl-list for loan_type 7.
        assertEquals("7", server.last("api/sbl-list").data.getAsJsonObject().get("loan_type").getAsString());
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("BNPL-0101-000077", MyLoansTestSupport.text(row, R.id.tv_emi_loan_number));

        row.performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof BNPLRepayDetailsFragment);
        View screen = activity.getWindow().getDecorView();
        assertEquals("BNPL-0101-000077", MyLoansTestSupport.text(screen, R.id.loan_number_text));
        // emi_paid_till, set to 2025-01-01 in setUp, is shown as 01 Jan 2025.
        assertEquals("01 Jan 2025", MyLoansTestSupport.text(screen, R.id.emi_paid_till_text));
        assertEquals("9,000.00", MyLoansTestSupport.text(screen, R.id.principal_text));

        // Nothing is due on the loan: Pay starts no payment with the server and opens no gateway.
        activity.findViewById(R.id.pay_button).performClick();
        // Advancing by 1000 before the checks gives any delayed work a chance to run, so the nulls
        // below show that no payment was started, not that one simply has not started yet.
        StubBackend.advance(1000);
        assertNull(server.last("api/sbl-repay-initiate-payment"));
        // No activity was started, so no gateway opened, and the details screen stays current.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getCurrentFragment() instanceof BNPLRepayDetailsFragment);
    }

    @Test
    public void aCustomerWithNoVehicleLoansSeesTheEmptyList() {
        // Tab 5 is the vehicle loans list. The first wait also needs vl-loan-list to have been
        // called, so the empty state comes from the server's answer.
        MyLoansActivity activity = MyLoansTestSupport.open(5);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof VehicleLoanListFragment
                && server.last("api/vl-loan-list") != null);
        // ml_empty_layout must exist and be shown; && keeps isShown from being called on null.
        MyLoansTestSupport.idleUntil(activity, () -> activity.findViewById(R.id.ml_empty_layout) != null
                && activity.findViewById(R.id.ml_empty_layout).isShown());
    }
}
