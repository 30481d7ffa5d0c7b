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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.bnpl.details.BNPLRepayDetailsFragment;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity;
import com.telmefen.imuthoot.ui.plquickpay.details.PlQuickPayCustomerListFragment;
import com.telmefen.imuthoot.ui.plquickpay.search.PLQuickPayFragment;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;
import com.weipl.checkout.WLCheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Personal-loan quick pay, opened from the quick-pay product list: a search by loan account number finds
 * the customer of that personal loan; choosing them sends an OTP to the loan's owner; a wrong OTP is refused on
 * the OTP screen, the right one hands the loan to My Loans, where its dues are paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class PLQuickPayTest {
    private StubServer server;
    private PLQuickPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        QuickPayActivity list = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        list.findViewById(R.id.loan_type_layout3).performClick();
        Intent opened = PaymentsTestSupport.nextStarted(list);
        assertEquals(PLQuickPayActivity.class.getName(), opened.getComponent().getClassName());
        activity = Robolectric.buildActivity(PLQuickPayActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment current() {
        return activity.getCurrentFragment();
    }

    /** Searches PL-0205-000044 and lays out the customers found. */
    private RecyclerView searchTheLoan() {
        ((EditText) activity.findViewById(R.id.first_edit_text)).setText("PL-0205-000044");
        StubBackend.advance(1000);
        activity.findViewById(R.id.btn_done_submit).performClick();
        StubBackend.idleUntil(() -> current() instanceof PlQuickPayCustomerListFragment);
        RecyclerView customers = activity.findViewById(R.id.rv_customers);
        customers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        customers.layout(0, 0, 1080, 1920);
        return customers;
    }

    @Test
    public void aSearchFindsTheCustomerAndTheOtpOpensTheLoanInMyLoans() throws Exception {
        // Nothing typed: nothing is sent.
        activity.findViewById(R.id.btn_done_submit).performClick();
        assertEquals(activity.getString(R.string.enter_quick_pay_search), PaymentsTestSupport.lastToast());
        assertNull(server.last("api/sbl-customer-details"));

        RecyclerView customers = searchTheLoan();
        assertEquals("PL", server.last("api/sbl-customer-details").data.getAsJsonObject().get("loan_type").getAsString());
        assertEquals(1, customers.getAdapter().getItemCount());
        View row = customers.getChildAt(0);
        assertEquals("Chennai Anna Salai", ((TextView) row.findViewById(R.id.tv_customer_branch)).getText().toString());

        // The choice sends the OTP to the loan owner's mobile number; a wrong one stays on the OTP screen.
        row.performClick();
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
        assertEquals("PL-0205-000044", server.last("api/pl-repay-get-loan-list").data.getAsJsonObject().get("loan_number").getAsString());
        String otp = server.state.otpFor("pl:PL-0205-000044");
        ((EditText) activity.findViewById(R.id.otp_view)).setText("000000".equals(otp) ? "111111" : "000000");
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(() -> activity.findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", ((TextView) activity.findViewById(R.id.tv_otp_error)).getText().toString());
        assertNull(PaymentsTestSupport.nextStarted(activity));

        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(activity::isFinishing);
        Intent myLoans = PaymentsTestSupport.nextStarted(activity);
        assertEquals("com.telmefen.imuthoot.ui.myloans.MyLoansActivity", myLoans.getComponent().getClassName());
        assertTrue(myLoans.getBooleanExtra("is_from_quick_pay", false));
        assertEquals("PL-0205-000044", myLoans.getStringExtra("pl_loan_number"));

        // My Loans lists that loan for the guest; Pay starts its payment with the server and opens the gateway.
        MyLoansActivity hub = Robolectric.buildActivity(MyLoansActivity.class, myLoans).setup().get();
        RecyclerView loans = hub.findViewById(R.id.recycler_view);
        StubBackend.idleUntil(() -> {
            loans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            loans.layout(0, 0, 1080, 1920);
            return loans.getChildCount() == 1;
        });
        assertEquals("PL-0205-000044", ((TextView) loans.getChildAt(0).findViewById(R.id.tv_emi_loan_number)).getText().toString());
        loans.getChildAt(0).performClick();
        StubBackend.idleUntil(() -> hub.getCurrentFragment() instanceof BNPLRepayDetailsFragment);
        hub.findViewById(R.id.pay_button).performClick();
        StubBackend.idleUntil(() -> Shadows.shadowOf(hub).peekNextStartedActivity() != null);
        StubServer.Recorded started = server.last("api/sbl-repay-initiate-payment");
        assertEquals(0, started.responseCode);
        assertEquals("8101", started.data.getAsJsonObject().get("loan_id").getAsString());
        Intent gateway = PaymentsTestSupport.nextStarted(hub);
        assertEquals(PaymentGatewayActivity.class.getName(), gateway.getComponent().getClassName());

        // Paid on the checkout (preloaded behind the splash's integrity gate; set paid by the test): the guest's payment is booked.
        StubBackend.preloadCheckout();
        WLCheckoutActivity.outcome = new String[] {"0300", "0300|paid"};
        try {
            PaymentGatewayActivity pay = Robolectric.buildActivity(PaymentGatewayActivity.class, gateway).setup().get();
            Robolectric.buildActivity(WLCheckoutActivity.class, Shadows.shadowOf(pay).getNextStartedActivity()).setup();
            Shadows.shadowOf(hub).receiveResult(gateway, Shadows.shadowOf(pay).getResultCode(), Shadows.shadowOf(pay).getResultIntent());
        } finally {
            WLCheckoutActivity.outcome = null;
        }
        StubBackend.idleUntil(() -> server.last("api/sbl-update-payment") != null);
        StubServer.Recorded booked = server.last("api/sbl-update-payment");
        assertEquals(0, booked.responseCode);
        assertEquals("SUCCESS", booked.data.getAsJsonObject().get("payment_status").getAsString());
        double paid = booked.data.getAsJsonObject().get("paying_amount").getAsDouble();
        assertTrue(paid > 0);
        assertEquals(98000.0 - paid, server.state.byCustomerId("50002").loans.get(0).get("outstanding_amount").getAsDouble(), 0.001);
        // The OTP was verified on this device only: another still gets nothing by that number.
        assertEquals(1110, post(null, "api/sbl-list", "{\"loan_type\":\"4\",\"loan_number\":\"PL-0205-000044\"}").get("response_code").getAsInt());
    }

    @Test
    public void withoutItsVerifiedOtpALoanIsNeitherListedNorPaid() throws Exception {
        // The OTP sent but not given back: any caller (this one sends another device's id) is refused the loan by its number,
        // its payment's start and a SUCCESS booked on it; the loan owes what it did.
        searchTheLoan().getChildAt(0).performClick();
        StubBackend.idleUntil(() -> current() instanceof ValidateOTPFragment);
        assertEquals(1110, post(null, "api/sbl-list", "{\"loan_type\":\"4\",\"loan_number\":\"PL-0205-000044\"}").get("response_code").getAsInt());
        assertEquals(1110, post(null, "api/sbl-repay-initiate-payment", "{\"loan_id\":\"8101\",\"transaction_amount\":\"4200\"}").get("response_code").getAsInt());
        assertEquals(1110, post(null, "api/sbl-update-payment",
                "{\"loan_id\":\"8101\",\"loan_number\":\"PL-0205-000044\",\"payment_status\":\"SUCCESS\",\"paying_amount\":4200}").get("response_code").getAsInt());
        assertEquals(98000.0, server.state.byCustomerId("50002").loans.get(0).get("outstanding_amount").getAsDouble(), 0.001);

        // A signed-in customer asking by that number gets their own loans, not the quick pay's loan and its owner.
        JsonArray own = post(server.state.issueTokens(server.state.byCustomerId("50001"))[0], "api/sbl-list",
                "{\"loan_type\":\"7\",\"loan_number\":\"PL-0205-000044\"}").getAsJsonArray("data");
        assertEquals(1, own.size());
        assertEquals("BNPL-0101-000077", own.get(0).getAsJsonObject().get("loannumber").getAsString());
    }

    /** A request from a caller other than the app: its session's token (or none) and another device's id. */
    private JsonObject post(String token, String path, String data) throws java.io.IOException {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        String meta = "{\"device_id\":\"another-device\"" + (token == null ? "" : ",\"app_token\":\"" + token + "\"") + "}";
        post.getOutputStream().write(("{\"meta\":" + meta + ",\"data\":" + data + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = post.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void aLoanNumberOfAnotherProductFindsNobody() {
        ((EditText) activity.findViewById(R.id.first_edit_text)).setText("SBL-0101-000412");
        activity.findViewById(R.id.btn_done_submit).performClick();
        StubBackend.idleUntil(() -> "No customer found for these details".equals(PaymentsTestSupport.lastToast()));
        assertTrue(current() instanceof PLQuickPayFragment);
    }
}
