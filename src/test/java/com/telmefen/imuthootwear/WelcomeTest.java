/*
 * Launches with no saved session and expects Welcome. It then clicks Connect phone and checks that
 * the pairing prompt appears with no request reaching the server.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: without a session the app opens on Welcome; its button leads to pairing. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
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
    public void connectButtonOpensPairing() {
        WearScreen screen = new WearScreen(app.launch());
        screen.awaitText("Connect phone");

        screen.click("Connect phone");

        screen.awaitText("Scan this code with the app on your phone");
        // An empty record shows that Welcome and the pairing screen make no server call.
        assertTrue(app.server.recorded().isEmpty());
    }
}
