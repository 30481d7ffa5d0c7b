/*
 * Opens the watch loan calculator from a signed-in home, waits for the gold rate line and checks
 * the loan amount before and after one press of +. The amounts follow weight times rate: 71,500 is
 * 10 g at 7,150, and after the press 11 × 7,150 = 78,650.
 */
package com.telmefen.imuthootwear;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the loan calculator prices a weight of gold at the gold rate that the phone sent. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {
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
    public void pricesTheWeightAtTheGoldRate() {
        WearScreen screen = new WearScreen(app.pairedHome("anita.nair"));
        screen.click("Loan Calculator");
        screen.awaitText("Gold rate ₹ 7,150/g");
        assertEquals("₹ 71,500", screen.textOf("loan_amount"));

        // One press of + raises the weight by one gram and reprices the loan.
        screen.click("+");

        assertEquals("11 g", screen.textOf("weight"));
        assertEquals("₹ 78,650", screen.textOf("loan_amount"));
    }
}
