/*
 * Follows a gold-coin EMI payment. The home menu opens the search, a current-due search by account
 * opens the dues screen, and paying goes through the gateway chooser to Paytm.
 * PaytmPGService.outcome is a static hook that decides the transaction's answer; tearDown clears
 * it before stopping the server, so no answer carries into the next test. Checks read the final
 * dialog and, through NbfsRoutes, the scheme record the server holds.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmPGService;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.goldcoinemi.GoldCoinEmiPayActivity;
import in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails.GoldCoinEMIDetailsActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Gold-coin EMI from home: the scheme's dues for a mode, then payment through Paytm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class GoldCoinEmiTest {
    private StubServer server;
    private NbfsRoutes routes;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        routes = NbfsRoutes.of(server);
    }

    @After
    public void tearDown() {
        PaytmPGService.outcome = null;
        server.stop();
    }

    /**
     * Builds a fresh HomeActivity without signing in and runs a current-due search for the
     * account. The dues screen is started for a result and built from that intent.
     */
    private GoldCoinEMIDetailsActivity dues(String account) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_gold_coin_emi));
        GoldCoinEmiPayActivity search = Robolectric.buildActivity(GoldCoinEmiPayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The current-due mode is chosen before the account is entered and submitted.
        search.rbCurrentDue.setChecked(true);
        search.etAccountNumber.setText(account);
        search.findViewById(R.id.bt_submit).performClick();
        NbfsTestSupport.idle();
        Intent details = shadowOf(search).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GoldCoinEMIDetailsActivity.class, details).setup().get();
    }

    /** OK, then Paytm on the gateway screen; returns the dialog that ends the payment. */
    private static Dialog pay(GoldCoinEMIDetailsActivity screen) {
        screen.confirmButton.performClick();
        NbfsTestSupport.idle();
        // The details screen starts the gateway chooser for a result. Choosing Paytm sets the
        // chooser's result, which is delivered back by hand because Robolectric does not return
        // it.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        PaymentGatewayActivity gateways = Robolectric.buildActivity(PaymentGatewayActivity.class, chooser).setup().get();
        gateways.paytmPaymentGatewayCard.performClick();
        shadowOf(screen).receiveResult(chooser, shadowOf(gateways).getResultCode(), shadowOf(gateways).getResultIntent());
        NbfsTestSupport.idle();
        // The payment's outcome is shown as the latest dialog, which the caller inspects.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCurrentDueIsPaidThroughPaytm() {
        GoldCoinEMIDetailsActivity screen = dues("MGBC7001");
        // Converts a yyyy-MM-dd date to dd-MM-yyyy, so 2024-06-05 gives 05-06-2024.
        assertEquals("05-06-2024", screen.formatDueDate("2024-06-05"));
        // The server's scheme for this account totals 5100 payable.
        assertEquals(5100, screen.loanDetailsResponse.schemedetails.totalPayable);
        // The stand-in Paytm service answers paid only because this test says so.
        PaytmPGService.outcome = (order, callback) -> {
            Bundle answer = new Bundle();
            answer.putString("STATUS", "TXN_SUCCESS");
            // Echoes the order id back so the answer matches the order being paid.
            answer.putString("ORDERID", order.getOrderId());
            callback.onTransactionResponse(answer);
        };
        Dialog done = pay(screen);
        assertEquals(screen.getString(R.string.payment_success), ((TextView) done.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // A paid current due leaves 0 due instalments in the server's record.
        assertEquals(0, routes.goldCoinScheme("MGBC7001").get("due_installments").getAsInt());
    }

    @Test
    public void aCancelledPaymentLeavesTheDueAndAnUnknownAccountIsRefused() {
        // With no outcome set, the payment ends in the failure message and the scheme keeps its 2
        // due instalments.
        Dialog done = pay(dues("MGBC7001"));
        assertEquals("Unable to complete transaction. Please try again later", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, routes.goldCoinScheme("MGBC7001").get("due_installments").getAsInt());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_gold_coin_emi));
        GoldCoinEmiPayActivity search = Robolectric.buildActivity(GoldCoinEmiPayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search.rbCurrentDue.setChecked(true);
        // An account number the server does not know is refused in a snackbar, which is found
        // through the window's decor view.
        search.etAccountNumber.setText("MGBC0000");
        search.findViewById(R.id.bt_submit).performClick();
        NbfsTestSupport.idle();
        TextView message = search.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("No gold coin scheme has this account number", message.getText().toString());
    }
}
