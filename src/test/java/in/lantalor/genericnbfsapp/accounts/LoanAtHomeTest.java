/*
 * Tests the Loan@Home screen, opened from a home tile. The form stays locked until a PIN code is
 * entered that the stub server says a branch serves. Confirm validates fields on the screen and
 * sends a request only when every field passes; the server records the body in loanAtHomeRequests
 * and a request_message sheet shows the result. OK on that sheet finishes the screen. An unserved
 * PIN shows the same sheet, and its OK clears the PIN field.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.loanathome.LoanAtHomeActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ApiResponseMessageDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Loan@Home: a PIN code a branch serves opens the form, whose request the server takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LoanAtHomeTest {
    private StubServer server;
    private LoanAtHomeActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        screen = NbfsTestSupport.fromTile(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.string.nbfs_loan_at_home, LoanAtHomeActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aServedPincodeOpensTheFormAndTheRequestIsTaken() {
        // Before any PIN the form fields are disabled.
        assertFalse(screen.firstNameEt.isEnabled());
        screen.pinCodeEt.setText("682030");
        // The idle lets the serviceability reply come back and unlock the form.
        NbfsTestSupport.idle();
        assertTrue(screen.formEnabled);
        assertTrue(screen.firstNameEt.isEnabled());

        // Field-level errors first.
        screen.firstNameEt.setText("Ravi");
        // Five digits fail the ten-digit check; the last name is still empty, so both fields get
        // errors in the same pass.
        screen.mobileNumberEt.setText("12345");
        screen.findViewById(com.telmefen.imuthoot.R.id.confirm_btn).performClick();
        NbfsTestSupport.idle();
        assertEquals("Enter a 10-digit mobile number", screen.mobileNumberEt.getError().toString());
        assertEquals("Enter your last name", screen.lastNameEt.getError().toString());
        // Only failing fields are marked; the filled first name keeps no error.
        assertNull(screen.firstNameEt.getError());
        // While any field fails, nothing reaches the server.
        assertTrue(NbfsAccountsRoutes.of(server).loanAtHomeRequests.isEmpty());

        screen.lastNameEt.setText("Menon");
        screen.mobileNumberEt.setText("9847055555");
        screen.buildingNameEt.setText("Rose Villa");
        screen.areaEt.setText("Kaloor");
        screen.findViewById(com.telmefen.imuthoot.R.id.confirm_btn).performClick();
        NbfsTestSupport.idle();
        // The body carries the form values, the PIN code and the signed-in user's uuid, U-1001.
        JsonObject taken = NbfsAccountsRoutes.of(server).loanAtHomeRequests.get(0);
        assertEquals("Menon", taken.get("last_name").getAsString());
        assertEquals("682030", taken.get("pin_code").getAsString());
        assertEquals("U-1001", taken.get("uuid").getAsString());

        ApiResponseMessageDialogFragment sheet = NbfsTestSupport.sheet(screen, "request_message");
        // The sheet's message includes the request reference the server returned.
        assertTrue(sheet.messageTv.getText().toString().contains("LAH00001"));
        sheet.onOk();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPincodeNoBranchServesKeepsTheFormLocked() {
        screen.pinCodeEt.setText("110001");
        NbfsTestSupport.idle();
        assertFalse(screen.formEnabled);
        ApiResponseMessageDialogFragment sheet = NbfsTestSupport.sheet(screen, "request_message");
        assertEquals("Sorry ! this PINcode is currently not serviceable.", sheet.messageTv.getText().toString());
        sheet.onOk();
        // OK on the not-serviceable sheet empties the PIN field, so the form cannot be sent with
        // that PIN.
        assertEquals("", screen.pinCodeEt.getText().toString());

        screen.findViewById(com.telmefen.imuthoot.R.id.confirm_btn).performClick();
        // The error is checked right after the click, without idling, because an empty PIN is
        // rejected on the screen before any request.
        assertEquals("Invalid Pincode", screen.pinCodeEt.getError().toString());
    }
}
