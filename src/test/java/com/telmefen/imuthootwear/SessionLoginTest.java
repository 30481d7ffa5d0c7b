/*
 * Checks the login that Home makes after pairing. The recorded api/login request must carry the
 * device values sent in the phone's data item and an empty username. Later requests must carry the
 * customer id and uuid that the sign-in answered with. Tokens the server never issued must get
 * code 1 and leave the sign-in message on screen.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Job 6: Home signs the watch's session in with the phone's secure token; a token the server never issued fails. */
@RunWith(RobolectricTestRunner.class)
public class SessionLoginTest {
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
    public void signInSendsTheSecureTokenAndKeepsTheCustomer() {
        WearScreen home = new WearScreen(app.pairedHome("anita.nair"));

        StubServer.Recorded login = app.server.last("api/login");
        // The response code the server gave; 0 is success in the mapping rules.
        assertEquals(0, login.responseCode);
        assertEquals("android", login.meta.get("os").getAsString());
        // 35 and channel 1 are the values WatchApp.phoneData puts in the data item.
        assertEquals(35, login.meta.get("os_version").getAsInt());
        assertEquals("1", login.meta.get("channel_id").getAsString());
        assertEquals("", login.data.getAsJsonObject().get("username").getAsString());
        // Later requests carry the customer that the sign-in answered.
        home.click("My Gold Loans");
        home.awaitText("0101/GL/123");
        StubServer.Recorded list = app.server.last("api/loans-list");
        assertEquals("50001", list.meta.get("customerid").getAsString());
        assertEquals("1001", list.meta.get("uuid").getAsString());
    }

    @Test
    public void unknownSecureTokenShowsTheServersMessage() {
        MainActivity welcome = app.launch();
        new WearScreen(welcome).awaitText("Connect phone");
        welcome.onDataChanged(WatchApp.phoneData("no-such-app-token", "no-such-secure-token", "7150"));

        WearScreen screen = new WearScreen(app.next(welcome));

        screen.awaitText("Please sign in with your username and password");
        // Code 1 is one of the codes whose server message reaches the screen, so the sign-in
        // prompt shows instead of the generic error.
        assertEquals(1, app.server.last("api/login").responseCode);
    }
}
