/*
 * Robolectric tests drive the home loan flow against a stub server that is started before each
 * test and stopped after it. Each test signs in and goes through the apply-for-a-loan screen with
 * LoanRequestCrmTest.applyAndGoOn, which returns the home loan activity that screen started.
 * step() lets queued work run and then returns whichever fragment fills the main layout. The first
 * test fills the four steps and checks the lead the server stored. The second checks that a user
 * with an open home loan lead is stopped by a dialog before any customer search call.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep4Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Home loan: the CRM record fills the address, then the applicant, the co-applicant and the amount; the lead is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class HomeLoanApplicationTest {
    /**
     * The stub backend for this test: the assertions read its recorded calls and stored JSON, and
     * tearDown stops it so the next test starts from a new one.
     */
    private StubServer server;
    /**
     * Set by open(), so step() and any use of the screen must come after a test has called open().
     */
    private HomeLoanActivity screen;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts and before any screen is built, so its setup is in place
        // for the first request.
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    /** Apply for a loan's home loan tile on the user's home; "Yes" opens the application with the lead just taken. */
    private void open(String username, String password) {
        screen = LoanRequestCrmTest.applyAndGoOn(NbfsTestSupport.signIn(username, password), R.string.home_loan, HomeLoanActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idling first lets the fragment change started by the last click be committed; without it the
     * previous step would still be found and the test's cast would throw ClassCastException.
     */
    private Fragment step() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    @Test
    public void theStepsEndInASavedHomeLoanLead() {
        open("meera.pillai", "Meera@321");
        HomeLoanStep1Fragment address = (HomeLoanStep1Fragment) step();
        assertEquals("Meera Pillai", address.bookAppointmentNameTv.getText().toString());
        assertEquals("4 Temple Road", address.tiedtAddress1.getText().toString());
        assertEquals("Kerala", address.spinnerState.getSelectedItem().toString());
        // Choosing a state is followed by idling so the state's districts have arrived before a
        // district is picked; the district is handled the same way before a city is picked.
        address.spinnerState.setSelection(1);
        NbfsTestSupport.idle();
        address.spinnerDistrict.setSelection(2);
        NbfsTestSupport.idle();
        address.spinnerCity.setSelection(2);
        address.spinnerSalutation.setSelection(2);
        address.rbFemale.setChecked(true);
        address.tiedtLandmark.setText("East Fort");
        address.getView().findViewById(R.id.btn_continue).performClick();

        HomeLoanStep2Fragment applicant = (HomeLoanStep2Fragment) step();
        assertEquals("Salaried", applicant.spinnerCustomerProfile.getItemAtPosition(1).toString());
        // Position 1 is the "Salaried" entry checked on the line above.
        applicant.spinnerCustomerProfile.setSelection(1);
        applicant.spinnerEmployerCategory.setSelection(1);
        applicant.tiedtMonthlyIncome.setText("80000");
        applicant.tiedtMonthlyEmi.setText("5000");
        // The PAN radio button is checked before the number is typed, so the number is taken as a
        // PAN.
        applicant.rbPan.setChecked(true);
        applicant.tiedtPanAadharNumber.setText("ABCPP1234K");
        NbfsTestSupport.idle();
        applicant.getView().findViewById(R.id.btn_countinue).performClick();

        HomeLoanStep3Fragment coApplicant = (HomeLoanStep3Fragment) step();
        coApplicant.tiedtCoApplicantsName.setText("Arun Pillai");
        // The co-applicant's birth date comes from the date picker's callback.
        coApplicant.onDateSet(null, 1984, 6, 12);
        coApplicant.tiedtCoApplicantMobile.setText("9746099887");
        coApplicant.spinnerCustomerProfile.setSelection(1);
        coApplicant.tiedtCoApplicantMonthlyIncome.setText("40000");
        // With an income, the co-applicant's PAN is needed: the server checks it is no one else's.
        coApplicant.getView().findViewById(R.id.btn_continue).performClick();
        // The first continue has no PAN, so it is refused: the error sits on the PAN field and
        // step 3 stays shown.
        assertEquals(screen.getString(R.string.valid_pan_number), coApplicant.tiedtCoApplicantAadharPanNumber.getError().toString());
        coApplicant.rbPan.setChecked(true);
        coApplicant.tiedtCoApplicantAadharPanNumber.setText("BQRPA4321L");
        // Idling lets any work started by the typed PAN finish before continue is pressed again.
        NbfsTestSupport.idle();
        coApplicant.getView().findViewById(R.id.btn_continue).performClick();

        HomeLoanStep4Fragment amount = (HomeLoanStep4Fragment) step();
        amount.tiedtRequiredAmt.setText("2500000");
        amount.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();

        // Index 0 is this test's lead because each test gets a new server; the stub keeps home
        // loan leads in the list named personalLoans.
        JsonObject saved = NbfsAccountsRoutes.of(server).personalLoans.get(0);
        assertEquals("8", saved.get("project_id").getAsString());
        // The stored mobile number is the signed-in user's number, not the co-applicant's
        // 9746099887.
        assertEquals("9746011223", saved.get("mobile_number").getAsString());
        assertEquals("2500000", saved.get("required_amount").getAsString());
        assertEquals("Arun Pillai", saved.get("co_applicant_name").getAsString());
        // The duplication check must have been called with the co-applicant's PAN, not the
        // applicant's ABCPP1234K.
        assertTrue(NbfsAccountsRoutes.of(server).calls.stream().anyMatch(call -> call.startsWith("home-loan-pan-duplication") && call.contains("BQRPA4321L")));
        Dialog done = ShadowDialog.getLatestDialog();
        String text = ((TextView) done.findViewById(R.id.tv_description)).getText().toString();
        // Passing text as the message shows the actual description if it does not end with the
        // lead id.
        assertTrue(text, text.endsWith(saved.get("lead_id").getAsString()));
        // The application completed the lead that the apply screen took and handed in: no second lead.
        JsonArray leads = server.state.file.getAsJsonObject("nbfs_applications").getAsJsonArray("leads");
        // The newest entry in the server's lead list must carry the same CRM and lead ids as the
        // saved application, so the flow did not add another lead.
        assertEquals(saved.get("crm_lead_id").getAsString(), leads.get(leads.size() - 1).getAsJsonObject().get("crm_lead_id").getAsString());
        assertEquals(saved.get("lead_id").getAsString(), leads.get(leads.size() - 1).getAsJsonObject().get("lead_id").getAsString());
        done.findViewById(R.id.tv_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOpenHomeLoanLeadBlocksANewRequest() {
        open("asha.nair", "Gold@2024");
        // The loop keeps the last AlertDialog that is still showing; if none is showing, blocked
        // stays null and the message lookup below throws.
        AlertDialog blocked = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                blocked = (AlertDialog) dialog;
            }
        }
        assertEquals(screen.getString(R.string.personal_loan_lead_exists), ((TextView) blocked.findViewById(android.R.id.message)).getText().toString());
        // No customer-search call was made, so the block happened before the flow looked up the
        // customer.
        assertTrue(NbfsAccountsRoutes.of(server).calls.stream().noneMatch(call -> call.startsWith("customer-search")));
        blocked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertTrue(screen.isFinishing());
    }
}
