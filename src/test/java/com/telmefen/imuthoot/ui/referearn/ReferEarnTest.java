/*
 * Checks which screen refer and earn shows for two customers, each signed in against a stub server
 * started per test. Customer 50002 gets ReferAndEarnFragment filled with their referral account.
 * Customer 50001 gets ReferRegisterFragment, whose link starts a view intent for the registration
 * page.
 */
package com.telmefen.imuthoot.ui.referearn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Refer and earn: a registered customer's account with the gold earned and its value; others get the registration. */
@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns whatever fragment the container holds now; the polling lambdas call it again on
     * every check.
     */
    private static Fragment shown(ReferEarnActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.refer_earn_container);
    }

    @Test
    public void showsTheRegisteredCustomersAccount() {
        InfoTestSupport.signIn(server, "50002");
        ReferEarnActivity activity = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        // Waits for both the right fragment type and a created view, because the binding reads
        // below need the view inflated.
        StubBackend.idleUntil(() -> shown(activity) instanceof ReferAndEarnFragment && shown(activity).getView() != null);
        ReferAndEarnFragment account = (ReferAndEarnFragment) shown(activity);

        assertEquals("Ravi Kumar", account.getBinding().customerNameText.getText().toString());
        assertEquals("9123456780", account.getBinding().mobileText.getText().toString());
        assertEquals("15 Jan 2024", account.getBinding().registeredOnText.getText().toString());
        assertEquals("2", account.getBinding().totalReferralsText.getText().toString());
        assertEquals("1", account.getBinding().conversionCountText.getText().toString());
        assertEquals("250 mg", account.getBinding().goldEarnedText.getText().toString());
        // The reward's value is expected as a whole-rupee text with an Rs prefix.
        assertEquals("Rs 1600", account.getBinding().rewardValueText.getText().toString());
        assertEquals(View.VISIBLE, account.getBinding().rewardCard.getVisibility());
        assertEquals("https://refer.example/r/MID1002", account.getBinding().referralLinkText.getText().toString());
    }

    @Test
    public void anUnregisteredCustomerOpensTheRegistration() {
        InfoTestSupport.signIn(server, "50001");
        ReferEarnActivity activity = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        StubBackend.idleUntil(() -> shown(activity) instanceof ReferRegisterFragment && shown(activity).getView() != null);

        // requireView is used since the wait above already ensured the view exists.
        shown(activity).requireView().findViewById(R.id.tv_register_link).performClick();
        Intent page = InfoTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The registration address carries the signed-in customer id, 50001, as its customer
        // parameter.
        assertEquals("https://refer.example/register?customer=50001", page.getDataString());
    }
}
