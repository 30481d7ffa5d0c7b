/*
 * Drives the profile screen end to end against a local server that StubBackend starts fresh for
 * each test, with a customer signed in before each one. open() starts the post-login activity,
 * taps the dashboard's profile picture and waits until the profile fragment is the one shown and
 * has a view, so every test gets a laid-out ProfileFragment. The tests then read its binding and
 * the requests the server recorded: the loaded profile, a feedback submission through a child
 * sheet, and a confirmed sign-out that clears the stored session.
 */
package com.telmefen.imuthoot.ui.home;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.shown;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.home.profile.ProfileFragment;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q9.ProfileFeedbackSheet;
import stubs.server.StubServer;

/** The profile, opened from the post-login dashboard's picture: what the server holds of the customer, and feedback sent. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Recreated in setUp and stopped in tearDown, so requests recorded by one test never show up
     * in another test's server.last lookups.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // signIn is handed the running server, so it has to follow start.
        signIn(server, "anita.nair");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ProfileFragment open() {
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity).getView().findViewById(R.id.profileImage).performClick();
        // Both conditions are needed because the shown fragment may not have a view yet, and the
        // tests read binding fields that belong to that view.
        StubBackend.idleUntil(() -> shown(activity) instanceof ProfileFragment && shown(activity).getView() != null);
        return (ProfileFragment) shown(activity);
    }

    @Test
    public void showsTheCustomerAndTheLoyaltyPointsTheServerCounts() {
        ProfileFragment profile = open();
        // Waiting for any text other than "0 mg" waits for the loaded count to replace the empty
        // one, rather than relying on a fixed delay.
        StubBackend.idleUntil(() -> !"0 mg".equals(profile.binding.tvLoyaltyPoints.getText().toString()));
        // 1250 earned less 300 redeemed on the customer's loyalty account.
        assertEquals("950 mg", profile.binding.tvLoyaltyPoints.getText().toString());
        assertEquals("Anita Nair", profile.binding.tvProfileName.getText().toString());
        assertEquals(profile.getString(R.string.kyc_verified), profile.binding.tvKycStatus.getText().toString());
        // The profile request itself carries the signed-in customer's uuid, so this checks what
        // was asked for as well as what was shown.
        assertEquals("1001", server.last("api/customer-profile").data.getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void sendsTheFeedbackAndShowsTheServersThanks() {
        ProfileFragment profile = open();
        profile.binding.mainFeedback.performClick();
        // Advancing by zero runs the tasks already posted, so the sheet added on the click is
        // attached and can be found by its tag.
        StubBackend.advance(0);
        ProfileFeedbackSheet sheet = (ProfileFeedbackSheet) profile.getChildFragmentManager().findFragmentByTag("profile_feedback");
        ((RatingBar) sheet.requireView().findViewById(R.id.profile_feedback_rating)).setRating(4);
        // Choosing the complaint option is what makes the request carry question_id 2, which is
        // checked below.
        sheet.requireView().findViewById(R.id.profile_feedback_complaint).performClick();
        ((EditText) sheet.requireView().findViewById(R.id.profile_feedback_text)).setText("The branch list is slow");
        sheet.requireView().findViewById(R.id.profile_feedback_submit).performClick();
        // The wait covers both the recorded request and the toast, since reading either one alone
        // could happen before the server's thanks is shown.
        StubBackend.idleUntil(() -> server.last("api/save-customer-feedback") != null && ShadowToast.getTextOfLatestToast() != null);

        JsonObject sent = server.last("api/save-customer-feedback").data.getAsJsonObject();
        assertEquals(4, sent.get("rating").getAsInt());
        assertEquals(2, sent.get("question_id").getAsInt());
        assertEquals("The branch list is slow", sent.get("feedback").getAsString());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signsOutOnceConfirmed() {
        // A quick unlock was set up on this device: its credential goes with the sign-out.
        String[] tokens = server.state.issueTokens(server.state.byUsername("anita.nair"));
        com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository()
                .saveSession(com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository().user, tokens[0], tokens[1], "quick-unlock-hash");
        // The session is saved before open(), so the quick-unlock hash is already in place when
        // the sign-out runs.
        ProfileFragment profile = open();
        profile.binding.imgHeaderAction.performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the header action only opens the dialog; the sign-out runs only on its positive
        // button.
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.advance(0);

        assertFalse(com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository().isLoggedIn());
        // An empty stored hash shows that the quick-unlock credential was dropped together with
        // the session.
        assertEquals("", com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository().getStoredUsernameHash());
        Intent next = shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals("com.telmefen.imuthoot.ui.auth.AuthActivity", next.getComponent().getClassName());
    }
}
