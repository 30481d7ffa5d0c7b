/*
 * Static helpers for the Robolectric settings tests. signIn and setLocks write the signed-in
 * session and the app-lock state through UserRepository, and prefs exposes the same
 * SharedPreferences for assertions. start builds and sets up SettingsActivity with a given Intent.
 * latestDialog and press then drive the AlertDialogs the screens open. StubBackend.advance(0) runs
 * after activity setup and after every button press, before control returns to the test.
 */
package com.telmefen.imuthoot.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.testing.StubBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import repository.UserRepository;

import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the settings tests: a signed-in customer, the app-lock state, screens and dialogs. */
final class SettingsTestSupport {
    /**
     * Private and empty, so the static helpers are used without an instance.
     */
    private SettingsTestSupport() {
    }

    /** Signs the customer in on the stand-in server and keeps the session as a sign-in would. */
    static State.Customer signIn(StubServer server, UserRepository repository, String username) {
        // The customer comes from the server's own state, so the session below matches what the
        // server will see in later requests.
        State.Customer customer = server.state.byUsername(username);
        // Only the first two entries of the issued array are used, passed to saveSession in that
        // order.
        String[] tokens = server.state.issueTokens(customer);
        // The User is built by parsing JSON with Gson, so its fields are filled by their
        // serialized names rather than through setters. is_dnd_enabled is read with getAsString
        // and written back quoted, so the profile always carries it as a JSON string.
        User user = new Gson().fromJson("{\"uuid\":\"" + customer.uuid + "\",\"customerId\":\"" + customer.customer_id
                + "\",\"mobile_number\":\"" + customer.mobile_number + "\",\"first_name\":\"" + customer.first_name
                + "\",\"profile\":{\"is_dnd_enabled\":\"" + customer.profile.get("is_dnd_enabled").getAsString() + "\"}}", User.class);
        repository.saveSession(user, tokens[0], tokens[1], null);
        return customer;
    }

    /** The app lock as set-up screens leave it: the MPIN, the pattern and the flags. */
    static void setLocks(UserRepository repository, String mpin, String pattern, boolean fingerprint, String defaultLock) {
        // Each enabled flag follows from a null check. For example, setLocks(repo, "1234", null,
        // false, d) marks the MPIN enabled and the pattern disabled.
        SharedPreferences.Editor editor = repository.preferences.sharedPreferences.edit()
                .putBoolean("is_mpin_enabled_key", mpin != null)
                .putBoolean("is_pattern_enabled_key", pattern != null)
                .putBoolean("is_fingerprint_enabled_key", fingerprint)
                .putString("app_default_lock_key", defaultLock);
        // apply updates the in-memory preferences at once, so the flags are readable before the
        // MPIN and pattern are saved below.
        editor.apply();
        // A null MPIN or pattern is stored as an empty string rather than left unset.
        repository.saveLockMpin(mpin == null ? "" : mpin);
        repository.saveLockPattern(pattern == null ? "" : pattern);
    }

    /**
     * The same SharedPreferences object that setLocks edits, so tests can read back what the
     * screens wrote.
     */
    static SharedPreferences prefs(UserRepository repository) {
        return repository.preferences.sharedPreferences;
    }

    static ActivityController<SettingsActivity> start(Intent intent) {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent);
        // setup takes the activity through create, start and resume and makes it visible before
        // the backend is advanced.
        controller.setup();
        StubBackend.advance(0);
        return controller;
    }

    /** The screen shown in the settings' navigation host. */
    static Fragment shown(SettingsActivity activity) {
        return activity.getCurrentFragment();
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown, when the latest one is not an AlertDialog,
        // or when it is no longer showing.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static void press(AlertDialog dialog, int which) {
        // getButton returns null for a button the dialog lacks, so pressing such a button throws
        // here.
        dialog.getButton(which).performClick();
        StubBackend.advance(0);
    }

    static void pressPositive(AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
