/*
 * Checks that bill payment and eWire each hand the user to a page the stub backend built for
 * customer 50002, who is signed in before every test. Each activity is built, the test waits for
 * its view model to report loaded, and then it reads the intent the activity started. eWire is
 * opened twice: a known campaign leads to its page, while an unknown one leads only to the
 * server's refusal shown as a toast, with nothing started.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;


import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity;
import com.telmefen.imuthoot.ui.ewire.EwireActivity;

import com.telmefen.imuthoot.MuthootApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/** Bill payment and eWire: each opens the page the server computed for the signed-in customer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class BillPaymentAndEwireTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // Signing in before any activity is built makes both screens ask the server on behalf of
        // 50002.
        PaymentsTestSupport.signIn(server, "50002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billPaymentOpensTheCustomersBillPaymentPage() {
        BillPaymentActivity activity = Robolectric.buildActivity(BillPaymentActivity.class).setup().get();
        // The started intent is read only after the view model reports its data loaded, since the
        // page URL comes from the server's answer.
        StubBackend.idleUntil(() -> activity.getViewModel().dataLoaded);
        Intent opened = PaymentsTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The page is opened with ACTION_VIEW at the URL the server returned, its base URL plus
        // billpay?customer=50002.
        assertEquals(server.baseUrl() + "billpay?customer=50002", opened.getDataString());
        // The bill-payment request carries the signed-in customer's mobile number.
        assertEquals("9123456780", server.last("api/bill-payment").data.getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void ewireOpensTheCampaignPageAndShowsTheRefusalOfAnUnknownOne() {
        // The campaign id goes in as the string extra campaign_id; campaign 3 is one the stub
        // server knows.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EwireActivity.class).putExtra("campaign_id", "3");
        EwireActivity activity = Robolectric.buildActivity(EwireActivity.class, start).setup().get();
        StubBackend.idleUntil(() -> activity.getViewModel().loaded);
        // The eWire URL joins the campaign and the customer: ewire?campaign=3&customer=50002.
        assertEquals(server.baseUrl() + "ewire?campaign=3&customer=50002", PaymentsTestSupport.nextStarted(activity).getDataString());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), EwireActivity.class).putExtra("campaign_id", "9");
        ActivityController<EwireActivity> second = Robolectric.buildActivity(EwireActivity.class, unknown).setup();
        StubBackend.idleUntil(() -> "No such campaign".equals(PaymentsTestSupport.lastToast()));
        // For unknown campaign 9 the activity shows the refusal and starts no activity, so
        // nextStarted returns null.
        assertNull(PaymentsTestSupport.nextStarted(second.get()));
    }
}
