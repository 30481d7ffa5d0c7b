/*
 * Robolectric tests cover the personal loan activity, started directly with crm_lead_id "CRM-77"
 * after signing in, against a stub server. For this user the screen first shows an AlertDialog
 * about a waiting lead, which alert() finds. Accepting it leads through three fragments, each read
 * with step(), to a saved lead that carries the CRM id from the intent. Declining finishes the
 * screen without any customer-search call.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep3Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Personal loan: the customer's CRM record fills step 1, then income and residence, then the saved lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class PersonalLoanApplicationTest {
    private StubServer server;
    private PersonalLoanActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The intent carries the CRM lead id that the saved lead must echo back; setup() creates,
     * starts and resumes the activity, and idling lets its first requests answer so the question
     * is showing.
     */
    private void open(String username, String password) {
        NbfsTestSupport.signIn(username, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalLoanActivity.class).putExtra("crm_lead_id", "CRM-77");
        screen = Robolectric.buildActivity(PersonalLoanActivity.class, intent).setup().get();
        NbfsTestSupport.idle();
    }

    private Fragment step() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    /** The last question the screen asked (a loading dialog may show after it). */
    private static AlertDialog alert() {
        // Every shown dialog is scanned and the last AlertDialog still showing is kept, so a later
        // dialog of another type does not hide it; the result is null if none is showing.
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    @Test
    public void theCrmRecordFillsTheFormAndTheStepsEndInASavedLead() {
        open("asha.nair", "Gold@2024");
        // Her open lead waits at stage 12: she is asked whether a new request replaces it.
        AlertDialog replace = alert();
        assertEquals(screen.getString(R.string.lead_stage_12), ((TextView) replace.findViewById(android.R.id.message)).getText().toString());
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PersonalLoanStep1Fragment details = (PersonalLoanStep1Fragment) step();
        assertEquals("Asha Nair", details.bookAppointmentNameTv.getText().toString());
        assertEquals("05/03/1990", details.tiedtDob.getText().toString());
        assertEquals("12 Marine Drive", details.tiedtAddress1.getText().toString());
        // The record's state is chosen once the states are in; its districts follow.
        assertEquals("Kerala", details.spinnerState.getSelectedItem().toString());
        // Setting the state and idling lets its districts load; three entries are expected after
        // that.
        details.spinnerState.setSelection(1);
        NbfsTestSupport.idle();
        assertEquals(3, details.spinnerDistrict.getCount());
        details.spinnerDistrict.setSelection(1);
        details.spinnerCity.setSelection(1);
        details.tiedtLandmark.setText("Boat Jetty");
        details.getView().findViewById(R.id.btn_continue).performClick();

        PersonalLoanStep2Fragment income = (PersonalLoanStep2Fragment) step();
        assertEquals("Manager", income.spinnerDesignation.getItemAtPosition(1).toString());
        income.tiedtRequestedAmount.setText("200000");
        income.spinnerDesignation.setSelection(1);
        income.tiedtMonthlyIncome.setText("60000");
        income.spinnerSalaryDisbursedThrough.setSelection(1);
        income.spinnerTypeOfEmployment.setSelection(1);
        // The same continue id as on the home loan's applicant step.
        income.getView().findViewById(R.id.btn_countinue).performClick();

        PersonalLoanStep3Fragment residence = (PersonalLoanStep3Fragment) step();
        // Each residence and tenure spinner gets a set position so the step passes its checks
        // before submit.
        residence.spinnerTypeOfResidence.setSelection(2);
        residence.spinnerTenureInCurrentHouseYear.setSelection(3);
        residence.spinnerTenureInCurrentJobYear.setSelection(3);
        residence.spinnerWorkExperienceYear.setSelection(5);
        residence.tiedtCompanyName.setText("Harbour Works");
        residence.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();

        // Index 0 is this test's lead because the server is new for each test.
        JsonObject saved = NbfsAccountsRoutes.of(server).personalLoans.get(0);
        assertEquals("9847012345", saved.get("mobile_number").getAsString());
        assertEquals("200000", saved.get("required_amount").getAsString());
        assertEquals("3201", saved.get("location_id").getAsString());
        // The CRM id typed into the intent in open() must reach the stored lead unchanged.
        assertEquals("CRM-77", saved.get("crm_lead_id").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        String text = ((TextView) done.findViewById(R.id.tv_description)).getText().toString();
        assertTrue(text, text.endsWith(saved.get("lead_id").getAsString()));
        done.findViewById(R.id.tv_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void declinedReplacementKeepsTheWaitingLeadAndCloses() {
        open("asha.nair", "Gold@2024");
        // The negative answer keeps the waiting lead, and the screen must finish without searching
        // for the customer.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        NbfsTestSupport.idle();
        assertTrue(screen.isFinishing());
        assertTrue(NbfsAccountsRoutes.of(server).calls.stream().noneMatch(call -> call.startsWith("customer-search")));
    }
}
