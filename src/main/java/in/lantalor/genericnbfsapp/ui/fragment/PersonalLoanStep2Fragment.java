/*
 * Runs the second step of the personal loan form, which collects the requested amount,
 * designation, income, salary-disbursement channel, employment type and optional PAN into a
 * PersonalLoan received through arguments. It validates that loan and passes it on to step three.
 * onCreateView binds the views and either reuses spinner data cached on the host activity or
 * fetches it; designation loading then chains into employment-type loading through
 * onDesignationsLoaded. The designation and employment spinners put a prompt at entry 0, so their
 * id lists are indexed by position minus one. Chosen positions are saved on the activity so
 * populateFields can restore them on return, and a text watcher verifies the PAN once ten valid
 * characters are entered.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import nbfs.app.shared.ui.screen.personalloan.PersonalLoanContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.CustomerPanNoVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.EmploymentTypeRequest;
import in.lantalor.genericnbfsapp.data.model.DesignationDetails;
import in.lantalor.genericnbfsapp.data.model.PersonalLoan;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;

import java.util.List;

public class PersonalLoanStep2Fragment extends BaseActivityFragment<PersonalLoanActivity>
    implements PersonalLoanContract.DesignationView {

    /**
     * Set through setStepListener before display; the same listener is handed on to step three.
     */
    public PersonalLoanStep1Fragment.StepListener stepListener;

    /**
     * The loan from the arguments; collectLoan writes into this instance in place and returns it.
     */
    public PersonalLoan loan;

    @BindView(R.id.tiedt_requested_amount)
    public TextInputEditText tiedtRequestedAmount;
    @BindView(R.id.tiedt_other_designation)
    public TextInputEditText tiedtOtherDesignation;
    @BindView(R.id.tiedt_monthly_income)
    public TextInputEditText tiedtMonthlyIncome;
    @BindView(R.id.tiedt_pan_no)
    public TextInputEditText tiedtPanNo;

    @BindView(R.id.til_monthly_income)
    public TextInputLayout tilMonthlyIncome;
    @BindView(R.id.til_other_designation)
    public TextInputLayout tilOtherDesignation;

    @BindView(R.id.spinner_designation)
    public AppCompatSpinner spinnerDesignation;
    @BindView(R.id.switch_salaried)
    public Switch isSalariedSwitch;
    @BindView(R.id.spinner_salary_disbursed_through)
    public AppCompatSpinner spinnerSalaryDisbursedThrough;
    @BindView(R.id.spinner_type_of_employment)
    public AppCompatSpinner spinnerTypeOfEmployment;
    @BindView(R.id.switch_on_off)
    public Switch isPanAvailableSwitch;

    /**
     * One handler serves both buttons; both paths collect the form values first, so they are kept
     * in loan and on the activity when moving in either direction.
     */
    @OnClick({R.id.btn_countinue, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_countinue:
                // Errors from an earlier attempt are cleared so that only the first failing check
                // below shows one.
                clearErrors();
                PersonalLoan personalLoan = collectLoan();
                // Checks run in form order and stop at the first failure; text fields get an error
                // and focus, while spinner problems show a message because a spinner has no error
                // text.
                if (personalLoan.getRequestedAmount().isEmpty()) {
                    tiedtRequestedAmount.setError(getString(R.string.personal_loan_valid_requested_amt));
                    tiedtRequestedAmount.requestFocus();
                } else if(personalLoan.getDesignation().equals("0")) {
                    getPresenter().hideKeyboard(tiedtRequestedAmount);
                    getPresenter().showMessage(R.string.personal_loan_valid_designation);
                } else if(selectedDesignation != null && selectedDesignation.equals("1") && personalLoan.getOtherDesignation().isEmpty()) {
                    tiedtOtherDesignation.setError(getString(R.string.personal_loan_valid_other_designation));
                    tiedtOtherDesignation.requestFocus();
                } else if(personalLoan.getMonthlyIncome().isEmpty()) {
                    tiedtMonthlyIncome.setError(getString(R.string.personal_loan_valid_monthly_salary));
                    tiedtMonthlyIncome.requestFocus();
                } else if(spinnerSalaryDisbursedThrough.getSelectedItemPosition() == 0) {
                    getPresenter().hideKeyboard(tiedtMonthlyIncome);
                    getPresenter().showMessage(R.string.personal_loan_valid_salary_disbursed_through);
                } else if(personalLoan.getTypeOfEmployment().equals("0")) {
                    getPresenter().showMessage(R.string.personal_loan_valid_type_of_emplyment);
                } else if(isPanAvailableSwitch.isChecked() && personalLoan.getPanNumber().isEmpty()) {
                    tiedtPanNo.setError(getString(R.string.valid_pan_number));
                    tiedtPanNo.requestFocus();
                } else if(isPanAvailableSwitch.isChecked() && (!personalLoan.getPanNumber().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") || !personalLoan.getPanNumber().matches(".{3}[PCHFATBLJG].+"))) {
                    tiedtPanNo.setError(getString(R.string.bad_pan_number));
                    tiedtPanNo.requestFocus();
                } else {
                    // Step three receives the same loan in its arguments and the same step
                    // listener.
                    PersonalLoanStep3Fragment personalLoanStep3Fragment = new PersonalLoanStep3Fragment();
                    personalLoanStep3Fragment.setCallback(stepListener);
                    FragmentManager fragmentManager = getPresenter().getSupportFragmentManager();
                    Bundle b = new Bundle();
                    b.putParcelable("personalLoan", personalLoan);
                    personalLoanStep3Fragment.setArguments(b);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    transaction.replace(R.id.main_layout, personalLoanStep3Fragment, "PersonalLoanStep3 Fragment");
                    // Added to the back stack so that Back pops step three and shows this step
                    // again.
                    transaction.addToBackStack("PersonalLoanStep3");
                    transaction.commit();
                }
                break;
            case R.id.btn_previous:
                collectLoan();
                // collectLoan runs before leaving, so the spinner positions are saved on the
                // activity for a later return to this step.
                getPresenter().onBackPressed();
                break;
        }
    }

    /**
     * Only the hint changes; the same field and the same loan property hold the value either way.
     */
    private void onSalariedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            tilMonthlyIncome.setHint(getString(R.string.monthly_salary));
        } else {
            tilMonthlyIncome.setHint(getString(R.string.monthly_income));
        }
    }

    private void onPanAvailableChanged(CompoundButton button, boolean checked) {
        if (checked) {
            tiedtPanNo.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared before hiding, so collectLoan stores an empty PAN while the
            // switch is off; the watcher ignores empty text.
            tiedtPanNo.setText("");
            tiedtPanNo.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    @BindView(R.id.btn_countinue)
    public AppCompatButton btnCountinue;

    public Unbinder binding;

    /**
     * Clears only the three text fields that validation marks; errors on tiedtOtherDesignation are
     * cleared by the designation spinner listener when a non-Others entry is picked.
     */
    public void clearErrors() {
        tiedtRequestedAmount.setError(null);
        tiedtMonthlyIncome.setError(null);
        tiedtPanNo.setError(null);
    }

    /**
     * Copies the current widget values into loan and records the spinner positions on the
     * activity; it mutates and returns the same object each time.
     */
    public PersonalLoan collectLoan() {
        loan.setRequestedAmount(tiedtRequestedAmount.getText().toString());
        // Position 0 is the prompt, stored as "0" so that validation can reject it.
        if(spinnerDesignation.getSelectedItemPosition() == 0) {
            loan.setDesignation("0");
        } else if(designationIds != null) {
            // Minus one skips the prompt, so position 3 maps to designationIds index 2. While the
            // ids are not loaded, the earlier designation in loan is left unchanged.
            selectedDesignation = designationIds.get(spinnerDesignation.getSelectedItemPosition()-1);
            loan.setDesignation(selectedDesignation);
            getPresenter().setDesignationPosition(spinnerDesignation.getSelectedItemPosition());
        }

        loan.setOtherDesignation(tiedtOtherDesignation.getText().toString());

        loan.setSalaried(isSalariedSwitch.isChecked());

        loan.setMonthlyIncome(tiedtMonthlyIncome.getText().toString());

        // Stored as the position number, so "0" means the prompt and "2" means the second entry
        // after it.
        loan.setSalaryDisbursedThrough(String.valueOf(spinnerSalaryDisbursedThrough.getSelectedItemPosition()));
        getPresenter().setSalaryDisbursedPosition(spinnerSalaryDisbursedThrough.getSelectedItemPosition());

        if(spinnerTypeOfEmployment.getSelectedItemPosition() == 0) {
            loan.setTypeOfEmployment("0");
        } else if(employmentTypeIds != null) {
            // Uses the same prompt offset as designations; these ids are integers, stored as their
            // decimal string.
            int displayId = employmentTypeIds.get(spinnerTypeOfEmployment.getSelectedItemPosition()-1);
            loan.setTypeOfEmployment(String.valueOf(displayId));
            getPresenter().setEmploymentTypePosition(spinnerTypeOfEmployment.getSelectedItemPosition());
        }

        loan.setPanAvailable(isPanAvailableSwitch.isChecked());

        loan.setPanNumber(tiedtPanNo.getText().toString());

        return loan;
    }

    /**
     * Restores a form filled earlier; the spinner positions come from values saved on the activity
     * by collectLoan, not from loan.
     */
    public final void populateFields() {
        tiedtRequestedAmount.setText(loan.getRequestedAmount()+"");

        spinnerDesignation.setSelection(getPresenter().getTenure());
        // The selected item is null while the spinner has no adapter or an empty one.
        if(spinnerDesignation.getSelectedItem() == null) {
            tilOtherDesignation.setVisibility(View.GONE);
        } else if(spinnerDesignation.getSelectedItem().toString().equals("Others")) {
            tilOtherDesignation.setVisibility(View.VISIBLE);
            tiedtOtherDesignation.setText(loan.getOtherDesignation()+"");
        }

        isSalariedSwitch.setChecked(loan.isSalaried());

        tiedtMonthlyIncome.setText(loan.getMonthlyIncome()+"");

        spinnerSalaryDisbursedThrough.setSelection(getPresenter().getAge());

        spinnerTypeOfEmployment.setSelection(getPresenter().getIncome());

        if (loan.isPanAvailable()) {
            isPanAvailableSwitch.setChecked(true);
            tiedtPanNo.setVisibility(View.VISIBLE);
            tiedtPanNo.setText(loan.getPanNumber()+"");
        } else {
            isPanAvailableSwitch.setChecked(false);
            tiedtPanNo.setVisibility(View.GONE);
        }

        // The watcher is added late so that restoring the PAN above does not trigger a verification
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    addPanWatcherDelayed(PersonalLoanStep2Fragment.this);
                } catch(Exception e) {}
            }
        }, 1000L);
    }

    /**
     * Designation ids parallel to titles; the id at index i belongs to spinner position i+1.
     */
    public List<String> designationIds;

    /**
     * Employment-type ids parallel to the labels, with the same one-entry offset.
     */
    public List<Integer> employmentTypeIds;

    /**
     * The last designation id picked by collectLoan; validation reads it for the Others check.
     */
    public String selectedDesignation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_loan_step2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must come before any access to the annotated fields below; the Unbinder is
        // released in onDestroyView.
        binding = ButterKnife.bind(this, view);

        Bundle b = getArguments();
        if(b != null) {
            // This is the loan object handed in by step one; everything below reads and writes it.
            loan = b.getParcelable("personalLoan");
        }

        // Tells the host that this step is now shown; onResume repeats the call.
        if(stepListener != null)
            stepListener.onCompleted();

        // Registers this fragment with the loan presenter so that fetch results come back through
        // onDesignationsLoaded and onEmploymentTypesLoaded.
        getPresenter().getLoanPresenter().attachView(this);

        tilMonthlyIncome.setHint(getString(R.string.monthly_salary));
        isSalariedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSalariedChanged(buttonView, isChecked));

        isPanAvailableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPanAvailableChanged(buttonView, isChecked));

        tiedtOtherDesignation.setFilters(new InputFilter[] {getPresenter().otherDesignationFilter});

        addPanFilters();

        titles = getPresenter().getTitles();
        designationIds = getPresenter().getValues();
        employmentTypeIds = getPresenter().getLabelIds();

        // employmentAdapter is set only after both lists have loaded, so a fragment instance that
        // still holds adapters from an earlier view reuses all three without fetching.
        if(employmentAdapter == null) {
            // An empty cache on the activity triggers a fetch; otherwise the cached lists are
            // rebuilt locally, which also loads employment types through the chain.
            if(titles == null || titles.size() == 0) {
                getPresenter().getLoanPresenter().fetchDesignations(new DesignationDetails());
            } else {
                onDesignationsLoaded(titles, designationIds);
            }
            setupSalaryAdapter();
        } else {
            spinnerSalaryDisbursedThrough.setAdapter(salaryAdapter);
            spinnerDesignation.setAdapter(designationAdapter);
            spinnerTypeOfEmployment.setAdapter(employmentAdapter);
        }

        // Shows the free-text field only for the Others entry; picking anything else clears its
        // text and error, so stale input is not collected.
        spinnerDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDesignation.getSelectedItem().toString().equals("Others")) {
                    tilOtherDesignation.setVisibility(View.VISIBLE);
                } else {
                    tiedtOtherDesignation.setText("");
                    tiedtOtherDesignation.setError(null);
                    tilOtherDesignation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A requested amount means the loan was filled before, so the fields are restored and the
        // watcher is added later; a fresh loan gets the watcher at once.
        if(loan.getRequestedAmount() != null) {
            populateFields();
        } else {
            addPanWatcher();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(stepListener != null)
            stepListener.onCompleted();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    public ArrayAdapter<String> designationAdapter;
    public List<String> titles;

    @Override
    public void onDesignationsLoaded(List<String> designations, List<String> ids) {
        // One slot more than the list, to hold the prompt: four designations give a five-entry
        // array.
        final String[] typeValues = new String[designations.size()+1];

        typeValues[0] = getResources().getString(R.string.select_designation_txt);
        for(int i = 0; i < designations.size(); i++) {
            typeValues[i+1] = designations.get(i);
        }

        titles = designations;
        designationIds = ids;
        // Cached on the activity so that a recreated view can skip the fetch.
        getPresenter().setTitlesAndValues(designations, ids);

        designationAdapter = new ArrayAdapter<>(getPresenter(), android.R.layout.simple_spinner_item, typeValues);
        designationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDesignation.setAdapter(designationAdapter);
        // Employment types load only after designations, taken from the cache when present; the
        // request arguments are passed as they stand.
        if(getPresenter().getLabels() == null || getPresenter().getLabels().size() == 0) {
            getPresenter().getLoanPresenter().fetchEmploymentTypes(new EmploymentTypeRequest("7", "1", "1"));
        } else {
            onEmploymentTypesLoaded(getPresenter().getLabels(), getPresenter().getLabelIds());
        }
    }

    /**
     * EmploymentType
     */
    public ArrayAdapter<String> employmentAdapter;
    @Override
    public void onEmploymentTypesLoaded(List<String> labels, List<Integer> ids) {
        final String[] typeValues = new String[labels.size()+1];

        typeValues[0] = getResources().getString(R.string.select_employmentType_txt);
        // Shifted copy: label i-1 goes into slot i, leaving slot 0 for the prompt.
        for(int i = 1; i < labels.size()+1; i++) {
            typeValues[i] = labels.get(i-1);
        }

        employmentTypeIds = ids;
        // Cached on the activity in the same way as the designations.
        getPresenter().setLabelsAndIds(labels, ids);

        employmentAdapter = new ArrayAdapter<>(getPresenter(), android.R.layout.simple_spinner_item, typeValues);
        employmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypeOfEmployment.setAdapter(employmentAdapter);
    }

    @Override
    public void onAmountsLoaded(ArrayMap<Integer, Integer> amounts) {

    }

    @Override
    public void clearPanNumber() {
        tiedtPanNo.setText("");
    }

    /**
     * Checks the PAN only at exactly ten characters: a matching value starts a verification
     * request with the field text, and a non-matching one shows the bad-PAN message. Shorter or
     * longer text is ignored.
     */
    public final void addPanWatcher() {
        tiedtPanNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if(s.length() == 10) {
                        if(s.toString().matches("(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)") && s.toString().matches(".{3}[PCHFATBLJG].+")) {
                            getPresenter().getLoanPresenter().verifyPanNumber(new CustomerPanNoVerificationRequest(tiedtPanNo.getText().toString()));
                        } else {
                            getPresenter().showMessage(R.string.bad_pan_number);
                        }
                    }
                }
            }
        });
    }

    /**
     * Static entry point used by the delayed Runnable in populateFields.
     */
    public static void addPanWatcherDelayed(PersonalLoanStep2Fragment f) {
        f.addPanWatcher();
    }

    /**
     * Appends to any filters already on the field rather than replacing them; filters run in array
     * order, so panFilter receives text that is already uppercased.
     */
    public final void addPanFilters() {
        InputFilter[] existingFilters = tiedtPanNo.getFilters();
        InputFilter[] newFilters = new InputFilter[existingFilters.length + 2];
        System.arraycopy(existingFilters, 0, newFilters, 0, existingFilters.length);
        newFilters[existingFilters.length] = new InputFilter.AllCaps();
        newFilters[existingFilters.length + 1] = getPresenter().panFilter;
        tiedtPanNo.setFilters(newFilters);
    }

    public ArrayAdapter<String> salaryAdapter;
    public final void setupSalaryAdapter() {
        // Entries come from a string array resource; validation treats position 0 as no choice.
        salaryAdapter = new ArrayAdapter<>(getPresenter(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.salary_disbursed_through));
        salaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSalaryDisbursedThrough.setAdapter(salaryAdapter);
    }

    /**
     * Must be called before the fragment is shown, so that onCreateView and onResume can notify
     * the listener.
     */
    public void setStepListener(PersonalLoanStep1Fragment.StepListener listener) {
        stepListener = listener;
    }
}
