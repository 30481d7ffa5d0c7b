/*
 * Collects and checks the co-applicant's details for one step of a multi-step vehicle loan form.
 * onActivityCreated sets up input filters, listeners and spinner adapters. It then either restores
 * the widgets from the host activity's shared VehicleLoan and the spinner positions the host
 * stores, or leaves them empty. Continue copies every widget into that loan through
 * buildCoApplicantLoan and hands it back to the host. It then runs an ordered chain of checks that
 * stops at the first failure, and opens step 5 only when every check passes. Text watchers check
 * PAN and Aadhar numbers as they are typed, and a well-formed PAN is also sent to the presenter
 * for a duplication check. The relation and occupation lists come from the host's cache, or arrive
 * later through setRelationData and setStepData when the presenter fetches them.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanPresenter.LoanStepCallbacks;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanPanDuplicationRequest;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VehicleLoanStep4Fragment extends BaseActivityFragment<VehicleLoanActivity> implements DatePickerDialog.OnDateSetListener, LoanStepCallbacks.Callback {

    /**
     * Position 0 is a placeholder label. The entries after it are rebuilt by refreshKycDocOptions,
     * so positions can shift whenever the primary KYC radio changes.
     */
    @BindView(R.id.spinner_other_kyc_doc)
    AppCompatSpinner spinnerOtherKycDoc;
    /**
     * Filled by setStepData. Position 0 is a placeholder, and position n maps to
     * occupationCodes.get(n - 1).
     */
    @BindView(R.id.spinner_co_applicant_occupation)
    AppCompatSpinner spinnerCoApplicantOccupation;
    /**
     * Position 0 is a placeholder, and position n maps to employerCodes.get(n - 1). Picking any
     * real profile moves this spinner to position 2.
     */
    @BindView(R.id.spinner_co_applicant_employer_category)
    AppCompatSpinner spinnerCoApplicantEmployerCategory;
    @BindView(R.id.spinner_co_applicant_profile)
    AppCompatSpinner spinnerCoApplicantProfile;

    /**
     * Each of the four tenure spinners has its own adapter, built by buildYearList or
     * buildMonthList. Continue treats position 0 as "not chosen".
     */
    @BindView(R.id.spinner_tenure_in_current_job_month)
    AppCompatSpinner spinnerTenureInCurrentJobMonth;
    @BindView(R.id.spinner_tenure_in_current_job_year)
    AppCompatSpinner spinnerTenureInCurrentJobYear;
    @BindView(R.id.spinner_tenure_in_current_house_month)
    AppCompatSpinner spinnerTenureInCurrentHouseMonth;
    @BindView(R.id.spinner_tenure_in_current_house_year)
    AppCompatSpinner spinnerTenureInCurrentHouseYear;
    @BindView(R.id.spinner_relation_with_applicant)
    AppCompatSpinner spinnerRelationWithApplicant;
    /**
     * Unlike the other code-backed spinners, this one has no placeholder, so its position indexes
     * salutationCodes directly.
     */
    @BindView(R.id.spinner_salutation)
    AppCompatSpinner spinnerSalutation;

    @BindView(R.id.tiedt_co_applicants_name)
    TextInputEditText tiedtCoApplicantsName;

    @BindView(R.id.tiedt_dob)
    TextInputEditText tiedtDob;

    @BindView(R.id.tiedt_co_applicants_mobile)
    TextInputEditText tiedtCoApplicantsMobile;

    @BindView(R.id.tiedt_monthly_co_applicant_income)
    TextInputEditText tiedtMonthlyCoApplicantIncome;

    /**
     * A single field holds either a PAN or an Aadhar number. rbPan decides the length limit, input
     * type, hint and which watcher branch applies.
     */
    @BindView(R.id.tiedt_pan_aadhar_number)
    TextInputEditText tiedtCoapplicantPanAadharNumber;

    @BindView(R.id.rb_male)
    RadioButton rbMale;

    @BindView(R.id.rb_female)
    RadioButton rbFemale;

    @BindView(R.id.rb_others)
    RadioButton rbOthers;

    @BindView(R.id.rg_gender)
    RadioGroup rgGender;

    @BindView(R.id.tiedt_other_kyc_ref_number)
    TextInputEditText tiedtOtherKycRefNumber;

    @BindView(R.id.rb_aadhar)
    RadioButton rbAadhar;

    @BindView(R.id.rb_pan)

    RadioButton rbPan;

    @BindView(R.id.rg_kyc)
    RadioGroup rgKyc;

    @BindView(R.id.til_other_kyc_ref_number)
    TextInputLayout tilCoApplicantOtherkycRefNo;

    @BindView(R.id.til_coapplicant_pan_aadhar_number)
    TextInputLayout tilCoApplicantkycRefNo;

    @BindView(R.id.btn_previous)
    AppCompatButton btnPrevious;

    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;

    @BindView(R.id.btn_resident)
    Button btnResident;

    @BindView(R.id.btn_non_resident)
    Button btnNonResident;

    @BindView(R.id.btn_owned)
    Button btnOwned;

    @BindView(R.id.btn_rented)
    Button btnRented;

    @BindView(R.id.btn_parental_owned)
    Button btnParentalOwned;

    /**
     * Shown only when the loan already carries a co-applicant gender, meaning this step has been
     * filled before.
     */
    @BindView(R.id.tv_reset_coapplicant_details)
    TextView tvResetCoapplicantDetails;

    /**
     * Holds relation names, taken from getBankNames. A null value here makes onActivityCreated ask
     * the presenter for the relation list.
     */
    private List<String> bankNames;
    private List<String> employerNames;
    private List<Integer> employerCodes;
    private List<String> profileNames;
    private List<String> profileCodes;
    private List<String> kycDocNames;
    private List<Integer> kycDocCodes;
    /**
     * Set through setStep1Listener. onResume calls it on every resume without a null check, so it
     * must be set before the fragment resumes.
     */
    private VehicleLoanStep1Fragment.StepListener step1Listener;
    /**
     * The host's shared loan object. This step reads it to restore the fields and writes the
     * co-applicant fields back into it.
     */
    private VehicleLoan loan;

    private List<Integer> salutationCodes;
    private List<Integer> relationCodes;
    private List<Integer> occupationCodes;
    /**
     * Stays null until setupEmployerAdapter runs. The profile listener checks it so that it does
     * not force an employer position before the adapter exists.
     */
    private ArrayAdapter<String> employerAdapter;
    private ArrayAdapter<String> occupationAdapter;
    private ArrayAdapter<String> relationAdapter;
    private ArrayAdapter<String> kycDocAdapter;
    /**
     * Set by the resident/non-resident buttons or on restore, and cleared by resetFields. Continue
     * refuses to proceed while this flag or residenceTypeSet is false.
     */
    private boolean residentialStatusSet = false;
    private boolean residenceTypeSet = false;
    // These two flags keep the gender radio group and the salutation spinner from updating each other in a loop
    private boolean updatingFromSalutation = false;
    /**
     * Set true by onGenderChanged and cleared by a task posted one second after each gender
     * change. During that window the salutation listener does not write back to the gender radios.
     */
    private boolean genderSyncInProgress = false;
    // Profile position set by populateFields, so its own selection callback leaves the employer category as restored
    private int restoredProfilePosition = -1;




    /**
     * setFilters replaces every earlier filter with the 10-character limit, and addAllCapsFilter
     * then appends to that array. Swapping these two calls would discard the caps and host
     * filters. The hint changes only when b is true, so the other-KYC field keeps its own hint.
     */
    private void setupPanInput(TextInputEditText inputLayout, boolean b) {
        if (b) {
            tilCoApplicantkycRefNo.setHint(getString(R.string.pan_no));

        }
        inputLayout.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(10)
                        }
        );inputLayout.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        addAllCapsFilter(inputLayout);
    }

    /**
     * The custom filter returns "" to drop a whole insertion if any of its characters is not a
     * letter or digit, and returns null to accept it unchanged. For example, pasting "AB-12"
     * inserts nothing, while "AB12" is accepted and then upper-cased by AllCaps.
     */
    private void setupAlphanumericInput(TextInputEditText inputLayout) {
        inputLayout.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };

        inputLayout.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(12),
                new InputFilter.AllCaps(),
                filter
        });
    }


    /**
     * Driven by rbPan's checked-state listener. In PAN mode it removes the entry with code 3 from
     * the other-KYC list; in Aadhar mode it limits the field to 12 digits and removes code 1.
     * These are the codes the duplicate checks compare for PAN and Aadhar respectively.
     */
    private void onPanToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            setupPanInput(tiedtCoapplicantPanAadharNumber, true);
            refreshKycDocOptions(3);
        } else {
            tilCoApplicantkycRefNo.setHint(getString(R.string.home_loan_aadhar_number));
            tiedtCoapplicantPanAadharNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            tiedtCoapplicantPanAadharNumber.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(12)
            });
            refreshKycDocOptions(1);
        }
        // Clears the text so that a value typed in one format does not stay in a field now set for
        // the other. The watcher then sees empty text, which neither of its branches acts on.
        tiedtCoapplicantPanAadharNumber.setText("");
        tiedtCoapplicantPanAadharNumber.setError(null);
    }

    private void resetGenderSync() {
        genderSyncInProgress = false;
    }

    /**
     * Maps the gender choice to a salutation code and selects that code's position in the host's
     * product-ID list: male and others map to code 2, female to code 3. For example, with codes
     * [1, 2, 3], choosing female selects position 2.
     */
    private void onGenderChanged(RadioGroup group, int checkedId) {
        // Skipped when the change came from the salutation listener, so a salutation pick that
        // checks a radio does not push a different salutation back.
        if (!updatingFromSalutation) {
            genderSyncInProgress = true;
            if (checkedId == R.id.rb_male) {
                spinnerSalutation.setSelection(getHostActivity().getProductIds().indexOf(2));
            } else if (checkedId == R.id.rb_female) {
                spinnerSalutation.setSelection(getHostActivity().getProductIds().indexOf(3));
            } else {
                spinnerSalutation.setSelection(getHostActivity().getProductIds().indexOf(2));
            }
        }
        // A reset is posted after every gender change, including changes made by the salutation
        // listener. This way the flag always drops again about a second later.
        new Handler().postDelayed(() -> {
            resetGenderSync();
        }, 1000);
    }

    /**
     * Runs 500 ms after populateFields. It attaches the PAN watcher only now, so the PAN or Aadhar
     * number restored a moment earlier triggers no checks and no presenter call. Any exception
     * raised here is swallowed.
     */
    private void restoreOtherKycRef() {
        try {
            setupPanWatcher();
            // The other-KYC listener clears the reference text when it sees a selection, so the
            // saved reference is written back here, after that callback has had time to run.
            if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
                tiedtOtherKycRefNumber.setVisibility(View.VISIBLE);
                tiedtOtherKycRefNumber.setText(loan.getCoApplicantsOtherKycRefNumber());
            }
        } catch (Exception e) {

        }
    }



    /**
     * Copies the host's cached lists into fields. Each name list is paired with the code list at
     * the same index (for example, relation names come from getBankNames and their codes from
     * getBankIds). The spinner adapters built afterwards read these fields, so this must run
     * before setupAllSpinners.
     */
    private void loadSpinnerLists() {
        salutationCodes = getHostActivity().getProductIds();
        bankNames = getHostActivity().getBankNames();
        relationCodes = getHostActivity().getBankIds();
        profileNames = getHostActivity().getOptionNames();
        profileCodes = getHostActivity().getOptionCodes();
        employerNames = getHostActivity().getTypeNames();
        employerCodes = getHostActivity().getTypeIds();
        occupationCodes = getHostActivity().getStepValues();
        kycDocNames = getHostActivity().getCityNames();
        kycDocCodes = getHostActivity().getCityIds();
    }



    /**
     * Builds a 13-entry list: the label, then "0" to "11". A position p greater than 0 holds the
     * value p - 1, so position 4 shows "3".
     */
    List<String> buildMonthList() {
        List<String> monthList = new ArrayList<>();
        monthList.add(getResources().getString(R.string.select_month));
        for (int i = 0; i < 12; i++) {
            monthList.add(String.valueOf(i));
        }
        return monthList;
    }

    /**
     * Writes every widget's state into the shared loan and returns that same instance. It also
     * stores the raw spinner positions in the host through setters (salutation via
     * setTenureMonths, relation via setProcessingFee, and so on), which populateFields later reads
     * back through the matching getters. Codes are stored as strings, with "0" meaning nothing
     * chosen.
     */
    public VehicleLoan buildCoApplicantLoan() {
        loan.setCoApplicantName(tiedtCoApplicantsName.getText() + "");
        if (rbMale.isChecked()) {
            loan.setCoApplicantGender("1");
        } else if (rbFemale.isChecked()) {
            loan.setCoApplicantGender("2");
        } else {
            loan.setCoApplicantGender("3");
        }
        // The field shows the date day-first, but the loan stores it month-first. For example,
        // "5/3/1990" from onDateSet becomes "03/05/1990", because parsing accepts single-digit
        // parts and formatting pads them. An empty field is stored as "".
        String s = tiedtDob.getText() + "";
        if (!s.equals("")) {
            SimpleDateFormat sdfrmt = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = sdfrmt.parse(s);
            } catch (ParseException e) {
            }
            sdfrmt = new SimpleDateFormat("MM/dd/yyyy");
            s = sdfrmt.format(date);
        }
        loan.setCoApplicantDOB(s);

        // The position is used directly as an index because this spinner has no placeholder; for
        // example, position 1 gives salutationCodes.get(1). If the code list is null, the
        // salutation is stored as "0".
        if (salutationCodes != null) {
            int salutationCode = salutationCodes.get(
                    spinnerSalutation.getSelectedItemPosition());
            loan.setCoApplicantSalutation("" + salutationCode);
            getHostActivity().setTenureMonths(spinnerSalutation.getSelectedItemPosition());
        } else {
            loan.setCoApplicantSalutation("0");
        }
        loan.setCoApplicantMobile(tiedtCoApplicantsMobile.getText() + "");

        // Subtracts one to skip the placeholder: position 3 gives relationCodes.get(2). The host
        // position is stored only when a real relation is chosen.
        if (spinnerRelationWithApplicant.getSelectedItemPosition() <= 0) {
            loan.setRelationWithApplicant("0");
        } else {
            int relation = relationCodes.get(spinnerRelationWithApplicant.getSelectedItemPosition() - 1);
            loan.setRelationWithApplicant("" + relation);
            getHostActivity().setProcessingFee(spinnerRelationWithApplicant.getSelectedItemPosition());
        }

        // Stores the selected label text, not a number, so ">10" is stored as is. Both the
        // placeholder (position 0) and the "0" entry (position 1) are stored as "0", which is why
        // Continue checks the position rather than this value.
        loan.setCoApplicantsTenureInCurrentHouseYear(spinnerTenureInCurrentHouseYear
                .getSelectedItemPosition() == 0 ? "0" : spinnerTenureInCurrentHouseYear.getSelectedItem() + "");
        loan.setCoApplicantsTenureInCurrentHouseMonth(spinnerTenureInCurrentHouseMonth
                .getSelectedItemPosition() == 0 ? "0" : spinnerTenureInCurrentHouseMonth.getSelectedItem() + "");
        // The host keeps the raw year and month positions, so populateFields can select them
        // again.
        getHostActivity().setDownPaymentRange(spinnerTenureInCurrentHouseYear.getSelectedItemPosition(), spinnerTenureInCurrentHouseMonth.getSelectedItemPosition());
        loan.setCoApplicantsTenureInCurrentJobYear(spinnerTenureInCurrentJobYear.getSelectedItemPosition() == 0 ? "0" : spinnerTenureInCurrentJobYear.getSelectedItem() + "");
        loan.setCoApplicantsTenureInCurrentJobMonth(spinnerTenureInCurrentJobMonth.getSelectedItemPosition() == 0 ? "0" : spinnerTenureInCurrentJobMonth.getSelectedItem() + "");
        getHostActivity().setLoanRange(spinnerTenureInCurrentJobYear.getSelectedItemPosition(), spinnerTenureInCurrentJobMonth.getSelectedItemPosition());

        // Profile codes are already strings and are stored unchanged; position p maps to
        // profileCodes.get(p - 1).
        if (spinnerCoApplicantProfile.getSelectedItemPosition() == 0) {
            loan.setCoApplicantcustomerProfile("0");
        } else {
            String profile = profileCodes.get(spinnerCoApplicantProfile.getSelectedItemPosition() - 1);
            loan.setCoApplicantcustomerProfile(profile);
            getHostActivity().setMaxAmount(spinnerCoApplicantProfile.getSelectedItemPosition());
        }

        if (spinnerCoApplicantEmployerCategory.getSelectedItemPosition() == 0) {
            loan.setCoApplicantEmployerCategory("0");
        } else {
            int employerType = employerCodes.get(spinnerCoApplicantEmployerCategory.getSelectedItemPosition() - 1);
            loan.setCoApplicantEmployerCategory("" + employerType);
            getHostActivity().setInterestRate(spinnerCoApplicantEmployerCategory.getSelectedItemPosition());
        }

        if (spinnerCoApplicantOccupation.getSelectedItemPosition() <= 0) {
            loan.setCoApplicantsOccupation("0");
        } else {
            int occupation = occupationCodes.get(spinnerCoApplicantOccupation.getSelectedItemPosition() - 1);
            loan.setCoApplicantsOccupation("" + occupation);
            getHostActivity().setInsuranceAmount(spinnerCoApplicantOccupation.getSelectedItemPosition());
        }

        // At position 0 the reference number is blanked, so text left in the hidden field never
        // reaches the loan.
        if (spinnerOtherKycDoc.getSelectedItemPosition() == 0) {
            loan.setCoApplicantsOtherKycDoc("0");
            loan.setCoApplicantsOtherKycRefNumber("");
        } else {
            // The code is taken from the name's index in the full kycDocNames list plus one, not
            // from the spinner position. refreshKycDocOptions removes an entry, which shifts
            // positions; the name lookup is unaffected. For example, if the third name is
            // selected, the code is 3 whatever its current position.
            int otherKyc = kycDocNames.indexOf(spinnerOtherKycDoc.getSelectedItem()) + 1;
            loan.setCoApplicantsOtherKycDoc("" + otherKyc);
            loan.setCoApplicantsOtherKycRefNumber(tiedtOtherKycRefNumber.getText().toString());
        }
        // The position is stored even when it is 0, so a cleared choice is restored as cleared.
        getHostActivity().setEmiAmount(spinnerOtherKycDoc.getSelectedItemPosition());
        loan.setConsentForGettingCibil(true);
        // Only the number type currently selected receives the shared field's text; the other
        // type's number is stored as "".
        loan.setCoApplicantsPanAvailable(rbPan.isChecked());
        loan.setCoApplicantsPanNumber(rbPan.isChecked() ? tiedtCoapplicantPanAadharNumber.getText().toString() : "");
        loan.setCoApplicantsAadharAvailable(rbAadhar.isChecked());
        loan.setCoApplicantsAadharNumber(rbAadhar.isChecked() ? tiedtCoapplicantPanAadharNumber.getText().toString() : "");
        loan.setCoApplicantMonthlyIncome(tiedtMonthlyCoApplicantIncome.getText() + "");
        return loan;
    }

    /**
     * The picker's month is zero-based, hence the + 1. The text is built without padding (for
     * example "5/3/1990") and is shown as built; the round trip through parse only checks that it
     * is a date. Ages over 60 years, or exactly 60 with any extra months or days, and ages under
     * 18 are rejected: an alert is shown and the field is cleared.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        String dob = day + "/" + (month + 1) + "/" + year;
        SimpleDateFormat sdfrmt = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdfrmt.parse(dob);
        } catch (ParseException ignore) {
        }
        // The date is null only when parsing failed, and the field is then cleared without any age
        // check.
        if (date == null) {
            tiedtDob.setText("");
            return;
        }
        Age age = FormatUtils.calculateAge(date);
        if(age.getYears()>60){
            getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation_for_coapplicant), false, R.string.ok, null, 0, null);
            tiedtDob.setText("");

        }
        else if(age.getYears()==60){
            // At exactly 60 years, only 60 years, 0 months and 0 days passes. For example, 60
            // years, 0 months and 1 day clears the field.
            if(age.getMonths()>0){
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation_for_coapplicant), false, R.string.ok, null, 0, null);
                tiedtDob.setText("");
            }else if(age.getDays()>0){
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation_for_coapplicant), false, R.string.ok, null, 0, null);
                tiedtDob.setText("");
            }else{
                tiedtDob.setText(dob);
            }
        }else if(age.getYears()<18){
            getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation2), false, R.string.ok, null, 0, null);
            tiedtDob.setText("");
        }else if(age.getYears()==18){
            tiedtDob.setText(dob);
        }else{
            tiedtDob.setText(dob);
        }
    }

    /**
     * Builds a 13-entry list: the label, "0" to "10" at positions 1 to 11, and ">10" at position
     * 12.
     */
    List<String> buildYearList() {
        List<String> yearList = new ArrayList<>();
        yearList.add(getResources().getString(R.string.select_year));
        for (int i = 0; i <= 10; i++) {
            yearList.add(String.valueOf(i));
        }
        yearList.add(">10");

        return yearList;
    }

    /**
     * Wires the PAN radio, the gender group, the salutation spinner and the profile spinner. It is
     * called after rbPan is first checked, so that initial check does not run onPanToggled before
     * kycDocAdapter exists.
     */
    private void setupListeners() {
        rbPan.setOnCheckedChangeListener((cb, checked) -> onPanToggled(cb, checked));
        rgGender.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
        spinnerSalutation.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Salutation code 2 checks male, and codes 3, 4 and 45 check female; any
                        // other code leaves gender unchanged. updatingFromSalutation is true while
                        // setChecked runs, so the RadioGroup listener that setChecked triggers
                        // does not write a salutation back.
                        if (!genderSyncInProgress) {
                            updatingFromSalutation = true;
                            if (position == salutationCodes.indexOf(2)) {
                                rbMale.setChecked(true);
                            } else if (position == salutationCodes.indexOf(3)
                                    || position == salutationCodes.indexOf(4)
                                    || position == salutationCodes.indexOf(45)) {
                                rbFemale.setChecked(true);
                            }
                        }
                        // Reset even when the sync was skipped, so the flag never stays set after
                        // this callback.
                        updatingFromSalutation = false;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                }
        );

        spinnerCoApplicantProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing any real profile forces the employer category to position 2, the second
                // category after the placeholder. The adapter check covers callbacks that arrive
                // while employerAdapter is still null. The callback for the restored profile is skipped.
                if (position == restoredProfilePosition) {
                    // Clearing the marker means that a later user pick of the same position forces
                    // the employer category as usual.
                    restoredProfilePosition = -1;
                    return;
                }
                if (position>0 && employerAdapter !=null){
                    spinnerCoApplicantEmployerCategory.setSelection(2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Restores the widgets from the loan and from the spinner positions the host stored in
     * buildCoApplicantLoan. The order of steps matters. Gender is set before the salutation, so
     * the saved salutation overrides the one onGenderChanged picks. The KYC radios, which reset
     * the other-KYC spinner through onPanToggled, are set before that spinner's position. The
     * number is set after the radios, because onPanToggled clears it.
     */
    private void populateFields() {
        tiedtCoApplicantsName.setText(loan.getCoApplicantName());
        if (loan.getCoApplicantGender().equals("1")) {
            rbMale.setChecked(true);
        } else if (loan.getCoApplicantGender().equals("2")) {
            rbFemale.setChecked(true);
        } else {
            rbOthers.setChecked(true);
        }

        // The stored DOB is month-first; the field shows it day-first.
        String dob = loan.getCoApplicantDOB();
        if (!TextUtils.isEmpty(dob)) {
            try {
                dob = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("MM/dd/yyyy").parse(dob));
            } catch (ParseException ignore) {
            }
        }
        tiedtDob.setText(dob);
        // Set after gender, so this saved position replaces the salutation that onGenderChanged
        // chose for the restored gender.
        spinnerSalutation.setSelection(getHostActivity().getTenureMonths());

        tiedtCoApplicantsMobile.setText(loan.getCoApplicantMobile());
        spinnerRelationWithApplicant.setSelection(getHostActivity().getProcessingFee());

        // A null status means the resident buttons were never pressed, so the flag stays false and
        // Continue will ask for it.
        if (loan.getCoApplicantsResidentialStatus() != null) {
            residentialStatusSet = true;
            updateResidentialStatusButtons(loan.getCoApplicantsResidentialStatus());
        }
        if (loan.getCoApplicantsTypeOfResident() != null) {
            residenceTypeSet = true;
            updateResidenceTypeButtons(loan.getCoApplicantsTypeOfResident());
        }

        spinnerTenureInCurrentHouseYear.setSelection(getHostActivity().getDownPaymentMin());
        spinnerTenureInCurrentHouseMonth.setSelection(getHostActivity().getDownPaymentMax());
        spinnerTenureInCurrentJobYear.setSelection(getHostActivity().getLoanMin());
        spinnerTenureInCurrentJobMonth.setSelection(getHostActivity().getLoanMax());
        // The marker must be set before setSelection, so the callback for this restored position
        // is recognised and skipped. The saved employer category then sticks.
        restoredProfilePosition = getHostActivity().getMaxAmount();
        spinnerCoApplicantProfile.setSelection(getHostActivity().getMaxAmount());
        spinnerCoApplicantEmployerCategory.setSelection(getHostActivity().getInterestRate());
        spinnerCoApplicantOccupation.setSelection(getHostActivity().getInsuranceAmount());
        // Changing these radios can run onPanToggled, which clears the number field and resets the
        // other-KYC spinner to 0. Both of those are restored after this point.
        rbPan.setChecked(loan.isCoApplicantsPanAvailable());
        rbAadhar.setChecked(loan.isCoApplicantsAadharAvailable());
        spinnerOtherKycDoc.setSelection(getHostActivity().getEmiAmount());
        if (loan.isCoApplicantsPanAvailable()) {
            tiedtCoapplicantPanAadharNumber.setText(loan.getCoApplicantsPanNumber());
        } else if (loan.isCoApplicantsAadharAvailable()) {
            tiedtCoapplicantPanAadharNumber.setText(loan.getCoApplicantsAadharNumber());
        }
        tiedtMonthlyCoApplicantIncome.setText(loan.getCoApplicantMonthlyIncome());
        // Restore the other KYC reference after the spinner selection has settled
        new Handler().postDelayed(() -> {
            restoreOtherKycRef();
        }, 500);
    }

    /**
     * Checks the other-KYC reference as it is typed. The document type is chosen by the spinner's
     * item text, compared with "PAN" and "Aadhar" ignoring case. It only sets an error and moves
     * focus; it never blocks input. Continue repeats these checks before moving on.
     */
    private void setupOtherKycWatcher() {
        tiedtOtherKycRefNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) {
                    if (!TextUtils.isEmpty(editable) && editable.length() == 10) {
                        // The first pattern requires five letters, four digits and one letter. The
                        // second requires the fourth character to be one of P, C, H, F, A, T, B,
                        // L, J or G. So "ABCPE1234F" passes both, while "ABCDE1234F" fails the
                        // second.
                        if (!editable.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !editable.toString().matches(".{3}[PCHFATBLJG].+")) {
                            tiedtOtherKycRefNumber.setError(getString(R.string.bad_pan_number));
                            tiedtOtherKycRefNumber.requestFocus();
                        }
                    }
                    // A reference equal to the applicant's other-KYC reference, when that
                    // document's code is 3, or equal to the applicant's PAN counts as a duplicate.
                    // This runs at any length, not only at 10 characters.
                    if (loan.getApplicantsOtherKycDoc().equals("3") && loan.getApplicantsOtherKycRefNumber().equals(editable.toString())) {
                        tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                        tiedtOtherKycRefNumber.requestFocus();
                    } else if (!loan.getApplicantsPanNumber().isEmpty()) {
                        if (loan.getApplicantsPanNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                            tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                            tiedtOtherKycRefNumber.requestFocus();
                        }
                    }
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")) {
                    // For Aadhar, code 1 marks the applicant's other-KYC entry as an Aadhar
                    // number. A 12-character value containing a non-digit is flagged as malformed
                    // before any comparison with the applicant's Aadhar.
                    if (loan.getApplicantsOtherKycDoc().equals("1") && loan.getApplicantsOtherKycRefNumber().equals(editable.toString())) {
                        tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                        tiedtOtherKycRefNumber.requestFocus();
                    }
                    if (!TextUtils.isEmpty(editable) && editable.length() == 12 && !editable.toString().matches("\\d+")) {
                        tiedtOtherKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                        tiedtOtherKycRefNumber.requestFocus();
                    } else if (!loan.getApplicantsAadharNumber().isEmpty()) {
                        if (loan.getApplicantsAadharNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                            tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                            tiedtOtherKycRefNumber.requestFocus();
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the shared PAN/Aadhar field whenever this callback runs. Empty text triggers neither
     * branch of the PAN watcher.
     */
    @Override
    public void onResumed() {
        tiedtCoapplicantPanAadharNumber.setText("");
    }

    /**
     * Adds a new watcher on every call, and there are two paths that call it: onActivityCreated
     * for a fresh step, or restoreOtherKycRef after a restore. In PAN mode, nothing is checked
     * until exactly 10 characters are present. The checks then run in order: format, the
     * applicant's PAN, and the applicant's code-3 other-KYC reference. Each failure returns, so
     * the presenter is asked only about a well-formed PAN that matches neither local value.
     */
    private void setupPanWatcher() {
        tiedtCoapplicantPanAadharNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (rbPan.isChecked()) {
                    if (!TextUtils.isEmpty(editable) && editable.length() == 10) {
                        if (!editable.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !editable.toString().matches(".{3}[PCHFATBLJG].+")) {
                            tiedtCoapplicantPanAadharNumber.setError(getString(R.string.bad_pan_number));
                            tiedtCoapplicantPanAadharNumber.requestFocus();
                            return;
                        }
                        if (!loan.getApplicantsPanNumber().isEmpty()) {
                            if (loan.getApplicantsPanNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                                tiedtCoapplicantPanAadharNumber.setError(getResources().getString(R.string.duplicat_pan_error_msg));
                                tiedtCoapplicantPanAadharNumber.requestFocus();
                                return;
                            }
                        }
                        if (loan.getApplicantsOtherKycDoc().equals("3") && loan.getApplicantsOtherKycRefNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                            tiedtCoapplicantPanAadharNumber.setError(getString(R.string.duplicat_pan_error_msg));
                            tiedtCoapplicantPanAadharNumber.requestFocus();
                            return;
                        } else {
                            // The remote duplication check is sent on every edit that leaves
                            // exactly 10 characters in the field.
                            getHostActivity().getPresenter().checkPanDuplication(new VehicleLoanPanDuplicationRequest(tiedtCoapplicantPanAadharNumber.getText() + ""), true);
                        }
                    }

                } else {
                    // In Aadhar mode, a match with the applicant's Aadhar is flagged at any
                    // length. A match with the applicant's code-1 other-KYC reference is flagged
                    // only at 12 characters.
                    if (!loan.getApplicantsAadharNumber().isEmpty()
                            && loan.getApplicantsAadharNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                        tiedtCoapplicantPanAadharNumber.setError(getResources().getString(R.string.duplicat_aadhar_error_msg));
                        tiedtCoapplicantPanAadharNumber.requestFocus();
                        return;
                    } else if (loan.getApplicantsOtherKycDoc().equals("1") && tiedtCoapplicantPanAadharNumber.getText().length() == 12 && loan.getApplicantsOtherKycRefNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                        tiedtCoapplicantPanAadharNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                        tiedtCoapplicantPanAadharNumber.requestFocus();

                    }
                }
            }
        });


    }


    /**
     * The presenter gets this view before anything can fetch, so setRelationData and setStepData
     * reach this fragment. rbPan is checked before setupListeners runs, so its listener does not
     * fire while kycDocAdapter is still null. setupKycDocAdapter then applies the matching PAN
     * exclusion itself.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHostActivity().getPresenter().setView(this);
        tiedtCoApplicantsName.setFilters(new InputFilter[]{
                getHostActivity().alnumPunctuationFilter, new InputFilter.LengthFilter(25)
        });
        rbPan.setChecked(true);
        loan = getHostActivity().getVehicleLoan();
        if (loan.getCoApplicantGender() != null) {
            tvResetCoapplicantDetails.setVisibility(View.VISIBLE);
        } else {
            tvResetCoapplicantDetails.setVisibility(View.GONE);
        }
        loadSpinnerLists();
        setupPanInput(tiedtCoapplicantPanAadharNumber,true);
        setupOtherKycWatcher();
        setupListeners();
        setupAllSpinners();
        // A new fragment instance has no relation adapter. It either builds one from the host's
        // cached list or asks the presenter, whose answer comes back through setRelationData. If
        // the adapters already exist, they are reattached to the new spinners.
        if (relationAdapter == null) {
            if (bankNames == null) {
                getHostActivity().getPresenter().fetchRelationList();
            } else {
                setRelationData(bankNames, relationCodes);
            }
        } else {
            spinnerRelationWithApplicant.setAdapter(relationAdapter);
            spinnerCoApplicantOccupation.setAdapter(occupationAdapter);
        }
        // A non-null co-applicant name means this step was filled before, so the fields are
        // restored and the PAN watcher is attached later, by restoreOtherKycRef. Otherwise the
        // watcher is attached now.
        if (loan.getCoApplicantName() != null) {
            populateFields();
        } else {
            setupPanWatcher();
        }
        // Attached last, after populateFields. Each selection clears the reference text and its
        // error, shows the reference field only for a real document, and switches the field to PAN
        // rules or to 12-character alphanumeric rules.
        spinnerOtherKycDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tiedtOtherKycRefNumber.setText("");
                tiedtOtherKycRefNumber.setError(null);
                if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
                    tilCoApplicantOtherkycRefNo.setVisibility(View.VISIBLE);
                    tilCoApplicantOtherkycRefNo.requestFocus();
                } else if (spinnerOtherKycDoc.getSelectedItemPosition() == 0) {
                    tilCoApplicantOtherkycRefNo.setVisibility(View.GONE);
                }
                if (position > 0 && spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) {
                    setupPanInput(tiedtOtherKycRefNumber,false);
                } else {
                    setupAlphanumericInput(tiedtOtherKycRefNumber);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vehicle_loan_step4;
    }

    /**
     * Clears errors only on the income field and the two KYC fields, before Continue runs its
     * checks again.
     */
    public void clearErrors() {

        tiedtMonthlyCoApplicantIncome.setError(null);
        tiedtCoapplicantPanAadharNumber.setError(null);
        tiedtOtherKycRefNumber.setError(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        step1Listener.onStepFailed();
    }

    /**
     * The calendar icon and the DOB field both open the date picker, whose result comes back
     * through onDateSet. The resident and residence buttons record a code in the loan and restyle
     * their group.
     */
    @OnClick({R.id.btn_continue, R.id.btn_previous, R.id.btn_resident, R.id.btn_non_resident, R.id.btn_owned, R.id.btn_rented, R.id.btn_parental_owned, R.id.img_calender, R.id.tiedt_dob, R.id.tv_reset_coapplicant_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // The loan is built and handed to the host before any check runs, so the host
                // keeps what was entered even when a check below stops the step.
                clearErrors();
                loan = buildCoApplicantLoan();
                getHostActivity().setVehicleLoan(loan);
                if (loan.getCoApplicantName().trim().isEmpty()) {
                    tiedtCoApplicantsName.setError(getResources().getString(R.string.home_loan_coapplicant_name_validation));
                    tiedtCoApplicantsName.requestFocus();
                    return;
                }
                else if (loan.getCoApplicantGender().equals("1")
                        && (loan.getCoApplicantSalutation().equals("3")
                        || loan.getCoApplicantSalutation().equals("4")
                        || loan.getCoApplicantSalutation().equals("45"))){
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                    return;

                }else if (loan.getCoApplicantGender().equals("2")
                        && (loan.getCoApplicantSalutation().equals("2"))){
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                    return;

                }else if (loan.getCoApplicantDOB().isEmpty()) {
                    getHostActivity().hideKeyboard(tiedtCoApplicantsName);
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_coapplicant_dob);
                    return;
                }  else if (loan.getCoApplicantMobile().isEmpty()) {
                    tiedtCoApplicantsMobile.setError(getString(R.string.valid_mobile_number));
                    tiedtCoApplicantsMobile.requestFocus();
                    return;
                }else if (!loan.getCoApplicantMobile().matches("\\d{10}")) {
                    tiedtCoApplicantsMobile.setError(getString(R.string.bad_mobile_number));
                    tiedtCoApplicantsMobile.requestFocus();
                    return;
                } else if (loan.getRelationWithApplicant().equals("0")) {
                    getHostActivity().showSnackbarResource(R.string.select_relation_with_applicant);
                    return;
                } else if (!residentialStatusSet) {
                    getHostActivity().showSnackbarResource(R.string.choose_residential_status_txt);
                    return;
                } else if (!residenceTypeSet) {
                    getHostActivity().showSnackbarResource(R.string.choose_type_of_residence);
                    return;
                } else if (spinnerTenureInCurrentHouseYear.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.year_cant_be_blank);
                    return;
                } else if (spinnerTenureInCurrentHouseMonth.getSelectedItemPosition() == 0)  {
                    getHostActivity().showSnackbarResource(R.string.month_cant_be_blank);
                    return;
                } else if (spinnerTenureInCurrentJobYear.getSelectedItemPosition() == 0 ) {
                    getHostActivity().showSnackbarResource(R.string.job_year_cant_be_blank);
                    return;
                } else if ( spinnerTenureInCurrentJobMonth.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.job_month_cant_be_blank);
                    return;
                } else if (loan.getCoApplicantcustomerProfile().equals("0")) {
                    getHostActivity().showSnackbarResource(R.string.select_customer_profile);
                    return;
                } else if (spinnerCoApplicantEmployerCategory.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.select_employer_category);
                    return;
                } else if (loan.getCoApplicantsOccupation().equals("0")) {
                    getHostActivity().showSnackbarResource(R.string.select_occupation);
                    return;
                } else if (rbPan.isChecked() && loan.getCoApplicantsPanNumber().isEmpty()) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.valid_pan_number));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbPan.isChecked() && (!loan.getCoApplicantsPanNumber().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)")
                        || !loan.getCoApplicantsPanNumber().matches(".{3}[PCHFATBLJG].+"))) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.bad_pan_number));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbPan.isChecked() && !loan.getApplicantsPanNumber().isEmpty()
                        && loan.getApplicantsPanNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbAadhar.isChecked() && loan.getCoApplicantsAadharNumber().isEmpty()) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.home_loan_valid_aadhar_number));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbAadhar.isChecked() && loan.getCoApplicantsAadharNumber().length() != 12) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbAadhar.isChecked() && !loan.getApplicantsAadharNumber().isEmpty()
                        && !tiedtCoapplicantPanAadharNumber.getText().toString().isEmpty()
                        && loan.getApplicantsAadharNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                    tiedtCoapplicantPanAadharNumber.setError(getResources().getString(R.string.duplicat_aadhar_error_msg));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItemPosition() != 0 && loan.getCoApplicantsOtherKycRefNumber().isEmpty()) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.home_loan_valid_kyc_ref_number));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")
                        && (!tiedtOtherKycRefNumber.getText().toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)")
                        || !tiedtOtherKycRefNumber.getText().toString().matches(".{3}[PCHFATBLJG].+"))) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.bad_pan_number));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")
                        && (tiedtOtherKycRefNumber.getText().toString().length() != 12 || !tiedtOtherKycRefNumber.getText().toString().matches("\\d+"))) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN") && loan.getApplicantsOtherKycDoc().equals("3") && !tiedtOtherKycRefNumber.getText().toString().isEmpty()
                        && loan.getApplicantsOtherKycRefNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar") && loan.getApplicantsOtherKycDoc().equals("1") && !tiedtOtherKycRefNumber.getText().toString().isEmpty()
                        && loan.getApplicantsOtherKycRefNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (rbPan.isChecked() && loan.getApplicantsOtherKycDoc().equals("3") && loan.getApplicantsOtherKycRefNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (rbAadhar.isChecked() && loan.getApplicantsOtherKycDoc().equals("1") && tiedtCoapplicantPanAadharNumber.getText().length() == 12
                        && loan.getApplicantsOtherKycRefNumber().equals(tiedtCoapplicantPanAadharNumber.getText() + "")) {
                    tiedtCoapplicantPanAadharNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtCoapplicantPanAadharNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN") && !loan.getApplicantsPanNumber().isEmpty()
                        && loan.getApplicantsPanNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_pan_error_msg));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar") && !loan.getApplicantsAadharNumber().isEmpty()
                        && loan.getApplicantsAadharNumber().equals(tiedtOtherKycRefNumber.getText() + "")) {
                    tiedtOtherKycRefNumber.setError(getString(R.string.duplicat_aadhar_error_msg));
                    tiedtOtherKycRefNumber.requestFocus();
                    return;
                } else if (loan.getCoApplicantMonthlyIncome().isEmpty()) {
                    tiedtMonthlyCoApplicantIncome.setError(getResources().getString(R.string.home_loan_valid_monthly_income));
                    tiedtMonthlyCoApplicantIncome.requestFocus();
                } else {
                    // Reached only when every check above has passed.
                    getHostActivity().showStepFragment(5, true, "VehicleLoanStep5");
                }
                break;
            case R.id.btn_previous:
                getHostActivity().onBackPressed();
                break;
            case R.id.btn_resident:
                residentialStatusSet = true;
                loan.setCoApplicantsResidentialStatus("1");
                updateResidentialStatusButtons("1");
                break;
            case R.id.btn_non_resident:
                residentialStatusSet = true;
                loan.setCoApplicantsResidentialStatus("2");
                updateResidentialStatusButtons("2");
                break;
            case R.id.btn_owned:
                residenceTypeSet = true;
                loan.setCoApplicantsTypeOfResident("1");
                updateResidenceTypeButtons("1");
                break;
            case R.id.btn_rented:
                residenceTypeSet = true;
                loan.setCoApplicantsTypeOfResident("2");
                updateResidenceTypeButtons("2");
                break;
            case R.id.btn_parental_owned:
                residenceTypeSet = true;
                loan.setCoApplicantsTypeOfResident("4");
                updateResidenceTypeButtons("4");
                break;
            case R.id.img_calender:
            case R.id.tiedt_dob:
                getHostActivity().showDatePicker(tiedtDob, this);
                break;
            case R.id.tv_reset_coapplicant_details:
                resetFields();
                break;
        }
    }

    /**
     * Resets the widgets and the two button flags, but leaves the loan object as it is. Continue
     * rebuilds the loan from the widgets. Checking male moves the salutation first, and the
     * explicit setSelection(0) then overrides it. Checking PAN can rebuild the other-KYC list
     * before that spinner is reset.
     */
    private void resetFields() {
        tiedtCoApplicantsName.setText("");
        rbMale.setChecked(true);
        spinnerSalutation.setSelection(0);
        tiedtDob.setText("");
        tiedtCoApplicantsMobile.setText("");
        spinnerRelationWithApplicant.setSelection(0);
        residentialStatusSet = false;
        residenceTypeSet = false;
        updateResidentialStatusButtons("Clear");
        updateResidenceTypeButtons("Clear");
        spinnerTenureInCurrentHouseYear.setSelection(0);
        spinnerTenureInCurrentHouseMonth.setSelection(0);
        spinnerTenureInCurrentJobYear.setSelection(0);
        spinnerTenureInCurrentJobMonth.setSelection(0);
        spinnerCoApplicantProfile.setSelection(0);
        spinnerCoApplicantEmployerCategory.setSelection(0);
        spinnerCoApplicantOccupation.setSelection(0);
        rbPan.setChecked(true);
        tiedtCoapplicantPanAadharNumber.setText("");
        spinnerOtherKycDoc.setSelection(0);
        tiedtOtherKycRefNumber.setText("");
        tiedtMonthlyCoApplicantIncome.setText("");
    }

    /**
     * Accepts the residence codes "1", "2" and "4", or "Clear"; any other value leaves the buttons
     * unchanged. The chosen button is filled black with white text and the rest get a grey border
     * and grey text. "Clear" gives all three a grey border with black text.
     */
    private void updateResidenceTypeButtons(String residenceType) {
        if (residenceType.equalsIgnoreCase("1")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnOwned.setTextColor(Color.WHITE);
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnParentalOwned.setTextColor(getResources().getColor(R.color.grey));
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnRented.setTextColor(getResources().getColor(R.color.grey));
        } else if (residenceType.equalsIgnoreCase("4")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnOwned.setTextColor(getResources().getColor(R.color.grey));
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnParentalOwned.setTextColor(Color.WHITE);
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnRented.setTextColor(getResources().getColor(R.color.grey));
        } else if (residenceType.equalsIgnoreCase("2")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnOwned.setTextColor(getResources().getColor(R.color.grey));
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnParentalOwned.setTextColor(getResources().getColor(R.color.grey));
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnRented.setTextColor(Color.WHITE);
        } else if (residenceType.equalsIgnoreCase("Clear")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnOwned.setTextColor(Color.BLACK);
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnParentalOwned.setTextColor(Color.BLACK);
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnRented.setTextColor(Color.BLACK);
        }

    }

    /**
     * Same scheme for "1" (resident) and "2" (non-resident). "Clear" shows both buttons unselected
     * with black text.
     */
    private void updateResidentialStatusButtons(String residentialState) {
        if (residentialState.equalsIgnoreCase("1")) {
            btnResident.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnResident.setTextColor(Color.WHITE);
            btnNonResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnNonResident.setTextColor(getResources().getColor(R.color.grey));
        } else if (residentialState.equalsIgnoreCase("2")) {
            btnNonResident.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnNonResident.setTextColor(Color.WHITE);
            btnResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnResident.setTextColor(getResources().getColor(R.color.grey));
        } else if (residentialState.equalsIgnoreCase("Clear")) {
            btnResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnResident.setTextColor(Color.BLACK);
            btnNonResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnNonResident.setTextColor(Color.BLACK);
        }
    }



    /**
     * Appends the caps filter and the host's upperAlnumFilter after whatever filters the field
     * already has. For example, after setupPanInput the field has [length 10, AllCaps,
     * upperAlnumFilter].
     */
    private void addAllCapsFilter(TextInputEditText inputLayout) {
        InputFilter[] filters = inputLayout.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 2];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        newFilters[filters.length+1] = getHostActivity().upperAlnumFilter;
        inputLayout.setFilters(newFilters);
    }

    /**
     * The label takes index 0 and each name moves up by one, which is why reads subtract one from
     * the position to find the code.
     */
    private void setupEmployerAdapter() {
        List<String> empCat = new ArrayList<>(employerNames);
        String[] emps = new String[empCat.size() + 1];
        emps[0] = getResources().getString(R.string.select_employer_category_txt);

        for (int i = 0; i < empCat.size(); i++) {
            emps[i + 1] = empCat.get(i);
        }
        employerAdapter = new ArrayAdapter<>(getHostActivity(),
                android.R.layout.simple_spinner_item, emps);
        employerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCoApplicantEmployerCategory.setAdapter(employerAdapter);
    }

    /**
     * The adapter is backed by a mutable ArrayList because refreshKycDocOptions clears it and adds
     * to it; an ArrayAdapter built over an array cannot be cleared or added to. The first refresh
     * removes code 3, matching the PAN radio that onActivityCreated checks.
     */
    private void setupKycDocAdapter() {
        List<String> kycDocList = new ArrayList<>(kycDocNames.size() + 1);
        kycDocList.add(getResources().getString(R.string.select_other_kyc_doc_txt));
        kycDocList.addAll(kycDocNames);
        kycDocAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, kycDocList);
        kycDocAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOtherKycDoc.setAdapter(kycDocAdapter);
        refreshKycDocOptions(3);
    }

    private void setupProfileAdapter() {
        List<String> profList = new ArrayList<>(profileNames);
        String[] profs = new String[profList.size() + 1];
        profs[0] = getResources().getString(R.string.select_customer_profile_txt);
        for (int i = 0; i < profList.size(); i++) {
            profs[i + 1] = profList.get(i);
        }
        ArrayAdapter<String> profAdapter = new ArrayAdapter<>(getHostActivity(),
                android.R.layout.simple_spinner_item, profs);
        profAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCoApplicantProfile.setAdapter(profAdapter);
    }

    /**
     * The profile adapter is set before the employer adapter exists, which is the case the profile
     * listener's null check allows for. The KYC adapter is built last.
     */
    private void setupAllSpinners() {
        setupSalutationSpinner();
        setupHouseTenureSpinners();
        setupJobTenureSpinners();
        setupProfileAdapter();

        setupEmployerAdapter();
        setupKycDocAdapter();
    }

    /**
     * When the host has no salutation names, the spinner gets no adapter.
     */
    private void setupSalutationSpinner() {
        List<String> salutations = new ArrayList<>(getHostActivity().getProductNames());
        if (salutations.size() == 0) {
            return;
        }
        ArrayAdapter<String> salutationAdapter = new ArrayAdapter<>(getHostActivity(),
                android.R.layout.simple_spinner_item, salutations);
        salutationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSalutation.setAdapter(salutationAdapter);
    }


    /**
     * Each spinner gets its own list and adapter, so the two year spinners and the two month
     * spinners never share state.
     */
    private void setupHouseTenureSpinners() {
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getHostActivity(),
                android.R.layout.simple_spinner_item, buildYearList());
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseYear.setAdapter(yearAdapter);

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getHostActivity(),
                android.R.layout.simple_spinner_item, buildMonthList());
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseMonth.setAdapter(monthAdapter);
    }

    private void setupJobTenureSpinners() {
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getHostActivity(),
                android.R.layout.simple_spinner_item, buildYearList());
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentJobYear.setAdapter(yearAdapter);

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getHostActivity(),
                android.R.layout.simple_spinner_item, buildMonthList());
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentJobMonth.setAdapter(monthAdapter);
    }

    public void setStep1Listener(VehicleLoanStep1Fragment.StepListener stepListener) {
        step1Listener = stepListener;
    }

    // Rebuilds the other-KYC list without the document type already chosen as primary KYC
    private void refreshKycDocOptions(int selectedDoc) {
        kycDocAdapter.clear();
        kycDocAdapter.add(getResources().getString(R.string.select_other_kyc_doc_txt));
        kycDocAdapter.addAll(getHostActivity().getCityNames());
        for (int i = 0; i < getHostActivity().getCityIds().size(); i++) {
            if (getHostActivity().getCityIds().get(i) == selectedDoc) {
                kycDocAdapter.remove(getHostActivity().getCityNames().get(i));
            }
        }
        spinnerOtherKycDoc.setSelection(0);
        kycDocAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRelationData(List<String> names, List<Integer> codes) {
        // An empty list leaves only the label, so the method returns without changing the spinner,
        // the caches or the occupation list. Otherwise it caches the lists here and in the host,
        // then builds the occupation list from the host cache or asks the presenter for it. The
        // occupation list is loaded only after a non-empty relation list.
        String[] relations = new String[names.size() + 1];
        relations[0] = getResources().getString(R.string.select_relation_with_applicant);

        if (relations.length==1){
            return;
        }

        for (int i = 0; i < names.size(); i++) {
            relations[i + 1] = names.get(i);
        }
        bankNames = names;
        relationCodes = codes;
        getHostActivity().setBankData(names, codes);
        relationAdapter = new ArrayAdapter<>(getHostActivity(),
                android.R.layout.simple_spinner_item, relations);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRelationWithApplicant.setAdapter(relationAdapter);
        if (getHostActivity().getStepLabels() == null || getHostActivity().getStepLabels().size() == 0) {
            getHostActivity().getPresenter().fetchOccupationList();
        } else {
            setStepData(getHostActivity().getStepLabels(), getHostActivity().getStepValues());
        }
    }

    @Override
    public void setStepData(List<String> stepNames, List<Integer> stepCodes) {
        String[] steps = new String[stepNames.size() + 1];
        steps[0] = getResources().getString(R.string.select_occupation);


        if (steps.length == 1) {
            return;
        }
        for (int i = 0; i < stepNames.size(); i++) {
            steps[i + 1] = stepNames.get(i);
        }
        occupationCodes = stepCodes;
        getHostActivity().setStepData(stepNames, stepCodes);
        occupationAdapter = new ArrayAdapter<>(getHostActivity(),
                android.R.layout.simple_spinner_item, steps);
        occupationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCoApplicantOccupation.setAdapter(occupationAdapter);
    }

    /**
     * Loading state is not shown on this step.
     */
    @Override
    public void setLoading(boolean b) {

    }

    /**
     * This step does not use the map data.
     */
    @Override
    public void onMapLoaded(ArrayMap<Integer, Integer> arrayMap) {

    }
}
