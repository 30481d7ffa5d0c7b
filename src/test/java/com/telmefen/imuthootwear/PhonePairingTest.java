/*
 * Drives MainActivity through pairing. Each test launches Welcome, gets tokens from the server
 * with a phone sign-in, and passes onDataChanged a data event that carries them. The first test
 * checks four things: the activity finishes, the preferences hold a non-empty value without the
 * plain secure token, the restarted activity reaches Home, and its login sent that token. The
 * second test saves the same session twice and expects a different stored string each time.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the phone's data item saves the session encrypted and the app starts again, signed in. */
@RunWith(RobolectricTestRunner.class)
public class PhonePairingTest {
    private WatchApp app;

    @Before
    public void setUp() throws Exception {
        app = WatchApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void phoneDataSavesTheSessionAndRestarts() {
        MainActivity welcome = app.launch();
        new WearScreen(welcome).awaitText("Connect phone");
        String[] tokens = app.phoneSignIn("anita.nair");

        welcome.onDataChanged(WatchApp.phoneData(tokens[0], tokens[1], "7150"));

        assertTrue(welcome.isFinishing());
        // The preferences file and key must match what the app writes; a mismatch reads the empty
        // default and fails the next assertion.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("imuthoot_wear_pref", Context.MODE_PRIVATE);
        String saved = prefs.getString("user_data_key", "");
        assertFalse(saved.isEmpty());
        // Checks only that the plain secure token is not a substring, not how the value is
        // encoded.
        assertFalse("the session is saved encrypted", saved.contains(tokens[1]));
        new WearScreen(app.next(welcome)).awaitText("My Gold Loans");
        // The last recorded login must carry the phone's secure token unchanged in its data.
        assertEquals(tokens[1], app.server.last("api/login").data.getAsJsonObject().get("secure_token").getAsString());
    }

    @Test
    public void theSameSessionSavedAgainIsEncryptedUnderAFreshNonce() {
        MainActivity welcome = app.launch();
        new WearScreen(welcome).awaitText("Connect phone");
        String[] tokens = app.phoneSignIn("anita.nair");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("imuthoot_wear_pref", Context.MODE_PRIVATE);
        welcome.onDataChanged(WatchApp.phoneData(tokens[0], tokens[1], "7150"));
        String first = prefs.getString("user_data_key", "");
        MainActivity home = app.next(welcome);
        new WearScreen(home).awaitText("My Gold Loans");

        home.onDataChanged(WatchApp.phoneData(tokens[0], tokens[1], "7150"));
        // The same plaintext saved twice must give a different string, so a repeated encryption
        // output fails here.
        assertNotEquals(first, prefs.getString("user_data_key", ""));
        new WearScreen(app.next(home)).awaitText("My Gold Loans");
    }
}
