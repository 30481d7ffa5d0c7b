/*
 * Reaches the KYC renewal from the post-login home and checks its address change step.
 * openFromTheReverifyPrompt is package-visible so AddressProofUploadTest can reuse it. It sets the
 * user's KYC status to "4" on the stub server before sign-in, taps the prompt shown on the
 * dashboard and builds a KycRenewalActivity from the started intent. The test then types pincodes,
 * waits for the post-office lookup, picks an office and applies.
 */
package com.telmefen.imuthoot.ui.kycrenewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;
import com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport;
import com.telmefen.imuthoot.ui.kycrenewal.addresschange.AddressChangeFragment;
import com.telmefen.imuthoot.ui.kycrenewal.addressdocupload.AddressDocUploadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The KYC renewal's address change (KycRenewalActivity), opened by the post-login home's re-verify
 * prompt: a complete pincode brings its post offices into the choice, one not on record leaves the
 * choice closed; Apply sends the application of the customer's open renewal (the Aadhaar number and
 * application id their profile holds) and goes on to the address proof.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressChangeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Ravi's KYC is due (the server flags it for re-verification): the home's prompt opens the renewal. */
    static KycRenewalActivity openFromTheReverifyPrompt(StubServer server) {
        // Set on the server state before sign-in, so the profile the app loads already carries it.
        server.state.byUsername("ravi.kumar").profile.addProperty("customer_kyc_status", "4");
        PostLoginTestSupport.signIn(server, "ravi.kumar");
        HomePostLoginActivity home = PostLoginTestSupport.start(null).get();
        PostLoginTestSupport.dashboard(home);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.actionView).performClick();
        PostLoginTestSupport.settle();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(KycRenewalActivity.class.getName(), sent.getComponent().getClassName());
        // Robolectric only records started intents and does not launch them, so the renewal is
        // built from that intent to keep its extras.
        return Robolectric.buildActivity(KycRenewalActivity.class, sent).setup().get();
    }

    @Test
    public void aPincodeBringsItsPostOfficesIntoTheChoiceAndTheApplicationIsSent() {
        KycRenewalActivity activity = openFromTheReverifyPrompt(server);
        Fragment current = activity.getCurrentFragment();
        assertTrue(current instanceof AddressChangeFragment);
        EditText pincode = current.requireView().findViewById(R.id.address_change_pincode);
        Spinner offices = current.requireView().findViewById(R.id.address_change_post_office);
        // The office choice starts disabled, before any pincode is typed.
        assertFalse(offices.isEnabled());

        pincode.setText("999999");
        StubBackend.idleUntil(() -> server.last("api/kyc-post-office-details") != null);
        // After the lookup for 999999 the choice stays disabled and holds a single item.
        assertFalse(offices.isEnabled());
        assertEquals(1, offices.getAdapter().getCount());

        pincode.setText("682011");
        StubBackend.idleUntil(offices::isEnabled);
        // 682011 gives three items: the prompt at 0, then two offices with M.G. Road S.O at 2.
        // Index 1, selected below, is the other office, and the request must carry it.
        assertEquals(3, offices.getAdapter().getCount());
        assertEquals("Select your post office", offices.getAdapter().getItem(0));
        assertEquals("M.G. Road S.O", offices.getAdapter().getItem(2));

        offices.setSelection(1);
        // Idling the main looper delivers the selection before Apply is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        current.requireView().findViewById(R.id.address_change_apply).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof AddressDocUploadFragment);
        JsonObject sent = server.last("api/address-change-caf").data.getAsJsonObject();
        // uid and caf_id are not typed on this screen; they must match the open renewal held for
        // the customer.
        assertEquals("543210987654", sent.get("uid").getAsString());
        assertEquals(7702, sent.get("caf_id").getAsInt());
        assertEquals("Ernakulam H.O", sent.get("post_office").getAsString());
    }
}
