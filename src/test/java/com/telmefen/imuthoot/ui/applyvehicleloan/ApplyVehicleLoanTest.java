/*
 * Runs the vehicle loan application from the vehicle step to the success screen, starting the way
 * the loan request form would. A product-35 lead is planted in the stub data, and its ids plus a
 * required amount go in the intent. Tests fill each step, press its button, advance the stub by a
 * second and check which step fragment is current. They also go back and forward again to show
 * that each step still moves on. What the steps gather collects in the view model's
 * applyVehicleRequest, read through model(). The stub stores the submitted application on the
 * planted lead under vl_application, where the final assertions look.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.ApplyVehicleLoan;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.apply.ApplyTestSupport;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.applicant_details.AVLApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.co_applicant_details.AVLCoApplicantDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.income_details.AVLIncomeDetailsFragment;
import com.telmefen.imuthoot.ui.applyvehicleloan.loan_details.AVLLoanDetailsFragment;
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
 * The vehicle loan application as the loan request form hands a vehicle loan lead to it: the vehicle step (state,
 * district, vehicle type, make and model; the model's on-road price there), the personal step, whose entries are checked (the applicant's age, the pincode), the applicant, co-applicant, income
 * and loan details steps; the application sent shows the lead id the server keeps it under.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyVehicleLoanTest {
    private StubServer server;
    private ApplyVehicleLoanActivity activity;
    /**
     * The very object in the stub's leads array, so the application the stub stores on it can be
     * read after submit.
     */
    private JsonObject lead;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        ApplyTestSupport.signIn(server, "50001");
        lead = new JsonObject();
        lead.addProperty("uuid", "1001");
        lead.addProperty("onle_lead_id", 901);
        lead.addProperty("crm_product_id", 35);
        lead.addProperty("crm_lead_id", "CRM-901");
        lead.addProperty("status", "Open");
        server.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads").add(lead);
        // online_lead_id and crm_lead_id match the planted lead; required_amount is passed as a
        // string.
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

    private void pick(int id, int position) {
        // Waits for position+1 entries, because a step's lists load from the stub after the step
        // opens.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(id)).getCount() > position);
        ((Spinner) activity.findViewById(id)).setSelection(position);
        StubBackend.advance(0);
    }

    /**
     * Generated Android resource ids are never 0, so 0 can mark Back in goesTo without matching
     * any button.
     */
    private static final int BACK = 0;

    /** Back (BACK) or a step's button, and the step that shows then. */
    private void goesTo(int button, Class<?> step) {
        if (button == BACK) {
            activity.onBackPressed();
        } else {
            activity.findViewById(button).performClick();
        }
        // A fixed one-second advance, and then the step is checked once; a step that needs longer
        // fails here.
        StubBackend.advance(1000);
        assertTrue(step.isInstance(activity.getCurrentFragment()));
    }

    private ApplyVehicleLoanViewModel model() {
        // Reads the activity's view model by calling getValue on its viewModel$delegate field.
        return (ApplyVehicleLoanViewModel) activity.viewModel$delegate.getValue();
    }

    /** On from the vehicle step, through the personal and applicant steps as a customer fills them in. */
    private void toCoApplicantStep() {
        // The vehicle step's own button moves on with no vehicle picks made, unlike in the full
        // test.
        goesTo(R.id.avl_vd_btn_generate_otp, AVLPersonalDetailsFragment.class);
        // On this step the date of birth is typed into et_city, and avl_btn_duplicate_confirm_no
        // is the button that moves on.
        type(R.id.et_city, "14/05/1988");
        type(R.id.avl_address1_input, "12 MG Road");
        type(R.id.pincode_input, "682011");
        activity.findViewById(R.id.avl_rb_female).performClick();
        goesTo(R.id.avl_btn_duplicate_confirm_no, AVLApplicantDetailsFragment.class);
        pick(R.id.avl_customer_profile_spinner, 2);
        pick(R.id.avl_employer_category_spinner, 2);
        pick(R.id.avl_experience_years_spinner, 6);
        pick(R.id.avl_experience_months_spinner, 4);
        type(R.id.avl_monthly_salary_input, "40000");
        type(R.id.avl_kyc_number_input, "ABCDE1234F");
        goesTo(R.id.avl_next_button, AVLCoApplicantDetailsFragment.class);
    }

    @Test
    public void anApplicationFromTheVehicleStepShowsItsLeadId() {
        assertTrue(activity.getCurrentFragment() instanceof AVLVehicleDetailsFragment);
        assertEquals(activity.getString(R.string.apply_vehicle_loan),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The crm_lead_id extra reaches the view model unchanged.
        assertEquals("CRM-901", model().crmLeadId);
        // The vehicle: Kerala, Ernakulam, a two-wheeler, its make and model; the model's on-road price there is asked
        // for (ex-showroom 78,000, 10 % road tax, 1,500 registration).
        pick(R.id.avl_vd_spinner_order_type, 1);
        pick(R.id.avl_vd_spinner_app_soa_customer, 1);
        pick(R.id.avl_vd_spinner_app_father_hus, 1);
        pick(R.id.avl_vd_spinner_occupation_sous_add1, 1);
        pick(R.id.avl_vd_spinner_address_pro, 1);
        // Each pick can send another on-road price request, so the wait is for the latest one to
        // carry district 111 rather than for any request at all.
        StubBackend.idleUntil(() -> server.last("api/vl-on-road-price") != null
                && "111".equals(server.last("api/vl-on-road-price").data.getAsJsonObject().get("district_id").getAsString()));
        JsonObject priced = server.last("api/vl-on-road-price").data.getAsJsonObject();
        // The price request pairs vehicle 501 with state 11 and district 111, the same ids the
        // final application carries.
        assertEquals("501", priced.get("vehicle_id").getAsString());
        assertEquals("11", priced.get("state_id").getAsString());

        activity.findViewById(R.id.avl_vd_btn_generate_otp).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLPersonalDetailsFragment);

        // Built from the clock so it always lies 18 × 366 days back, a little more than 18
        // calendar years, and the step still refuses it with the age error.
        String young = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - 18L * 366 * 24 * 3600 * 1000));
        type(R.id.et_city, young);
        type(R.id.avl_address1_input, "12 MG Road");
        type(R.id.pincode_input, "682011");
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        // The age error is set on et_city, where the date was typed, and the step does not move
        // on.
        assertEquals(activity.getString(R.string.error_vehicle_loan_age),
                String.valueOf(((EditText) activity.findViewById(R.id.et_city)).getError()));
        assertTrue(activity.getCurrentFragment() instanceof AVLPersonalDetailsFragment);

        // With a valid date, a four-digit pincode is refused next; its error shows on
        // avl_address1_input, not on the pincode field.
        type(R.id.et_city, "14/05/1988");
        type(R.id.pincode_input, "6820");
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        assertEquals(activity.getString(R.string.error_vehicle_loan_pincode),
                String.valueOf(((EditText) activity.findViewById(R.id.avl_address1_input)).getError()));

        type(R.id.pincode_input, "682011");
        // The female radio is clicked before the third try and is stored as gender "2".
        activity.findViewById(R.id.avl_rb_female).performClick();
        activity.findViewById(R.id.avl_btn_duplicate_confirm_no).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLApplicantDetailsFragment);
        ApplyVehicleLoan application = model().applyVehicleRequest;
        assertEquals("12 MG Road", application.getAddress1());
        assertEquals("682011", application.getPin_code());
        // 14/05/1988, typed day first, is stored month first as 05/14/1988.
        assertEquals("05/14/1988", application.getDob());
        assertEquals("2", application.getGender());
        // Back goes to the personal step, which goes on again when asked.
        goesTo(BACK, AVLPersonalDetailsFragment.class);
        goesTo(R.id.avl_btn_duplicate_confirm_no, AVLApplicantDetailsFragment.class);
        // By the time the applicant step has asked for the customer profile list, the other-KYC
        // list has been asked for too.
        StubBackend.idleUntil(() -> server.last("api/vl-customer-profile") != null);
        assertNotNull(server.last("api/vl-other-kyc"));

        pick(R.id.avl_customer_profile_spinner, 2);
        pick(R.id.avl_employer_category_spinner, 2);
        pick(R.id.avl_experience_years_spinner, 6);
        pick(R.id.avl_experience_months_spinner, 4);
        type(R.id.avl_monthly_salary_input, "40000");
        type(R.id.avl_family_emi_input, "5000");
        type(R.id.avl_kyc_number_input, "ABCDE1234F");
        activity.findViewById(R.id.avl_next_button).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLCoApplicantDetailsFragment);

        // Name, mobile, income and KYC are typed, and the co-applicant's lists are left as they
        // are in this test.
        type(R.id.avl_ca_et_co_applicant_name, "Ravi Nair");
        type(R.id.avl_ca_et_mobile_number, "9123456780");
        type(R.id.avl_ca_et_monthly_income, "15000");
        type(R.id.avl_ca_et_cibil_kyc_number, "FGHIJ5678K");
        activity.findViewById(R.id.avl_ca_btn_next).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLIncomeDetailsFragment);
        // Back goes to the co-applicant step, then to the applicant step; both go on again when asked.
        goesTo(BACK, AVLCoApplicantDetailsFragment.class);
        goesTo(BACK, AVLApplicantDetailsFragment.class);
        goesTo(R.id.avl_next_button, AVLCoApplicantDetailsFragment.class);
        goesTo(R.id.avl_ca_btn_next, AVLIncomeDetailsFragment.class);

        // The family income shown (and sent) is the applicant's salary and the co-applicant's income.
        assertTrue(((TextView) activity.findViewById(R.id.avl_monthly_income_text)).getText().toString().contains("55,000"));
        ((Spinner) activity.findViewById(R.id.avl_loan_tenure_spinner)).setSelection(2);
        // Salary 40,000 plus co-applicant income 15,000 gives 55,000, shown grouped and sent as
        // 55000; tenure position 2 is chosen just before.
        activity.findViewById(R.id.avl_continue_button).performClick();
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AVLLoanDetailsFragment);
        // Back goes to the income step, which goes on again when asked.
        goesTo(BACK, AVLIncomeDetailsFragment.class);
        goesTo(R.id.avl_continue_button, AVLLoanDetailsFragment.class);

        // Success is awaited rather than given a fixed advance, as the save goes through the stub.
        activity.findViewById(R.id.avl_ld_submit_button).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof SuccessFragment);
        // The stub keeps the whole submitted application on the lead as vl_application.
        JsonObject sent = lead.getAsJsonObject("vl_application");
        assertEquals("3", sent.get("loan_tenure").getAsString());
        assertEquals("Ravi Nair", sent.get("co_applicant_name").getAsString());
        assertEquals("2", sent.get("customer_profile").getAsString());
        assertEquals("2", sent.get("employer_category").getAsString());
        // Spinner positions become values in the request: experience years position 6 goes as 5,
        // months position 4 as 3, and tenure position 2 as 3.
        assertEquals("5", sent.get("total_exp_years").getAsString());
        assertEquals("3", sent.get("total_exp_months").getAsString());
        assertEquals("55000", sent.get("monthly_family_income").getAsString());
        assertEquals("11", sent.get("state_id").getAsString());
        assertEquals("111", sent.get("district_id").getAsString());
        assertEquals("11", sent.get("vehicle_manufacture_id").getAsString());
        assertEquals("501", sent.get("vehicle_id").getAsString());
        // Ex-showroom 78,000 plus 10 % road tax of 7,800 plus 1,500 registration gives 87,300.
        assertEquals("87300", sent.get("on_road_price").getAsString());
        // The success text is vehicle_loan_submitted formatted with the lead's CRM id.
        assertEquals(activity.getString(R.string.vehicle_loan_submitted, "CRM-901"),
                ((TextView) activity.findViewById(R.id.description_text)).getText().toString());
    }

    @Test
    public void theCoApplicantsChoicesGoOnTheApplication() {
        // Reaches the co-applicant step by the shared path, so only this step's own choices are
        // made here.
        toCoApplicantStep();
        // On the first visit, the lists show once they are in.
        StubBackend.idleUntil(() -> ((Spinner) activity.findViewById(R.id.avl_ca_spinner_salutation)).getCount() > 1);
        assertEquals("Mrs", ((Spinner) activity.findViewById(R.id.avl_ca_spinner_salutation)).getItemAtPosition(2));
        assertEquals("Spouse", ((Spinner) activity.findViewById(R.id.avl_ca_spinner_relation)).getItemAtPosition(1));
        assertEquals("Business", ((Spinner) activity.findViewById(R.id.avl_ca_spinner_occupation)).getItemAtPosition(2));
        pick(R.id.avl_ca_spinner_salutation, 2);
        pick(R.id.avl_ca_spinner_relation, 1);
        pick(R.id.avl_ca_spinner_occupation, 2);
        pick(R.id.avl_ca_spinner_exp_years, 6);
        pick(R.id.avl_ca_spinner_inhabit_months, 4);
        type(R.id.avl_ca_et_co_applicant_name, "Ravi Nair");
        type(R.id.avl_ca_et_mobile_number, "9123456780");
        type(R.id.avl_ca_et_monthly_income, "15000");
        type(R.id.avl_ca_et_cibil_kyc_number, "FGHIJ5678K");
        goesTo(R.id.avl_ca_btn_next, AVLIncomeDetailsFragment.class);
        // Salutation position 2 is stored as "2", relation 1 as "1" and occupation 2 as "2". Years
        // position 6 becomes "10" here, unlike the applicant's list, where position 6 went as "5",
        // and inhabit months position 4 becomes "4".
        ApplyVehicleLoan application = model().applyVehicleRequest;
        assertEquals("2", application.getCa_salutation());
        assertEquals("1", application.getCa_relation_with_applicant());
        assertEquals("2", application.getCa_occupation_id());
        assertEquals("10", application.getCa_exp_years());
        assertEquals("4", application.getCa_inhabit_period_months());
    }
}
