package com.telmefen.imuthoot.ui.applyvehicleloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.ApplyVehicleLoan;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.applyvehicleloan.applicant_details.AVLApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.personal_details.AVLPersonalDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.vehicle_details.AVLVehicleDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The vehicle loan application as the loan request form hands a vehicle loan lead to it: the vehicle step, then
 * the personal step, whose entries are checked (the applicant's age, the address, the pincode) before the
 * applicant step follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyVehicleLoanTest {
    private StubServer server;
    private ApplyVehicleLoanActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        Intent intent = new Intent().putExtra("online_lead_id", "901").putExtra("crm_lead_id", "CRM-901")
                .putExtra("required_amount", "150000");
        activity = Robolectric.buildActivity(ApplyVehicleLoanActivity.class, intent).setup().get();
        StubBackend.advance(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private ApplyVehicleLoanViewModel model() {
        return (ApplyVehicleLoanViewModel) activity.viewModel$delegate.getValue();
    }

    @Test
    public void thePersonalStepChecksTheApplicantBeforeTheApplicantStep() {
        assertTrue(activity.getCurrentFragment() instanceof AVLVehicleDetailsFragment);
        assertEquals(activity.getString(R.string.apply_vehicle_loan),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("CRM-901", model().crmLeadId);
        StubBackend.idleUntil(() -> server.last("api/vl-state-list") != null);

        activity.findViewById(R.id.avl_vd_btn_generate_otp).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLPersonalDetailsFragment);

        String young = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - 18L * 366 * 24 * 3600 * 1000));
        type(R.id.et_city, young);
        type(R.id.avl_address1_input, "12 MG Road");
        type(R.id.pincode_input, "682011");
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        assertEquals(activity.getString(R.string.error_vehicle_loan_age),
                String.valueOf(((EditText) activity.findViewById(R.id.et_city)).getError()));
        assertTrue(activity.getCurrentFragment() instanceof AVLPersonalDetailsFragment);

        type(R.id.et_city, "14/05/1988");
        type(R.id.pincode_input, "6820");
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        assertEquals(activity.getString(R.string.error_vehicle_loan_pincode),
                String.valueOf(((EditText) activity.findViewById(R.id.avl_address1_input)).getError()));

        type(R.id.pincode_input, "682011");
        activity.findViewById(R.id.avl_rb_female).performClick();
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLApplicantDetailsFragment);
        ApplyVehicleLoan application = model().applyVehicleRequest;
        assertEquals("12 MG Road", application.getAddress1());
        assertEquals("682011", application.getPin_code());
        assertEquals("05/14/1988", application.getDob());
        assertEquals("2", application.getGender());
        StubBackend.idleUntil(() -> server.last("api/vl-customer-profile") != null);
        assertNotNull(server.last("api/vl-other-kyc"));
    }
}
