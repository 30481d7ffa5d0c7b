/*
 * Covers the signed-in loan request screen for three products, using a stub backend and
 * Robolectric. open(product) starts the activity with a product_id extra. fillForm picks state and
 * city at position 1 and types pincode and amount. The tests then click submit and check one of
 * three outcomes: the request and lead the stub recorded, the toast the form shows, or the home
 * loan activity it starts. current() reaches the step fragment nested inside the container
 * fragment, which is how tests see whether the success screen is up.
 */
package com.telmefen.imuthoot.ui.applyloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/** A signed-in customer's loan request: the form prefilled from the profile, checked, sent; the lead the server created. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLoanTest {
    private StubServer server;
    private ApplyLoanActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int product) {
        activity = Robolectric.buildActivity(ApplyLoanActivity.class, new Intent().putExtra("product_id", product)).setup().get();
        StubBackend.advance(0);
    }

    /**
     * The container holds a host fragment whose child manager holds the visible step; get(0) takes
     * that step to be the first child.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getFragments().get(0);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void pick(int id, int position) {
        // Waits for position+1 entries, since the lists arrive from the stub after the screen
        // opens.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(id)).getCount() > position);
        ((Spinner) activity.findViewById(id)).setSelection(position);
        StubBackend.advance(0);
    }

    /**
     * Read fresh each time from the stub's state, so sizes before and after a submit can be
     * compared.
     */
    private JsonArray leads() {
        return server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads");
    }

    private void fillForm(String pincode, String amount) {
        pick(R.id.pl_state_spinner, 1);
        pick(R.id.pl_city_spinner, 1);
        type(R.id.pincode_input, pincode);
        type(R.id.amount_input, amount);
    }

    @Test
    public void aGoldLoanRequestCreatesTheLeadForTheCustomer() {
        open(1);
        // Opening the screen is enough to prefill the first and last name from the signed-in
        // customer's data.
        assertEquals("Anita", ((EditText) activity.findViewById(R.id.second_edit_text)).getText().toString());
        assertEquals("Nair", ((EditText) activity.findViewById(R.id.third_edit_text)).getText().toString());
        // Counted before submit, so the new lead can be found at index before.
        int before = leads().size();

        fillForm("682011", "75000");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.idleUntil(() -> current() instanceof SuccessFragment);
        StubBackend.advance(0);

        JsonObject sent = server.last("api/apply-gold-loan").data.getAsJsonObject();
        assertEquals(1, sent.get("product_id").getAsInt());
        // The prefilled first name is sent in upper case, while state and city go as names, not
        // ids.
        assertEquals("ANITA", sent.get("user_first_name").getAsString());
        assertEquals("Kerala", sent.get("state").getAsString());
        assertEquals("Kochi", sent.get("city").getAsString());
        assertEquals("75000", sent.get("lead_amount").getAsString());
        assertEquals(before + 1, leads().size());
        JsonObject lead = leads().get(before).getAsJsonObject();
        // The new lead is stored under uuid 1001.
        assertEquals("1001", lead.get("uuid").getAsString());
        assertEquals(activity.getString(R.string.loan_request_received),
                ((TextView) activity.findViewById(R.id.description_text)).getText().toString());
    }

    @Test
    public void theFormShowsItsOwnMessageAndSendsNothing() {
        open(9);
        // An empty amount is refused with its own toast even though the pincode is valid.
        fillForm("682011", "");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.advance(0);
        assertEquals(activity.getString(R.string.enter_loan_amount_required), ApplyTestSupport.lastToast());

        type(R.id.amount_input, "50000");
        // With the amount filled in, a four-digit pincode gets its own toast; neither refusal sent
        // an apply-gold-loan request.
        type(R.id.pincode_input, "6820");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.advance(0);
        assertEquals(activity.getString(R.string.enter_valid_pincode), ApplyTestSupport.lastToast());
        assertNull(server.last("api/apply-gold-loan"));

        // The state set back to its prompt: a city still listed picks nothing, and no lead goes.
        type(R.id.pincode_input, "682011");
        pick(R.id.pl_state_spinner, 0);
        // City position 2 can still be selected after the state goes back to position 0, yet the
        // submit sends nothing.
        pick(R.id.pl_city_spinner, 2);
        activity.findViewById(R.id.btn_submit_lead).performClick();
        StubBackend.advance(0);
        assertNull(server.last("api/apply-gold-loan"));
    }

    @Test
    public void aHomeLoanLeadGoesOnToTheHomeLoanApplication() {
        // Product 20 takes the home loan path: the lead is still created, and then the home loan
        // activity is started for a result.
        open(20);
        fillForm("682011", "2500000");
        activity.findViewById(R.id.btn_submit_lead).performClick();
        // Waits for a started activity rather than a success fragment, as this submit hands on
        // instead of finishing here.
        StubBackend.idleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        StubBackend.advance(0);

        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ApplyHomeLoanActivity.class.getName(), next.intent.getComponent().getClassName());
        JsonObject lead = leads().get(leads().size() - 1).getAsJsonObject();
        // The extras carry the newest lead's onle_lead_id and crm_lead_id under the names
        // online_lead_id and crm_lead_id.
        assertEquals(lead.get("onle_lead_id").getAsString(), next.intent.getStringExtra("online_lead_id"));
        String crm = lead.get("crm_lead_id").getAsString();
        assertEquals(crm, next.intent.getStringExtra("crm_lead_id"));

        // Handing RESULT_OK back brings up this screen's success fragment, with the CRM id
        // appended after a space.
        Shadows.shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        StubBackend.advance(0);
        assertTrue(current() instanceof SuccessFragment);
        assertEquals(activity.getString(R.string.home_loan_lead_submitted) + " " + crm,
                ((TextView) activity.findViewById(R.id.description_text)).getText().toString());
    }
}
