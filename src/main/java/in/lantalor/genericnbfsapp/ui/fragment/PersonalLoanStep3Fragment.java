/*
 * Third step of the personal loan form. It shows residence, owner, tenure, work experience,
 * company and monthly EMI inputs, restores them from a PersonalLoan passed in the fragment
 * arguments, and writes them back into that same object. onCreateView binds the views, wires the
 * residence spinner and the obligations switch, fills the spinner adapters and attaches the EMI
 * watchers, then calls populateFields only when an owner name was stored before. Every EMI edit
 * reruns computeNetAmount, which shows the formatted total and stores the rounded total on the
 * PersonalLoan. Spinner positions are mirrored into the host activity and read back when
 * restoring, and submit collects, validates in a fixed order and saves through the host's
 * presenter.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.model.PersonalLoan;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the residence spinner reports selections through this listener; the other spinners are read
 * when their values are collected.
 */
public class PersonalLoanStep3Fragment
        extends BaseActivityFragment<PersonalLoanActivity>
        implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.spinner_type_of_residence)
    public AppCompatSpinner spinnerTypeOfResidence;
    @BindView(R.id.switch_is_proof_of_ownership_available)
    public Switch switchIsProofOfOwnershipAvailable;
    @BindView(R.id.tiedt_name_of_owner)
    public com.google.android.material.textfield.TextInputEditText tiedtNameOfOwner;
    @BindView(R.id.spinner_relation_with_owner)
    public AppCompatSpinner spinnerRelationWithOwner;
    @BindView(R.id.spinner_tenure_in_current_house_year)
    public AppCompatSpinner spinnerTenureInCurrentHouseYear;
    @BindView(R.id.spinner_tenure_in_current_house_month)
    public AppCompatSpinner spinnerTenureInCurrentHouseMonth;
    @BindView(R.id.spinner_tenure_in_current_job_year)
    public AppCompatSpinner spinnerTenureInCurrentJobYear;
    @BindView(R.id.spinner_tenure_in_current_job_month)
    public AppCompatSpinner spinnerTenureInCurrentJobMonth;
    @BindView(R.id.spinner_work_experience_year)
    public AppCompatSpinner spinnerWorkExperienceYear;
    @BindView(R.id.spinner_work_experience_month)
    public AppCompatSpinner spinnerWorkExperienceMonth;
    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    @BindView(R.id.btn_submit)
    public AppCompatButton btnSubmit;
    @BindView(R.id.tiedt_company_name)
    public com.google.android.material.textfield.TextInputEditText tiedtCompanyName;
    @BindView(R.id.switch_any_monthly_obligations)
    public Switch switchAnyMonthlyObligations;
    @BindView(R.id.tiedt_home_emi)
    public com.google.android.material.textfield.TextInputEditText tiedtHomeEmi;
    @BindView(R.id.tiedt_auto_emi)
    public com.google.android.material.textfield.TextInputEditText tiedtAutoEmi;
    @BindView(R.id.tiedt_2_wheeler_emi)
    public com.google.android.material.textfield.TextInputEditText tiedt2WheelerEmi;
    @BindView(R.id.tiedt_consumer_emi)
    public com.google.android.material.textfield.TextInputEditText tiedtConsumerEmi;
    @BindView(R.id.tiedt_credit_card_outstanding)
    public com.google.android.material.textfield.TextInputEditText tiedtCreditCardOutstanding;
    @BindView(R.id.tiedt_personal_loan_emi)
    public com.google.android.material.textfield.TextInputEditText tiedtPersonalLoanEmi;
    @BindView(R.id.tiedt_others)
    public com.google.android.material.textfield.TextInputEditText tiedtOthers;
    @BindView(R.id.tiedt_net_amount)
    public com.google.android.material.textfield.TextInputEditText tiedtNetAmount;
    @BindView(R.id.ll_emi)
    public LinearLayout llEmi;

    /**
     * Set through setCallback; onResume calls its onCancelled each time this fragment resumes.
     */
    public PersonalLoanStep1Fragment.StepListener callback;

    /**
     * Loan data shared across steps, read from the "personalLoan" argument in onCreateView and
     * changed in place by collectLoanDetails and computeNetAmount. Most methods here dereference
     * it, so it must be set before the view is built.
     */
    public PersonalLoan personalLoan;


    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Runs on every check change of the obligations switch, in either direction. Each setText
     * below fires that field's watcher, so computeNetAmount reruns, and once all seven inputs are
     * empty it stores 0 as the net obligation. The net amount field is cleared last because the
     * watchers keep rewriting it; clearing it earlier would leave the formatted zero total
     * showing.
     */
    private void onMonthlyObligationsToggled(CompoundButton buttonView, boolean isChecked) {
        llEmi.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        tiedtHomeEmi.setText("");
        tiedtAutoEmi.setText("");
        tiedt2WheelerEmi.setText("");
        tiedtConsumerEmi.setText("");
        tiedtCreditCardOutstanding.setText("");
        tiedtPersonalLoanEmi.setText("");
        tiedtOthers.setText("");
        tiedtNetAmount.setText("");
    }

    /**
     * Resets the error markers before a new validation pass, so only the first failing check in
     * onViewClicked shows an error.
     */
    public final void clearFieldErrors() {
        tiedtNameOfOwner.setError(null);
        tiedtCompanyName.setError(null);
        tiedtHomeEmi.setError(null);
        tiedtAutoEmi.setError(null);
        tiedt2WheelerEmi.setError(null);
        tiedtConsumerEmi.setError(null);
        tiedtCreditCardOutstanding.setError(null);
        tiedtPersonalLoanEmi.setError(null);
        tiedtNetAmount.setError(null);
    }

    /**
     * Attaches the same kind of watcher to each of the seven obligation inputs, and only
     * afterTextChanged does work, recomputing and showing the net total. tiedtNetAmount has no
     * watcher of its own, so writing the total does not trigger another recompute. Calling this
     * again on the same views would stack a second set of watchers.
     */
    public final void addEmiWatchers() {
        tiedtHomeEmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedtAutoEmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedt2WheelerEmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedtConsumerEmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedtCreditCardOutstanding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedtPersonalLoanEmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
        tiedtOthers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tiedtNetAmount.setText(computeNetAmount());
            }
        });
    }

    /**
     * Sums the seven inputs, treating an empty field as 0; Double.parseDouble throws
     * NumberFormatException on any other non-numeric text. Besides returning the display string,
     * it stores the rounded total on personalLoan, so every edit keeps the saved obligation
     * current. Example: home 10000, auto 5000 and credit card outstanding 12345 give 15000 +
     * round(617.25) = 15617.
     */
    public String computeNetAmount() {
        double homeEmi = tiedtHomeEmi.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtHomeEmi.getText().toString());
        double autoEmi = tiedtAutoEmi.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtAutoEmi.getText().toString());
        double twoWheelerEmi = tiedt2WheelerEmi.getText().toString().equals("") ? 0 : Double.parseDouble(tiedt2WheelerEmi.getText().toString());
        double consumerEmi = tiedtConsumerEmi.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtConsumerEmi.getText().toString());
        double creditCardOutstanding = tiedtCreditCardOutstanding.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtCreditCardOutstanding.getText().toString());
        double personalLoanEmi = tiedtPersonalLoanEmi.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtPersonalLoanEmi.getText().toString());
        double others = tiedtOthers.getText().toString().equals("") ? 0 : Double.parseDouble(tiedtOthers.getText().toString());
        double netMonthly = homeEmi + autoEmi + twoWheelerEmi + consumerEmi + personalLoanEmi + others;
        // Credit card outstanding counts as 5% towards the monthly obligations
        double roundOff = Math.round(creditCardOutstanding * 0.05);
        double monthlyCredit = netMonthly + roundOff;
        // This rounded int is the value that the submit checks compare with monthly income.
        personalLoan.setNetMonthlyObligations((int) Math.round(monthlyCredit));
        return FormatUtils.formatAmount(monthlyCredit);
    }

    /**
     * Copies every input into personalLoan and returns that same object, which is why it runs both
     * before going back and before validation. It also passes raw spinner positions to the host
     * activity, and populateFields later reads them back to restore the selections.
     */
    public PersonalLoan collectLoanDetails() {
        // Positions after the fourth entry are stored shifted by one
        personalLoan.setTypeOfResidence(String.valueOf(spinnerTypeOfResidence.getSelectedItemPosition() > 3 ? spinnerTypeOfResidence.getSelectedItemPosition() + 1 : spinnerTypeOfResidence.getSelectedItemPosition()));
        // Example of the shift above: position 3 is stored as "3" and position 4 as "5", so "4" is
        // never stored. The host gets the raw position, which populateFields hands straight back
        // to setSelection.
        getHostActivity().setSalary(spinnerTypeOfResidence.getSelectedItemPosition());
        personalLoan.setProofOfOwnerShipAvailable(switchIsProofOfOwnershipAvailable.isChecked());
        personalLoan.setNameOfOwner(tiedtNameOfOwner.getText().toString());
        // Relation is stored as its plain spinner position, with 0 being the placeholder.
        personalLoan.setRelationWithOwner(String.valueOf(spinnerRelationWithOwner.getSelectedItemPosition()));
        getHostActivity().setAmount(spinnerRelationWithOwner.getSelectedItemPosition());
        // A placeholder selection is saved as "0", so an unset value compares as zero in the
        // submit checks. Any other choice stores the displayed number, which in the year lists
        // equals the position minus one.
        if (spinnerTenureInCurrentHouseYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year))) {
            personalLoan.setTenureInCurrentHouseYear("0");
        } else {
            personalLoan.setTenureInCurrentHouseYear(spinnerTenureInCurrentHouseYear.getSelectedItem().toString());
        }
        if (spinnerTenureInCurrentHouseMonth.getSelectedItem().toString().equals(getResources().getString(R.string.select_month))) {
            personalLoan.setTenureInCurrentHouseMonth("0");
        } else {
            personalLoan.setTenureInCurrentHouseMonth(spinnerTenureInCurrentHouseMonth.getSelectedItem().toString());
        }
        if (spinnerTenureInCurrentJobYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year))) {
            personalLoan.setTenureInCurrentJobYear("0");
        } else {
            personalLoan.setTenureInCurrentJobYear(spinnerTenureInCurrentJobYear.getSelectedItem().toString());
        }
        if (spinnerTenureInCurrentJobMonth.getSelectedItem().toString().equals(getResources().getString(R.string.select_month))) {
            personalLoan.setTenureInCurrentJobMonth("0");
        } else {
            personalLoan.setTenureInCurrentJobMonth(spinnerTenureInCurrentJobMonth.getSelectedItem().toString());
        }
        if (spinnerWorkExperienceYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year))) {
            personalLoan.setWorkExperienceYear("0");
        } else {
            personalLoan.setWorkExperienceYear(spinnerWorkExperienceYear.getSelectedItem().toString());
        }
        if (spinnerWorkExperienceMonth.getSelectedItem().equals(getResources().getString(R.string.select_month))) {
            personalLoan.setWorkExperienceMonth("0");
        } else {
            personalLoan.setWorkExperienceMonth(spinnerWorkExperienceMonth.getSelectedItem().toString());
        }
        // The six positions go to setLimits in this order, and populateFields restores them from
        // getMinLimit, getMaxLimit, getMaxAge, getMinAge, getMinIncome and getMaxIncome in the
        // same order.
        getHostActivity().setLimits(spinnerTenureInCurrentHouseYear.getSelectedItemPosition(), spinnerTenureInCurrentHouseMonth.getSelectedItemPosition(),
                spinnerTenureInCurrentJobYear.getSelectedItemPosition(),
                spinnerTenureInCurrentJobMonth.getSelectedItemPosition(),
                spinnerWorkExperienceYear.getSelectedItemPosition(),
                spinnerWorkExperienceMonth.getSelectedItemPosition()
        );
        personalLoan.setCompanyName(tiedtCompanyName.getText().toString());
        personalLoan.setAnyMonthlyObligations(switchAnyMonthlyObligations.isChecked());
        // Empty fields become 0. Integer.parseInt needs whole-number text here, whereas
        // computeNetAmount also accepts decimals.
        personalLoan.setHomeEMI(tiedtHomeEmi.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtHomeEmi.getText().toString()));
        personalLoan.setAutoEMI(tiedtAutoEmi.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtAutoEmi.getText().toString()));
        personalLoan.setTwoWheelerEMI(tiedt2WheelerEmi.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedt2WheelerEmi.getText().toString()));
        personalLoan.setConsumerEMI(tiedtConsumerEmi.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtConsumerEmi.getText().toString()));
        personalLoan.setCreditCardOutstanding(tiedtCreditCardOutstanding.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtCreditCardOutstanding.getText().toString()));
        personalLoan.setPersonalLoanEMI(tiedtPersonalLoanEmi.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtPersonalLoanEmi.getText().toString()));
        personalLoan.setOthers(tiedtOthers.getText().toString().isEmpty() ? 0 : Integer.parseInt(tiedtOthers.getText().toString()));
        return personalLoan;
    }

    @Override
    public void onPairResult(ArrayMap<Integer, Integer> pair) {

    }

    /**
     * Returns the year placeholder followed by 0 through maxYear inclusive, so any position p
     * above 0 shows p - 1. Example: maxYear 80 gives 82 entries, and the last one shows 80.
     */
    public List<String> buildYearOptions(int maxYear) {
        List<String> options = new ArrayList<>();
        options.add(getResources().getString(R.string.select_year));
        for (int i = 0; i <= maxYear; i++) {
            options.add(String.valueOf(i));
        }
        return options;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Restores the inputs from personalLoan and from the host's saved positions. The obligations
     * switch is set before the EMI texts because its listener clears those fields when the checked
     * state changes. Each EMI setText fires its watcher, so by the time the net amount is written,
     * the stored total has been recomputed from the restored values; it is then shown as a plain
     * integer.
     */
    public final void populateFields() {
        spinnerTypeOfResidence.setSelection(getHostActivity().getSalary());
        switchIsProofOfOwnershipAvailable.setChecked(personalLoan.isProofOfOwnerShipAvailable());
        spinnerTenureInCurrentHouseYear.setSelection(getHostActivity().getMinLimit());
        spinnerTenureInCurrentHouseMonth.setSelection(getHostActivity().getMaxLimit());
        spinnerTenureInCurrentJobYear.setSelection(getHostActivity().getMaxAge());
        spinnerTenureInCurrentJobMonth.setSelection(getHostActivity().getMinAge());
        spinnerWorkExperienceYear.setSelection(getHostActivity().getMinIncome());
        spinnerWorkExperienceMonth.setSelection(getHostActivity().getMaxIncome());
        tiedtCompanyName.setText(personalLoan.getCompanyName() + "");
        switchAnyMonthlyObligations.setChecked(personalLoan.isAnyMonthlyObligations());
        if (personalLoan.isAnyMonthlyObligations()) {
            llEmi.setVisibility(View.VISIBLE);
            tiedtHomeEmi.setText(personalLoan.getHomeEMI() + "");
            tiedtAutoEmi.setText(personalLoan.getAutoEMI() + "");
            tiedt2WheelerEmi.setText(personalLoan.getTwoWheelerEMI() + "");
            tiedtConsumerEmi.setText(personalLoan.getConsumerEMI() + "");
            tiedtCreditCardOutstanding.setText(personalLoan.getCreditCardOutstanding() + "");
            tiedtPersonalLoanEmi.setText(personalLoan.getPersonalLoanEMI() + "");
            tiedtOthers.setText(personalLoan.getOthers() + "");
            tiedtNetAmount.setText(personalLoan.getNetMonthlyObligations() + "");
        } else llEmi.setVisibility(View.GONE);

        // Delayed so the residence spinner's selection callback does not overwrite the owner fields
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception here is ignored, which leaves these two fields as the
                    // residence selection callback last set them.
                    tiedtNameOfOwner.setText(personalLoan.getNameOfOwner() + "");
                    spinnerRelationWithOwner.setSelection(getHostActivity().getAmount());
                } catch (Exception e) {
                }
            }
        }, 100);
    }

    /**
     * Builds the option lists. collectLoanDetails, onItemSelected and the submit checks rely on
     * list positions, so reordering entries changes the stored values. The residence and relation
     * lists start with a placeholder at position 0.
     */
    public final void setupSpinnerAdapters() {
        List<String> typeOfResidence = new ArrayList<>();
        typeOfResidence.add("Select type of residence");
        typeOfResidence.add("Owned");
        typeOfResidence.add("Rented");
        typeOfResidence.add("Company Provided");
        typeOfResidence.add("With Relatives");
        typeOfResidence.add("With Friends");
        typeOfResidence.add("PG");
        typeOfResidence.add("Pagidi");
        typeOfResidence.add("Others");
        ArrayAdapter<String> typeOfResidenceAdapter =
                new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, typeOfResidence);
        typeOfResidenceAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypeOfResidence.setAdapter(typeOfResidenceAdapter);

        // Position 6, "Self", is the entry onItemSelected selects for an owned residence.
        List<String> relation = new ArrayList<>();
        relation.add(0, "Select Relation With Owner");
        relation.add(1, "Father");
        relation.add(2, "Mother");
        relation.add(3, "Brother");
        relation.add(4, "Sister");
        relation.add(5, "Spouse");
        relation.add(6, "Self");
        relation.add(7, "InLaws");
        relation.add(8, "Others");
        ArrayAdapter<String> relationAdapter =
                new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, relation);
        relationAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRelationWithOwner.setAdapter(relationAdapter);

        // The month list holds the placeholder plus 0 through 11, thirteen entries in all.
        List<String> monthsList = new ArrayList<>();
        monthsList.add(getResources().getString(R.string.select_month));
        for (int i = 0; i < 12; i++) {
            monthsList.add(String.valueOf(i));
        }

        ArrayAdapter<String> tenureInCurrentHouseYearAdapter =
                new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, buildYearOptions(80));
        tenureInCurrentHouseYearAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseYear.setAdapter(tenureInCurrentHouseYearAdapter);

        ArrayAdapter<String> tenureInCurrentJobYearAdapter =
                new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, buildYearOptions(60));
        tenureInCurrentJobYearAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentJobYear.setAdapter(tenureInCurrentJobYearAdapter);

        ArrayAdapter<String> workExperienceYearAdapter =
                new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, buildYearOptions(60));
        workExperienceYearAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWorkExperienceYear.setAdapter(workExperienceYearAdapter);

        // One adapter instance is shared by all three month spinners.
        ArrayAdapter<String> monthsAdapter =
                new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, monthsList);
        monthsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseMonth.setAdapter(monthsAdapter);
        spinnerTenureInCurrentJobMonth.setAdapter(monthsAdapter);
        spinnerWorkExperienceMonth.setAdapter(monthsAdapter);
    }

    /**
     * Fires for the residence spinner, including when a selection is set in code. Choosing "Owned"
     * fills the owner name from the host's loan details user and selects "Self"; any other entry,
     * the placeholder included, clears both fields. The match is on the displayed text, so
     * renaming that entry would stop the autofill.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selection = parent.getItemAtPosition(position).toString();
        if (selection.equals("Owned")) {
            tiedtNameOfOwner.setText(getHostActivity().getLoanDetails().getUser().getFullName());
            spinnerRelationWithOwner.setSelection(6);
        } else {
            tiedtNameOfOwner.setText("");
            spinnerRelationWithOwner.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_loan_step3;
    }

    /**
     * Order matters here: views are bound before filters and listeners use them, adapters exist
     * before populateFields selects positions, and watchers are added before restoring so that
     * restored EMI values recompute the total.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = butterknife.ButterKnife.bind(this, view);

        tiedtNameOfOwner.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter});
        tiedtCompanyName.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter});

        Bundle bundle = getArguments();
        if (bundle != null) {
            personalLoan = bundle.getParcelable("personalLoan");
        }
        spinnerTypeOfResidence.setOnItemSelectedListener(this);
        switchAnyMonthlyObligations.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onMonthlyObligationsToggled(buttonView, isChecked);
        });
        setupSpinnerAdapters();
        addEmiWatchers();
        // collectLoanDetails always stores a string for the owner name, so a non-null value means
        // this step was collected before and its entries can be restored.
        if (personalLoan.getNameOfOwner() != null) {
            populateFields();
        }

        return view;

    }

    public void setCallback(PersonalLoanStep1Fragment.StepListener personalLoanStep1) {
        callback = personalLoanStep1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * Each time this step resumes, it notifies the registered listener through onCancelled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            callback.onCancelled();
        }
    }

    /**
     * Previous saves the current entries into personalLoan before navigating back, even when they
     * are invalid, so returning to this step restores them. Submit validates the collected values
     * and stops at the first failure with a snackbar or a field error.
     */
    @OnClick({R.id.btn_submit, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                collectLoanDetails();
                getHostActivity().onBackPressed();
                break;
            case R.id.btn_submit:
                clearFieldErrors();
                PersonalLoan personalLoanData = collectLoanDetails();
                // The order of these checks decides which message appears when several inputs are
                // wrong.
                if (spinnerTypeOfResidence.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_type_of_residence);
                    return;
                } else if (switchIsProofOfOwnershipAvailable.isChecked() && personalLoanData.getNameOfOwner().isEmpty()) {
                    tiedtNameOfOwner.setError(getString(R.string.personal_loan_valid_name_of_owner));
                    tiedtNameOfOwner.requestFocus();
                    return;
                } else if (switchIsProofOfOwnershipAvailable.isChecked() && spinnerRelationWithOwner.getSelectedItemPosition() == 0) {
                    getHostActivity().hideKeyboard(tiedtNameOfOwner);
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_relation_with_owner);
                    return;
                } else if (spinnerTenureInCurrentHouseYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year)) && spinnerTenureInCurrentHouseMonth.getSelectedItem().toString().equals(getResources().getString(R.string.select_month))) {
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_tenure_in_current_house);
                    return;
                } else if (spinnerTenureInCurrentJobYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year)) && spinnerTenureInCurrentJobMonth.getSelectedItem().toString().equals(getResources().getString(R.string.select_month))) {
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_tenure_in_current_job);
                    return;
                } else if (spinnerWorkExperienceYear.getSelectedItem().toString().equals(getResources().getString(R.string.select_year)) && spinnerWorkExperienceMonth.getSelectedItem().toString().equals(getResources().getString(R.string.select_month))) {
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_total_work_experience);
                    return;
                } else if (Integer.parseInt(personalLoan.getTenureInCurrentJobYear()) > Integer.parseInt(personalLoan.getWorkExperienceYear())) {
                    getHostActivity().showSnackbarResource(R.string.tenure_in_current_job_with_total_work_experience_validation);
                    return;
                } else if (personalLoan.getTenureInCurrentJobYear().equals(personalLoan.getWorkExperienceYear())
                        && Integer.parseInt(personalLoan.getTenureInCurrentJobMonth()) > Integer.parseInt(personalLoan.getWorkExperienceMonth())) {
                    getHostActivity().showSnackbarResource(R.string.tenure_in_current_job_with_total_work_experience_validation);
                    return;
                } else if (personalLoan.getCompanyName().isEmpty()) {
                    tiedtCompanyName.setError(getString(R.string.personal_loan_valid_company_name));
                    tiedtCompanyName.requestFocus();
                    return;
                } else if (switchAnyMonthlyObligations.isChecked() && (tiedtNetAmount.getText().toString().equals("\u20b90.00") || TextUtils.isEmpty(tiedtNetAmount.getText().toString().trim()))) {
                    getHostActivity().showSnackbarResource(R.string.net_monthly_obligation_validation);
                    return;
                } else if (personalLoan.getNetMonthlyObligations() != 0 && personalLoan.getNetMonthlyObligations() > Integer.parseInt(personalLoan.getMonthlyIncome())) {
                    getHostActivity().showSnackbarResource(R.string.monthly_income_net_monthly_obligation_validation);
                    return;
                }
                // The request is built from the collected loan and saved through the host's
                // presenter only after every check passes.
                getHostActivity().getPresenter().saveLoanApplication(ApplyLoanSaveRequest.getFromPersonalLoan(personalLoanData));
                break;
        }
    }

}
