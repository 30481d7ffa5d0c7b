/*
 * Robolectric tests of the referral screen, run against a local StubServer. Each test signs a
 * customer in, builds ReferralActivity and waits until the form has loaded its count. It then
 * fills the form, clicks the primary button, and checks both the screen shown next and the
 * referrals the server stored in its JSON state. A fresh server is started before each test and
 * stopped after it, so recorded referrals never carry over between tests. The shown and referrals
 * helpers read the current child fragment and the server's stored list, while open ties sign-in,
 * launch and waiting together.
 */
package com.telmefen.imuthoot.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Refer a friend: the customer's code and count of friends referred; the friends entered are sent and recorded. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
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
     * Returns the first child fragment of the fragment hosted at R.id.fragment_referral, or null
     * while that host is absent or has no children yet. Polling lambdas can therefore call it
     * before the screen is built.
     */
    private static Fragment shown(ReferralActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_referral);
        return host == null || host.getChildFragmentManager().getFragments().isEmpty() ? null
                : host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Reads the referrals array under info.referral.members.<customerId> in the server's state.
     * The getAsJsonObject chain throws if any level is missing, so the customer must exist in the
     * loaded state.
     */
    private static JsonArray referrals(StubServer server, String customerId) {
        JsonObject members = server.state.file.getAsJsonObject("info").getAsJsonObject("referral").getAsJsonObject("members");
        return members.getAsJsonObject(customerId).getAsJsonArray("referrals");
    }

    /**
     * Defaults to customer 50002, the customer the first two tests use.
     */
    private static ReferralFragment open(StubServer server) {
        return open(server, "50002");
    }

    private static ReferralFragment open(StubServer server, String customerId) {
        InfoTestSupport.signIn(server, customerId);
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        // The wait requires the count text to be non-empty, not just the fragment to exist, so the
        // server's answer has been bound before any assertion reads it.
        StubBackend.idleUntil(() -> shown(activity) instanceof ReferralFragment
                && ((ReferralFragment) shown(activity)).requireBinding().referredCountText.length() > 0);
        return (ReferralFragment) shown(activity);
    }

    @Test
    public void sendsTheFriendsEnteredAndShowsTheSuccess() {
        // The count is read before opening, so the test holds for whatever number the server state
        // starts with. For example, with 3 stored referrals the label must read Friends referred:
        // 3 and the new entry lands at index 3.
        int before = referrals(server, "50002").size();
        ReferralFragment form = open(server);
        assertEquals("MID1002", form.requireBinding().codeText.getText().toString());
        assertEquals("Friends referred: " + before, form.requireBinding().referredCountText.getText().toString());

        form.requireBinding().firstNameInput.setText("Suresh Nair");
        form.requireBinding().firstMobileInput.setText("9876501234");
        form.requireBinding().employeeCodeInput.setText("EMP77");
        form.requireBinding().primaryButton.performClick();
        ReferralActivity activity = (ReferralActivity) form.requireActivity();
        StubBackend.idleUntil(() -> shown(activity) instanceof SuccessFragment && shown(activity).getView() != null);

        assertEquals("Referral sent", ((TextView) shown(activity).requireView().findViewById(R.id.title_text)).getText().toString());
        JsonArray recorded = referrals(server, "50002");
        assertEquals(before + 1, recorded.size());
        // The new entry is appended at the end, so index before is the one this test added.
        JsonObject friend = recorded.get(before).getAsJsonObject();
        assertEquals("9876501234", friend.get("mobile_number").getAsString());
        assertEquals("Suresh Nair", friend.get("referral_name").getAsString());
        assertEquals("EMP77", friend.get("employee_code").getAsString());
    }

    @Test
    public void aWrongMobileIsRefusedOnTheFormAndAnExistingCustomerByTheServer() {
        ReferralFragment form = open(server);
        EditText mobile = form.requireBinding().firstMobileInput;
        form.requireBinding().firstNameInput.setText("Anita");
        mobile.setText("12345");
        form.requireBinding().primaryButton.performClick();
        // A condition that is already true just lets pending main-thread work run once, so the
        // form's validation has settled before the error is read.
        StubBackend.idleUntil(() -> true);
        assertEquals(form.getString(R.string.enter_valid_mobile), mobile.getError().toString());
        // The short mobile is rejected on the phone, and no save-referral request reached the
        // server.
        assertNull(server.last("api/save-referral-details"));

        // A mobile that already belongs to customer 50001 passes the form check but is turned away
        // by the server with a toast, and the form stays on screen.
        String customersMobile = server.state.byCustomerId("50001").mobile_number;
        mobile.setText(customersMobile);
        form.requireBinding().primaryButton.performClick();
        StubBackend.idleUntil(() -> "Already a customer".equals(InfoTestSupport.lastToast()));
        assertEquals(ReferralFragment.class, shown((ReferralActivity) form.requireActivity()).getClass());
    }

    @Test
    public void aCustomerNotRegisteredForReferAndEarnSeesTheFriendsReferred() {
        // Customer 50001 starts with no referrals counted on this screen.
        ReferralFragment form = open(server, "50001");
        assertEquals("Friends referred: 0", form.requireBinding().referredCountText.getText().toString());
        form.requireBinding().firstNameInput.setText("Suresh Nair");
        form.requireBinding().firstMobileInput.setText("9876501234");
        form.requireBinding().primaryButton.performClick();
        // No employee code is entered here, yet the referral still goes through to the success
        // screen.
        StubBackend.idleUntil(() -> shown((ReferralActivity) form.requireActivity()) instanceof SuccessFragment);

        // Opening the screen again builds a new activity, so the count of 1 comes from a fresh
        // server read and not from the old form.
        assertEquals("Friends referred: 1", open(server, "50001").requireBinding().referredCountText.getText().toString());
    }
}
