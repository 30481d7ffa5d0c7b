/*
 * Drives the forex request screen end to end against the stub server with customer 50001 signed
 * in. The product step, the personal-details step and the identification step each move on only
 * when their input is valid. The confirmation then submits a lead, and the server's saved state is
 * checked. The current step is read as the host fragment's child. Spinners fill from server
 * answers, so the helpers wait for items before selecting, and dialogs are read and dismissed one
 * at a time. The second test changes the server's rate after the summary is built and expects the
 * submit to be refused.
 */
package com.telmefen.imuthoot.ui.applyforex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyforex.confirm.AFConfirmForexFragment;
import com.telmefen.imuthoot.ui.applyforex.identification.AFIdentificationFragment;
import com.telmefen.imuthoot.ui.applyforex.personaldetails.AFPersonalDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
 * The forex request as the post-login home opens it: currency notes or card (the card's summary from the desk),
 * currency, country, amount and purpose; the personal details prefilled from the profile; the branch and date;
 * the confirmation sends it and the success screen shows the lead id the desk keeps it under.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyForexTest {
    private StubServer server;
    private ApplyForexActivity activity;

    /**
     * The server and the signed-in session exist before the activity is built, so the screen
     * starts with the customer's data; advance(0) then runs what the setup posted.
     */
    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        activity = Robolectric.buildActivity(ApplyForexActivity.class).setup().get();
        StubBackend.advance(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * get(0) throws when the host has no child fragment yet.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tb_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits until the spinner has an item at that position, since its items arrive from the
     * server, selects it, and runs the main looper so that what the selection posts takes effect.
     */
    private void pick(int id, int position) {
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(id)).getCount() > position);
        ((Spinner) activity.findViewById(id)).setSelection(position);
        StubBackend.advance(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog showing now, which is then closed. */
    private String dialogMessage() {
        // Waiting for a showing dialog and then dismissing it keeps the next call from reading the
        // same dialog, which stays the latest until another one opens.
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    @Test
    public void aBuyRequestFromTheCurrencyStepShowsTheLeadIdTheDeskKeepsItUnder() {
        // At least two currency items means the server's list has loaded.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.spinner_currency_select)).getCount() > 1);
        // Pressing avl_btn_duplicate_confirm_no before notes or card is chosen gives the product
        // error.
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        assertEquals(activity.getString(R.string.forex_error_product), dialogMessage());

        // Choosing card asks the server for the card summary; a non-empty tv_forex_card_total
        // means the answer arrived, and the country comes preselected as United States.
        activity.findViewById(R.id.rb_need_forex_card).performClick();
        StubBackend.idleUntil(() -> !text(R.id.tv_forex_card_total).isEmpty());
        assertEquals("Balance on your forex card: 640.50 USD", text(R.id.first_text_view));
        assertEquals("Card valid till 31/08/2027", text(R.id.tv_forex_card_expiry));
        assertEquals("Existing traveller: 0 forex requests", text(R.id.pl_note_2));
        assertEquals("United States",
                ((Spinner) activity.findViewById(R.id.spinner_currency_select_code)).getSelectedItem());

        pick(R.id.spinner_currency_select, 1);
        type(R.id.et_forex_amount, "500");
        // ll_resident_in_india opens a list of two purposes; the first one is what the lead later
        // carries as purpose 13.
        activity.findViewById(R.id.ll_resident_in_india).performClick();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView purposes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, purposes.getCount());
        Shadows.shadowOf(purposes).performItemClick(0);
        StubBackend.advance(0);
        assertEquals("Purpose: Business visit", text(R.id.tv_selected_purpose));
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof AFPersonalDetailsFragment);

        // The personal details come prefilled from the signed-in profile, and the mobile number
        // cannot be edited.
        assertEquals("Anita", text(R.id.af_first_name));
        assertEquals("9876543210", text(R.id.af_mobile_number));
        assertFalse(activity.findViewById(R.id.af_mobile_number).isEnabled());
        activity.findViewById(R.id.af_pd_next).performClick();
        // Next without a title is refused; title position 4 is what the lead later carries as
        // salutation 2.
        assertEquals("Please select the title", dialogMessage());
        pick(R.id.af_title_spinner, 4);
        activity.findViewById(R.id.af_pd_next).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof AFIdentificationFragment);

        pick(R.id.af_state_spinner, 1);
        pick(R.id.af_branch_spinner, 1);
        // Three days ahead is 259,200,000 ms added to now, in the dd/MM/yyyy form the field takes;
        // Locale.ROOT keeps the digits ASCII in any default locale.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date(System.currentTimeMillis() + 3L * 24 * 3600 * 1000));
        type(R.id.af_process_date, date);
        type(R.id.af_remarks, "Trip to New York");
        activity.findViewById(R.id.af_id_next).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof AFConfirmForexFragment);
        // The summary's first line shows the arithmetic 500 × 83.45 = 41725.00, the value the lead
        // carries as lcamount.
        assertEquals("Buy 500.00 USD (USD - US Dollar) at 83.45 = ₹ 41725.00", text(R.id.af_summary).split("\n")[0]);

        activity.findViewById(R.id.af_submit).performClick();
        // The success step appears only once the server's answer to the submit has come back.
        StubBackend.idleUntil(() -> current() instanceof SuccessFragment);
        // Exactly one lead under apply.forex_leads shows that the request was sent once.
        JsonArray kept = server.state.file.getAsJsonObject("apply").getAsJsonArray("forex_leads");
        assertEquals(1, kept.size());
        JsonObject lead = kept.get(0).getAsJsonObject();
        assertEquals("50001", lead.get("customer_id").getAsString());
        assertEquals("41725.00", lead.get("lcamount").getAsString());
        assertEquals("2", lead.get("currency_type").getAsString());
        assertEquals("2", lead.get("salutation").getAsString());
        assertEquals("13", lead.get("purpose").getAsString());
        assertEquals("Kochi forex desk", lead.get("branch").getAsString());
        // 7001 is the lead id the server answered with, formatted into the success text.
        assertEquals(activity.getString(R.string.forex_request_submitted, "7001"), text(R.id.description_text));

        // Back from the success step finishes the activity with RESULT_OK.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * The product step checks currency, then country, then amount, then purpose; each refusal
     * leaves the step in place until the next field is filled.
     */
    @Test
    public void eachStepRefusesWhatIsMissingAndTheDeskRefusesARateThatHasChanged() {
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.spinner_currency_select)).getCount() > 1);
        activity.findViewById(R.id.rb_need_forex_notes).performClick();
        // With notes chosen, the step's next button is upload_button.
        activity.findViewById(R.id.upload_button).performClick();
        assertEquals(activity.getString(R.string.forex_error_currency), dialogMessage());
        pick(R.id.spinner_currency_select, 1);
        activity.findViewById(R.id.upload_button).performClick();
        assertEquals(activity.getString(R.string.forex_error_country), dialogMessage());
        pick(R.id.spinner_currency_select_code, 2);
        activity.findViewById(R.id.upload_button).performClick();
        assertEquals(activity.getString(R.string.forex_error_amount), dialogMessage());
        type(R.id.et_forex_amount, "250");
        activity.findViewById(R.id.upload_button).performClick();
        assertEquals(activity.getString(R.string.forex_error_purpose), dialogMessage());
        // With ll_one_time_purchase as the category, the summary later reads Sell, where the first
        // test's category read Buy.
        activity.findViewById(R.id.ll_one_time_purchase).performClick();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Shadows.shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        StubBackend.advance(0);
        activity.findViewById(R.id.upload_button).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof AFPersonalDetailsFragment);
        pick(R.id.af_title_spinner, 1);
        activity.findViewById(R.id.af_pd_next).performClick();
        StubBackend.advance(0);

        pick(R.id.af_state_spinner, 1);
        pick(R.id.af_branch_spinner, 2);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        // A date two days back is refused with the date error, while today's date is accepted, so
        // today is the earliest allowed date.
        type(R.id.af_process_date, format.format(new Date(System.currentTimeMillis() - 2L * 24 * 3600 * 1000)));
        activity.findViewById(R.id.af_id_next).performClick();
        assertEquals(activity.getString(R.string.forex_error_date), dialogMessage());
        type(R.id.af_process_date, format.format(new Date()));
        activity.findViewById(R.id.af_id_next).performClick();
        StubBackend.advance(0);
        assertTrue(current() instanceof AFConfirmForexFragment);
        assertTrue(text(R.id.af_summary).startsWith("Sell 250.00 USD"));

        // Raising the first currency's conversion_mode in the server's state after the summary was
        // built makes the rate the server checks differ from the one the summary shows.
        server.state.file.getAsJsonObject("apply").getAsJsonArray("forex_currencies").get(0).getAsJsonObject()
                .addProperty("conversion_mode", 84.1);
        activity.findViewById(R.id.af_submit).performClick();
        // The refusal names the new rate, keeps the confirmation step open with submit enabled for
        // another try, and saves no lead.
        assertEquals("The rate of USD is now 84.1", dialogMessage());
        assertTrue(current() instanceof AFConfirmForexFragment);
        assertTrue(activity.findViewById(R.id.af_submit).isEnabled());
        assertEquals(0, server.state.file.getAsJsonObject("apply").getAsJsonArray("forex_leads").size());
    }
}
