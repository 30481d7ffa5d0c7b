/*
 * Robolectric tests for renewing a gold loan while signed in. setUp starts a StubServer and then
 * signs in, so the session exists before any screen is built. renew builds the Loan, opens the
 * scheme list with it, proceeds with the scheme already chosen and returns the renewal screen, and
 * pay confirms the renewal and chooses Razorpay. Whether the payment succeeds depends on the
 * static Checkout.outcome, which a test sets before calling pay and tearDown clears.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.telmefen.imuthoot.R;

import java.math.BigDecimal;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import in.lantalor.genericnbfsapp.ui.fragment.OTPDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/**
 * Renew a gold loan: a scheme, the renewal's figures, payment through the gateway, then the renewed
 * loan's pledge form e-signed with the OTP texted to the customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class RenewalTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
        // Sign-in depends on the server already running, so it comes last in setUp.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        Checkout.outcome = null;
        server.stop();
    }

    /** The scheme list as "my loans" opens it to renew a loan, then the renewal screen of its first scheme. */
    private static RenewEntryActivity renew(long advanceId) {
        // The loan carries the figures the renewal screen shows: principal and interest of 60,000
        // and 1,850 on 20 units of collateral.
        Loan loan = new Loan();
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        // The loan number is the advance id modulo 1000, so 70011 gives 11.
        loan.loanNumber = advanceId % 1000;
        loan.loanAmount = 60000;
        loan.payablePrincipal = 60000;
        loan.payableInterest = 1850;
        loan.collateral = new BigDecimal("20");
        loan.transMode = 1;
        loan.customerId = "CUST1001";
        loan.printingName = "Gold loan";
        // The loan is wrapped with Parceler under "RENEW_LOAN", as the scheme list expects, with
        // list position 0.
        Intent intent = new Intent().putExtra("RENEW_LOAN", Parcels.wrap(loan)).putExtra("arg_loan_position", 0);
        intent.setClassName("com.telmefen.imuthoot", SelectSchemeActivity.class.getName());
        SelectSchemeActivity schemes = Robolectric.buildActivity(SelectSchemeActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
        // The scheme list must hold two schemes before proceed is pressed.
        assertEquals(2, schemes.schemeAdapter.getAdapterItemCount());
        // Proceeding without choosing a row takes the scheme already selected in the list.
        schemes.findViewById(R.id.loan_select_proceed_button).performClick();
        NbfsTestSupport.idle();
        RenewEntryActivity screen = Robolectric.buildActivity(RenewEntryActivity.class,
                shadowOf(schemes).getNextStartedActivityForResult().intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    /** Renew, then Razorpay on the gateway chooser. */
    private static void pay(RenewEntryActivity screen) {
        screen.confirmRenewButton.performClick();
        NbfsTestSupport.idle();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.razorPayPaymentGatewayCard.performClick();
        // The gateway's result reaches the renewal screen by calling onActivityResult directly,
        // with its request code given explicitly.
        screen.onActivityResult(805, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
    }

    @Test
    public void aPaidRenewalOpensTheNewLoanWithItsFormSigned() {
        RenewEntryActivity screen = renew(70011);
        // Interest due 1850 and the new loan's charges (0.5 % of 60000 and 50).
        assertEquals(2200, screen.payableAmount);
        assertEquals(60000, screen.newLoanAmount);
        // Ticking e-sign is what later brings up the OTP sheet for signing the pledge form.
        screen.cbEsign.setChecked(true);
        // The stand-in checkout answers paid only because this test says so.
        Checkout.outcome = (activity, keyId, options, listener) -> listener.onPaymentSuccess("pay_R1", new PaymentData() {
            @Override
            public String getPaymentId() {
                return "pay_R1";
            }
        });
        pay(screen);
        // The OTP sheet is found by its "otp_verify" tag once payment has finished.
        OTPDialogFragment otp = NbfsTestSupport.sheet(screen, "otp_verify");
        otp.otpET.setText(routes.lastSms("9847012345").replaceAll("\\D", ""));
        // Verification is started by calling onOtpVerify directly, not through a button.
        otp.onOtpVerify();
        NbfsTestSupport.idle();

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your loan is renewed: the new loan number is 0101/GL/314.", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The renewed loan is the fourth entry in the user's server-side loans.
        JsonObject renewed = routes.user("asha.nair").getAsJsonArray("loans").get(3).getAsJsonObject();
        assertEquals(60000.0, renewed.get("payablePrincipal").getAsDouble(), 0.001);
        assertTrue(renewed.get("esigned").getAsBoolean());
        // Exactly one renewal reached the server.
        assertEquals(1, routes.renewals.size());
    }

    @Test
    public void anUnpaidRenewalLeavesTheLoan() {
        // No Checkout.outcome is set here, and the test expects the payment not to complete.
        pay(renew(70011));
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) failed.findViewById(android.R.id.message)).getText().toString().startsWith("The payment was not completed"));
        assertTrue(routes.renewals.isEmpty());
        // The loan still owes 61,850, the 60,000 principal plus 1,850 interest that the unpaid
        // renewal would have settled.
        assertEquals(61850.0, NbfsRoutes.due(routes.user("asha.nair").getAsJsonArray("loans").get(0).getAsJsonObject()), 0.001);
    }
}
