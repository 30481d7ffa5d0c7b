/*
 * Follows pairing from Welcome. Clicking Connect phone must show the scan prompt and a node tagged
 * qr_code. Once a phone data event arrives, the activity started next must reach Home with no
 * qr_code node left.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the pairing screen shows the code for the phone to scan, and leaves once the phone has paired. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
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
    public void qrCodeWaitsForThePhone() {
        MainActivity activity = app.launch();
        WearScreen screen = new WearScreen(activity);
        screen.awaitText("Connect phone");
        screen.click("Connect phone");
        screen.awaitText("Scan this code with the app on your phone");
        assertTrue(screen.hasTag("qr_code"));

        String[] tokens = app.phoneSignIn("anita.nair");
        // The event goes to the same activity object whose screen changed to pairing on the click.
        activity.onDataChanged(WatchApp.phoneData(tokens[0], tokens[1], "7150"));

        WearScreen home = new WearScreen(app.next(activity));
        home.awaitText("My Gold Loans");
        assertFalse(home.hasTag("qr_code"));
    }
}
