/*
 * Opens BNPL quick pay the way the app does, by tapping the BNPL row of the quick-pay list, then
 * drives the search, customer list and OTP steps against a stub backend. The first test checks
 * that an empty search sends nothing, and that a customer-id search finds one customer with a
 * masked mobile number. Tapping that customer leads to the OTP screen, where a wrong code is
 * refused and the right one finishes the activity into My Loans. The second test searches by a
 * phone number that matches nobody and stays on the search form. Each step waits on the backend
 * with idleUntil before asserting.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayActivity;
import com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLCustomerListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * BNPL quick pay, opened from the quick-pay product list: a search by customer id finds the customer of a
 * BNPL loan; choosing them sends an OTP; a wrong OTP is refused on the OTP screen, the right one hands the
 * customer's loans to My Loans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class BNPLQuickPayTest {
    private StubServer server;
    /**
     * Built in setUp from the very intent the product list started, so each test begins on the
     * search screen with whatever extras the list put on it.
     */
    private BNPLQuickPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        QuickPayActivity list = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        // Tapping the BNPL row must start BNPLQuickPayActivity; the assertion checks the target
        // before the activity is built from that intent.
        list.findViewById(R.id.rl_quick_pay_bnpl).performClick();
        Intent opened = PaymentsTestSupport.nextStarted(list);
        assertEquals(BNPLQuickPayActivity.class.getName(), opened.getComponent().getClassName());
        activity = Robolectric.buildActivity(BNPLQuickPayActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment current() {
        // The activity reports its own current fragment, which the test polls to follow the
        // search, list and OTP steps.
        return activity.getCurrentFragment();
    }

    @Test
    public void aSearchFindsTheCustomerAndTheOtpOpensTheirLoans() {
        // Nothing typed: nothing is sent.
        activity.findViewById(R.id.btn_done_submit).performClick();
        assertEquals(activity.getString(R.string.enter_quick_pay_search), PaymentsTestSupport.lastToast());
        // No recorded search request proves the empty form was stopped before anything reached the
        // server.
        assertNull(server.last("api/sbl-customer-details"));

        ((EditText) activity.findViewById(R.id.edtAmount)).setText("MID1001");
        // Moves the stub clock a second forward so this tap comes a moment after the refused one.
        StubBackend.advance(1000);
        activity.findViewById(R.id.btn_done_submit).performClick();
        StubBackend.idleUntil(() -> current() instanceof BNPLCustomerListFragment);
        // The search request carries the loan type BNPL along with the typed customer id.
        assertEquals("BNPL", server.last("api/sbl-customer-details").data.getAsJsonObject().get("loan_type").getAsString());
        RecyclerView customers = activity.findViewById(R.id.rv_customers);
        // Measuring and laying out the RecyclerView by hand at 1080 by 1920 makes it create its
        // row views; without this, getChildAt(0) would have no row to return.
        customers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        customers.layout(0, 0, 1080, 1920);
        assertEquals(1, customers.getAdapter().getItemCount());
        View row = customers.getChildAt(0);
        assertEquals("Kochi MG Road", ((TextView) row.findViewById(R.id.tv_customer_branch)).getText().toString());
        // Only the last four digits of the mobile number are shown, with six asterisks before
        // them.
        assertEquals("******3210", ((TextView) row.findViewById(R.id.tv_customer_mobile)).getText().toString());

        row.performClick();
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
        // The stub keeps the OTP it issued under the key quickpay:50001, the customer the search
        // found, so the test can type the real code.
        String otp = server.state.otpFor("quickpay:50001");

        // A wrong OTP stays on the OTP screen with the server's message.
        ((EditText) activity.findViewById(R.id.otp_view)).setText("000000".equals(otp) ? "111111" : "000000");
        // The wrong code is chosen so it always differs from the real one: 111111 when the real
        // code is 000000, otherwise 000000.
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(() -> activity.findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", ((TextView) activity.findViewById(R.id.tv_otp_error)).getText().toString());
        assertTrue(current() instanceof ValidateOTPFragment);

        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        activity.findViewById(R.id.btn_verify_otp).performClick();
        // On the right code the activity finishes and starts My Loans, marking with
        // is_from_quick_pay that it came from quick pay.
        StubBackend.idleUntil(activity::isFinishing);
        Intent myLoans = PaymentsTestSupport.nextStarted(activity);
        assertEquals("com.telmefen.imuthoot.ui.myloans.MyLoansActivity", myLoans.getComponent().getClassName());
        assertTrue(myLoans.getBooleanExtra("is_from_quick_pay", false));
    }

    @Test
    public void aSearchThatFindsNobodyStaysOnTheSearch() {
        ((EditText) activity.findViewById(R.id.phone_number_input)).setText("9000000000");
        // Only the phone field is filled, so this search goes by mobile number instead of customer
        // id.
        activity.findViewById(R.id.btn_done_submit).performClick();
        StubBackend.idleUntil(() -> "No customer found for these details".equals(PaymentsTestSupport.lastToast()));
        // After the server's not-found message the search fragment is still current and no
        // customer list was opened.
        assertTrue(current() instanceof com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLQuickPayFragment);
    }
}
