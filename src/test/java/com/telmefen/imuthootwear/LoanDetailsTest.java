/*
 * Opens My Gold Loans on the watch, picks loan 0101/GL/123 and waits for each detail text: weight,
 * branch, the two amounts and N.A. It then checks which loan the details request asked for.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a loan of the list opens its details, as the server computes them (total payable: principal and interest). */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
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
    public void showsTheChosenLoan() {
        WearScreen screen = new WearScreen(app.pairedHome("anita.nair"));
        screen.click("My Gold Loans");
        // The list has to show the loan before it can be clicked.
        screen.awaitText("0101/GL/123");

        screen.click("0101/GL/123");

        screen.awaitText("24.5 gm(s)");
        screen.awaitText("Kochi MG Road");
        screen.awaitText("₹ 62,000");
        screen.awaitText("₹ 63,865");
        screen.awaitText("N.A.");
        JsonObject asked = app.server.last("api/loan-details").data.getAsJsonObject();
        // The request names the loan by its advance id and its number. 123 is the number that ends
        // 0101/GL/123.
        assertEquals(7001, asked.get("loan_advanceid").getAsInt());
        assertEquals(123, asked.get("loan_number").getAsInt());
    }
}
