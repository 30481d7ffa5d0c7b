/*
 * Robolectric tests of the account settings in SettingsActivity, each checking both what the
 * phone's UserRepository keeps and what the StubServer received and stored. The signedIn helper
 * starts the activity once just to get a repository, signs a customer in and sets the MPIN lock as
 * the default. It then starts the activity again, optionally with a go_to extra that opens a
 * sub-screen directly. Text is entered with type, which sets a field and runs the queued
 * main-thread work, and network results are awaited with StubBackend.idleUntil. A new server is
 * started for each test and stopped after it.
 */
package com.telmefen.imuthoot.ui.settings;

import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.latestDialog;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.pressPositive;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.prefs;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.setLocks;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.shown;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.signIn;
import static com.telmefen.imuthoot.ui.settings.SettingsTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.settings.changempin.ConfirmMpinFragment;
import com.telmefen.imuthoot.ui.settings.changempin.CurrentMpinFragment;
import com.telmefen.imuthoot.ui.settings.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import repository.UserRepository;

import stubs.server.State;
import stubs.server.StubServer;

/**
 * The settings of the signed-in customer: do not disturb, change MPIN, change password, clear data
 * and the language; what the stand-in server recorded and what the phone keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {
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
     * A go_to extra such as change_password or change_language opens that screen directly; without
     * one, the hub is shown.
     */
    private static Intent settings(String goTo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        if (goTo != null) {
            intent.putExtra("go_to", goTo);
        }
        return intent;
    }

    /**
     * advance(0) lets the work posted by the field's listeners run, so a complete entry can move
     * to the next screen before the test goes on.
     */
    private static void type(SettingsActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        StubBackend.advance(0);
    }

    /**
     * The first activity serves only to reach the repository. The second start then sees the
     * signed-in customer and the lock stored through it, with MPIN 1357 per the later checks.
     */
    private SettingsActivity signedIn(String goTo) {
        UserRepository repository = start(settings(null)).get().userRepository;
        signIn(server, repository, "anita.nair");
        setLocks(repository, "1357", null, false, "MPIN");
        return start(settings(goTo)).get();
    }

    @Test
    public void switchesDoNotDisturbOnTheServer() {
        SettingsActivity activity = signedIn(null);
        activity.findViewById(R.id.iv_disable_dnd).performClick();
        // The wait needs both the request to be recorded and the repository's profile to read 1.
        StubBackend.idleUntil(() -> server.last("api/verify-subscription") != null
                && "1".equals(activity.userRepository.user.getProfile().is_dnd_enabled()));

        StubServer.Recorded call = server.last("api/verify-subscription");
        // The request names customer 50001, the id of the signed-in user.
        assertEquals("50001", call.data.getAsJsonObject().get("customer_id").getAsString());
        assertEquals("1", call.data.getAsJsonObject().get("is_dnd").getAsString());
        assertEquals("1", server.state.byUsername("anita.nair").profile.get("is_dnd_enabled").getAsString());

        // Switched again it goes back off.
        activity.findViewById(R.id.iv_disable_dnd).performClick();
        StubBackend.idleUntil(() -> "0".equals(activity.userRepository.user.getProfile().is_dnd_enabled()));
        assertEquals("0", server.state.byUsername("anita.nair").profile.get("is_dnd_enabled").getAsString());
    }

    @Test
    public void changesTheMpinAfterTheCurrentOne() {
        SettingsActivity activity = signedIn(null);
        // Changing the MPIN starts by asking for the current one.
        activity.findViewById(R.id.rl_lock_settings).performClick();
        StubBackend.advance(0);
        assertTrue(shown(activity) instanceof CurrentMpinFragment);
        // The correct current MPIN moves on to entering and confirming the new one.
        type(activity, R.id.otpView, "1357");
        assertTrue(shown(activity) instanceof ConfirmMpinFragment);

        type(activity, R.id.new_mpin, "2468");
        type(activity, R.id.old_mpin, "2468");
        // The wait ends once the phone stores the new MPIN. The request carried the old digits,
        // and the server keeps a SHA-256 of the new ones.
        StubBackend.idleUntil(() -> "2468".equals(activity.userRepository.getLockTypeName()));
        assertEquals("1357", server.last("api/change-customer-mpin").data.getAsJsonObject().get("current_mpin").getAsString());
        assertEquals(State.sha256("2468"), server.state.byUsername("anita.nair").mpin_sha256);
        // The customer is told and is back on the settings.
        StubBackend.advance(0);
        assertEquals("Your MPIN was changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void aWrongCurrentMpinOrANewOneLikeItChangesNothing() {
        SettingsActivity activity = signedIn(null);
        activity.findViewById(R.id.rl_lock_settings).performClick();
        StubBackend.advance(0);
        // A wrong current MPIN keeps the same screen and shows an error under it.
        type(activity, R.id.otpView, "1111");
        assertTrue(shown(activity) instanceof CurrentMpinFragment);
        assertEquals("That is not your current MPIN. Try again.", ((TextView) activity.findViewById(R.id.tvMPINLength)).getText().toString());

        type(activity, R.id.otpView, "1357");
        // A new MPIN equal to the current one is refused on the phone.
        type(activity, R.id.new_mpin, "1357");
        type(activity, R.id.old_mpin, "1357");
        assertEquals("The new MPIN must differ from the current one.",
                ((TextView) activity.findViewById(R.id.confirm_mpin_error_tv)).getText().toString());
        type(activity, R.id.new_mpin, "2468");
        // New 2468 and confirmation 8642 differ, so this is refused too; none of the three cases
        // reached the server.
        type(activity, R.id.old_mpin, "8642");
        assertEquals("The MPINs do not match.", ((TextView) activity.findViewById(R.id.confirm_mpin_error_tv)).getText().toString());
        assertNull(server.last("api/change-customer-mpin"));
        assertEquals("1357", activity.userRepository.getLockTypeName());
    }

    @Test
    public void theServerRefusesAnMpinChangeFromAnotherCurrentMpin() {
        SettingsActivity activity = signedIn(null);
        // The phone's copy differs from the customer's MPIN on the server.
        activity.userRepository.saveLockMpin("9999");
        activity.findViewById(R.id.rl_lock_settings).performClick();
        StubBackend.advance(0);
        // 9999 matches the phone's copy, so the phone moves on and sends the change, which the
        // server checks against its own record.
        type(activity, R.id.otpView, "9999");
        type(activity, R.id.new_mpin, "2468");
        type(activity, R.id.old_mpin, "2468");
        StubBackend.idleUntil(() -> server.last("api/change-customer-mpin") != null);
        StubBackend.advance(100);
        // responseCode 1 is the server's refusal: the confirm screen stays with the server's
        // message, and neither the phone's copy nor the server's hash changes.
        assertEquals(1, server.last("api/change-customer-mpin").responseCode);
        assertTrue(shown(activity) instanceof ConfirmMpinFragment);
        assertEquals("The current MPIN is not correct", ((TextView) activity.findViewById(R.id.confirm_mpin_error_tv)).getText().toString());
        assertEquals("9999", activity.userRepository.getLockTypeName());
        assertEquals(State.sha256("1357"), server.state.byUsername("anita.nair").mpin_sha256);
    }

    @Test
    public void changesThePasswordAndKeepsTheNewQuickUnlockToken() {
        SettingsActivity activity = signedIn("change_password");
        State.Customer anita = server.state.byUsername("anita.nair");
        // The server's password is set to a known value, so the current password typed below
        // matches it.
        anita.password_sha256 = State.sha256("Old@1234");
        String oldToken = activity.userRepository.getSecureToken();

        type(activity, R.id.et_current_password, "Old@1234");
        type(activity, R.id.et_new_password, "New@5678");
        type(activity, R.id.et_re_enter_new_password, "New@5678");
        activity.findViewById(R.id.btn_change_password).performClick();
        // A successful change replaces the secure token, which is what the wait watches for.
        StubBackend.idleUntil(() -> !oldToken.equals(activity.userRepository.getSecureToken()));

        assertEquals(State.sha256("New@5678"), anita.password_sha256);
        // The new token is the one the server now maps to this customer.
        assertEquals(anita, server.state.customerBySecureToken(activity.userRepository.getSecureToken()));
    }

    @Test
    public void aWrongCurrentPasswordOrAnUnmatchedConfirmationChangesNothing() {
        SettingsActivity activity = signedIn("change_password");
        State.Customer anita = server.state.byUsername("anita.nair");
        anita.password_sha256 = State.sha256("Old@1234");
        String oldToken = activity.userRepository.getSecureToken();

        type(activity, R.id.et_current_password, "Old@1234");
        type(activity, R.id.et_new_password, "New@5678");
        // The confirmation differs from the new password, so the phone sends nothing.
        type(activity, R.id.et_re_enter_new_password, "New@9999");
        activity.findViewById(R.id.btn_change_password).performClick();
        StubBackend.advance(100);
        assertNull(server.last("api/change-password"));

        // The fields keep their text between attempts. Only the current password and the
        // confirmation change, so this request goes out with a wrong current password.
        type(activity, R.id.et_current_password, "Wrong@1");
        type(activity, R.id.et_re_enter_new_password, "New@5678");
        activity.findViewById(R.id.btn_change_password).performClick();
        StubBackend.idleUntil(() -> server.last("api/change-password") != null);
        StubBackend.advance(100);
        // The server refuses with responseCode 1, and both the stored password and the phone's
        // token stay as they were.
        assertEquals(1, server.last("api/change-password").responseCode);
        assertEquals(State.sha256("Old@1234"), anita.password_sha256);
        assertEquals(oldToken, activity.userRepository.getSecureToken());
    }

    @Test
    public void clearsTheDataThePhoneKeeps() {
        SettingsActivity activity = signedIn(null);
        UserRepository repository = activity.userRepository;
        // Clearing data asks for confirmation in a dialog first.
        activity.findViewById(R.id.options_layout).performClick();
        pressPositive(latestDialog());
        StubBackend.advance(0);

        // After clearing, the uuid reads 0, the token and MPIN are empty, the MPIN flag is off and
        // the cleared flag is set.
        assertEquals("0", repository.user.getUuid());
        assertEquals("", repository.getSecureToken());
        assertEquals("", repository.getLockTypeName());
        assertFalse(prefs(repository).getBoolean("is_mpin_enabled_key", true));
        assertTrue(prefs(repository).getBoolean(UserRepository.KEY_CREDENTIALS_CLEARED, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesTheLanguage() {
        // The language screen is opened without any sign-in.
        SettingsActivity activity = start(settings("change_language")).get();
        TextView select = activity.findViewById(R.id.btn_select_language);
        assertEquals("Select English", select.getText().toString());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Position 1 in the list is Hindi; picking it only relabels the button until the button is
        // pressed.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Select Hindi", select.getText().toString());
        select.performClick();

        // The choice is stored under selected_language in the imuthoot_app preferences file, read
        // directly through the repository's context.
        assertEquals("Hindi", activity.userRepository.context.getSharedPreferences("imuthoot_app", 0).getString("selected_language", ""));
        assertTrue(activity.isFinishing());
    }
}
