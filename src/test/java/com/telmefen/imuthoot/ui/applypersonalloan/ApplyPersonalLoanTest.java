/*
 * Takes a signed-in customer through the personal loan screen. First comes a confirmation dialog
 * for amount and consent, then a pincode check that enables the submit button, then the full form,
 * whose lists arrive from the stub in a cascade. fillForm does all of that and stops before
 * submit, leaving only the location position to the caller, so the two tests differ only in that
 * choice. Waits poll the view tree or the stub's request log, and settle covers lists that are
 * asked for more than once.
 */
package com.telmefen.imuthoot.ui.applypersonalloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import personalloan.ConfirmationDialogFragment;
import stubs.server.StubServer;

/** The personal loan application: amount and consent, the pincode check that opens the form, the masters, the lead. */
@RunWith(RobolectricTestRunner.class)
public class ApplyPersonalLoanTest {
    private StubServer server;
    private ApplyPersonalLoanActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        activity = Robolectric.buildActivity(ApplyPersonalLoanActivity.class).setup().get();
        StubBackend.advance(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The confirmation dialog sits one level deeper, as a child of this fragment.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getFragments().get(0);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void pick(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        StubBackend.advance(0);
    }

    /**
     * Reaching the count alone is not enough, because a list asked for twice may be refilled after
     * it first reaches it; settle also waits for the requests to stop.
     */
    private void waitForItems(int id, int count) {
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(id)).getCount() >= count);
        settle();
    }

    /** Waits until the form sends no more requests for half a second (a list asked for twice answers twice). */
    private void settle() {
        // The count starts at -1, so the first poll records a change. Each change returns false
        // and restarts the clock, and only 500 ms of wall time with no new request ends the wait.
        // since starts at 0 but is set before it is ever compared.
        int[] calls = {-1};
        long[] since = {0};
        StubBackend.idleUntil(() -> {
            int now = server.recorded().size();
            if (now != calls[0]) {
                calls[0] = now;
                since[0] = System.currentTimeMillis();
                return false;
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly;
     * EditText and Button are TextViews too, so they match as well.
     */
    private boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The confirmation's amount and consent, the pincode check, and the whole form filled in for Kochi. */
    private void fillForm(int locationPosition) {
        // The dialog is reached through its fragment, and its views through the dialog window's
        // decor view, because they are not in the activity's layout.
        ConfirmationDialogFragment confirmation = (ConfirmationDialogFragment) current().getChildFragmentManager().getFragments().get(0);
        View dialog = confirmation.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.confirm_amount_input)).setText("300000");
        ((CheckBox) dialog.findViewById(R.id.confirm_consent_check)).setChecked(true);
        dialog.findViewById(R.id.confirm_proceed_button).performClick();
        // Proceed copies the dialog's amount into the form's amount field.
        assertEquals("300000", ((EditText) activity.findViewById(R.id.amount_input)).getText().toString());

        // Submit starts disabled and becomes enabled only after the pincode check answers.
        assertFalse(activity.findViewById(R.id.btn_done_submit).isEnabled());
        type(R.id.pincode_input, "682011");
        activity.findViewById(R.id.submit_button).performClick();
        StubBackend.idleUntil(() -> activity.findViewById(R.id.btn_done_submit).isEnabled());

        // The form's lists arrive only once the pincode check opens the form; two salary-mode
        // entries show they are in.
        waitForItems(R.id.pl_salary_mode_spinner, 2);
        pick(R.id.spinner_title, 1);
        pick(R.id.pl_gender_spinner, 1);
        activity.findViewById(R.id.pl_dob_icon).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May, and the request later sends
        // 15/05/1990.
        picker.updateDate(1990, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(R.id.et_pan_number, "ABCDE1234F");
        pick(R.id.pl_employment_spinner, 1);
        type(R.id.pl_salary_input, "45000");
        pick(R.id.pl_salary_mode_spinner, 1);
        type(R.id.pl_designation_input, "Engineer");
        // State, city and location cascade: each list is waited for until it has three entries,
        // and then picked before the next one.
        waitForItems(R.id.pl_state_spinner, 3);
        pick(R.id.pl_state_spinner, 1);
        waitForItems(R.id.pl_city_spinner, 3);
        pick(R.id.pl_city_spinner, 1);
        waitForItems(R.id.pl_location_spinner, 3);
        // Position 1 is the location that fits pincode 682011 and position 2 is another location,
        // as the two tests show.
        pick(R.id.pl_location_spinner, locationPosition);
    }

    @Test
    public void aRequestFromAServedPincodeShowsItsLeadId() {
        fillForm(1);
        activity.findViewById(R.id.btn_done_submit).performClick();
        StubBackend.idleUntil(() -> current() instanceof SuccessFragment);
        StubBackend.advance(0);
        JsonObject sent = server.last("api/apply-gold-loan").data.getAsJsonObject();
        // The personal loan goes out on the apply-gold-loan path with product_id 402.
        assertEquals("402", sent.get("product_id").getAsString());
        assertEquals("15/05/1990", sent.get("dob").getAsString());
        // The pincode is sent as an id, 9001, rather than as its six digits.
        assertEquals("9001", sent.get("pin_code_id").getAsString());
        // The new lead follows the three already in the stub data.
        String lead = server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads").get(3).getAsJsonObject()
                .get("crm_lead_id").getAsString();
        String description = ((TextView) activity.findViewById(R.id.description_text)).getText().toString();
        // The description ends with a space followed by the lead's CRM id.
        assertTrue(description, description.endsWith(" " + lead));
    }

    @Test
    public void aPincodeOfAnotherLocationIsRefusedOnTheForm() {
        fillForm(2);
        activity.findViewById(R.id.btn_done_submit).performClick();
        // The request is sent and then refused, so the test waits for it to be logged before
        // looking for the message.
        StubBackend.idleUntil(() -> server.last("api/apply-gold-loan") != null);
        StubBackend.idleUntil(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.invalid_pincode)));
        // The server answers with response code 1, and the lead count stays at three.
        assertEquals(1, server.last("api/apply-gold-loan").responseCode);
        assertEquals(3, server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads").size());

        // A changed pincode closes the form until it is checked again.
        type(R.id.pincode_input, "682024");
        // The button is disabled as soon as the text changes, with no wait.
        assertFalse(activity.findViewById(R.id.btn_done_submit).isEnabled());
    }
}
