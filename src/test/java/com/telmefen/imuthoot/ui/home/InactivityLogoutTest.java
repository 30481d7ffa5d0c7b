/*
 * Checks the inactivity sign-out on a fully set-up ContactUsActivity with a session written in
 * setUp, moving time on through the stub backend. A touch at 19 minutes restarts the count, so
 * after 38 minutes the customer is still signed in and nothing has started; 1 minute and 1 ms
 * later, which is just past 20 minutes since the touch, the session is cleared and the pre-login
 * home starts as a new, cleared task.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.home.contactus.ContactUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/** Twenty minutes without a touch on a screen signs the customer out and starts the app again at the pre-login home. */
@RunWith(RobolectricTestRunner.class)
public class InactivityLogoutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        HomeTestSupport.signIn(server, "anita.nair", new JsonObject());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTouchPutsTheLogoutOffAndTwentyQuietMinutesSignOut() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        StubBackend.advance(TimeUnit.MINUTES.toMillis(19));
        activity.onUserInteraction();
        // 38 minutes in total, but only 19 since the touch, so the session must still be there.
        StubBackend.advance(TimeUnit.MINUTES.toMillis(19));
        assertTrue(HomeTestSupport.repository().isLoggedIn());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        StubBackend.advance(TimeUnit.MINUTES.toMillis(1) + 1);
        assertFalse(HomeTestSupport.repository().isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity", next.getComponent().getClassName());
        // Only the two task flags are masked and compared, so any other flags on the intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
