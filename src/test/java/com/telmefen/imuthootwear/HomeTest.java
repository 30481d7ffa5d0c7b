/*
 * Robolectric test of the watch home dashboard. WatchApp.start brings the app up before each test
 * and stop shuts it down after. pairedHome gives the home activity signed in as the named
 * customer. The test waits for both card labels and finds the log-out icon as an unlabeled
 * clickable view. It also checks that the server recorded exactly one request by then.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the home dashboard once the session is signed in: the two cards (and the log-out icon). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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
    public void dashboardShowsItsCards() {
        WearScreen home = new WearScreen(app.pairedHome("anita.nair"));

        home.await(() -> home.texts().containsAll(Arrays.asList("My Gold Loans", "Loan Calculator")), 10, "the cards");
        assertNotNull("the log-out icon", home.unlabeledClickable());
        assertEquals(1, app.server.recorded().size());
    }
}
