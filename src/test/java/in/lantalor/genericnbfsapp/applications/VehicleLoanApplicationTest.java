/*
 * Drives the vehicle-loan flow under Robolectric against a stub server. setUp makes Rx synchronous
 * and starts the server, and the test signs in, enters VehicleLoanActivity and fills each step
 * fragment by setting its views directly. The test then reads the lead body the server recorded
 * and the completion dialog. step() calls NbfsTestSupport.idle and then reads whichever fragment
 * sits in main_layout, so it is called after each click that should change the step.
 */
package in.lantalor.genericnbfsapp.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep5Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Vehicle loan: the vehicle, the applicant, income, co-applicant and tenure; the lead is saved and its id shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class VehicleLoanApplicationTest {
    /**
     * A new server is made in setUp and stopped in tearDown. Its recorded requests are read at the
     * end through NbfsAccountsRoutes.
     */
    private StubServer server;
    /**
     * Assigned inside the test; step() reads this activity's fragment manager, so it cannot run
     * before the assignment.
     */
    private VehicleLoanActivity screen;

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
     * Callers cast the result to the step they expect, so a flow that lands on another step fails
     * with a ClassCastException at that cast.
     */
    private Fragment step() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    @Test
    public void theStepsEndInASavedVehicleLoanLead() {
        // The result of the helper shared with LoanRequestCrmTest is the activity that every later
        // step() call reads from.
        screen = LoanRequestCrmTest.applyAndGoOn(NbfsTestSupport.signIn("meera.pillai", "Meera@321"), R.string.vehicle_loan, VehicleLoanActivity.class);
        VehicleLoanStep1Fragment vehicle = (VehicleLoanStep1Fragment) step();
        // The item is checked before it is chosen, so a reordered list fails here rather than in
        // the saved lead.
        assertEquals("New vehicle loan", vehicle.spinnerProductInterestedIn.getItemAtPosition(1).toString());
        vehicle.spinnerProductInterestedIn.setSelection(1);
        // An idle follows each selection, so work that a selection starts finishes before the next
        // spinner is set.
        NbfsTestSupport.idle();
        vehicle.getView().findViewById(R.id.btn_new).performClick();
        NbfsTestSupport.idle();
        vehicle.spinnerVehicleType.setSelection(1);
        NbfsTestSupport.idle();
        vehicle.spinnerManufacturer.setSelection(1);
        NbfsTestSupport.idle();
        vehicle.spinnerVehicleName.setSelection(1);
        NbfsTestSupport.idle();
        vehicle.spinnerState.setSelection(1);
        NbfsTestSupport.idle();
        vehicle.spinnerDistrict.setSelection(2);
        NbfsTestSupport.idle();
        // No price is known for the model in Thiruvananthapuram: the field opens for one typed in.
        assertTrue(vehicle.tiedtOnRoadPrice.isEnabled());
        // Going back to position 1 after 2 shows that a later district choice replaces the field
        // state that the earlier one left.
        vehicle.spinnerDistrict.setSelection(1);
        NbfsTestSupport.idle();
        // Ernakulam's price is known: shown, and not to be changed.
        assertEquals("78500", vehicle.tiedtOnRoadPrice.getText().toString());
        assertFalse(vehicle.tiedtOnRoadPrice.isEnabled());
        vehicle.getView().findViewById(R.id.btn_continue).performClick();

        VehicleLoanStep2Fragment applicant = (VehicleLoanStep2Fragment) step();
        applicant.rbFemale.setChecked(true);
        applicant.spinnerSalutation.setSelection(2);
        applicant.tiedtDob.setText("12/06/1988");
        applicant.tiedtAddress1.setText("4 Temple Road");
        applicant.tiedtAddress2.setText("Kadavanthra");
        applicant.tiedtPincode.setText("682016");
        NbfsTestSupport.idle();
        applicant.getView().findViewById(R.id.btn_resident).performClick();
        NbfsTestSupport.idle();
        applicant.getView().findViewById(R.id.btn_owned).performClick();
        NbfsTestSupport.idle();
        applicant.spinnerTenureInCurrentHouseYear.setSelection(3);
        applicant.spinnerTenureInCurrentHouseMonth.setSelection(2);
        // Back to the vehicle and on again: the applicant's birth date comes back as entered.
        com.telmefen.imuthoot.testing.StubBackend.advance(1100);
        screen.onBackPressed();
        com.telmefen.imuthoot.testing.StubBackend.advance(1100);
        // After the back press the container holds the vehicle step, and its continue button leads
        // to the applicant step again.
        step().getView().findViewById(R.id.btn_continue).performClick();
        // The fragment is read from the container again, not reused, so the check is made on the
        // one shown now.
        applicant = (VehicleLoanStep2Fragment) step();
        assertEquals("12/06/1988", applicant.tiedtDob.getText().toString());
        // The salutation is not put back on this step's return: it is picked again.
        applicant.spinnerSalutation.setSelection(2);
        NbfsTestSupport.idle();
        applicant.getView().findViewById(R.id.btn_continue).performClick();

        VehicleLoanStep3Fragment income = (VehicleLoanStep3Fragment) step();
        // The step listens to the profile choice a second after it opens.
        com.telmefen.imuthoot.testing.StubBackend.advance(1100);
        NbfsTestSupport.idle();
        assertEquals("Salaried", income.spinnerCustomerProfile.getItemAtPosition(1).toString());
        income.spinnerCustomerProfile.setSelection(1);
        NbfsTestSupport.idle();
        income.spinnerEmployerCategory.setSelection(1);
        income.spinnerTenureInBusinessYear.setSelection(4);
        income.spinnerTenureInBusinessMonth.setSelection(2);
        income.tiedtMonthlyIncome.setText("60000");
        income.tiedtMonthlyEmi.setText("4000");
        income.rbPan.setChecked(true);
        income.tiedtPanAadharNumber.setText("ABCPP1234K");
        NbfsTestSupport.idle();
        income.getView().findViewById(R.id.btn_continue).performClick();
        // An income above 12,500 a month needs no co-applicant: the tenure step follows.
        VehicleLoanStep5Fragment tenure = (VehicleLoanStep5Fragment) step();
        // The cast just above proves the co-applicant step was skipped for a monthly income of
        // 60000.
        tenure.getView().findViewById(R.id.btn_three_yrs).performClick();
        NbfsTestSupport.idle();
        tenure.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();
        // Index 0 works because the server from setUp is new for this test, so the first recorded
        // body is this submission.
        JsonObject saved = NbfsAccountsRoutes.of(server).personalLoans.get(0);
        assertEquals("10", saved.get("project_id").getAsString());
        // The price sent is the one shown read-only on the vehicle step for the district at
        // position 1.
        assertEquals("78500", saved.get("on_road_price").getAsString());
        assertEquals("60000", saved.get("monthly_salary").getAsString());
        // The form's 12/06/1988 is sent as 06/12/1988: the first two fields swap places.
        assertEquals("06/12/1988", saved.get("dob").getAsString());
        // The lead that the apply screen took and handed in (its CRM id) is the one completed.
        assertEquals("CRM-90001", saved.get("crm_lead_id").getAsString());
        assertEquals("10001", saved.get("lead_id").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        String text = ((TextView) done.findViewById(R.id.tv_description)).getText().toString();
        // The text is the failure message, so a mismatch shows the whole dialog text.
        assertTrue(text, text.endsWith(saved.get("lead_id").getAsString()));
    }
}
