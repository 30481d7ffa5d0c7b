/*
 * Opens gold-loan quick pay by tapping the gold row of the quick-pay list and drives its form
 * against a stub backend started for each test. The first test goes from an empty form to an
 * amount above the loan's outstanding, then to a valid amount, a wrong OTP and the right OTP. It
 * ends with My Loans started for the loan. The second test answers the form's QR scanner with two
 * scan results and checks the amount they fill in. The type and submit helpers act on the activity
 * field set in setUp, so they are only valid after it.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayActivity;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * Gold-loan quick pay, opened from the quick-pay product list: the loan number, branch and own Muthoot id
 * with an amount within the loan's outstanding bring an OTP; the right OTP hands the loan to My Loans. A QR
 * code scanned from the form fills the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class GLQuickPayTest {
    private StubServer server;
    private GLQuickPayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        QuickPayActivity list = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        list.findViewById(R.id.rl_quick_pay_gold).performClick();
        Intent opened = PaymentsTestSupport.nextStarted(list);
        assertEquals(GLQuickPayActivity.class.getName(), opened.getComponent().getClassName());
        activity = Robolectric.buildActivity(GLQuickPayActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets an EditText's text directly; it does not go through key events.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Every submit moves the stub clock one second first, so taps that follow one another are a
     * moment apart, as they would be for a user.
     */
    private void submit() {
        StubBackend.advance(1000);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theAmountMustBeWithinTheOutstandingAndTheOtpOpensTheLoan() {
        submit();
        // An empty form is refused with the fill-all message and no OTP request is recorded.
        assertEquals(activity.getString(R.string.gl_quick_pay_fill_all), PaymentsTestSupport.lastToast());
        assertNull(server.last("api/quick-pay-otp"));

        type(R.id.edtGlNo, "123");
        type(R.id.edtLoanBranch, "0101");
        type(R.id.edtOwnMuthootId, "MID1001");
        // 99999 lies above the range the toast names, 1 to 62000, so the payment is refused and
        // the form fragment stays current.
        type(R.id.edtPayment, "99999");
        submit();
        StubBackend.idleUntil(() -> "Enter an amount between 1 and 62000".equals(PaymentsTestSupport.lastToast()));
        assertTrue(activity.getCurrentFragment() instanceof com.telmefen.imuthoot.ui.glquickpay.GLQuickPayFragment);

        type(R.id.edtPayment, "1500");
        submit();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof ValidateOTPFragment);
        // The OTP is read from the stub's state under quickpay:50001, the customer matched to the
        // Muthoot id MID1001.
        String otp = server.state.otpFor("quickpay:50001");

        ((EditText) activity.findViewById(R.id.otp_view)).setText("000000".equals(otp) ? "111111" : "000000");
        // The typed code always differs from the real one, as it is 111111 when the real OTP is
        // 000000 and 000000 otherwise.
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(() -> activity.findViewById(R.id.tv_otp_error).getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", ((TextView) activity.findViewById(R.id.tv_otp_error)).getText().toString());

        ((EditText) activity.findViewById(R.id.otp_view)).setText(otp);
        // With the right code the activity finishes and starts My Loans, carrying
        // is_from_quick_pay and the loan as a parcelable gold_loan extra.
        activity.findViewById(R.id.btn_verify_otp).performClick();
        StubBackend.idleUntil(activity::isFinishing);
        Intent myLoans = PaymentsTestSupport.nextStarted(activity);
        assertEquals("com.telmefen.imuthoot.ui.myloans.MyLoansActivity", myLoans.getComponent().getClassName());
        assertTrue(myLoans.getBooleanExtra("is_from_quick_pay", false));
        assertNotNull(myLoans.getParcelableExtra("gold_loan"));
    }

    @Test
    public void aScannedQrCodeFillsTheAmount() {
        type(R.id.edtGlNo, "123");
        // The scan icon starts the scanner for a result under IntentIntegrator.REQUEST_CODE; the
        // test then answers as the scanner would, with SCAN_RESULT and SCAN_RESULT_FORMAT extras.
        activity.findViewById(R.id.ivGLScan).performClick();
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        Intent answer = new Intent().putExtra("SCAN_RESULT", "amount=1500").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        Shadows.shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, answer);
        // The scanned text amount=1500 puts 1500 in the payment field, and the loan number typed
        // before is cleared.
        StubBackend.idleUntil(() -> "1500".equals(((EditText) activity.findViewById(R.id.edtPayment)).getText().toString()));
        assertEquals("", ((EditText) activity.findViewById(R.id.edtGlNo)).getText().toString());

        // A code that begins with a parameter list: the amount is the first value, up to the next '&'.
        activity.findViewById(R.id.ivGLScan).performClick();
        scan = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        answer = new Intent().putExtra("SCAN_RESULT", "&amount=2500&loan=123").putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        Shadows.shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, answer);
        // From &amount=2500&loan=123 only 2500 reaches the payment field; the loan part after the
        // next '&' is left out.
        StubBackend.idleUntil(() -> "2500".equals(((EditText) activity.findViewById(R.id.edtPayment)).getText().toString()));
    }
}
