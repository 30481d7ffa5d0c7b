/*
 * Opens the first loan's details from a paired Home. It checks that a crown turn of 120 pixels,
 * sent by turnCrown as a rotary scroll event, moves the vertical scroll value from 0 to exactly
 * 120.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crown scrolls the screen (here the loan details) by the pixels of its rotary events. */
@RunWith(RobolectricTestRunner.class)
public class RotaryScrollTest {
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
    public void crownScrollsTheDetails() {
        WearScreen screen = new WearScreen(app.pairedHome("anita.nair"));
        screen.click("My Gold Loans");
        screen.awaitText("0101/GL/123");
        screen.click("0101/GL/123");
        screen.awaitText("Kochi MG Road");
        // Starting at exactly 0 makes the later 120 the scroll of this one turn.
        assertEquals(0f, screen.scrolled(), 0f);

        screen.turnCrown(120);

        // Polled for up to five seconds, since the scroll may land over later frames.
        screen.await(() -> screen.scrolled() == 120f, 5, "the details scrolled by 120 px");
    }
}
