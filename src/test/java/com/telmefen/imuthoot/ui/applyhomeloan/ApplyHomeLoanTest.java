/*
 * Drives the home loan application screen under Robolectric against a stub backend, from a lead
 * planted in the stub's data through to the success screen. Each test signs a customer in, adds a
 * product-20 lead and opens the activity with that lead's ids in the intent. It then types, picks
 * and clicks through the step fragments, waiting between actions because the step forms fill their
 * lists from server calls. Assertions read both the screen and what the stub holds: the last
 * request sent to a path, and the lead object itself, whose hl_stage changes as steps are saved.
 */
package com.telmefen.imuthoot.ui.applyhomeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlapplicantdetails.AHLApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlloantenure.AHLLoanTenureFragment;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount.AHLRequiredAmountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The home loan application of a signed-in customer's home loan request: the customer's record fills the
 * personal step, each step moves on, and the application sent shows the CRM lead id it is kept under.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyHomeLoanTest {
    /**
     * Started fresh for each test and stopped in tearDown; its state file is where leads are
     * planted and read back.
     */
    private StubServer server;
    private ApplyHomeLoanActivity activity;
    /**
     * The same JsonObject that sits in the stub's leads array, so changes the server makes to the
     * lead, such as hl_stage, can be read straight from it.
     */
    private JsonObject lead;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        // Added after sign-in, as the last test also does for its second customer; id 900 matches
        // what open() puts in the intent.
        lead = addLead("1001", 900);
    }

    /** A home loan request (product 20) of the customer, as the loan request form leaves it. */
    private JsonObject addLead(String uuid, int id) {
        // The ids follow one pattern: onle_lead_id is the number and crm_lead_id is "CRM-" plus
        // it, so open(id) can rebuild both extras from the number alone.
        JsonObject lead = new JsonObject();
        lead.addProperty("uuid", uuid);
        lead.addProperty("onle_lead_id", id);
        lead.addProperty("crm_product_id", 20);
        lead.addProperty("crm_lead_id", "CRM-" + id);
        lead.addProperty("status", "Open");
        server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads").add(lead);
        return lead;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        open(900);
    }

    private void open(int id) {
        // Both extras are strings, and online_lead_id carries the same number that addLead stored
        // as onle_lead_id.
        Intent intent = new Intent().putExtra("online_lead_id", String.valueOf(id)).putExtra("crm_lead_id", "CRM-" + id);
        // setup() takes the activity through create, start and resume, so its first fragment is in
        // place and its first requests have gone out before the test acts.
        activity = Robolectric.buildActivity(ApplyHomeLoanActivity.class, intent).setup().get();
        StubBackend.advance(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void pick(int id, int position) {
        // Lists fill asynchronously from the stub, so the wait comes before setSelection; for
        // position 1 it needs at least two entries.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(id)).getCount() > position);
        ((Spinner) activity.findViewById(id)).setSelection(position);
        StubBackend.advance(0);
    }

    /** Waits until the form's cascading lists stop loading (no new request for a while). */
    private void settle() {
        // One-element arrays let the lambda keep state between polls. seen starts at -1, so the
        // first poll always counts as a change and starts the clock. After that, any newly
        // recorded request restarts it, and the wait ends once 400 ms of wall time pass with no
        // new request. For example, requests at 0, 150 and 300 ms end the wait at about 700 ms.
        int[] seen = {-1};
        long[] since = {System.currentTimeMillis()};
        StubBackend.idleUntil(() -> {
            int now = server.recorded().size();
            if (now != seen[0]) {
                seen[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 400;
        });
    }

    private void waitFor(Class<? extends Fragment> step) {
        // A step changes asynchronously after a button click, so this polls the current fragment
        // rather than checking it once.
        StubBackend.idleUntil(() -> step.isInstance(activity.getCurrentFragment()));
        StubBackend.advance(0);
    }


    @Test
    public void theApplicationGoesThroughItsStepsAndShowsTheLeadId() {
        open();
        // The name arriving marks the customer's record as loaded; the date, gender and pincode
        // checks after it read the same prefill.
        StubBackend.idleUntil(() -> text(R.id.ahl_name_text).equals("Anita Nair"));
        assertEquals("14/05/1988", text(R.id.ahl_dob_input));
        assertTrue(((RadioButton) activity.findViewById(R.id.ahl_female_radio)).isChecked());
        assertEquals("682011", text(R.id.ahl_pin_code_input));
        // The screen picks the district itself once the pincode's lists load; settle then lets the
        // dependent lists finish before the city is picked.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.ahl_district_spinner)).getSelectedItemPosition() == 1);
        settle();
        pick(R.id.ahl_city_spinner, 1);

        activity.findViewById(R.id.ahl_next_button).performClick();
        waitFor(AHLApplicantDetailsFragment.class);
        // Next saves the personal step: the lead's hl_stage becomes 12 and the update-lead request
        // carries the form's values.
        assertEquals(12, lead.get("hl_stage").getAsInt());
        JsonObject personal = server.last("api/mirage-hl-update-lead").data.getAsJsonObject();
        // The date shown day first as 14/05/1988 is sent month first as 05/14/1988.
        assertEquals("05/14/1988", personal.get("dateOfBirth").getAsString());
        // The city at position 1 goes out as its id, 1111, not as its name.
        assertEquals(1111, personal.get("cityId").getAsInt());

        settle();
        type(R.id.ahl_monthly_income_input, "80000");
        type(R.id.ahl_monthly_emi_input, "5000");
        pick(R.id.ahl_customer_profile_spinner, 1);
        settle();
        pick(R.id.ahl_employer_category_spinner, 1);
        ((RadioButton) activity.findViewById(R.id.ahl_alphanumeric_radio_button)).setChecked(true);
        // Typed after choosing the alphanumeric radio; the same value comes back as kyc_number in
        // the final request.
        type(R.id.ahl_pan_or_aadhaar_input, "P1234567");
        activity.findViewById(R.id.ahl_next_button).performClick();
        waitFor(AHLCoApplicantDetailsFragment.class);
        settle();

        // The co-applicant step is submitted with nothing typed, and the flow still moves on.
        activity.findViewById(R.id.ahl_submit_button).performClick();
        waitFor(AHLRequiredAmountFragment.class);
        type(R.id.ahl_required_amount_input, "2500000");
        // The amount field regroups digits as they are typed, so 2500000 shows as 25,00,000.
        assertEquals("25,00,000", text(R.id.ahl_required_amount_input));
        activity.findViewById(R.id.ahl_continue_button).performClick();
        waitFor(AHLLoanTenureFragment.class);

        activity.findViewById(R.id.ahl_submit_button).performClick();
        waitFor(SuccessFragment.class);
        // The success text is the home_loan_submitted string formatted with the lead's CRM id.
        assertEquals(activity.getString(R.string.home_loan_submitted, "CRM-900"), text(R.id.description_text));
        JsonObject sent = server.last("api/mirage-hl-save-hl-request").data.getAsJsonObject();
        // The amount goes out without grouping. For the tenure check below, 60 − 38 = 22 years is
        // above the cap, so 20 is sent.
        assertEquals("2500000", sent.get("required_amount").getAsString());
        // Salaried, 38 years old: up to age 60, capped at 20 years
        assertEquals("20", sent.get("loan_tenure").getAsString());
        assertEquals("P1234567", sent.get("kyc_number").getAsString());
        // Submitting the application moves the stage from 12 to 13.
        assertEquals(13, lead.get("hl_stage").getAsInt());
    }

    @Test
    public void backFromTheApplicantStepTheStateCanStillBeChanged() {
        open();
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.ahl_district_spinner)).getSelectedItemPosition() == 1);
        settle();
        pick(R.id.ahl_city_spinner, 1);
        activity.findViewById(R.id.ahl_next_button).performClick();
        waitFor(AHLApplicantDetailsFragment.class);
        settle();
        // An income typed with its grouping comma, then back to the personal step.
        type(R.id.ahl_monthly_income_input, "80,000");
        // Previous is clicked with the comma-grouped income still in its field; the test then
        // checks only that the state list still works.
        activity.findViewById(R.id.ahl_previous_button).performClick();
        waitFor(com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails.AHLPersonalAndAddressDetailsFragment.class);
        settle();
        // Another state brings its own districts.
        pick(R.id.ahl_state_spinner, 2);
        settle();
        // Item 1 being Chennai shows that the district list was rebuilt for the new state rather
        // than kept from the first one.
        assertEquals("Chennai", ((Spinner) activity.findViewById(R.id.ahl_district_spinner)).getItemAtPosition(1));
    }

    @Test
    public void theStepsOwnChecksStopAnIncompleteForm() {
        open();
        StubBackend.idleUntil(() -> text(R.id.ahl_name_text).equals("Anita Nair"));
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.ahl_district_spinner)).getSelectedItemPosition() == 1);
        settle();
        // A four-digit pincode fails the step's own check.
        type(R.id.ahl_pin_code_input, "6820");
        pick(R.id.ahl_city_spinner, 1);
        activity.findViewById(R.id.ahl_next_button).performClick();
        StubBackend.advance(0);
        // No update-lead request exists and the personal step is still current, so the check ran
        // before anything was sent.
        assertNull(server.last("api/mirage-hl-update-lead"));
        assertTrue(activity.getCurrentFragment() instanceof com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails.AHLPersonalAndAddressDetailsFragment);
    }

    @Test
    public void aCustomerWithSeveralRecordsPicksTheOneToApplyFor() {
        // Signs in as a customer whose data offers two records to choose from; lead 901 is added
        // for this customer.
        ApplyTestSupport.signIn(server, "50003");
        addLead("1003", 901);
        open(901);
        // The record picker is an AlertDialog shown after the screen's lookups, so the wait checks
        // both its type and that it is showing.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getCount());
        // Item 1 is chosen and confirmed; the form then fills from that second record, with its
        // own name, pincode, state and district.
        Shadows.shadowOf(picker.getListView()).performItemClick(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.idleUntil(() -> text(R.id.ahl_name_text).equals("Meera P"));
        assertEquals("600001", text(R.id.ahl_pin_code_input));
        StubBackend.idleUntil(() -> "Chennai".equals(((Spinner) activity.findViewById(R.id.ahl_district_spinner)).getSelectedItem()));
        assertEquals("Tamil Nadu", ((Spinner) activity.findViewById(R.id.ahl_state_spinner)).getSelectedItem());
    }

    @Test
    public void aRequestAlreadyAppliedForGoesNoFurther() {
        // Stage 13 is the stage a submitted application reaches in the first test.
        lead.addProperty("hl_stage", 13);
        open();
        // A dialog shows, the form stays blank, and the multiple-customers check is never
        // requested.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(R.id.ahl_name_text));
        assertNull(server.last("api/mirage-hl-check-multiple-customers"));
    }
}
