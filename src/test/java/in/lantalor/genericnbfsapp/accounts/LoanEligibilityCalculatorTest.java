/*
 * Tests the eligibility calculator in two modes. In weight mode a gold weight gives the amount it
 * raises; amountSelectorBtn switches to amount mode, where an amount gives the gold it needs. One
 * button calculates, then resets while a result is shown, and the input stays disabled in between.
 * lastRequest recovers the JSON the screen sent from the accounts routes' call log. The expected
 * figures use the stub's 4500 a gram and 75 % ratio, with a further 90 % for stones.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator.LoanEligibiltyCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Eligibility calculator: what a gold weight raises, the gold an amount needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LoanEligibilityCalculatorTest {
    private StubServer server;
    private LoanEligibiltyCalculatorActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        screen = NbfsTestSupport.fromMenu(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.id.menu_eligibility, LoanEligibiltyCalculatorActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each logged call is a route name, a space, then the JSON body. lastRequest parses the text
     * after the first space and returns its "data" object. An empty log makes the index -1 and
     * throws.
     */
    private JsonObject lastRequest() {
        List<String> calls = NbfsAccountsRoutes.of(server).calls;
        String call = calls.get(calls.size() - 1);
        return JsonParser.parseString(call.substring(call.indexOf(' ') + 1)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void aGoldWeightGivesTheEligibleAmountThenResets() {
        // The signed-in user's details are prefilled.
        assertEquals("asha.nair@example.com", screen.emailLoanEligibilityTv.getText().toString());
        // The signed-in user's details panel is visible before any calculation.
        assertEquals(View.VISIBLE, screen.prefilledUserDetailsLayout.getVisibility());

        screen.goldWeightAmountRequiredEt.setText("10");
        screen.calculateResetBtn.performClick();
        NbfsTestSupport.idle();
        // 10 g at 4500 a gram, 75 % of its value.
        assertEquals("33750", screen.eligibleAmountRequiredGoldValueTv.getText().toString());
        assertEquals(View.VISIBLE, screen.resultLoanCv.getVisibility());
        // Once a result is shown, the input is locked until the same button resets it.
        assertFalse(screen.goldWeightAmountRequiredEt.isEnabled());
        JsonObject sent = lastRequest();
        assertEquals(10.0, sent.get("gold_weight").getAsDouble(), 0.001);
        assertEquals("9847012345", sent.get("mobile").getAsString());

        // The second click resets: the result hides, and the input is cleared and enabled again.
        screen.calculateResetBtn.performClick();
        assertEquals(View.GONE, screen.resultLoanCv.getVisibility());
        assertEquals("", screen.goldWeightAmountRequiredEt.getText().toString());
        assertTrue(screen.goldWeightAmountRequiredEt.isEnabled());
    }

    @Test
    public void anAmountGivesTheGoldItNeedsWithStonesDeducted() {
        screen.amountSelectorBtn.setChecked(true);
        // Position 2 is a gold type with stones; the idle lets the selection listener set
        // withStone.
        screen.goldTypeSpinner.setSelection(2);
        NbfsTestSupport.idle();
        assertTrue(screen.withStone);
        screen.goldWeightAmountRequiredEt.setText("45000");
        screen.calculateResetBtn.performClick();
        NbfsTestSupport.idle();
        // 45000 / (4500 x 75 % x 90 %) = 14.82 g
        assertEquals("14.82 g", screen.eligibleAmountRequiredGoldValueTv.getText().toString());
        // The with_stone flag is also sent to the server, not only applied in the shown figure.
        assertTrue(lastRequest().get("with_stone").getAsBoolean());
    }

    @Test
    public void aBlankOrRefusedInputLeavesTheCalculatorOpen() {
        // Baseline call count: a click with a blank input must not add a call.
        int calls = NbfsAccountsRoutes.of(server).calls.size();
        screen.calculateResetBtn.performClick();
        assertEquals(calls, NbfsAccountsRoutes.of(server).calls.size());

        screen.amountSelectorBtn.setChecked(true);
        // In amount mode the calculation refuses 500. The result stays hidden, the input stays
        // editable and calculated stays false.
        screen.goldWeightAmountRequiredEt.setText("500");
        screen.calculateResetBtn.performClick();
        NbfsTestSupport.idle();
        assertEquals(View.GONE, screen.resultLoanCv.getVisibility());
        assertTrue(screen.goldWeightAmountRequiredEt.isEnabled());
        assertFalse(screen.calculated);
    }
}
