package com.telmefen.imuthoot.ui.myloans.ready;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Paying a gold loan from its details: 100 or less is refused on the sheet; an amount above it is
 * checked with the server, the repayment's pending-transaction reminder is scheduled and the payment
 * options open with the gateway details it answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class GoldLoanRepayTest {
    private StubServer server;
    private MyLoansActivity activity;
    private androidx.work.WorkManager work;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        MyLoansTestSupport.signIn(server, "50001");
        work = androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        activity = MyLoansTestSupport.open(null);
        MyLoansTestSupport.idleUntil(activity, () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_gold_loan_details).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && server.last("api/loan-details") != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View sheet() {
        for (Fragment f : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void aPaymentAbove100IsCheckedAndThePaymentOptionsOpen() throws Exception {
        activity.findViewById(R.id.gls_pay_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> sheet() != null);

        // 100 or less is refused on the sheet and nothing is sent.
        ((EditText) sheet().findViewById(R.id.et_repay_sheet_amount)).setText("100");
        sheet().findViewById(R.id.btn_repay_sheet_proceed).performClick();
        StubBackend.advance(500);
        assertTrue(sheet().findViewById(R.id.tv_repay_sheet_error).isShown());
        assertTrue(((TextView) sheet().findViewById(R.id.tv_repay_sheet_error)).getText().toString().startsWith("Pay at least"));
        assertNull(server.last("api/validate-payment"));

        // Principal can be paid on this loan: 5,000 (above the interest due) is checked with the server.
        ((EditText) sheet().findViewById(R.id.et_repay_sheet_amount)).setText("5000");
        sheet().findViewById(R.id.btn_repay_sheet_proceed).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof PaymentGatewayFragment);
        JsonObject payment = server.last("api/validate-payment").data.getAsJsonObject().getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals(7001, payment.get("loan_advanceid").getAsInt());
        assertEquals(5000, payment.get("paying_amount").getAsInt());
        assertEquals(0, server.last("api/validate-payment").responseCode);
        // The pending-transaction reminder of the repayment is scheduled.
        assertEquals(1, work.getWorkInfosByTag("notification_worker_tag_repay").get().size());
    }
}
