/*
 * Collects step three of a vehicle loan form: customer profile, employer category, tenure in
 * business, monthly income and EMI, the applicant's PAN or Aadhar number, and an optional second
 * KYC document with its reference number. The three option lists load in a chain, profiles then
 * employer categories then other KYC documents, and each is taken from the host activity's cache
 * or requested from the presenter. collectFormData writes the widgets into the VehicleLoan shared
 * with the host and stores spinner positions in the host, and populateFromLoan reads them back
 * when the step is shown again. Continue runs ordered checks, then the income threshold decides
 * whether the flow goes to step 4 or step 5.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanPresenter.VehicleLoanContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanPanDuplicationRequest;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehicleLoanStep3Fragment extends BaseActivityFragment<VehicleLoanActivity> implements VehicleLoanContract.FormView {


    /**
     * Codes for the employer categories. Entry i belongs to spinner position i + 1, because
     * position 0 holds the hint row.
     */
    public List<Integer> employerCategoryIds;

    @BindView(R.id.spinner_customer_profile)
    public AppCompatSpinner spinnerCustomerProfile;

    /**
     * Adapter for the customer profile spinner. onActivityCreated reuses it when the fragment
     * instance outlives its view.
     */
    public ArrayAdapter<String> customerProfileAdapter;
    /**
     * Profile names without the hint row. Entry i lines up with customerProfileIds entry i.
     */
    public List<String> customerProfiles;
    public List<String> customerProfileIds;

    @BindView(R.id.spinner_employer_category)
    public AppCompatSpinner spinnerEmployerCategory;

    public ArrayAdapter<String> employerCategoryAdapter;

    @BindView(R.id.spinner_tenure_in_business_year)
    public AppCompatSpinner spinnerTenureInBusinessYear;

    @BindView(R.id.spinner_tenure_in_business_month)
    public AppCompatSpinner spinnerTenureInBusinessMonth;

    @BindView(R.id.tiedt_monthly_income)
    public TextInputEditText tiedtMonthlyIncome;

    @BindView(R.id.tiedt_monthly_emi)
    public TextInputEditText tiedtMonthlyEmi;

    @BindView(R.id.rg_kyc)
    public RadioGroup rgKyc;

    @BindView(R.id.rb_pan)
    public RadioButton rbPan;

    @BindView(R.id.rb_aadhar)
    public RadioButton rbAadhar;

    @BindView(R.id.til_pan_aadhar_number)
    public TextInputLayout tilPanAadhaarNumber;

    @BindView(R.id.tiedt_pan_aadhar_number)
    public TextInputEditText tiedtPanAadharNumber;

    @BindView(R.id.spinner_other_kyc_doc)
    public AppCompatSpinner spinnerOtherKycDoc;

    /**
     * Backed by its own list that includes the hint. resetOtherKycDocSpinner clears and refills
     * it, so it never shares storage with otherKycDocs.
     */
    public ArrayAdapter<String> otherKycDocAdapter;
    /**
     * Full document names without the hint row. Entry i lines up with otherKycDocIds entry i.
     * Items removed from the adapter stay here, which lets indexOf map a displayed name back to
     * its code.
     */
    public List<String> otherKycDocs;
    public List<Integer> otherKycDocIds;

    @BindView(R.id.til_kyc_ref_number)
    public TextInputLayout tilKycRefNumber;

    @BindView(R.id.tiedt_kyc_ref_number)
    public TextInputEditText tiedtKycRefNumber;


    /**
     * Receives onStepCompleted on every onResume.
     */
    public VehicleLoanStep1Fragment.StepListener stepOneListener;

    /**
     * The loan object held by the host activity. collectFormData updates it in place, and it is
     * passed back with setVehicleLoan.
     */
    public VehicleLoan loan;

    /**
     * Computed once in onActivityCreated. isAgeEligible reads it on each check.
     */
    public Age age;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_loan_step3;
    }

    public void setStepOneListener(VehicleLoanStep1Fragment.StepListener stepOneListener) {
        this.stepOneListener = stepOneListener;
    }

    /**
     * Wires the step when the view exists. It registers with the presenter, restores or loads the
     * option lists, then either attaches the PAN watcher for a new form or repopulates a saved
     * one, and finally attaches the profile listener after a delay.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHostActivity().getPresenter().attachView(this);

        loan = getHostActivity().getVehicleLoan();

        // Checking PAN here, before the toggle listener is attached, keeps onPanAadharToggled from
        // running while otherKycDocAdapter may still be null.
        rbPan.setChecked(true);
        setupPanInput(tiedtPanAadharNumber, true);
        setupKycRefWatcher();
        setupTenureAdapters();
        buildErrorFieldMap();


        // Only rbPan has a listener. Choosing Aadhar unchecks rbPan, so both directions arrive
        // here, with isChecked false meaning Aadhar.
        rbPan.setOnCheckedChangeListener((buttonView, isChecked) -> onPanAadharToggled(buttonView, isChecked));


        // The lists the host cached from an earlier load. When they exist, the chain below reuses
        // them instead of asking the presenter again.
        customerProfiles = getHostActivity().getOptionNames();

        customerProfileIds = getHostActivity().getOptionCodes();
        employerCategoryIds = getHostActivity().getTypeIds();
        otherKycDocIds = getHostActivity().getCityIds();


        // A null employer adapter means this instance has never been through the load chain, so
        // the chain starts with profiles. Otherwise the existing adapters are reattached to the
        // newly bound spinners.
        if (employerCategoryAdapter == null) {
            if (customerProfiles != null && customerProfiles.size() != 0)
                onCustomerProfilesLoaded(customerProfiles, customerProfileIds);
            else
                getHostActivity().getPresenter().loadCustomerProfiles();

        } else {
            spinnerCustomerProfile.setAdapter(customerProfileAdapter);
            spinnerEmployerCategory.setAdapter(employerCategoryAdapter);
            spinnerOtherKycDoc.setAdapter(otherKycDocAdapter);
        }


        // A loan with no customer profile has not been through collectFormData, so only the PAN
        // watcher is attached. A saved loan is repopulated, and restoreKycRefNumber attaches the
        // watcher later.
        if (loan.getCustomerProfile() == null)
            setupPanWatcher();
        else
            populateFromLoan();


        spinnerOtherKycDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Each selection discards the old reference number. This includes the position 0
                // selection made by resetOtherKycDocSpinner, so a stale value never survives a
                // change of document.
                tiedtKycRefNumber.setText("");
                tiedtKycRefNumber.setError(null);

                if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
                    tilKycRefNumber.setVisibility(View.VISIBLE);
                    tilKycRefNumber.requestFocus();
                } else
                    tilKycRefNumber.setVisibility(View.GONE);

                // Adapter positions shift after resetOtherKycDocSpinner removes an item, so the
                // displayed name is looked up in the full list to get its code. Example: names [A,
                // B, C] with ids [1, 2, 3] and A removed; position 1 shows B, indexOf(B) is 1, and
                // the id is 2. Only code 3 gets the PAN input rules.
                if (position > 0 && otherKycDocIds.get(otherKycDocs.indexOf(parentView.getItemAtPosition(position))) == 3)
                    setupPanInput(tiedtKycRefNumber, false);
                else
                    setupAadharInput(tiedtKycRefNumber);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


        age = getHostActivity().calculateAge();
        // Attaching the profile listener a second later lets the spinner's initial selection event
        // and any restored selection pass first. Until then they do not change the employer
        // category or raise age alerts.
        new Handler().postDelayed(() -> scheduleCustomerProfileListener(), 1000);
    }


    /**
     * Live check of the second KYC reference number. It only flags a value once it reaches the
     * full length for the selected document name, 10 for PAN and 12 for Aadhar. Shorter input is
     * left alone.
     */
    public final void setupKycRefWatcher() {

        tiedtKycRefNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN")) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() == 10) {
                            // A valid PAN here is five letters, four digits and one letter. The
                            // fourth character must also be one of P, C, H, F, A, T, B, L, J or G.
                            // Failing either pattern marks the field.
                            if (!s.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)")
                                    || !s.toString().matches(".{3}[PCHFATBLJG].+")) {
                                tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
                                tiedtKycRefNumber.requestFocus();

                            }
                        }
                    }
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar")) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() == 12) {
                            // setupAadharInput also lets letters through, so a 12-character value
                            // is checked here for digits only.
                            if (!s.toString().matches("\\d+")) {
                                tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                                tiedtKycRefNumber.requestFocus();

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Continue saves the form into the host even when a check fails, then walks the checks below
     * in order. Only the first failing check reports, and checkCoApplicantIncome runs only when
     * all of them pass.
     */
    @OnClick({R.id.btn_continue, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:


                clearFieldErrors();
                loan = collectFormData();
                getHostActivity().setVehicleLoan(loan);

                // "0" is what collectFormData stores when the hint row is selected. The age checks
                // come after it and use the profile position: 61 for position 1 (applicant), 66
                // for positions 2 and 3. The later tenure check rejects year "0" together with
                // month "0".
                if (loan.getCustomerProfile().equals("0"))
                    getHostActivity().showSnackbarResource(R.string.select_customer_profile);

                else if (!isAgeEligible(61, true))
                    getHostActivity()
                            .showAlertDialog(
                                    getString(R.string.alert),
                                    getString(R.string.vehicle_loan_age_validation_for_applicant),
                                    false, R.string.ok, (dialog, which) -> onApplicantAgeAlertOk(dialog, which), 0, null);

                else if (!isAgeEligible(66, false))

                    getHostActivity()
                            .showAlertDialog(
                                    getString(R.string.alert),
                                    getString(R.string.vehicle_loan_age_validation_for_others),
                                    false, R.string.ok, (dialog, which) -> onOthersAgeAlertOk(dialog, which), 0, null);

                else if (spinnerEmployerCategory.getSelectedItemPosition() == 0)
                    getHostActivity().showSnackbarResource(R.string.select_employer_category);
                else if (spinnerTenureInBusinessYear.getSelectedItemPosition() == 0)
                    getHostActivity().showSnackbarResource(R.string.select_tenure_emp_business_year);
                else if (spinnerTenureInBusinessMonth.getSelectedItemPosition() == 0)
                    getHostActivity().showSnackbarResource(R.string.select_tenure_emp_business_month);
                else if ((spinnerTenureInBusinessYear.getSelectedItem().equals("0") && (spinnerTenureInBusinessMonth.getSelectedItem().equals("0"))))
                    getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.tenure_in_business_not_met), false, R.string.ok, null, 0, null);

                else if (!getHostActivity().getPresenter().isStepThreeValid(loan))
                    showFirstFieldError(getHostActivity().getPresenter().getFieldErrors());

                else if (rbPan.isChecked() && loan.getApplicantsPanNumber().isEmpty()) {
                    // An empty PAN is reported before the format check, so the user sees a
                    // different message.
                    tiedtPanAadharNumber.setError(getString(R.string.valid_pan_number));
                    tiedtPanAadharNumber.requestFocus();
                } else if (rbPan.isChecked() && (!loan.getApplicantsPanNumber().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !loan.getApplicantsPanNumber().matches(".{3}[PCHFATBLJG].+"))) {
                    // Uses the same two patterns as the live PAN watcher, applied to the saved
                    // value.
                    tiedtPanAadharNumber.setError(getString(R.string.bad_pan_number));
                    tiedtPanAadharNumber.requestFocus();
                }
                else if (rbAadhar.isChecked() && loan.getApplicantsAadharNumber().isEmpty()) {
                    tiedtPanAadharNumber.setError(getString(R.string.home_loan_valid_aadhar_number));
                    tiedtPanAadharNumber.requestFocus();
                } else if (rbAadhar.isChecked() && loan.getApplicantsAadharNumber().length() != 12) {
                    // Only the length is checked here; the digits-only rule is not applied to the
                    // applicant's Aadhar number.
                    tiedtPanAadharNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtPanAadharNumber.requestFocus();
                }

                else if (spinnerOtherKycDoc.getSelectedItemPosition() != 0 && loan.getApplicantsOtherKycRefNumber().isEmpty()) {
                    // When a second document is chosen, its reference number is required. The
                    // format checks that follow depend on the document's display name.
                    tiedtKycRefNumber.setError(getString(R.string.home_loan_valid_kyc_ref_number));
                    tiedtKycRefNumber.requestFocus();
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("PAN") && (!loan.getApplicantsOtherKycRefNumber().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !loan.getApplicantsOtherKycRefNumber().matches(".{3}[PCHFATBLJG].+"))) {
                    // With no document chosen, the selected item is the hint text and matches
                    // neither "PAN" nor "Aadhar", so both format checks are skipped.
                    tiedtKycRefNumber.setError(getString(R.string.bad_pan_number));
                    tiedtKycRefNumber.requestFocus();
                } else if (spinnerOtherKycDoc.getSelectedItem().toString().equalsIgnoreCase("Aadhar") && (tiedtKycRefNumber.getText().toString().length() != 12 || !tiedtKycRefNumber.getText().toString().matches("\\d+"))) {
                    // Reads the field directly rather than the loan. Both hold the same text
                    // because collectFormData copies it when a document is selected.
                    tiedtKycRefNumber.setError(getString(R.string.home_loan_bad_aadhar_number));
                    tiedtKycRefNumber.requestFocus();
                }


                else
                    checkCoApplicantIncome();

                break;

            case R.id.btn_previous:
                getHostActivity().onBackPressed();
                break;
        }
    }

    /**
     * The host's extra-step flag, set by checkCoApplicantIncome or its dialog, decides the next
     * step. True goes to step 4; false skips to step 5.
     */
    public final void navigateToNextStep() {
        if (getHostActivity().isShowExtraStep())
            getHostActivity().showStepFragment(4, true, "VehicleLoanStep4");
        else
            getHostActivity().showStepFragment(5, true, "VehicleLoanStep5");
    }

    @Override
    public void onResume() {
        super.onResume();
        stepOneListener.onStepCompleted();
    }

    public final void buildErrorFieldMap() {
        SimpleArrayMap<Integer, TextInputEditText> errorFields = new SimpleArrayMap<>();
        errorFields.put(0, tiedtMonthlyIncome);
        errorFields.put(1, tiedtMonthlyEmi);
        errorFields.put(2, tiedtPanAadharNumber);
        errorFields.put(3, tiedtKycRefNumber);
    }

    public void clearFieldErrors() {
        tiedtMonthlyIncome.setError(null);
        tiedtMonthlyEmi.setError(null);
        tiedtPanAadharNumber.setError(null);
        tiedtKycRefNumber.setError(null);
    }

    // Shows only the first income/EMI error found in the map.
    public final void showFirstFieldError(ArrayMap<Integer, Integer> errorMap) {
        // ArrayMap keeps keys ordered by hash code, and an Integer hashes to its own value, so key
        // 0 (income) is visited before key 1 (EMI).
        for (Map.Entry<Integer, Integer> entry : errorMap.entrySet()) {
            if (entry.getKey() == 0) {
                tiedtMonthlyIncome.setError(getString(entry.getValue()));
                tiedtMonthlyIncome.requestFocus();
                break;
            }
            if (entry.getKey() == 1) {
                tiedtMonthlyEmi.setError(getString(entry.getValue()));
                tiedtMonthlyEmi.requestFocus();
                break;
            }
        }
    }


    @Override
    public void showProgress(boolean b) {
    }

    @Override
    public void showFieldErrors(ArrayMap<Integer, Integer> errorMap) {
    }

    /**
     * Switches the shared number field between PAN and Aadhar rules. It also hides from the
     * second-document list the entry whose code matches the chosen main document: 3 when PAN is
     * chosen, 1 when Aadhar is chosen.
     */
    private void onPanAadharToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setupPanInput(tiedtPanAadharNumber, true);
            resetOtherKycDocSpinner(3);
        } else {
            tilPanAadhaarNumber.setHint(getString(R.string.home_loan_aadhar_number));
            tiedtPanAadharNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            tiedtPanAadharNumber.setFilters(new InputFilter[]{ // no alphabets allowed for Aadhaar
                    new InputFilter.LengthFilter(12)
            });
            resetOtherKycDocSpinner(1);
        }
        // Clearing after the input rules change keeps a number typed under the old rules from
        // staying in the field.
        tiedtPanAadharNumber.setText("");
        tiedtPanAadharNumber.setError(null);
    }

    /**
     * Sets a PAN-shaped input: capitalised text of up to 10 characters, upper-cased and filtered
     * by the host's filter. Pass updateHint false for the second-document field, because the hint
     * belongs to tilPanAadhaarNumber, not to tilKycRefNumber.
     */
    public final void setupPanInput(TextInputEditText input, boolean updateHint) {

        if (updateHint)
            tilPanAadhaarNumber.setHint(getString(R.string.pan_no));

        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        // setFilters above leaves exactly one filter, so the field ends up with three: length,
        // AllCaps and the host's upperAlnumFilter.
        appendAllCapsFilter(input);
    }

    public final void appendAllCapsFilter(TextInputEditText input) {

        InputFilter[] filters = input.getFilters();

        // Copies the current filters into a longer array and adds two more. With one existing
        // filter, the new array has 3 slots.
        InputFilter[] newFilters = new InputFilter[filters.length + 2];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);

        newFilters[filters.length] = new InputFilter.AllCaps();

        newFilters[filters.length + 1] = getHostActivity().upperAlnumFilter;

        input.setFilters(newFilters);
    }

    /**
     * An income of 12500 or less asks for a co-applicant. Example: "12500" shows the dialog, and
     * "12501" goes straight on with the extra step off. An empty field also counts as above the
     * limit.
     */
    public final void checkCoApplicantIncome() {
        String monthlyInocme = tiedtMonthlyIncome.getText().toString();
        if ((!TextUtils.isEmpty(monthlyInocme) && Long.parseLong(monthlyInocme) <= 12500L))
            getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.coapplicant_required_vehicle_loan_msg), false,
                    R.string.ok, (dialog, which) -> onCoApplicantAlertOk(dialog, which),
                    R.string.edit_text, (dialog, which) -> onCoApplicantAlertEdit(dialog, which));
        else {
            getHostActivity().setShowExtraStep(false);
            getHostActivity().updateStepVisibility();
            navigateToNextStep();
        }
    }

    private void onCoApplicantAlertOk(DialogInterface dialog, int which) {
        // Accepting the co-applicant dialog turns the extra step on, so navigateToNextStep goes to
        // step 4.
        getHostActivity().setShowExtraStep(true);
        getHostActivity().updateStepVisibility();
        navigateToNextStep();
    }

    private void onCoApplicantAlertEdit(DialogInterface dialog, int which) {
        // The edit button only moves focus back to income. The user then has to press continue
        // again.
        tiedtMonthlyIncome.requestFocus();
    }

    private void onApplicantAgeAlertOk(DialogInterface dialog, int which) {
        // Saves the current entries into the host before leaving, so they are still there when the
        // user comes back to this step.
        loan = collectFormData();
        getHostActivity().setVehicleLoan(loan);
        getFragmentManager().popBackStack();
    }

    private void onOthersAgeAlertOk(DialogInterface dialog, int which) {
        loan = collectFormData();
        getHostActivity().setVehicleLoan(loan);
        getFragmentManager().popBackStack();
    }

    /**
     * Returns false only when the selected profile matches the rule and the age is past maxAge.
     * The applicant rule covers position 1; the other rule covers positions 2 and 3. Any other
     * profile passes. Example: with maxAge 61, an age of 61y 0m 0d passes and 61y 0m 1d fails.
     * When the profile matches, maxAge is also stored in the host.
     */
    public final boolean isAgeEligible(int maxAge, boolean forApplicant) {
        boolean eligible = true;

        if (forApplicant) {
            if (spinnerCustomerProfile.getSelectedItemPosition() == 1) {
                getHostActivity().setSelectedOption(maxAge);
                if (age.getYears() > maxAge ||
                        age.getYears() == maxAge && (age.getMonths() > 0 || age.getDays() > 0))
                    eligible = false;
            }

        } else {
            if (spinnerCustomerProfile.getSelectedItemPosition() == 2 || spinnerCustomerProfile.getSelectedItemPosition() == 3) {
                getHostActivity().setSelectedOption(maxAge);
                if (age.getYears() > maxAge ||
                        age.getYears() == maxAge && (age.getMonths() > 0 || age.getDays() > 0))
                    eligible = false;
            }

        }
        return eligible;
    }

    public final void populateFromLoan() {
        // Spinner positions come back from the host values that collectFormData saved. The host's
        // getAmountValue holds the profile position, getMinAmount the employer position, and
        // getAgeStart and getAgeEnd the tenure positions.
        spinnerCustomerProfile.setSelection(getHostActivity().getAmountValue());
        spinnerEmployerCategory.setSelection(getHostActivity().getMinAmount());
        spinnerTenureInBusinessYear.setSelection(getHostActivity().getAgeStart());
        spinnerTenureInBusinessMonth.setSelection(getHostActivity().getAgeEnd());

        tiedtMonthlyIncome.setText(loan.getMonthlyIncome() + "");
        tiedtMonthlyEmi.setText(loan.getMonthlyEMI() + "");

        // Setting the PAN button fires onPanAadharToggled, which resets the field's input rules
        // and clears it. The number is therefore set only after both buttons are restored.
        rbPan.setChecked(loan.isApplicantsPanAvailable());
        rbAadhar.setChecked(loan.isApplicantsAadharAvailable());
        if (loan.isApplicantsPanAvailable())
            tiedtPanAadharNumber.setText(loan.getApplicantsPanNumber());
        else if (loan.isApplicantsAadharAvailable())
            tiedtPanAadharNumber.setText(loan.getApplicantsAadharNumber());

        // This selection raises onItemSelected, which clears the reference field. That is why the
        // reference number is restored later.
        spinnerOtherKycDoc.setSelection(getHostActivity().getTenureOption());

        // The 400 ms delay lets the selection event clear the field first. It also keeps the PAN
        // watcher off until after the restored number is set, so restoring does not start a
        // duplication check.
        new Handler().postDelayed(() -> restoreKycRefNumber(), 400);
    }

    private void restoreKycRefNumber() {
        try {
            setupPanWatcher();

            // The reference layout is shown here directly, and the saved reference number is put
            // back only when a second document is selected.
            if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
                tilKycRefNumber.setVisibility(View.VISIBLE);
                if (loan.getApplicantsOtherKycRefNumber() != null)
                    tiedtKycRefNumber.setText(loan.getApplicantsOtherKycRefNumber());

            }
        } catch (Exception ignored) {
        }
    }
    public final void setupPanWatcher() {
        // Validates the main number only while PAN is chosen and only at exactly 10 characters. A
        // well-formed PAN is sent to the presenter for a duplication check; a malformed one is
        // marked on the field. Each call adds another watcher.
        tiedtPanAadharNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (rbPan.isChecked() && !TextUtils.isEmpty(s)) {
                    if (s.length() == 10) {
                        if (!s.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)")
                                || !s.toString().matches(".{3}[PCHFATBLJG].+")) {
                            tiedtPanAadharNumber.setError(getString(R.string.bad_pan_number));
                            tiedtPanAadharNumber.requestFocus();

                        } else {
                            getHostActivity().getPresenter().checkPanDuplication(new VehicleLoanPanDuplicationRequest("" + tiedtPanAadharNumber.getText()), false);
                        }
                    }
                }
            }
        });

    }

    public final void setupTenureAdapters() {

        // Both tenure spinners hold plain strings. collectFormData stores the selected text, not
        // the position.
        ArrayAdapter<String> tenureYearAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, getTenureYearOptions());
        tenureYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInBusinessYear.setAdapter(tenureYearAdapter);

        ArrayAdapter<String> tenureMonthAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, getTenureMonthOptions());
        tenureMonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInBusinessMonth.setAdapter(tenureMonthAdapter);
    }

    /**
     * Year options are the hint at position 0, "0" to "10" at positions 1 to 11, and ">10" at
     * position 12.
     */
    public final List<String> getTenureYearOptions() {

        List<String> tenures = new ArrayList<>();
        tenures.add(getResources().getString(R.string.select_year));
        for (int i = 0; i <= 10; i++)
            tenures.add(String.valueOf(i));
        tenures.add(">10");

        return tenures;
    }

    /**
     * Month options are the hint at position 0 and "0" to "11" at positions 1 to 12.
     */
    public final List<String> getTenureMonthOptions() {

        List<String> tenures = new ArrayList<>();
        tenures.add(getResources().getString(R.string.select_month));
        for (int i = 0; i < 12; i++)
            tenures.add(String.valueOf(i));

        return tenures;
    }

    public final void setupCustomerProfileListener() {
        // Applies the same age rules as continue as soon as a real profile is picked. Its dialogs
        // save the form and pop the back stack the same way.
        spinnerCustomerProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                if (position > 0) {

                    // Any real profile choice moves the employer category to position 2, the
                    // second real category. This only happens once the categories have loaded.
                    if (employerCategoryAdapter != null)
                        spinnerEmployerCategory.setSelection(2);

                    if (!isAgeEligible(61, true))
                        getHostActivity()
                                .showAlertDialog(
                                        getString(R.string.alert),
                                        getString(R.string.vehicle_loan_age_validation_for_applicant),
                                        false, R.string.ok, (dialog, which) -> onApplicantAgeAlert(dialog, which), 0, null);

                    else if (!isAgeEligible(66, false))

                        getHostActivity()
                                .showAlertDialog(
                                        getString(R.string.alert),
                                        getString(R.string.vehicle_loan_age_validation_for_others),
                                        false, R.string.ok, (dialog, which) -> onOthersAgeAlert(dialog, which), 0, null);
                }
            }

            private void onApplicantAgeAlert(DialogInterface dialog, int which) {
                loan = collectFormData();
                getHostActivity().setVehicleLoan(loan);
                getFragmentManager().popBackStack();
            }

            private void onOthersAgeAlert(DialogInterface dialog, int which) {
                loan = collectFormData();
                getHostActivity().setVehicleLoan(loan);
                getFragmentManager().popBackStack();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Copies every widget into the shared loan and saves spinner positions in the host for
     * populateFromLoan. The hint row is stored as "0" for profile, employer category and tenure,
     * and as "" for the second document. Codes are looked up at position minus one; for example,
     * profile position 3 reads customerProfileIds entry 2.
     */
    public VehicleLoan collectFormData() {
        // for customer profile spinner
        if (spinnerCustomerProfile.getSelectedItemPosition() != 0 && customerProfileIds != null) {
            String customerProfile = customerProfileIds.get(spinnerCustomerProfile.getSelectedItemPosition() - 1);
            loan.setCustomerProfile(customerProfile);

            // Only real selections are saved in the host, so after a hint selection the host keeps
            // its earlier value.
            getHostActivity().setAmountValue(spinnerCustomerProfile.getSelectedItemPosition());

        } else
            loan.setCustomerProfile("0");


        // for employment spinner
        if (spinnerEmployerCategory.getSelectedItemPosition() != 0 && employerCategoryIds != null) {
            int employerCategory = employerCategoryIds.get(spinnerEmployerCategory.getSelectedItemPosition() - 1);
            loan.setEmployerCategory(employerCategory + "");
            getHostActivity().setMinAmount(spinnerEmployerCategory.getSelectedItemPosition());

        } else
            loan.setEmployerCategory("0");

        // Tenure is stored as the displayed text, so a year of ">10" is saved literally. A year of
        // "0" is stored as "0", the same as no selection.
        loan.setTenureInCurrentJobYear(spinnerTenureInBusinessYear.getSelectedItemPosition() == 0 ? "0" : spinnerTenureInBusinessYear.getSelectedItem() + "");
        loan.setTenureInCurrentJobMonth(spinnerTenureInBusinessMonth.getSelectedItemPosition() == 0 ? "0" : spinnerTenureInBusinessMonth.getSelectedItem() + "");
        getHostActivity().setAgeRange(spinnerTenureInBusinessYear.getSelectedItemPosition(), spinnerTenureInBusinessMonth.getSelectedItemPosition());
        loan.setMonthlyIncome(tiedtMonthlyIncome.getText() + "");
        loan.setMonthlyEMI(tiedtMonthlyEmi.getText() + "");

        loan.setApplicantsPanAvailable(rbPan.isChecked());
        // Only the number that matches the chosen button is kept. The other one is blanked, so the
        // loan never holds both.
        loan.setApplicantsPanNumber(rbPan.isChecked() ? (tiedtPanAadharNumber.getText().toString()) + "" : "");
        loan.setApplicantsAadharAvailable(rbAadhar.isChecked());
        loan.setApplicantsAadharNumber(rbAadhar.isChecked() ? (tiedtPanAadharNumber.getText().toString()) + "" : "");

        if (spinnerOtherKycDoc.getSelectedItemPosition() != 0) {
            loan.setApplicantsOtherKycRefNumber(tiedtKycRefNumber.getText().toString());
        } else {
            loan.setApplicantsOtherKycRefNumber("");
        }


        if (spinnerOtherKycDoc.getSelectedItemPosition() == 0)
            loan.setApplicantsOtherKycDoc("");
        else if (otherKycDocs != null) {
            // Stores the document's 1-based position in the full name list, not its code from
            // otherKycDocIds. Example: the second name in otherKycDocs is stored as "2".
            int otherKycIndex = otherKycDocs.indexOf(spinnerOtherKycDoc.getSelectedItem()) + 1;
            loan.setApplicantsOtherKycDoc("" + otherKycIndex);
        }

        // This is the adapter position, which may differ from the full-list index while an entry
        // is hidden.
        getHostActivity().setTenureOption(spinnerOtherKycDoc.getSelectedItemPosition());


        return loan;
    }

    @Override
    public void onCustomerProfilesLoaded(List<String> options, List<String> optionCodes) {

        // Builds the hint followed by the names. This local array shadows the field of the same
        // name.
        String[] customerProfiles = new String[options.size() + 1];
        customerProfiles[0] = (getResources().getString(R.string.select_customer_profile_txt));
        for (int i = 0; i < options.size(); i++)
            customerProfiles[i + 1] = options.get(i);

        // An empty result leaves the spinner, the cache and the chain untouched, so employer
        // categories are not requested either.
        if (customerProfiles.length == 1)
            return;

        this.customerProfiles = options;
        this.customerProfileIds = optionCodes;

        // Caches the lists in the host, where onActivityCreated reads them the next time the step
        // is built.
        getHostActivity().setOptionData(options, optionCodes);

        customerProfileAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, customerProfiles);
        customerProfileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCustomerProfile.setAdapter(customerProfileAdapter);

        // Continues the chain: cached employer categories are used directly, and otherwise the
        // presenter is asked to load them.
        if (getHostActivity().getTypeNames() == null)
            getHostActivity().getPresenter().loadEmployerCategories();
        else
            onEmployerCategoriesLoaded(getHostActivity().getTypeNames(), getHostActivity().getTypeIds());
    }

    @Override
    public void onEmployerCategoriesLoaded(List<String> options, List<Integer> optionCodes) {

        // Hint first, then each name moved up one position. This keeps employerCategoryIds entry i
        // aligned with spinner position i + 1.
        List<String> employmentCategories = new ArrayList<>(options.size() + 1);
        employmentCategories.add(getResources().getString(R.string.select_employer_category_txt));

        for (int i = 1; i < options.size() + 1; i++)
            employmentCategories.add(options.get(i - 1));

        // With no categories, nothing is stored and the KYC document list is not requested.
        if (employmentCategories.size() == 1)
            return;

        this.employerCategoryIds = optionCodes;

        getHostActivity().setTypeData(options, this.employerCategoryIds);

        employerCategoryAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, employmentCategories);
        employerCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEmployerCategory.setAdapter(employerCategoryAdapter);

        // The last link of the chain, again using the host cache when it exists.
        if (getHostActivity().getCityNames() == null)
            getHostActivity().getPresenter().loadOtherKycDocs();
        else
            onOtherKycDocsLoaded(getHostActivity().getCityNames(), getHostActivity().getCityIds());
    }

    @Override
    public void onOtherKycDocsLoaded(List<String> options, List<Integer> optionCodes) {
        // The adapter gets this local list with the hint. The field keeps the list without it, so
        // resetOtherKycDocSpinner can rebuild the adapter from the field.
        List<String> otherKycDocs = new ArrayList<>(options.size() + 1);
        otherKycDocs.add(getResources().getString(R.string.select_other_kyc_doc_txt));
        otherKycDocs.addAll(options);

        if (otherKycDocs.size() == 1)
            return;

        this.otherKycDocIds = optionCodes;
        this.otherKycDocs = options;

        getHostActivity().setCityData(options, optionCodes);

        otherKycDocAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, otherKycDocs);
        otherKycDocAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOtherKycDoc.setAdapter(otherKycDocAdapter);
        // PAN is the default main document, so the entry with code 3 is hidden as soon as the list
        // arrives.
        resetOtherKycDocSpinner(3);
    }

    @Override
    public void clearPanAadharNumber() {
        // Empty text passes through both text watchers without any check.
        tiedtPanAadharNumber.setText("");
    }

    public final void setupAadharInput(TextInputEditText input) {
        // Used for every second document except code 3: up to 12 capitalised letters or digits.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        // Rejects a whole insertion if any character in it is not a letter or digit. Returning ""
        // drops the typed or pasted chunk, and returning null keeps it unchanged.
        InputFilter alnumFilter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };


        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(12),
                new InputFilter.AllCaps(),
                alnumFilter
        });
    }

    public final void resetOtherKycDocSpinner(int kycDocId) {
        // Needs otherKycDocAdapter, otherKycDocs and otherKycDocIds to be loaded. The adapter is
        // rebuilt from scratch as the hint, every name, then minus the excluded ones.
        otherKycDocAdapter.clear();

        //Add the hint.
        otherKycDocAdapter.add(getResources().getString(R.string.select_other_kyc_doc_txt));

        //add the list members
        otherKycDocAdapter.addAll(otherKycDocs);

        // Removes by name from the adapter. Every entry whose code equals kycDocId is hidden, and
        // a name that appears twice loses its first occurrence.
        for (int i = 0; i < otherKycDocIds.size(); i++)
            if (otherKycDocIds.get(i) == kycDocId)
                otherKycDocAdapter.remove(otherKycDocs.get(i));


        // Going back to the hint raises onItemSelected, which hides the reference field.
        spinnerOtherKycDoc.setSelection(0);

        tiedtKycRefNumber.setText("");

        //and notifyDataSetChanged.
        otherKycDocAdapter.notifyDataSetChanged();
    }

    /**
     * Run by the delayed Handler post in onActivityCreated.
     */
    private void scheduleCustomerProfileListener() {
        setupCustomerProfileListener();
    }
}
