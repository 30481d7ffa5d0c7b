/*
 * Signs a customer in with a chosen unit_code and opens the contact screen, waiting until its
 * branch-details request reaches the stub server. The test checks that the card starts with the
 * branch name from the server's data and contains the branch number. It also checks that the call
 * and map buttons start a dial intent and a geo: intent.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.home.contactus.ContactUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Contact us: the signed-in customer's home branch from the server, and the card's call, e-mail and map. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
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
     * The unit code goes into the sign-in fields, and the test checks that the screen sends this
     * code to api/branch-details.
     */
    private ContactUsActivity open(String unitCode) {
        JsonObject fields = new JsonObject();
        fields.addProperty("unit_code", unitCode);
        HomeTestSupport.signIn(server, "anita.nair", fields);
        ActivityController<ContactUsActivity> controller = Robolectric.buildActivity(ContactUsActivity.class).setup();
        // The test waits for the request, then uses advance(0) so the answer is handled before the
        // activity is returned.
        StubBackend.idleUntil(() -> server.last("api/branch-details") != null);
        StubBackend.advance(0);
        return controller.get();
    }

    @Test
    public void showsTheHomeBranchAndCallsIt() {
        ContactUsActivity activity = open("0102");
        // The card fills after the answer arrives, so the test waits for the number prefix "04842"
        // to show.
        StubBackend.idleUntil(() -> ((TextView) activity.findViewById(R.id.contact_text)).getText().toString().contains("04842"));
        String card = ((TextView) activity.findViewById(R.id.contact_text)).getText().toString();
        // For unit code 0102, the card is expected to begin with the name of the second entry
        // (index 1) in the server's home.branches.
        assertTrue(card, card.startsWith(server.state.file.getAsJsonObject("home").getAsJsonArray("branches").get(1)
                .getAsJsonObject().get("branch_name").getAsString()));
        assertEquals("0102", server.last("api/branch-details").data.getAsJsonObject().get("unit_code").getAsString());

        activity.findViewById(R.id.contact_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:04842"));
        activity.findViewById(R.id.contact_map).performClick();
        // The map button starts an intent whose data is a geo: URI.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:"));
    }
}
