/*
 * Tests the UPI screens against a stub server, with customer 50002 signed in before each test.
 * Every test builds UpiAppsListingActivity from one shared intent that carries the amount, the
 * transaction id and connection extras. Each acts on the activity's views and reads what the
 * server recorded. The last test goes on to UpiProcessingActivity, built from the intent the
 * listing started, and sets the static PaymentRoutes.upiPayerApproves flag to change the answer to
 * a status check. tearDown clears that flag, since a static flag would otherwise carry into later
 * tests.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.upi.UpiAppsListingActivity;
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PaymentRoutes;
import stubs.server.StubServer;

/**
 * UPI: choosing the app and UPI id sends a collect request; the wait ends with the status the server has for it;
 * leaving the choice tells the payment is pending and cancels it once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class UpiPaymentTest {
    /**
     * Shared by setUp, the tests and tearDown; assertions read its recorded requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // The collect request below must carry this customer id as customerid.
        PaymentsTestSupport.signIn(server, "50002");
    }

    @After
    public void tearDown() {
        server.stop();
        PaymentRoutes.upiPayerApproves = false;
    }

    /**
     * Every extra is a string; the amount and transaction id later reappear unchanged, in the
     * collect request and in the wait screen's intent.
     */
    private static Intent upiPayment() {
        return new Intent(RuntimeEnvironment.getApplication(), UpiAppsListingActivity.class)
                .putExtra("amount", "2505.0")
                .putExtra("transaction_id", "900555")
                .putExtra("rabbitmq_ip_address", "127.0.0.1")
                .putExtra("rabbitmq_username", "guest")
                .putExtra("rabbitmq_password", "guest");
    }

    @Test
    public void googlePayHandleSendsACollectRequestAndOpensTheWait() {
        UpiAppsListingActivity activity = Robolectric.buildActivity(UpiAppsListingActivity.class, upiPayment()).setup().get();
        activity.findViewById(R.id.cl_upi_google_pay).performClick();
        // Choosing the first app reveals the handle row; the name is typed only once that row is
        // visible.
        StubBackend.idleUntil(() -> activity.findViewById(R.id.ll_upi_handles).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_upi_name)).setText("ravi.kumar");
        activity.findViewById(R.id.btn_proceed_upi).performClick();

        // peekNextStartedActivity leaves the intent queued, so nextStarted below can still take it
        // once it appears.
        StubBackend.idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent wait = PaymentsTestSupport.nextStarted(activity);
        assertEquals(UpiProcessingActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals("900555", wait.getStringExtra("transaction_id"));
        JsonObject sent = server.last("api/init-hypto-upi-pay").data.getAsJsonObject();
        // Only the name was typed; the sent id has a bank handle joined to it with @.
        assertEquals("ravi.kumar@okhdfcbank", sent.get("upi_id").getAsString());
        assertEquals("2505.0", sent.get("amount").getAsString());
        assertEquals("50002", sent.get("customerid").getAsString());
    }

    @Test
    public void backFromTheAppChoiceSaysThePaymentIsPendingAndCancelsItOnlyIfConfirmed() {
        UpiAppsListingActivity activity = Robolectric.buildActivity(UpiAppsListingActivity.class, upiPayment()).setup().get();
        // Back does not leave the screen at once; it raises a confirmation dialog, read as the
        // latest dialog shown.
        activity.onBackPressed();
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.payment_pending), ((TextView) pending.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Your payment is not confirmed yet.",
                ((TextView) pending.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the payment. advance(0) runs any posted work, so a finish
        // triggered by that click would show in the next check.
        pending.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StubBackend.advance(0);
        assertEquals(false, activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.advance(0);
        assertEquals("Cancel by user", Shadows.shadowOf(activity).getResultIntent().getStringExtra("pg_status"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void anIncompleteUpiIdIsNotSent() {
        UpiAppsListingActivity activity = Robolectric.buildActivity(UpiAppsListingActivity.class, upiPayment()).setup().get();
        // The other-UPI option takes a full id, which is typed only after its row shows.
        activity.findViewById(R.id.cl_upi_other_upi).performClick();
        StubBackend.idleUntil(() -> activity.findViewById(R.id.ll_other_upi).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_upi_id)).setText("ravi.kumar");
        activity.findViewById(R.id.btn_proceed_upi).performClick();
        // An id with no @ part is refused locally with a toast, and the null check below shows no
        // collect request went out.
        StubBackend.idleUntil(() -> activity.getString(R.string.enter_valid_upi_id).equals(PaymentsTestSupport.lastToast()));
        assertNull(server.last("api/init-hypto-upi-pay"));
    }

    @Test
    public void theWaitEndsWithTheStatusTheServerHas() {
        UpiAppsListingActivity listing = Robolectric.buildActivity(UpiAppsListingActivity.class, upiPayment()).setup().get();
        listing.findViewById(R.id.cl_upi_other_upi).performClick();
        StubBackend.idleUntil(() -> listing.findViewById(R.id.ll_other_upi).getVisibility() == View.VISIBLE);
        ((EditText) listing.findViewById(R.id.et_upi_id)).setText("ravi@upi");
        listing.findViewById(R.id.btn_proceed_upi).performClick();
        StubBackend.idleUntil(() -> Shadows.shadowOf(listing).peekNextStartedActivity() != null);
        Intent waitIntent = PaymentsTestSupport.nextStarted(listing);

        // The controller is kept so the test can replay pause and resume, as when the payer comes
        // back from the UPI app.
        ActivityController<UpiProcessingActivity> wait = Robolectric.buildActivity(UpiProcessingActivity.class, waitIntent).setup();
        // Back from the UPI app: the payer has not approved yet, so the wait goes on.
        wait.pause().resume();
        // Returning must send a status check. The test waits first for that request, then for
        // requestInFlight to clear, so the answer has been handled before it asserts that the
        // screen still waits.
        StubBackend.idleUntil(() -> server.last("api/hypto-status-check") != null);
        StubBackend.idleUntil(() -> !wait.get().getViewModel().requestInFlight);
        assertEquals(false, wait.get().isFinishing());

        // The payer approves in the UPI app (its stand-in set paid); the next return asks again.
        PaymentRoutes.upiPayerApproves = true;
        // A second return repeats the check, now answered as paid; the screen finishes with
        // RESULT_OK and pg_status SUCCESS.
        wait.pause().resume();
        StubBackend.idleUntil(() -> wait.get().isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(wait.get()).getResultCode());
        assertEquals("SUCCESS", Shadows.shadowOf(wait.get()).getResultIntent().getStringExtra("pg_status"));
    }
}
