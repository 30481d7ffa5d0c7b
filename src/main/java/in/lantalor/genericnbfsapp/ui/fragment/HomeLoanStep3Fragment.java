/*
 * Runs the third step of a home loan form, where the co-applicant's name, gender, salutation,
 * birth date, mobile, customer profile, employer category, PAN or Aadhaar number, an optional
 * second KYC document and income figures are entered. The HomeLoan model comes in through the
 * arguments. When Continue is pressed, buildCoApplicantLoan fills it, each field is checked in
 * turn, and the same object is handed to the step-four fragment. Spinner contents and the id lists
 * behind them come from the host activity, which also keeps the chosen spinner positions so
 * populateFromHomeLoan can restore them when the step is shown again. Gender and salutation keep
 * each other in step through two flags that stop their listeners from setting each other off.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.base.core.ui.activity.homeloan.HomeLoanView;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.HomeLoanPanDuplicationRequest;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as a presenter view, registered with the presenter in onCreateView, and as the listener for
 * the birth-date picker.
 */
public class HomeLoanStep3Fragment extends BaseActivityFragment<HomeLoanActivity> implements HomeLoanView.CustomerListListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.rb_others)
    public RadioButton rbOthers;
    @BindView(R.id.rb_pan)
    public RadioButton rbPan;
    @BindView(R.id.rb_aadhar)
    public RadioButton rbAadhar;
    /**
     * Shared loan model read from the "homeLoan" argument. This step writes the co-applicant
     * fields into it and reads the primary applicant's PAN, Aadhaar and KYC reference from it for
     * duplicate checks.
     */
    public HomeLoan homeLoan;
    @BindView(R.id.spinner_customer_profile)
    public AppCompatSpinner spinnerCustomerProfile;
    @BindView(R.id.spinner_employer_category)
    public AppCompatSpinner spinnerEmployerCategory;
    @BindView(R.id.spinner_other_kyc_doc)
    public AppCompatSpinner spinnerOtherKycDoc;
    /**
     * Must be set through setStepListener before the fragment resumes, since onResume calls it
     * with no null check; it is also handed on to step four.
     */
    public HomeLoanStep1Fragment.StepListener stepListener;
    /**
     * Rebuilt by the customer-profile listener, so its contents depend on the chosen profile;
     * stays null when setupSpinners returns before creating it.
     */
    public ArrayAdapter<String> employerCategoryAdapter;
    /**
     * Contents are rebuilt by refreshOtherKycOptions, which leaves out the document that matches
     * the chosen PAN or Aadhaar type.
     */
    public ArrayAdapter<String> otherKycDocAdapter;
    public ArrayAdapter<String> customerProfileAdapter;
    @BindView(R.id.spinner_salutation)
    public AppCompatSpinner spinnerSalutation;
    public ArrayAdapter<String> salutationAdapter;
    @BindView(R.id.tiedt_co_applicants_name)
    public TextInputEditText tiedtCoApplicantsName;
    @BindView(R.id.til_co_applicants_name)
    public TextInputLayout tilCoApplicantsName;
    @BindView(R.id.tiedt_dob)
    public TextInputEditText tiedtDob;
    @BindView(R.id.tiedt_co_applicants_mobile)
    public TextInputEditText tiedtCoApplicantMobile;
    @BindView(R.id.til_co_applicants_mobile)
    public TextInputLayout tilCoApplicantMobile;
    @BindView(R.id.til_coapplicant_aadhar_pan_no)
    public TextInputLayout tilCoApplicantAadharPanNumber;
    @BindView(R.id.tiedt_coapplicant_aadhar_pan_no)
    public TextInputEditText tiedtCoApplicantAadharPanNumber;
    @BindView(R.id.tiedt_co_applicant_monthly_income)
    public TextInputEditText tiedtCoApplicantMonthlyIncome;
    @BindView(R.id.til_co_applicant_monthly_income)
    public TextInputLayout tilCoApplicantMonthlyIncome;
    @BindView(R.id.tiedt_co_applicant_monthly_emi)
    public TextInputEditText tiedtCoApplicantMonthlyEmi;
    @BindView(R.id.til_co_applicant_monthly_emi)
    public TextInputLayout tilCoApplicantMonthlyEmi;
    @BindView(R.id.tiedt_kyc_ref_number)
    public TextInputEditText tiedtKycRefNumber;
    @BindView(R.id.til_kyc_ref_number)
    public TextInputLayout tilKycRefNumber;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;
    /**
     * True while the salutation listener checks a gender radio button, so the onGenderChanged call
     * that follows does not push a salutation back.
     */
    public boolean salutationUpdating = false;
    /**
     * True for one second after onGenderChanged moves the salutation spinner, so the spinner's
     * selection callback does not change the gender again.
     */
    public boolean genderSelectionPending;

    /**
     * Interface callback with nothing to do on this step.
     */
    @Override
    public void onOptionsLoaded(ArrayMap<Integer, Integer> loanFilter) {

    }

    /**
     * Interface callback; this step shows no loading state.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_loan_step3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId's layout, and the views must be bound before any
        // field below is touched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The name accepts only input passing the host's alnumPunctuationFilter, up to 25
        // characters.
        tiedtCoApplicantsName.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter, new InputFilter.LengthFilter(25)});
        Bundle data = getArguments();
        if (data != null) {
            // Later code dereferences homeLoan with no null check, so this step needs the
            // argument.
            homeLoan = data.getParcelable("homeLoan");
        }
        // PAN is checked before bindRadioListeners runs, so onKycTypeToggled does not fire here
        // and the PAN input rules are applied directly on the next line.
        rbPan.setChecked(true);
        applyPanInputFor(this, tiedtCoApplicantAadharPanNumber, true);
        getHostActivity().bindAmountInput(
                tiedtCoApplicantMonthlyIncome,
                rbPan,
                rbAadhar
        );
        bindRadioListeners();
        // Male is checked after the listeners are bound, so onGenderChanged runs and sets
        // genderSelectionPending.
        rbMale.setChecked(true);
        // Registers this fragment as the presenter's view, which lets the PAN watcher's
        // checkPanDuplication call go through the presenter.
        getHostActivity().getPresenter().attachView(this);
        // Appends caps and the host's upperAlnumFilter after the filters set by applyPanInputFor.
        addCapsFilter(tiedtCoApplicantAadharPanNumber);
        setupSpinners();
        addKycRefWatcher();
        // A non-null co-applicant name means this step was filled before, so the saved values are
        // restored. In that case populateFromHomeLoan attaches the PAN/Aadhaar watcher itself
        // after a short delay; otherwise the watcher is attached here right away.
        if(homeLoan.getCoApplicantName() != null) {
            populateFromHomeLoan();
        } else {
            addPanAadharWatcher();
        }
        spinnerSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Skipped while a gender change is moving the spinner, so the spinner's own
                // callback cannot flip the gender back.
                if (!genderSelectionPending) {
                    // Checking a radio button below fires onGenderChanged, and this flag makes
                    // that call leave the salutation alone.
                    salutationUpdating = true; // Set flag

                    // Salutation id 2 checks male, and ids 3, 4 and 45 check female; any other id
                    // leaves the gender unchanged. Positions are found by looking each id up in
                    // the host's getStateIds, whose indexes match the salutation spinner
                    // positions, as buildCoApplicantLoan also assumes.
                    if (position == getHostActivity().getStateIds().indexOf(2)) {
                        rbMale.setChecked(true);
                    } else if (position == getHostActivity().getStateIds().indexOf(3)
                            || position == getHostActivity().getStateIds().indexOf(4)
                            || position == getHostActivity().getStateIds().indexOf(45)) {
                        rbFemale.setChecked(true);
                    }
                }
                salutationUpdating = false; // Reset flag

                }

                @Override
                public void onNothingSelected (AdapterView < ? > parent){

                }
            });
        spinnerOtherKycDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new document choice throws away the previous reference number and its error.
                tiedtKycRefNumber.setText("");
                tiedtKycRefNumber.setError(null);
                // Position 0 is the placeholder, so the reference field is shown only once a real
                // document is chosen.
                if(spinnerOtherKycDoc.getSelectedItemPosition()!= 0){
                    tilKycRefNumber.setVisibility(View.VISIBLE);
                    tilKycRefNumber.requestFocus();
                }
                else {
                    tilKycRefNumber.setVisibility(View.GONE);
                }
                // The document id is found by looking up the selected name in getCityNames and
                // reading the same index of getCityIds, not by spinner position, because
                // refreshOtherKycOptions removes one entry and shifts the positions. Id 3 gets the
                // PAN input rules without touching the co-applicant hint. Every other document,
                // and the placeholder, gets the 12-character Aadhaar rules.
                if(position > 0 &&
                        getHostActivity().getCityIds().get(getHostActivity().getCityNames().indexOf(parent.getItemAtPosition(position))).equals(3)
                ) {
                    applyPanInputFor(HomeLoanStep3Fragment.this, tiedtKycRefNumber, false);

                } else {
                    applyAadharInputFor(HomeLoanStep3Fragment.this, tiedtKycRefNumber);
                }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    });
    spinnerCustomerProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // Profile position p maps to loan code p - 1 because position 0 is the placeholder;
            // for example, position 2 reads getLoanCodes().get(1).
            List<String> loanCodes = getHostActivity().getLoanCodes();
            List<String> purposeNames = getHostActivity().getPurposeNames();
            List<Integer> purposeIds = getHostActivity().getPurposeIds();
            if (position != 0) {
                // For codes 1 and 2 the employer list is reloaded without its placeholder, and
                // names whose purpose id is 0 or 1 are removed by name. Codes not covered by
                // either branch leave the list as it is.
                if ((Integer.parseInt(loanCodes.get(position - 1)) == 1)
                        || (Integer.parseInt(loanCodes.get(position - 1)) == 2
                        && employerCategoryAdapter.getCount() > 0)) {
                    employerCategoryAdapter.clear();
                    employerCategoryAdapter.addAll(purposeNames);
                    for (int i = 0; i < purposeIds.size(); i++) {
                        if (purposeIds.get(i) == 1 || purposeIds.get(i) == 0) {
                            employerCategoryAdapter.remove(purposeNames.get(i));
                        }
                    }
                    employerCategoryAdapter.notifyDataSetChanged();

                } else if (Integer.parseInt(loanCodes.get(position - 1)) == 3
                        || Integer.parseInt(loanCodes.get(position - 1)) == 4
                        && employerCategoryAdapter.getCount() > 0) {
                    // Reloads the list without a placeholder and removes names with purpose id 0,
                    // 2 or 3, scanning from index 1.
                    employerCategoryAdapter.clear();
                    employerCategoryAdapter.addAll(purposeNames);
                    for (int i = 1; i < purposeIds.size(); i++) {
                        if (purposeIds.get(i) == 3 || purposeIds.get(i) == 2 || purposeIds.get(i) == 0) {
                            employerCategoryAdapter.remove(purposeNames.get(i));
                        }
                    }

                    employerCategoryAdapter.notifyDataSetChanged();
                }
            } else {
                // Back on the placeholder, the full list is restored with its own placeholder in
                // front.
                if (employerCategoryAdapter != null) {
                    employerCategoryAdapter.clear();
                    employerCategoryAdapter.add(getString(R.string.select_employer_category_txt));
                    employerCategoryAdapter.addAll(purposeNames);
                    employerCategoryAdapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    });
    return view;
}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the step listener each time this step resumes, including when it returns from
        // step four through the back stack.
        stepListener.onStepChanged();
    }

    @OnClick({R.id.btn_previous, R.id.btn_continue, R.id.img_calender, R.id.tiedt_dob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                // Previous is handled as the activity's back press.
                getHostActivity().onBackPressed();
                break;
            case R.id.btn_continue:
                // Clears old errors, then builds the model. The checks below run in order and
                // report only the first one that fails, so goToStep4 runs only when none fails.
                // buildCoApplicantLoan writes into homeLoan and the host's saved positions even
                // when a check then fails.
                clearErrors();
                HomeLoan coapplicantLoan = buildCoApplicantLoan();
                if (coapplicantLoan.getCoApplicantName().trim().isEmpty()) {
                    tiedtCoApplicantsName.setError(getResources().getString(R.string.home_loan_coapplicant_name_validation));
                    tiedtCoApplicantsName.requestFocus();
                } else if (coapplicantLoan.getCoApplicantGender().equals("1")
                        && (coapplicantLoan.getCoApplicantSalutation().equals("3")
                        || coapplicantLoan.getCoApplicantSalutation().equals("4")
                        || coapplicantLoan.getCoApplicantSalutation().equals("45"))) {
                    // Male with salutation 3, 4 or 45, or female with salutation 2, is refused;
                    // these are the pairs the salutation listener ties to the other gender.
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                } else if (coapplicantLoan.getCoApplicantGender().equals("2")
                        && coapplicantLoan.getCoApplicantSalutation().equals("2")) {
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                } else if (coapplicantLoan.getCoApplicantDOB().isEmpty()) {
                    // An empty birth date is reported by snackbar rather than a field error, since
                    // the field is filled through the picker.
                    getHostActivity().hideKeyboard(tiedtCoApplicantsName);
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_coapplicant_dob);
                } else if (coapplicantLoan.getCoApplicantMobile().isEmpty()) {
                    tiedtCoApplicantMobile.setError(getString(R.string.valid_mobile_number));
                    tiedtCoApplicantMobile.requestFocus();

                } else if (!coapplicantLoan.getCoApplicantMobile().matches("\\d{10}")) {
                    // The mobile number must be exactly ten digits and nothing else.
                    tiedtCoApplicantMobile.setError(getString(R.string.bad_mobile_number));
                    tiedtCoApplicantMobile.requestFocus();
                } else if (spinnerCustomerProfile.getSelectedItemPosition() == 0) {
                    getHostActivity().hideKeyboard(tiedtCoApplicantMobile);
                    getHostActivity().showSnackbarMessage("Customer profile can't be blank");
                } else if (rbPan.isChecked()
                        && coapplicantLoan.getCoApplicantPanNumber().isEmpty()
                        && !coapplicantLoan.getCoApplicantMonthlyIncome().isEmpty()
                        && Long.parseLong(coapplicantLoan.getCoApplicantMonthlyIncome()) != 0
                ) {
                    // PAN is required only when income is given and not zero: an income of "0" or
                    // "" passes with no PAN, while "25000" with an empty PAN fails here.
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.valid_pan_number));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                } else if (rbPan.isChecked()
                        && !tiedtCoApplicantAadharPanNumber.getText().toString().isEmpty()
                        && !(coapplicantLoan.getCoApplicantPanNumber().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)")
                        && coapplicantLoan.getCoApplicantPanNumber().matches(".{3}[PCHFATBLJG].+"))) {
                    // A PAN, once entered, must be five letters, four digits and one letter, with
                    // its fourth character one of P, C, H, F, A, T, B, L, J or G; a value that is
                    // well formed but has X as its fourth letter still fails.
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.bad_pan_number));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                } else if (!homeLoan.getPanNumber().isEmpty() && homeLoan.getPanNumber().equals(tiedtCoApplicantAadharPanNumber.getText() + "")) {
                    // Compares the field with the primary applicant's PAN whichever radio button
                    // is checked.
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                } else if (rbAadhar.isChecked()
                        && !tiedtCoApplicantAadharPanNumber.getText().toString().isEmpty()
                        && coapplicantLoan.getCoApplicantAadharNumber().length() != 12
                ) {

                    // An Aadhaar number needs exactly 12 characters.
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                } else if (rbAadhar.isChecked()
                        && !homeLoan.getAadharNumber().isEmpty()
                        && !tiedtCoApplicantAadharPanNumber.getText().toString().isEmpty()
                        && homeLoan.getAadharNumber().equals(tiedtCoApplicantAadharPanNumber.getText() + "")) {
                    // The Aadhaar number may not repeat the primary applicant's Aadhaar.
                    tiedtCoApplicantAadharPanNumber.setError(getResources().getString(R.string.duplicat_aadhar_error_msg));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                } else if (spinnerOtherKycDoc.getSelectedItemPosition()!= 0 && coapplicantLoan.getCoApplicantKycRefNumber().isEmpty()) {
                    // A chosen other document needs a reference number.
                    tiedtKycRefNumber.setError(getString(R.string.home_loan_valid_kyc_ref_number));
                    tiedtKycRefNumber.requestFocus();
                }else if((spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) && !(tiedtKycRefNumber.getText().toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") && tiedtKycRefNumber.getText().toString().matches(".{3}[PCHFATBLJG].+"))) {
                    // Which reference checks apply depends on the document's shown label matching
                    // "PAN" or "Aadhar", ignoring case. The PAN pattern is the same as for the
                    // main number.
                    tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
                    tiedtKycRefNumber.requestFocus();
                }
                else if(spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar") && (tiedtKycRefNumber.getText().toString().length() != 12 || !tiedtKycRefNumber.getText().toString().matches("\\d+"))) {
                    // An Aadhaar reference must be exactly 12 digits.
                    tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtKycRefNumber.requestFocus();
                }
                else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN") && homeLoan.getOtherKycDoc().equals("3") && !tiedtKycRefNumber.getText().toString().isEmpty() && homeLoan.getKycRefNumber().equals(tiedtKycRefNumber.getText()+"")) {
                    // The reference may not repeat the primary applicant's own other-document
                    // reference when both are PAN (document "3") or, in the next check, both
                    // Aadhaar (document "1").
                    tiedtKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtKycRefNumber.requestFocus();
                }
                else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar") && homeLoan.getOtherKycDoc().equals("1") && !tiedtKycRefNumber.getText().toString().isEmpty() && homeLoan.getKycRefNumber().equals(tiedtKycRefNumber.getText()+"")) {
                    tiedtKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtKycRefNumber.requestFocus();
                }
                else if (rbPan.isChecked() && homeLoan.getOtherKycDoc().equals("3") && homeLoan.getKycRefNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")) {
                    // The main co-applicant number is checked against the primary applicant's
                    // other-document reference of the same type; for Aadhaar only at the full 12
                    // characters.
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                }
                else if (rbAadhar.isChecked() && homeLoan.getOtherKycDoc().equals("1") && tiedtCoApplicantAadharPanNumber.getText().length() == 12 && homeLoan.getKycRefNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")) {
                    tiedtCoApplicantAadharPanNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtCoApplicantAadharPanNumber.requestFocus();
                }
                else if((spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) && !homeLoan.getPanNumber().isEmpty() && homeLoan.getPanNumber().equals(tiedtKycRefNumber.getText()+"")) {
                    // The reference is also checked against the primary applicant's main PAN or
                    // Aadhaar number.
                    tiedtKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtKycRefNumber.requestFocus();
                }else if((spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")) && !homeLoan.getAadharNumber().isEmpty() && homeLoan.getAadharNumber().equals(tiedtKycRefNumber.getText()+"")) {
                    tiedtKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtKycRefNumber.requestFocus();
                }
                else {
                    // Reached only when every check above passed.
                    goToStep4();
                }
                break;
            case R.id.img_calender:
            case R.id.tiedt_dob:
                // Both the calendar icon and the birth-date field open the picker.
                showDobPicker();
                break;
        }
    }

    public void showDobPicker() {
        DatePickerDialog datePickerDialog;
        Calendar now = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // max takes its fields from now, which already match, so it stays today and the picker
        // offers no future dates.
        max.set(Calendar.YEAR, now.get(Calendar.YEAR));
        max.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        max.set(Calendar.MONTH, now.get(Calendar.MONTH) );


        // With no saved date the picker opens on today.
        if (tiedtDob.getText().toString().isEmpty()) {
            datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
        } else {
            // The field holds day/month/year text and the picker's month is zero-based, so
            // "05/08/1990" opens at day 5, month index 7, year 1990.
            String[] dobDate = tiedtDob.getText().toString().split("/");
            int day = Integer.parseInt(dobDate[0]);
            int month = Integer.parseInt(dobDate[1]);
            int year = Integer.parseInt(dobDate[2]);
            datePickerDialog = DatePickerDialog.newInstance(HomeLoanStep3Fragment.this, year, month - 1, day);
        }
        datePickerDialog.setMaxDate(max);
        datePickerDialog.show(getHostActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    public final void goToStep4() {
        // Step four gets the same homeLoan through its arguments and the same step listener.
        HomeLoanStep4Fragment homeLoanStep4Fragment = new HomeLoanStep4Fragment();
        homeLoanStep4Fragment.setCallback(stepListener);
        FragmentManager fragmentManager = getHostActivity().getSupportFragmentManager();
        Bundle data = new Bundle();
        data.putParcelable("homeLoan", homeLoan);
        homeLoanStep4Fragment.setArguments(data);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        );
        // Replaces this fragment and adds the change to the back stack, so going back from step
        // four recreates this step's views and runs onCreateView again.
        fragmentTransaction.replace(R.id.main_layout, homeLoanStep4Fragment, "homeLoanStep4 Fragment");
        fragmentTransaction.addToBackStack("homeLoanStep4");
        fragmentTransaction.commit();
    }

    /**
     * Clears the errors on all six fields so that only the check failing this time shows one.
     */
    public final void clearErrors() {
        tiedtCoApplicantsName.setError(null);
        tiedtCoApplicantMobile.setError(null);
        tiedtCoApplicantAadharPanNumber.setError(null);
        tiedtKycRefNumber.setError(null);
        tiedtCoApplicantMonthlyIncome.setError(null);
        tiedtCoApplicantMonthlyEmi.setError(null);
    }

    public HomeLoan buildCoApplicantLoan() {
        // Adding "" turns the Editable into a String.
        homeLoan.setCoApplicantName(tiedtCoApplicantsName.getText() + "");
        // Gender codes: female is "2", male is "1", others is "3"; populateFromHomeLoan maps them
        // back the same way.
        if (rbFemale.isChecked()) {
            homeLoan.setCoApplicantGender("2");
        } else if (rbMale.isChecked()) {
            homeLoan.setCoApplicantGender("1");
        } else {
            homeLoan.setCoApplicantGender("3");
        }
        // The salutation id is read at the spinner's position in getStateIds; without that list it
        // falls back to "0".
        if(getHostActivity().getStateIds()!= null){
            int salutationId = getHostActivity().getStateIds().get(spinnerSalutation.getSelectedItemPosition());
            homeLoan.setCoApplicantSalutation(salutationId+"");
        }
        else {
            homeLoan.setCoApplicantSalutation("0");
        }
        // The salutation position goes to the host through setStepFourCount; populateFromHomeLoan
        // reselects the position from getStepFourCount.
        getHostActivity().setStepFourCount(spinnerSalutation.getSelectedItemPosition());
        // The picker writes day/month/year text, stored as MM/dd/yyyy, so "5/8/1990" becomes
        // "08/05/1990"; an empty field is stored as "".
        String refinedDate = tiedtDob.getText() + "";
        if (!refinedDate.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dat = null;
            try {
                dat = sdf.parse(refinedDate);
            } catch (ParseException ignored) {
            }
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            refinedDate = format.format(dat);
        }

        homeLoan.setCoApplicantDOB(refinedDate);
        homeLoan.setCoApplicantMobile(tiedtCoApplicantMobile.getText() + "");
        // The placeholder is stored as "0" for both profile and employer category.
        if (spinnerCustomerProfile.getSelectedItemPosition() == 0) {
            homeLoan.setCoApplicantcustomerProfile("0");
            homeLoan.setCoApplicantEmployerCategory("0");
        } else {
            // As in the listener, position p uses loan code p - 1; the position itself goes to
            // setLoanAmount, and populateFromHomeLoan reselects from getLoanAmount.
            String purposeCode = getHostActivity().getLoanCodes().get(spinnerCustomerProfile.getSelectedItemPosition() - 1);
            homeLoan.setCoApplicantcustomerProfile(purposeCode);
            getHostActivity().setLoanAmount(spinnerCustomerProfile.getSelectedItemPosition());
            // The employer category id is found by name in getPurposeNames, because the adapter's
            // list has been filtered and its positions no longer line up with getPurposeIds.
            int purposeId = getHostActivity().getPurposeIds().get(getHostActivity().getPurposeNames().indexOf(spinnerEmployerCategory.getSelectedItem()));
            homeLoan.setCoApplicantEmployerCategory(purposeId + "");
            getHostActivity().setTenureMonths(spinnerEmployerCategory.getSelectedItemPosition());

        }
        // Only the checked type's number is stored; the other is cleared and its availability flag
        // set to false.
        if (rbPan.isChecked()) {
            homeLoan.setCoApplicantIsPanAvailable(true);
            homeLoan.setCoApplicantPanNumber(tiedtCoApplicantAadharPanNumber.getText() + "");
            homeLoan.setCoApplicantIsAadharAvailable(false);
            homeLoan.setCoApplicantAadharNumber("");
        } else {
            homeLoan.setCoApplicantIsPanAvailable(false);
            homeLoan.setCoApplicantPanNumber("");
            homeLoan.setCoApplicantIsAadharAvailable(true);
            homeLoan.setCoApplicantAadharNumber(tiedtCoApplicantAadharPanNumber.getText() + "");
        }

        if(spinnerOtherKycDoc.getSelectedItemPosition()==0) {
            homeLoan.setCoApplicantOtherKycDoc("0");
        }
        else {
            // The stored id is the selected name's index in the full getCityNames list plus one,
            // not the spinner position. A name at index 2 is stored as "3" even when an entry
            // before it was removed from the adapter.
            int cityId = getHostActivity().getCityNames().indexOf(spinnerOtherKycDoc.getSelectedItem())+1;
            homeLoan.setCoApplicantOtherKycDoc(cityId+"");
        }
        // The document position goes to setInterestRate, and populateFromHomeLoan reselects it
        // from getInterestRate.
        getHostActivity().setInterestRate(spinnerOtherKycDoc.getSelectedItemPosition());


        homeLoan.setCoApplicantKycRefNumber(tiedtKycRefNumber.getText()+"");
        homeLoan.setCoApplicantMonthlyIncome(tiedtCoApplicantMonthlyIncome.getText() + "");
        homeLoan.setCoApplicantMonthlyEMI(tiedtCoApplicantMonthlyEmi.getText() + "");

        return homeLoan;
    }

    @Override
    public void clearPanInput() {
        tiedtCoApplicantAadharPanNumber.setText("");
    }

    public final void populateFromHomeLoan() {
        // Radio buttons and spinners are set before the fields they affect, because their
        // listeners clear or change those fields.
        tiedtCoApplicantsName.setText(homeLoan.getCoApplicantName());
        // Get gender from homeLoan
        switch (homeLoan.getCoApplicantGender()) {
            // "1" is male, "2" is female, and anything else is others. Each check fires
            // onGenderChanged, which moves the salutation spinner, so the saved salutation
            // position is applied afterwards.
            case "1":
                rbMale.setChecked(true);
                break;
            case "2":

                rbFemale.setChecked(true);
                break;
            default:
                rbOthers.setChecked(true);
                break;

        }
        spinnerSalutation.setSelection(getHostActivity().getStepFourCount());
        // The stored date is MM/dd/yyyy and is shown as dd/MM/yyyy, so "08/05/1990" appears as
        // "05/08/1990".
        if(!homeLoan.getCoApplicantDOB().equals("")){
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date dat = null;
            try {
                dat = sdf.parse(homeLoan.getCoApplicantDOB());
            } catch (ParseException ignored) {
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            tiedtDob.setText(dateFormat.format(dat));
        }
        tiedtCoApplicantMobile.setText(homeLoan.getCoApplicantMobile());

        // The positions come from the host getters that pair with the setters called in
        // buildCoApplicantLoan.
        spinnerCustomerProfile.setSelection(getHostActivity().getLoanAmount());
        spinnerEmployerCategory.setSelection(getHostActivity().getTenureMonths());
        // The radio button is checked before the number is written, because onKycTypeToggled
        // clears the field when the type changes.
        if (homeLoan.isCoApplicantPanAvailable()) {
            rbPan.setChecked(true);
            tiedtCoApplicantAadharPanNumber.setText(homeLoan.getCoApplicantPanNumber());
        } else {
            rbAadhar.setChecked(true);
            tiedtCoApplicantAadharPanNumber.setText(homeLoan.getCoApplicantAadharNumber());
        }
        // Selecting a document runs its listener, which empties the reference field; the saved
        // reference is written later in the delayed block.
        spinnerOtherKycDoc.setSelection(getHostActivity().getInterestRate());
        tiedtCoApplicantMonthlyIncome.setText(homeLoan.getCoApplicantMonthlyIncome());
        tiedtCoApplicantMonthlyEmi.setText(homeLoan.getCoApplicantMonthlyEMI());
        // After 100 ms the PAN/Aadhaar watcher is attached, so writing back the number above does
        // not set off its checks, and the saved reference is written after the document listener's
        // clearing. Exceptions in this block are swallowed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    addAadharWatcherFor(HomeLoanStep3Fragment.this);
                    if(spinnerOtherKycDoc.getSelectedItemPosition()!=0){
                        tilKycRefNumber.setVisibility(View.VISIBLE);
                        tiedtKycRefNumber.setText(homeLoan.getCoApplicantKycRefNumber());
                    }

                } catch (Exception ignored) {
                }
            }
        }, 100);
    }


    public final void setupSpinners() {
        // The salutation adapter lists getStateNames, whose positions are read against getStateIds
        // in buildCoApplicantLoan.
        salutationAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, getHostActivity().getStateNames());
        salutationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSalutation.setAdapter(salutationAdapter);


        List<String> customerProfileNames = getHostActivity().getLoanNames();


        // Customer profiles get a placeholder at position 0, which moves each name up one place;
        // that is why loan code lookups subtract one.
        String[] customerProfileList = new String[customerProfileNames.size() + 1];
        customerProfileList[0] = getResources().getString(R.string.select_customer_profile_txt);
        for (int i = 0; i < customerProfileNames.size(); i++) {
            customerProfileList[i + 1] = customerProfileNames.get(i);
        }
        // With no profiles the method stops, leaving this spinner and the ones after it without
        // adapters; the employer and document checks below stop the same way.
        if (customerProfileList.length == 1) {
            return;
        }
        customerProfileAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, customerProfileList);
        customerProfileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCustomerProfile.setAdapter(customerProfileAdapter);
        // Employer category
        List<String> employerList = new ArrayList<>();
        employerList.add(getResources().getString(R.string.select_employer_category_txt));
        List<String> purposeNames = getHostActivity().getPurposeNames();
        employerList.addAll(purposeNames);
        if (employerList.size() == 1) {
            return;
        }
        employerCategoryAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, employerList);
        employerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEmployerCategory.setAdapter(employerCategoryAdapter);
        //Other kyc doc
        List<String> otherKycDoc  = new ArrayList<>();
        otherKycDoc.add(getResources().getString(R.string.select_other_kyc_doc_txt));
        List<String> cities = getHostActivity().getCityNames();
        otherKycDoc.addAll(cities);
        if (otherKycDoc.size() == 1) {
            return;
        }
        otherKycDocAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, otherKycDoc);
        otherKycDocAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOtherKycDoc.setAdapter(otherKycDocAdapter);
        // PAN is the first type chosen, so document id 3 is left out of the other-document list.
        refreshOtherKycOptions(3);

    }

    /**
     * Appends AllCaps and the host's upperAlnumFilter to the field's current filters instead of
     * replacing them, so a length limit set earlier is kept; each call adds two more entries.
     */
    public final void addCapsFilter(TextInputEditText tiedtCoApplicantAadharPanNumber) {
        InputFilter[] currentFilters = tiedtCoApplicantAadharPanNumber.getFilters();
        InputFilter[] newFilters = new InputFilter[currentFilters.length + 2]; // Room for two more filters
        System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
        newFilters[currentFilters.length] = new InputFilter.AllCaps(); // Append the new filter
        newFilters[currentFilters.length+1] = getHostActivity().upperAlnumFilter;
        tiedtCoApplicantAadharPanNumber.setFilters(newFilters);
    }

    /**
     * Only rbPan has this listener. When checked, it applies the PAN rules and drops document 3
     * from the other-document list; when unchecked, it switches to 12 numeric digits and drops
     * document 1. The text and error are cleared in both cases.
     */
    private void onKycTypeToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            applyPanInputFilters(tiedtCoApplicantAadharPanNumber, true);
            refreshOtherKycOptions(3);
        } else {
            tilCoApplicantAadharPanNumber.setHint(getString(R.string.home_loan_aadhar_number));
            tiedtCoApplicantAadharPanNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            tiedtCoApplicantAadharPanNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(12)
            });
            refreshOtherKycOptions(1);

        }
        tiedtCoApplicantAadharPanNumber.setText("");
        tiedtCoApplicantAadharPanNumber.setError(null);
    }

    public final void applyAadharInputFilters(TextInputEditText input) {
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        // Refuses the whole inserted chunk if any character is not a letter or digit: returning ""
        // drops it and returning null keeps it as typed, so pasting "1234-5678" inserts nothing.
        InputFilter alnumOnly = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return ""; // Block invalid
                }
            }
            return null;
        };

        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(12),
                new InputFilter.AllCaps(),
                alnumOnly
        });
    }

    /**
     * setFields is true only for the co-applicant number, whose layout hint changes; the KYC
     * reference call passes false.
     */
    public final void applyPanInputFilters(TextInputEditText input, boolean setFields) {
        if(setFields) {
            tilCoApplicantAadharPanNumber.setHint(getString(R.string.pan_no));
        }

        // This length filter replaces all earlier filters, and addCapsFilter then appends caps and
        // upperAlnum after it.
        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        // Auto uppercase
        addCapsFilter(input);
    }

    public void bindRadioListeners() {
        // The rbPan listener switches between PAN and Aadhaar, and the rgGender listener moves the
        // salutation.
        rbPan.setOnCheckedChangeListener((button, isChecked) -> onKycTypeToggled(button, isChecked));

        rgGender.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
    }

    private void onGenderChanged(RadioGroup group, int checkedId) {

            // A change made by the salutation listener is passed over, so the two listeners do not
            // keep setting each other off.
            if (!salutationUpdating) {
                genderSelectionPending = true; // Prevent onItemSelected from flipping gender

                if (checkedId == R.id.rb_male) {
                    // Male and others select salutation id 2; female selects id 3.
                    spinnerSalutation.setSelection(getHostActivity().getStateIds().indexOf(2));
                } else if (checkedId == R.id.rb_female) {
                    spinnerSalutation.setSelection(getHostActivity().getStateIds().indexOf(3));
                } else {
                    spinnerSalutation.setSelection(getHostActivity().getStateIds().indexOf(2));
                }
            }


        // The flag reset is posted after every gender change, including ones passed over, so the
        // spinner's selection callback sees the flag still set.
        new Handler().postDelayed(this::resetGenderFlag, 1000); // 1-second buffer
    }

    private void resetGenderFlag() {
        genderSelectionPending = false;
    }
    /**
     * Attaches one watcher per call, and each call adds another.
     */
    public final void addPanAadharWatcher() {
        tiedtCoApplicantAadharPanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(rbPan.isChecked()) {
                    if (!TextUtils.isEmpty(editable)) {
                        // PAN is checked only at its full 10 characters: format first, then the
                        // primary applicant's PAN, then a primary document-3 reference.
                        if (editable.length() == 10) {
                            if (!(editable.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") && editable.toString().matches(".{3}[PCHFATBLJG].+"))) {
                                tiedtCoApplicantAadharPanNumber.setError(getString(R.string.bad_pan_number));
                                tiedtCoApplicantAadharPanNumber.requestFocus();
                            }
                            else if(!homeLoan.getPanNumber().isEmpty() && homeLoan.getPanNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")) {
                                tiedtCoApplicantAadharPanNumber.setError(getResources().getString(R.string.duplicat_pan_error_msg));
                                tiedtCoApplicantAadharPanNumber.requestFocus();
                            }
                            else if (homeLoan.getOtherKycDoc().equals("3") && homeLoan.getKycRefNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")) {
                                tiedtCoApplicantAadharPanNumber.setError(getString(R.string.duplicat_pan_error_msg));
                                tiedtCoApplicantAadharPanNumber.requestFocus();
                            }
                            else {
                                // When all local checks pass, the presenter is asked to check the
                                // number for duplication.
                                getHostActivity().getPresenter().checkPanDuplication(new HomeLoanPanDuplicationRequest(tiedtCoApplicantAadharPanNumber.getText()+""), true);
                            }
                        }
                    }
                } else {
                    // In Aadhaar mode this runs on every edit. The primary Aadhaar is compared at
                    // any length; the other-reference comparison applies only at 12 characters.
                    if(!homeLoan.getAadharNumber().isEmpty() && homeLoan.getAadharNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")) {
                        tiedtCoApplicantAadharPanNumber.setError(getResources().getString(R.string.duplicat_aadhar_error_msg));
                        tiedtCoApplicantAadharPanNumber.requestFocus();
                    }
                    else if (homeLoan.getOtherKycDoc().equals("1") && tiedtCoApplicantAadharPanNumber.getText().length()==12&& homeLoan.getKycRefNumber().equals(tiedtCoApplicantAadharPanNumber.getText()+"")){
                        tiedtCoApplicantAadharPanNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                        tiedtCoApplicantAadharPanNumber.requestFocus();
                    }
                }
            }
        });

    }

    /**
     * Delegates to addPanAadharWatcher on the given fragment; the delayed restore block calls it.
     */
    public static void addAadharWatcherFor(HomeLoanStep3Fragment homeLoanStep3Fragment) {
        homeLoanStep3Fragment.addPanAadharWatcher();
    }

    /**
     * Delegates to applyAadharInputFilters for the given field.
     */
    public static void applyAadharInputFor(HomeLoanStep3Fragment homeLoanStep3Fragment, TextInputEditText tiedtCoApplicantAadharPanNumber) {
        homeLoanStep3Fragment.applyAadharInputFilters(tiedtCoApplicantAadharPanNumber);
    }

    /**
     * Delegates to applyPanInputFilters, passing setFields through.
     */
    public static void applyPanInputFor(HomeLoanStep3Fragment homeLoanStep3Fragment, TextInputEditText tiedtCoApplicantAadharPanNumber, boolean setFields) {
        homeLoanStep3Fragment.applyPanInputFilters(tiedtCoApplicantAadharPanNumber, setFields);

    }

    /**
     * Must be called before the fragment resumes, since onResume uses the listener.
     */
    public void setStepListener(HomeLoanStep1Fragment.StepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so one is added. The parts are not zero-padded: 5
        // August 1990 gives "5/8/1990", which the dd/MM/yyyy parser accepts and which is also the
        // text shown.
        String refinedDate = (dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dat = null;
        try {
            dat = sdf.parse(refinedDate);
        } catch (ParseException ignored) {
        }
        // An unparsable date empties the field.
        if (dat == null) {
            tiedtDob.setText("");
            return;
        }
        Age age = FormatUtils.calculateAge(dat);
        // Accepted ages run from 21 years up to exactly 70 years. Seventy years plus any month or
        // day is refused, as is anything under 21; a refused date leaves the field unchanged.
        if (age.getYears() > 70) {
            getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
        } else if (age.getYears() == 70) {
            if (age.getMonths() > 0)
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
            else if(age.getDays()>0)
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
            else  tiedtDob.setText(refinedDate);
        }
        else if(age.getYears() < 21) {
            getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.personal_loan_age_validation2), false, R.string.ok, null, 0, null);
        }
        else if (age.getYears() == 21) {
            tiedtDob.setText(refinedDate);
        }
        else  tiedtDob.setText(refinedDate);

    }
    /**
     * Rebuilds the list as the placeholder plus every getCityNames entry, then removes names whose
     * getCityIds entry equals selectedDocId. With ids [1, 3, 5], names [A, B, C] and selectedDocId
     * 3, the list becomes [placeholder, A, C], and the selection goes back to the placeholder.
     */
    public void refreshOtherKycOptions(int selectedDocId) {
        otherKycDocAdapter.clear();
        otherKycDocAdapter.add(getResources().getString(R.string.select_other_kyc_doc_txt));
        List<String> cityNames = getHostActivity().getCityNames();
        otherKycDocAdapter.addAll(cityNames);

        // Remove the document whose id matches
        for (int i = 0; i < getHostActivity().getCityIds().size(); i++) {
            if (getHostActivity().getCityIds().get(i) == selectedDocId) {
                otherKycDocAdapter.remove(getHostActivity().getCityNames().get(i));
            }
        }

        spinnerOtherKycDoc.setSelection(0);
        otherKycDocAdapter.notifyDataSetChanged();
    }
    /**
     * The reference checks below depend on the selected document's label, "PAN" or "Aadhar",
     * ignoring case.
     */
    public final void addKycRefWatcher() {
        tiedtKycRefNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")){
                    if (!TextUtils.isEmpty(editable)) {
                        // The format is checked only at the full 10 characters.
                        if (editable.length() == 10) {
                            if (!(editable.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") && editable.toString().matches(".{3}[PCHFATBLJG].+"))) {
                                tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
                                tiedtKycRefNumber.requestFocus();
                            }
                        }
                    }
                    // The duplicate checks run on every edit, separately from the format check, so
                    // a duplicate error can replace a format error.
                    if (homeLoan.getOtherKycDoc().equals("3") && homeLoan.getKycRefNumber().equals(editable.toString())){
                        tiedtKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                        tiedtKycRefNumber.requestFocus();
                    }                else if(!homeLoan.getPanNumber().isEmpty() && homeLoan.getPanNumber().equals(tiedtKycRefNumber.getText()+"")) {
                        tiedtKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                        tiedtKycRefNumber.requestFocus();
                    }
                }
                else if(spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")){
                    if (homeLoan.getOtherKycDoc().equals("1") && homeLoan.getKycRefNumber().equals(editable.toString())){
                        tiedtKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                        tiedtKycRefNumber.requestFocus();
                    }
                    // An Aadhaar reference is flagged when it has 12 characters that are not all
                    // digits; otherwise it is compared with the primary applicant's Aadhaar.
                    if (!TextUtils.isEmpty(editable) && editable.length() == 12 && !(editable.toString().matches("\\d+"))) {
                        tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                        tiedtKycRefNumber.requestFocus();
                    }
                    else if(!homeLoan.getAadharNumber().isEmpty() && homeLoan.getAadharNumber().equals(tiedtKycRefNumber.getText()+"")) {
                        tiedtKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                        tiedtKycRefNumber.requestFocus();
                    }
                }

            }});
    }


}
