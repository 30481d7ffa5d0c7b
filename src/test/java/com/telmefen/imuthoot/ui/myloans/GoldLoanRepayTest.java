package com.telmefen.imuthoot.ui.myloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentStandInActivity;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginViewModel;
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsFragment;
import com.telmefen.imuthoot.ui.myloans.goldloan.repay.GLRepayTransactionSummaryFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;

import java.util.List;

import h5.AppConfig;
import stubs.server.StubServer;

/**
 * Paying a gold loan from its details: 100 or less is refused on the sheet; an amount above it is
 * checked with the server, the repayment's pending-transaction reminder is scheduled and the payment
 * options open with the gateway details it answered; paid there (Worldline, or Google Pay with its charge), it is
 * booked once the gateway confirms it.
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
        // The loan's details answer applied (its unit's name shown), not only asked for.
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GoldLoanDetailsFragment
                && !MyLoansTestSupport.text(activity.getWindow().getDecorView(), R.id.gls_unit_name).isEmpty());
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
    public void aPaymentAbove100IsCheckedAndPaidOnGooglePayWithItsChargeIsBooked() throws Exception {
        activity.findViewById(R.id.gls_pay_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> sheet() != null);

        // Less than 100 is refused on the sheet and nothing is sent.
        ((EditText) sheet().findViewById(R.id.et_repay_sheet_amount)).setText("99");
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

        // Google Pay, offered with it: the gateway screen opens its sheet for the amount with its charge (5,000 + 5).
        ShadowActivity.IntentForResult opened = MyLoansTestSupport.payWith(activity, "gpay");
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, opened.intent).setup().get();
        ShadowActivity.IntentForResult sheet = Shadows.shadowOf(gateway).getNextStartedActivityForResult();
        assertEquals(PaymentStandInActivity.class.getName(), sheet.intent.getComponent().getClassName());
        assertEquals("5005.0", new JSONObject(sheet.intent.getStringExtra("paymentDataRequestJson"))
                .getJSONObject("transactionInfo").getString("totalPrice"));

        // Paid there (the test sets the sheet so), Google Pay confirms the payment to the server: the result shows it, and the
        // server booked the 5,000 (its charge is the gateway's): the interest due (1,865) to the business date, 3,135 off the principal.
        StubBackend.payOnGooglePay(gateway, sheet.intent);
        Shadows.shadowOf(activity).receiveResult(opened.intent, Shadows.shadowOf(gateway).getResultCode(), Shadows.shadowOf(gateway).getResultIntent());
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRepayTransactionSummaryFragment);
        assertTrue(PostLoginSession.texts(activity.getCurrentFragment().requireView()).contains(activity.getString(2132018421)));
        JsonObject loan = server.state.byCustomerId("50001").loans.get(0);
        assertEquals("2025-01-31", loan.get("interest_paid_upto").getAsString());
        assertEquals(58865.0, loan.get("outstanding_amount").getAsDouble(), 0.001);
    }

    @Test
    public void theChosenGatewayPaysTheTransactionWhichIsBookedAndAPaidAnswerShowsTheOffersWhoseTapLeavesALead() throws Exception {
        // The offers the landing loaded when the app started (they show on a successful result).
        new HomePreLoginViewModel(PostLoginSession.repository()).loadHomeData();
        MyLoansTestSupport.idleUntil(activity, () -> AppConfig.offerBanners != null);
        activity.findViewById(R.id.gls_pay_btn).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> sheet() != null);
        ((EditText) sheet().findViewById(R.id.et_repay_sheet_amount)).setText("5000");
        sheet().findViewById(R.id.btn_repay_sheet_proceed).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof PaymentGatewayFragment);

        // Worldline (TechProcess) is chosen: the gateway screen opens with the amount and the server's transaction.
        ShadowActivity.IntentForResult opened = MyLoansTestSupport.payWith(activity, "techprocess");
        assertEquals(PaymentGatewayActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(2, opened.intent.getIntExtra("pg_type_id", 0));
        assertEquals("5000", opened.intent.getStringExtra("amount"));
        String txn = opened.intent.getStringExtra("transaction_id");
        assertTrue(txn, txn.startsWith("TXN"));

        // Worldline's checkout is paid (the test sets it so) and confirms the payment to the server: the result shows it
        // and the offers; the server booked the interest due (1,865) to the business date, the rest (3,135) off the principal.
        MyLoansTestSupport.payOnWorldline(activity, opened);
        MyLoansTestSupport.idleUntil(activity, () -> activity.getCurrentFragment() instanceof GLRepayTransactionSummaryFragment);
        List<String> shown = PostLoginSession.texts(activity.getCurrentFragment().requireView());
        assertTrue(shown.toString(), shown.contains(activity.getString(2132018421)));
        assertTrue(shown.toString(), shown.toString().contains(txn));
        JsonObject loan = server.state.byCustomerId("50001").loans.get(0);
        assertEquals("2025-01-31", loan.get("interest_paid_upto").getAsString());
        assertEquals(58865.0, loan.get("outstanding_amount").getAsDouble(), 0.001);

        // An offer tapped leaves a lead with the server.
        ViewPager offers = findPager(activity.getCurrentFragment().requireView());
        offers.getChildAt(0).performClick();
        MyLoansTestSupport.idleUntil(activity, () -> server.last("api/banner-lead-creation") != null);
        assertEquals("6", server.last("api/banner-lead-creation").data.getAsJsonObject().get("product_id").getAsString());
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
