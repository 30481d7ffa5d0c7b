/*
 * Tests PAN verification in LinkPanActivity under Robolectric, against a fresh stub server for
 * each test. submitPan types a well-formed PAN on the first step and waits for the details step;
 * pickDate drives the date picker on that step. Each test then submits and checks the screen
 * reached, success or failure, and the customer record the stub server holds. On success it also
 * checks the profile the app's repository keeps. Other tests cover the format check made before
 * any request, the server's refusal of an unknown PAN, and the name-entry branch for customer
 * 50003.
 */
package com.telmefen.imuthoot.ui.linkpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.FailureFragment;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.linkpan.verifiypandetails.VerifyPanDetailsFragment;
import com.telmefen.imuthoot.ui.linkpan.verifypan.VerifyPanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.State;
import stubs.server.StubServer;

/**
 * Verifying the PAN (LinkPanActivity, opened by the post-login home's action 27): the PAN typed is
 * checked against the customer's name on record, then the date of birth picked; the server verifies
 * it on the profile, and the app keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPanTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the stub backend's
     * initial state.
     */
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
     * Same lookup as in AddPanImageTest: the primary navigation fragment of the host held in
     * R.id.fragment_container.
     */
    private static Fragment current(LinkPanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Ravi's PAN, in his name: the details step asks for his date of birth. */
    private static VerifyPanDetailsFragment submitPan(LinkPanActivity activity) {
        VerifyPanFragment pan = (VerifyPanFragment) current(activity);
        EditText field = (EditText) pan._binding.etPanNumber;
        // These are preconditions for a customer whose PAN is not yet verified: the field is
        // enabled and the status reads Verification pending.
        assertTrue(field.isEnabled());
        assertEquals("Verification pending", ((TextView) pan._binding.tvPanStatus).getText().toString());
        field.setText("PQRSX6789K");
        ((View) pan._binding.btSubmitPan).performClick();
        // The server's answer moves the screen on asynchronously, so the cast below waits for the
        // details fragment.
        StubBackend.idleUntil(() -> current(activity) instanceof VerifyPanDetailsFragment);
        VerifyPanDetailsFragment details = (VerifyPanDetailsFragment) current(activity);
        // The details step echoes the submitted PAN and shows the input layout.
        assertEquals("PQRSX6789K", ((TextView) details.binding.panNumberText).getText().toString());
        assertEquals(View.VISIBLE, ((View) details.binding.inputLayout).getVisibility());
        return details;
    }

    /**
     * month is zero-based, as in DatePickerDialog.updateDate, so 0 is January. The picker is
     * opened by tapping the action container and is read back as the latest dialog.
     */
    private static void pickDate(VerifyPanDetailsFragment details, int year, int month, int day) {
        ((View) details.binding.actionContainer).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button applies the date. Idling the main looper lets the text
        // update run before the caller reads dobText.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePanInTheCustomersNameIsVerifiedWithTheDateOfBirth() {
        InfoTestSupport.signIn(server, "50002");
        LinkPanActivity activity = PostLoginSession.openFromHome(LinkPanActivity.class, 27);
        VerifyPanDetailsFragment details = submitPan(activity);

        // 1990, 0, 20 is 20 January 1990, shown in day-month-year form as 20-01-1990.
        pickDate(details, 1990, 0, 20);
        assertEquals("20-01-1990", ((TextView) details.binding.dobText).getText().toString());
        ((View) details.binding.button).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof SuccessFragment);
        SuccessFragment done = (SuccessFragment) current(activity);
        // The PAN is shown masked. Of PQRSX6789K only the first two and last three characters
        // stay, giving PQXXXXX89K.
        assertEquals("Your PAN PQXXXXX89K is verified", done.binding.description.getText().toString());
        // The server's record for 50002 now holds the PAN and an is_pan_verified flag of 1.
        State.Customer ravi = server.state.byCustomerId("50002");
        assertEquals("PQRSX6789K", ravi.profile.get("pan_no").getAsString());
        assertEquals("1", ravi.profile.get("is_pan_verified").getAsString());
        // The repository's user profile holds the same PAN and flag as the server's record.
        assertEquals("PQRSX6789K", InfoTestSupport.repository().user.getProfile().getPan_no());
        assertEquals("1", InfoTestSupport.repository().user.getProfile().is_pan_verified());
    }

    @Test
    public void anotherDateOfBirthIsRefused() {
        InfoTestSupport.signIn(server, "50002");
        LinkPanActivity activity = PostLoginSession.openFromHome(LinkPanActivity.class, 27);
        VerifyPanDetailsFragment details = submitPan(activity);

        // Only the year differs from the date that verified in the test above, so the mismatch
        // alone leads to the refusal.
        pickDate(details, 1991, 0, 20);
        ((View) details.binding.button).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof FailureFragment);
        // FailureFragment's message is read from its arguments under description, not from a view.
        assertEquals("The date of birth does not match the PAN's record",
                current(activity).getArguments().getString("description"));
        // After a refusal the server's flag stays 0.
        assertEquals("0", server.state.byCustomerId("50002").profile.get("is_pan_verified").getAsString());
    }

    @Test
    public void aPanOfTheWrongFormIsNotSentAndOneNotOnRecordIsRefused() {
        InfoTestSupport.signIn(server, "50002");
        LinkPanActivity activity = PostLoginSession.openFromHome(LinkPanActivity.class, 27);
        VerifyPanFragment pan = (VerifyPanFragment) current(activity);
        EditText field = (EditText) pan._binding.etPanNumber;

        // PQRS6789K has nine characters, one fewer than the ten-character PANs used elsewhere
        // here, and the screen rejects it on its own.
        field.setText("PQRS6789K");
        ((View) pan._binding.btSubmitPan).performClick();
        assertEquals(View.VISIBLE, ((View) pan._binding.cvErrorMessageContainer).getVisibility());
        assertEquals(pan.getString(R.string.pan_invalid), ((TextView) pan._binding.tvErrorMessage).getText().toString());
        // server.last returns null for a path never called, which shows that no verify request
        // went out.
        assertEquals(null, server.last("api/verify-customer-pan-details"));

        field.setText("ZZZZZ9999Z");
        // Editing the field hides the error before any new submit.
        assertEquals(View.GONE, ((View) pan._binding.cvErrorMessageContainer).getVisibility());
        ((View) pan._binding.btSubmitPan).performClick();
        // ZZZZZ9999Z has the accepted form, so it is sent, and the server refuses it with a
        // message that names it.
        StubBackend.idleUntil(() -> current(activity) instanceof FailureFragment);
        assertEquals("No PAN ZZZZZ9999Z is on record", current(activity).getArguments().getString("description"));
    }

    @Test
    public void aPanInAnotherFormOfTheNameIsVerifiedWithTheNameAsOnTheCard() {
        // Meera's KYC is done at the branch (the home opens the PAN only then).
        server.state.byCustomerId("50003").profile.addProperty("kyc_status", "active");
        // The profile change above must come before sign-in and opening the screen.
        InfoTestSupport.signIn(server, "50003");
        LinkPanActivity activity = PostLoginSession.openFromHome(LinkPanActivity.class, 27);
        VerifyPanFragment pan = (VerifyPanFragment) current(activity);
        ((EditText) pan._binding.etPanNumber).setText("DASMX4321M");
        ((View) pan._binding.btSubmitPan).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof VerifyPanDetailsFragment);
        VerifyPanDetailsFragment details = (VerifyPanDetailsFragment) current(activity);
        // For this customer the details step shows a name field with the name feedback text,
        // rather than asking for a date.
        EditText name = (EditText) details.binding.inputField;
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(details.getString(R.string.pan_feedback_name), ((TextView) details.binding.feedbackText).getText().toString());
        // The name typed here is sent to the update endpoint as new_customer_name, and the PAN is
        // then stored on the server's profile.
        name.setText("Meera Dasgupta");
        ((View) details.binding.button).performClick();

        StubBackend.idleUntil(() -> current(activity) instanceof SuccessFragment);
        assertEquals("DASMX4321M", server.state.byCustomerId("50003").profile.get("pan_no").getAsString());
        assertEquals("Meera Dasgupta", server.last("api/update-customer-pan-details").data.getAsJsonObject()
                .get("new_customer_name").getAsString());
    }
}
