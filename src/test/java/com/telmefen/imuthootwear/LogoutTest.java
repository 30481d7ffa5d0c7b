/*
 * Signs in on the watch, taps Home's unlabeled log-out icon and checks that the app's preferences
 * file is left empty. The activity that follows Home must then show Connect phone.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: Home's log-out icon drops the saved session; the app starts again on Welcome. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void logOutForgetsTheSession() {
        MainActivity home = app.pairedHome("anita.nair");

        // The log-out icon is the home's clickable view without a label.
        new WearScreen(home).clickUnlabeled();

        // Every entry in imuthoot_wear_pref is gone, not only the session keys.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("imuthoot_wear_pref", Context.MODE_PRIVATE)
                .getAll().isEmpty());
        // The activity started after Home is the Welcome screen, recognised by its Connect phone
        // text.
        new WearScreen(app.next(home)).awaitText("Connect phone");
    }
}
