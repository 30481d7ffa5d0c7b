/*
 * Robolectric tests cover the apply-for-a-loan screen, opened from a home tile after signing in,
 * against a stub server. applyAndGoOn fills that form and answers "Yes" on its success sheet, and
 * other tests in the package reuse it to reach a product's application activity with a lead
 * already taken. The test here checks that the name comes from the profile and cannot be edited,
 * that a short pincode is refused, and what lead the server stores.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.applyloancrm.ApplyLoanCRMActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ApplyLoanCRMSuccessFragement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Apply for a loan (CRM lead): a gold loan request with the profile's details, the address and the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class LoanRequestCrmTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        home = NbfsTestSupport.signIn("asha.nair", "Gold@2024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the home's apply tile: the lead's form, then "Yes" on its sheet opens the product's application with the lead taken. */
    static <T extends Activity> T applyAndGoOn(HomeActivity home, int tile, Class<T> application) {
        ApplyLoanCRMActivity screen = NbfsTestSupport.fromTile(home, tile, ApplyLoanCRMActivity.class);
        screen.rbFemale.setChecked(true);
        screen.tiedtLoanAmount.setText("2500000");
        // The state listener is called directly with position 1, and idling follows so its work is
        // done before the city spinner is set.
        screen.spinnerState.getOnItemSelectedListener().onItemSelected(screen.spinnerState, null, 1, 1);
        NbfsTestSupport.idle();
        screen.spinnerCity.setSelection(1);
        screen.spinnerCity.getOnItemSelectedListener().onItemSelected(screen.spinnerCity, null, 1, 1);
        screen.tiedtPincode.setText("682030");
        screen.llApplyNow.performClick();
        // The success sheet is found by its tag once the apply click has been handled.
        ApplyLoanCRMSuccessFragement sheet = NbfsTestSupport.sheet(screen, "apply_loan_crm_success");
        sheet.getView().findViewById(R.id.yes_button).performClick();
        NbfsTestSupport.idle();
        return NbfsTestSupport.started(screen, application);
    }

    @Test
    public void aGoldLoanLeadIsTakenWithTheProfilesDetailsAndJoinsTheUsersLeads() {
        ApplyLoanCRMActivity screen = NbfsTestSupport.fromTile(home, R.string.gold_loan, ApplyLoanCRMActivity.class);
        assertEquals("Asha Nair", screen.tiedtName.getText().toString());
        assertTrue(!screen.tiedtName.isEnabled());

        screen.rbFemale.setChecked(true);
        screen.tiedtLoanAmount.setText("150000");
        screen.spinnerState.getOnItemSelectedListener().onItemSelected(screen.spinnerState, null, 1, 1);
        NbfsTestSupport.idle();
        screen.spinnerCity.setSelection(1);
        screen.spinnerCity.getOnItemSelectedListener().onItemSelected(screen.spinnerCity, null, 1, 1);
        // "68203" has five digits and is refused with invalid_pincode on the pincode field; the
        // six-digit "682030" below goes through.
        screen.tiedtPincode.setText("68203");
        screen.llApplyNow.performClick();
        NbfsTestSupport.idle();
        assertEquals(screen.getString(R.string.invalid_pincode), screen.tiedtPincode.getError().toString());

        screen.tiedtPincode.setText("682030");
        screen.llApplyNow.performClick();
        NbfsTestSupport.idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("You have successfully created Gold Loan request. We will get in touch with you shortly.",
                ((TextView) done.findViewById(R.id.tv_description)).getText().toString());
        // The newest entry in the server's lead list is the one just taken.
        JsonArray leads = server.state.file.getAsJsonObject("nbfs_applications").getAsJsonArray("leads");
        JsonObject taken = leads.get(leads.size() - 1).getAsJsonObject();
        assertEquals("gold", taken.get("product").getAsString());
        assertEquals("9847012345", taken.get("mobile_number").getAsString());
        // The amount is stored as a number, so it is read with getAsLong.
        assertEquals(150000, taken.get("loan_amount").getAsLong());
        done.findViewById(R.id.tv_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
