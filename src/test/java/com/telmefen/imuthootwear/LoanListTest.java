/*
 * Opens My Gold Loans on the watch and waits for the two gold loans and an amount the server
 * holds. It then checks the id sent in the loans-list request and that no shown text contains PL.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: My Gold Loans lists the customer's gold loans that the server holds. */
@RunWith(RobolectricTestRunner.class)
public class LoanListTest {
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
    public void listsTheGoldLoans() {
        WearScreen screen = new WearScreen(app.pairedHome("anita.nair"));

        screen.click("My Gold Loans");

        screen.awaitText("0101/GL/123");
        screen.awaitText("₹ 85000");
        screen.awaitText("0101/GL/187");
        // The list is requested for the paired customer's id, MID1001.
        assertEquals("MID1001", app.server.last("api/loans-list").data.getAsJsonObject().get("muthoot_id").getAsString());
        // Asserts the list keeps to gold loans: the text PL appears nowhere on screen.
        assertFalse(screen.texts().toString().contains("PL"));
    }
}
