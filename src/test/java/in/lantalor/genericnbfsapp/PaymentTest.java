/*
 * Tests the gold-loan payment path from the confirmation screen, through the gateway chooser, to
 * the result screen, against a local server that records transactions and loan dues. confirm
 * builds the confirmation screen from an intent shaped like the one my loans sends. pickGateway
 * clicks a gateway card and hands the chooser's answer back to that screen. payWithRazorpay then
 * builds the result screen from the intent the confirmation started. The loan starts with 61850
 * due, so each test checks that the due either stays there or drops by the amount paid.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import java.util.ArrayList;
import java.util.List;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/**
 * Confirm and pay loans, choose the gateway, see the result: a signed-in user pays part of a gold
 * loan (as "my loans" hands the selected loans to the confirmation screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class PaymentTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        // Signing in leaves a session behind for the payment calls; the home it returns is not
        // used.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        // Checkout.outcome is static, so it is cleared here; otherwise a paid answer set by one
        // test would reach the next one, such as the cancelled test, which sets none.
        Checkout.outcome = null;
        server.stop();
    }

    /** The confirmation screen as "my loans" opens it: the chosen loans and the total. */
    private static PaymentConfirmationActivity confirm(long advanceId, double amount) {
        Loan loan = new Loan();
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        // With advance id 70011 this gives loan number 11.
        loan.loanNumber = advanceId % 1000;
        loan.transMode = 1;
        loan.payingAmount = amount;
        loan.printingName = "Gold loan";
        List<PayingLoanDetail> loans = new ArrayList<>();
        loans.add(PayingLoanDetail.FromLoan(loan));
        // The amount travels as a string, so 2000 becomes "2000.0", and the loan list is wrapped
        // as a Parceler parcel.
        Intent intent = new Intent().putExtra("paying_amount", String.valueOf(amount)).putExtra("paying_loans", Parcels.wrap(loans));
        // Setting an explicit component makes the intent carry a class name, as a started intent
        // would.
        intent.setClassName("com.telmefen.imuthoot", PaymentConfirmationActivity.class.getName());
        PaymentConfirmationActivity screen = Robolectric.buildActivity(PaymentConfirmationActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    /** Confirm, then pick a gateway's card on the chooser; returns the chooser's answer, handed back to the screen. */
    private static Intent pickGateway(PaymentConfirmationActivity screen, java.util.function.Function<PaymentGatewayActivity, android.view.View> card) {
        screen.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        // The chooser is opened for a result, so it is read from the queue of activities started
        // for a result.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentGatewayActivity.class.getName(), chooser.getComponent().getClassName());
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        card.apply(gateways).performClick();
        // Feeds the chooser's result code and intent back into the confirmation screen, as the
        // system would on return; nothing else delivers them in this test.
        shadowOf(screen).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
        // Returned so that callers can check which gateway the chooser reported.
        return shadowOf(gateways).getResultIntent();
    }

    /** Confirm, then pick Razorpay on the gateway chooser; returns the result screen it leads to. */
    static SuccessFailureActivity payWithRazorpay(PaymentConfirmationActivity screen) {
        // The Razorpay card must report pgOption 9. The intent started next for a result is then
        // used to build the result screen.
        assertEquals(9, pickGateway(screen, gateways -> gateways.razorPayPaymentGatewayCard).getIntExtra("pgOption", 0));
        Intent result = shadowOf(screen).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SuccessFailureActivity.class, result).setup().get();
    }

    @Test
    public void theGatewayAnswersCancelledAndNothingIsPaid() {
        // No outcome is set in this test, so the checkout answers cancelled and the transaction is
        // recorded as failed.
        SuccessFailureActivity result = payWithRazorpay(confirm(70011, 2000));
        assertEquals(result.getString(R.string.cancelled_by_user), result.transactionSuccess.getText().toString());
        JsonObject transaction = routes.transactions.values().iterator().next();
        assertEquals("FAILED", transaction.get("status").getAsString());
        assertEquals("Cancel by user", transaction.get("gateway_response").getAsString());
        // The due stays at its starting 61850.
        assertEquals(61850.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }

    @Test
    public void anErrorFromTechprocessWithoutDataIsRecordedAsFailed() {
        PaymentConfirmationActivity screen = confirm(70011, 2000);
        // Techprocess opens a page of its own for a result, and that page's answer is supplied
        // just below.
        pickGateway(screen, gateways -> gateways.techProcessPaymentGatewayCard);
        // The gateway's page answers an error (-2) and hands back no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, -2, null);
        NbfsTestSupport.idle();
        assertEquals("FAILED", routes.transactions.values().iterator().next().get("status").getAsString());
        assertEquals(61850.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }

    @Test
    public void aPaidPaymentReducesTheLoanDue() {
        // The stand-in checkout answers paid only because this test says so.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_1", new PaymentData());
        // Paid after noon (the device's zone puts now at 13:xx): the result shows the afternoon's time.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Sets the zone's offset to 13 minus the current UTC hour, so local time reads 13:xx. For
        // example, at 04:xx UTC the zone becomes GMT+9, and at 23:xx it becomes GMT-10.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", 13 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        try {
            SuccessFailureActivity result = payWithRazorpay(confirm(70011, 2000));
            // Formatted in the same default zone with hh and a, so the expected text reads 01:xx
            // PM.
            assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy hh:mm a", java.util.Locale.US).format(new java.util.Date()), result.transactionTime.getText().toString());
            assertEquals(result.getString(R.string.payment_success), result.transactionSuccess.getText().toString());
        } finally {
            // Restored in finally, even when an assertion fails, because the default zone is
            // shared by the whole process.
            java.util.TimeZone.setDefault(zone);
        }
        // 61850 less the 2000 paid gives 59850.
        assertEquals(59850.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }

    @Test
    public void aPaidReceiptIsSharedAsAnImageOfTheAppsFiles() throws Exception {
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_1", new PaymentData());
        SuccessFailureActivity result = payWithRazorpay(confirm(70011, 2000));
        // Storage permissions are granted before the share tap, so the share runs with them
        // already held.
        shadowOf(result.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.btShare.performClick();
        NbfsTestSupport.idle();

        Intent shared = shadowOf(result).getNextStartedActivity();
        while (shared != null && !Intent.ACTION_SEND.equals(shared.getAction())) {
            // the screens the payment went through were started first
            shared = shadowOf(result).getNextStartedActivity();
        }
        // The receipt goes as EXTRA_STREAM, a content URI whose authority must be the app's file
        // provider.
        android.net.Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telmefen.imuthoot.fileprovider", image.getAuthority());
        // The app receiving it finds the image through the provider.
        try (android.database.Cursor file = result.getContentResolver().query(image, null, null, null, null)) {
            // The query must return a row carrying the image's display name and a size above zero.
            assertTrue(file.moveToFirst());
            assertEquals("payapp_share.png", file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertTrue(file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void aLoanOfSomeoneElseOrTooSmallAnAmountIsRefused() {
        // An amount of 50 is below the minimum of 100, so a snackbar refuses it and the button
        // stays enabled for another try.
        PaymentConfirmationActivity screen = confirm(70011, 50);
        screen.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        TextView message = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Pay at least Rs. 100", message.getText().toString());
        assertTrue(screen.confirmPayButton.isEnabled());

        // Advance 99999 is not one of the signed-in user's loans, so the validation marks its row
        // with an error and leaves it unpaid.
        screen = confirm(99999, 500);
        screen.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        assertFalse(screen.loanAdapter.getAdapterItem(0).isPaid);
        assertTrue(screen.loanAdapter.getAdapterItem(0).hasError);
        // The last server call is the payment validation, so the flow went no further.
        assertTrue(routes.calls.get(routes.calls.size() - 1).startsWith("validate-payment "));
    }
}
