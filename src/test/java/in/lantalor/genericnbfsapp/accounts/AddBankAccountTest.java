/*
 * Tests the add-bank-account screen's two ways of finding an IFSC: cascading spinners from bank to
 * state, city and branch, and a typed code looked up on the server. setUp signs in and builds the
 * screen for each test. Each spinner choice is followed by idle so the next list can load before
 * it is read.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.addbankaccount.AddBankAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Add a bank account: the IFSC found through bank, state, city and branch, or typed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class AddBankAccountTest {
    private StubServer server;
    private AddBankAccountActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        screen = Robolectric.buildActivity(AddBankAccountActivity.class).setup().get();
        NbfsTestSupport.idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theIfscIsFoundThroughBankStateCityAndBranch() {
        // Three entries in the bank list; the state spinner stays disabled until a bank is chosen.
        assertEquals(3, screen.bankSelectorBankDetails.getAdapter().getCount());
        assertFalse(screen.stateSelectorBankDetails.isEnabled());
        screen.bankSelectorBankDetails.setSelection(1);
        NbfsTestSupport.idle();
        // Union Bank has branches in two states.
        assertEquals(3, screen.stateSelectorBankDetails.getAdapter().getCount());
        assertEquals("Kerala", screen.stateSelectorBankDetails.getAdapter().getItem(1));
        screen.stateSelectorBankDetails.setSelection(1);
        NbfsTestSupport.idle();
        assertEquals(3, screen.citySelectorBankDetails.getAdapter().getCount());
        screen.citySelectorBankDetails.setSelection(1);
        NbfsTestSupport.idle();
        assertEquals("Kakkanad", screen.branchSelectorBankDetails.getAdapter().getItem(2));
        screen.branchSelectorBankDetails.setSelection(2);
        NbfsTestSupport.idle();
        // Choosing the branch fills both the IFSC field and selectedIfsc with the same code, and
        // leaves the field enabled.
        assertEquals("UBIN0531202", screen.ifscET.getText().toString());
        assertEquals("UBIN0531202", screen.selectedIfsc);
        assertTrue(screen.ifscET.isEnabled());
    }

    @Test
    public void aTypedIfscFillsItsBranchAndAnUnknownOneIsRefused() {
        screen.searchByIfscRadioButton.setChecked(true);
        // Checking the radio flips the view flipper to its second child, the search-by-code form.
        assertEquals(1, screen.myViewFlipper.getDisplayedChild());
        screen.ifscCodeSearchET.setText("CNRB0002871");
        NbfsTestSupport.idle();
        // Once the typed code's lookup runs, bank, state, city and branch are filled from its
        // reply.
        assertEquals("Canara Bank", screen.ifscCodeBank.getText().toString());
        assertEquals("Karnataka", screen.ifscCodeState.getText().toString());
        assertEquals("Bengaluru", screen.ifscCodeCity.getText().toString());
        assertEquals("Jayanagar", screen.ifscCodeBranch.getText().toString());

        screen.ifscCodeSearchET.setText("CNRB0009999");
        NbfsTestSupport.idle();
        // An unknown code leaves the bank empty, and the last call logged is an "ifsc-details"
        // lookup.
        assertEquals("", screen.ifscCodeBank.getText().toString());
        assertTrue(NbfsAccountsRoutes.of(server).calls.get(NbfsAccountsRoutes.of(server).calls.size() - 1).startsWith("ifsc-details "));

        // A code of the wrong form never reaches the server.
        int calls = NbfsAccountsRoutes.of(server).calls.size();
        // Here the fifth character is 1, where IFSC codes carry a 0, so the call count stays the
        // same.
        screen.ifscCodeSearchET.setText("CNRB1002871");
        NbfsTestSupport.idle();
        assertEquals(calls, NbfsAccountsRoutes.of(server).calls.size());
    }
}
