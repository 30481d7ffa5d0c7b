/*
 * Opens the IPL renewal screen directly with a hand-built loan, the way my loans passes one, and
 * checks the schemes and amounts the stub server answers. setUp starts the server and signs in
 * before each test, and tearDown stops the server. The first test carries the chosen scheme's
 * amount through payment confirmation and reads back the transaction the server recorded. The
 * second checks the refusal shown for a loan the signed-in user does not hold.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;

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

/** IPL renewal: a signed-in user picks a renewal scheme for a gold loan and goes on to pay it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class IPLRenewalTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // Wraps the running server once so both tests can read its calls and transactions.
        routes = NbfsRoutes.of(server);
        // Signing in here means every renewal request in both tests is made as this one user.
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The renewal screen as "my loans" opens it for one loan. */
    private static IPLRenewalActivity renew(long advanceId) {
        // Only the fields set here reach the screen. loanNumber is derived from the id: for 70011,
        // 70011 % 1000 = 11.
        Loan loan = new Loan();
        loan.loanAdvanceId = advanceId;
        loan.unitCode = "0101";
        loan.pTypeSHortName = "GL";
        loan.loanNumber = advanceId % 1000;
        loan.loanAmount = 60000;
        loan.availedOn = "2024-01-10 11:00:00";
        loan.transMode = 4;
        // Scheme 24 is the loan's own, which the first test expects to find preselected.
        loan.schemeId = "24";
        loan.printingName = "Gold loan";
        // Parcels.wrap turns the Loan into a Parcelable extra; arg_loan_position 0 is the loan's
        // place in the list.
        Intent intent = new Intent().putExtra("loan", Parcels.wrap(loan)).putExtra("arg_loan_position", 0);
        intent.setClassName("com.telmefen.imuthoot", IPLRenewalActivity.class.getName());
        // setup runs the screen through resume, and idle below lets its scheme request answer
        // before the screen is returned.
        IPLRenewalActivity screen = Robolectric.buildActivity(IPLRenewalActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    @Test
    public void theChosenSchemesAmountGoesOnToPayment() {
        IPLRenewalActivity screen = renew(70011);
        // The loan's own scheme is preselected: interest due 1850 plus 1 % of 60000 to renew.
        assertEquals(2, screen.renewalSchemes.getAdapter().getCount());
        assertEquals(1, screen.renewalSchemes.getSelectedItemPosition());
        assertEquals("600.00", screen.payableCharges.getText().toString());
        assertEquals("2,450.00", screen.payableAmount.getText().toString());
        assertEquals(6, screen.recyclerView.getAdapter().getItemCount());

        // Scheme 0 charges 300 to renew: 2,150 less the 1,850 interest, i.e. 0.5 % of 60,000.
        screen.renewalSchemes.setSelection(0);
        NbfsTestSupport.idle();
        assertEquals("2,150.00", screen.payableAmount.getText().toString());
        screen.renewButton.performClick();
        Intent pay = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The paying amount is passed as a double's string form.
        assertEquals("2150.0", pay.getStringExtra("paying_amount"));

        // Setting the class on the started intent lets the confirmation be built from exactly the
        // extras the renewal sent.
        pay.setClassName("com.telmefen.imuthoot", PaymentConfirmationActivity.class.getName());
        PaymentConfirmationActivity confirm = Robolectric.buildActivity(PaymentConfirmationActivity.class, pay).setup().get();
        NbfsTestSupport.idle();
        confirm.confirmPayButton.performClick();
        NbfsTestSupport.idle();
        // The first recorded transaction carries the full 2,150, and its first payment names loan
        // 70011.
        JsonObject transaction = routes.transactions.values().iterator().next();
        assertEquals(2150.0, transaction.get("amount").getAsDouble(), 0.001);
        assertEquals(70011, transaction.getAsJsonArray("payments").get(0).getAsJsonObject().get("loan_advanceid").getAsLong());
    }

    @Test
    public void aLoanOfSomeoneElseGetsNoSchemes() {
        // 99999 is not among the signed-in user's loans, so the screen offers nothing to renew.
        IPLRenewalActivity screen = renew(99999);
        assertFalse(screen.renewButton.isEnabled());
        // The last route called was the renewal-details lookup, so the refusal shown below came
        // from the server's answer.
        assertTrue(routes.calls.get(routes.calls.size() - 1).startsWith("i-p-l-renewal-details "));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This loan is not yours", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
