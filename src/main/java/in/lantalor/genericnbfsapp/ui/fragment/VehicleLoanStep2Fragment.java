/*
 * Second step of a vehicle loan form: it fills personal and residence fields from a stored loan, a
 * customer lookup or the signed-in user, keeps the gender radio buttons and the salutation spinner
 * in step, checks the pincode through the presenter, and on Continue copies the fields into the
 * shared VehicleLoan and validates them before showing step 3. onActivityCreated sets the order:
 * read the loan and customer from the host, attach filters and listeners, build the tenure
 * spinners, fill the fields, then load salutations. The presenter answers through the FormListener
 * callbacks, such as salutations loaded and the pincode results. The loan, the salutation lists
 * and the tenure spinner positions are shared with the host activity, so they outlive this
 * fragment between visits.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanPresenter.LoanFormCallbacks;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VehicleLoanStep2Fragment extends BaseActivityFragment<VehicleLoanActivity>
        implements DatePickerDialog.OnDateSetListener, LoanFormCallbacks.FormListener {

    @BindView(R.id.book_appointment_name_tv)
    public TextView bookAppointmentNameTv;
    @BindView(R.id.book_appointment_email_tv)
    public TextView bookAppointmentEmailTv;
    @BindView(R.id.book_appointment_mobile_tv)
    public TextView bookAppointmentMobileTv;
    @BindView(R.id.tv_customer_code)
    public TextView tvCustomerCode;
    @BindView(R.id.tiedt_address1)
    public TextInputEditText tiedtAddress1;
    @BindView(R.id.tiedt_address2)
    public TextInputEditText tiedtAddress2;
    @BindView(R.id.tiedt_phone)
    public TextInputEditText tiedtPhone;
    @BindView(R.id.spinner_salutation)
    public AppCompatSpinner spinnerSalutation;
    @BindView(R.id.tiedt_dob)
    public TextInputEditText tiedtDob;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.rb_others)
    public RadioButton rbOthers;
    @BindView(R.id.tiedt_pincode)
    public TextInputEditText tiedtPincode;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;
    @BindView(R.id.btn_resident)
    public Button btnResident;
    @BindView(R.id.btn_non_resident)
    public Button btnNonResident;
    @BindView(R.id.btn_owned)
    public Button btnOwned;
    @BindView(R.id.btn_parental_owned)
    public Button btnParentalOwned;
    @BindView(R.id.btn_rented)
    public Button btnRented;
    @BindView(R.id.edit_button)
    public AppCompatImageButton editButton;
    @BindView(R.id.spinner_tenure_in_current_house_year)
    public AppCompatSpinner spinnerTenureInCurrentHouseYear;
    @BindView(R.id.spinner_tenure_in_current_house_month)
    public AppCompatSpinner spinnerTenureInCurrentHouseMonth;

    /**
     * Shared with the host activity: read in onActivityCreated and replaced by the result of
     * collectLoan on Continue; the pincode callbacks and button handlers expect it to be set
     * already.
     */
    public VehicleLoan loan;
    /**
     * Must be set through setStepCallback before onActivityCreated and onResume run, since both
     * call onStepReset on it without a null check.
     */
    public VehicleLoanStep1Fragment.StepListener stepCallback;
    /**
     * True while a gender change is pushing a selection into the salutation spinner and for one
     * second after, so the spinner listener does not push a gender back into the radio group.
     */
    public boolean genderChanging;
    /**
     * True while the spinner listener is changing the radio group, so the resulting
     * onGenderChanged does not reselect the spinner.
     */
    public boolean selectingSalutation = false;
    public ArrayAdapter<String> salutationAdapter;
    /**
     * Null when the host has no customer lookup; fillFromCustomer and the delayed pincode fill
     * both depend on it.
     */
    public VehicleLoanCustomerListResponse customerResponse;
    /**
     * Parallel to salutationCodes: spinner position i shows name i and stands for code i; both may
     * be null until the host has a cached list.
     */
    public List<String> salutationNames;
    public List<Integer> salutationCodes;
    /**
     * These two flags gate Continue; they are set by the residence buttons or restored in
     * fillFromLoan when the loan already holds a choice.
     */
    public boolean residentialStatusChosen = false;
    public boolean residenceTypeChosen = false;


    @Override
    public int getLayoutId() {
        return  R.layout.fragment_vehicle_loan_step2;
    }

    @Override
    public void onUserVisibleHintChanged(boolean userVisibleHint) {
    }

    @Override
    public void onFieldErrors(ArrayMap<Integer, Integer> fieldErrorMap) {
    }


    /**
     * Each call registers another watcher on the field. Only an edit that leaves exactly six
     * characters acts: it hides the keyboard and asks the presenter to check the code, e.g. typing
     * the sixth digit of a six-digit code triggers a check while five or seven characters do
     * nothing. The answer comes back through onPincodeValid, onPincodeInvalid or
     * onNegativePincode.
     */
    public void addPincodeWatcher() {
        tiedtPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if(s.length() == 6)

                    {
                        hideKeyboard(tiedtPincode);

                        getHostActivity().getPresenter().checkPincode(tiedtPincode.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Gender to salutation code: male and others select code 2, female selects code 3, each found
     * by its position in salutationCodes. Before the salutations load the adapter is null and only
     * the flag and timer are set, which is what happens when the fill methods check a radio button
     * during onActivityCreated.
     */
    private void onGenderChanged(RadioGroup rg, int checkedId) {
        // if salutation change in progress [likely due to gender change]
        // then don't process this event.
        if (selectingSalutation == false) {
            // Select the salutation from list based on the user gender
            // Salutation code for male is 2, for others it is 3.
            genderChanging = true;
            if (salutationAdapter != null && salutationCodes != null) {
                // Assuming the salutation list has been loaded
                // We can now select the salutation.
                if (checkedId == R.id.rb_male) {
                    spinnerSalutation.setSelection(salutationCodes.indexOf(2));
                } else if (checkedId == R.id.rb_female){
                    spinnerSalutation.setSelection(salutationCodes.indexOf(3));
                } else {
                    spinnerSalutation.setSelection(salutationCodes.indexOf(2));
                }
            }
        }
        // The reset is posted with a delay because the spinner reports a new selection after
        // setSelection returns; the flag has to still be set when that report arrives. The reset
        // is posted even when the change came from the spinner listener.
        final Handler handler = new Handler();
        handler.postDelayed(this::resetGenderChanging, 1000);
    }

    private void resetGenderChanging() {
        genderChanging = false;
    }

    /**
     * An empty list returns at once, keeping any earlier adapter and lists. Otherwise the lists
     * are stored here and in the host, which hands them back through getProductNames and
     * getProductIds the next time this fragment is created, and a fresh adapter replaces the
     * spinner's content.
     */
    @Override
    public void onSalutationsLoaded(List<String> salutations, List<Integer> salutationCodes, boolean fillFromCustomer) {

        if (salutations.size() == 0) {
            return;
        }

        this.salutationCodes = salutationCodes;
        this.salutationNames = salutations;
        getHostActivity().setProductData(salutations, salutationCodes);
        // Update the spinner adapter.
        salutationAdapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item,
                new ArrayList<>());
        salutationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        salutationAdapter.addAll(salutations);
        spinnerSalutation.setAdapter(salutationAdapter);

        final Handler handler = new Handler();
        // The pincode watcher is attached only inside this delayed step, so a pincode set earlier
        // by fillFromCustomer or fillFromLoan does not start a check; a check runs only if
        // fillPincodeFromCustomer sets the text again after attaching the watcher.
        handler.postDelayed(() -> {
            fillPincodeFromCustomer(fillFromCustomer);
        }, 200 );
    }

    /**
     * When fillFromCustomer is true and a customer exists, the pincode is set after the watcher is
     * attached, so a six-character code is sent for checking; with false, the loan keeps whatever
     * pincode validity it already had.
     */
    private void fillPincodeFromCustomer(boolean fillFromCustomer) {
        addPincodeWatcher();
        if (fillFromCustomer && customerResponse != null) {

            tiedtPincode.setText(customerResponse.getPinCode());

        }
    }

    /**
     * Clears the same four fields that showValidationErrors can mark, so an error from an earlier
     * Continue does not stay on a field that now passes.
     */
    public void clearErrors() {
        tiedtAddress1.setError(null);
        tiedtAddress2.setError(null);
        tiedtPhone.setError(null);
        tiedtPincode.setError(null);
    }

    /**
     * Keys 0 to 3 mean address 1, address 2, phone and pincode; each value is a string resource
     * id. Only the first recognised entry is shown and focused: the androidx ArrayMap iterates by
     * key hash, which for Integer keys is ascending order, so a map holding keys 3 and 1 marks
     * address 2. Unknown keys are skipped.
     */
    public final void showValidationErrors(ArrayMap<Integer, Integer> validationMap) {
        for (Map.Entry<Integer, Integer> validationErrorEntry : validationMap.entrySet()) {
            // We'll show only one here ...
            if (validationErrorEntry.getKey() == 0) {
                tiedtAddress1.setError(getString(validationErrorEntry.getValue()));
                tiedtAddress1.requestFocus();
                break;
            } else if (validationErrorEntry.getKey() == 1) {
                tiedtAddress2.setError(getString(validationErrorEntry.getValue()));
                tiedtAddress2.requestFocus();
                break;
            }else if (validationErrorEntry.getKey() == 2) {
                tiedtPhone.setError(getString(validationErrorEntry.getValue()));
                tiedtPhone.requestFocus();
                break;
            }else if (validationErrorEntry.getKey() == 3) {
                tiedtPincode.setError(getString(validationErrorEntry.getValue()));
                tiedtPincode.requestFocus();
                break;
            }
        }
    }

    @Override
    public void onNegativePincode() {
        // The alert's OK action runs resetPincode, which marks the pincode invalid and empties the
        // field; emptying it fires the watcher with empty text, which does nothing.
        getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.negative_pincode_for_vehicle_loan), false, R.string.ok, this::resetPincode, 0, null);
    }

    private void resetPincode(DialogInterface dialogInterface, int i) {
        loan.setValidPinCode(false);
        tiedtPincode.setText("");
    }

    @Override
    public void onPincodeValid() {
        // The loan's flag is the last check Continue makes before showing step 3.
        loan.setValidPinCode(true);
    }

    @Override
    public void onPincodeInvalid() {
        // Unlike the negative case, the field is emptied at once with no dialog.
        loan.setValidPinCode(false);
        tiedtPincode.setText("");
    }

    // Maps field ids to their input views
    public final void buildFieldMap() {
        // Keys 0 to 3 are the same field keys that showValidationErrors reads.
        SimpleArrayMap fieldMap = new SimpleArrayMap<>();
        fieldMap.put(0, tiedtAddress1);
        fieldMap.put(1, tiedtAddress2);
        fieldMap.put(2, tiedtPhone);
        fieldMap.put(3, tiedtPincode);
    }

    /**
     * Requires customerResponse and its gender to be non-null. The customer id and salutation go
     * straight into the loan; the email line is hidden when the email is null, and the customer
     * code line is hidden with an empty code stored when that code is null.
     */
    public final void fillFromCustomer() {

        loan.setCustomerId(String.valueOf(customerResponse.getCustomerid()));
        loan.setSalutation(String.valueOf(customerResponse.getSalutation()));
        bookAppointmentNameTv.setText(customerResponse.getCustName());
        if (customerResponse.getEmail() == null) {
            bookAppointmentEmailTv.setVisibility(View.GONE);
        } else {
            bookAppointmentEmailTv.setVisibility(View.VISIBLE);
            bookAppointmentEmailTv.setText(customerResponse.getEmail().toString());
        }

        bookAppointmentMobileTv.setText(customerResponse.getMobile2());
        if (customerResponse.getCustCode() == null) {
            tvCustomerCode.setVisibility(View.GONE);
            loan.setCustomerCode("");
        } else {
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + customerResponse.getCustCode());
            loan.setCustomerCode(customerResponse.getCustCode());
        }

        // Gender code 1 is male, 2 is female and any other value is others; setChecked passes
        // through the radio group listener already attached by setupListeners.
        if(customerResponse.getGender().equals(1)){
            rbMale.setChecked(true);
        }else if(customerResponse.getGender().equals(2)){
            rbFemale.setChecked(true);
        }
        else {
            rbOthers.setChecked(true);
        }
        // The server date is parsed, written day-first and parsed back, so the age is computed
        // from the date alone, e.g. "1990-05-14T10:30:00" becomes "14/05/1990". A null or
        // unparseable value leaves both dates null and the field ends empty.
        String inputPattern = "yyyy-MM-dd'T'hh:mm:ss";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = customerResponse.getDob();

        Date date=null;
        Date date2 = null;
        try {
            date = str == null ? null : inputFormat.parse(str);
        } catch (ParseException e) {
        }
        if (date != null) {
            str = outputFormat.format(date);
            try {
                date2 = outputFormat.parse(str);
            } catch (ParseException e) {
            }
        }
        // A customer date is kept only for ages from 21 up to exactly 70 years: 70 years 0 months
        // 0 days passes, 70 years and one day fails, and 20 years 11 months leaves the flag false.
        // A date picked by hand in onDateSet is accepted from age 18.
        boolean isDobValid = false;
        if (date2 != null) {
            // compute age
            Age age = FormatUtils.getAge(date2);
            if (age.getYears() > 70 || (age.getYears() == 70 && (age.getMonths() > 0 || age.getDays() > 0))) {
                isDobValid = false;
            } else if (age.getYears() == 21 || age.getYears() >= 21) {
                isDobValid = true;
            }
        }

        if(isDobValid){
            tiedtDob.setText(str);
        }else{
            tiedtDob.setText("");
        }


        // The pincode set here is not checked yet, because the watcher is attached later in
        // fillPincodeFromCustomer.
        tiedtAddress1.setText(customerResponse.getAddress1());
        tiedtAddress2.setText(customerResponse.getAddress2());
        tiedtPincode.setText(customerResponse.getPinCode());

    }

    /**
     * Used when there is neither a stored loan nor a customer lookup. Name, email and mobile come
     * from the signed-in user; the customer code comes from the user's id field and is stored
     * empty when that is null, and the customer id is copied only when the profile holds a
     * non-empty one.
     */
    public final void fillFromUser() {
        User user = getHostActivity().getDataHelper().getUser();
        bookAppointmentNameTv.setText(user.getFullName());
        bookAppointmentEmailTv.setText(user.email);
        bookAppointmentMobileTv.setText(user.mobileNumber);
        if (user.muthoot_id == null) {
            tvCustomerCode.setVisibility(View.GONE);
            loan.setCustomerCode("");
        } else {
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + user.muthoot_id);
            loan.setCustomerCode(user.muthoot_id);
        }
        if(user.profile != null && user.profile.customerid != null && !user.profile.customerid.equals("")){
            loan.setCustomerId(user.profile.customerid);
        }

    }

    /**
     * Copies every field into the shared loan and returns it. Gender is stored as "1", "2" or "3",
     * the same codes fillFromLoan decodes. The day-first field is stored month-first, e.g.
     * "14/05/1990" becomes "05/14/1990"; an empty field stays empty, which Continue checks.
     */
    public VehicleLoan collectLoan() {
        loan.setName(bookAppointmentNameTv.getText().toString());
        loan.setEmailId(bookAppointmentEmailTv.getText().toString());
        loan.setMobileNumber(bookAppointmentMobileTv.getText().toString());

        if(rbMale.isChecked()){
            loan.setGender("1");
        }else if(rbFemale.isChecked()){
            loan.setGender("2");
        }else {
            loan.setGender("3");
        }


        String inputDobPattern = "dd/MM/yyyy";
        String outputDobPattern = "MM/dd/yyyy";
        SimpleDateFormat dobInputFormat = new SimpleDateFormat(inputDobPattern);
        SimpleDateFormat outputDobFormat = new SimpleDateFormat(outputDobPattern);
        String dobStr = ""+tiedtDob.getText();
        Date dob=null;
        if(!dobStr.equals("")) {
           try {
                dob = dobInputFormat.parse(dobStr);
            } catch (ParseException e) {
            }

            dobStr = outputDobFormat.format(dob);
        }



        loan.setDob(dobStr);
        // The salutation code is the one at the spinner's position; with no loaded list the code
        // "0" is stored. The position is also passed to the host.
        if (salutationCodes != null) {
            int selected = salutationCodes.get(spinnerSalutation.getSelectedItemPosition());
            loan.setSalutation("" + selected);
            getHostActivity().onInterestChanged(spinnerSalutation.getSelectedItemPosition());
        } else {
            loan.setSalutation("0");
        }
        loan.setAddress1("" + tiedtAddress1.getText());
        loan.setAddress2("" + tiedtAddress2.getText());
        // Position 0 is the prompt and is stored as "0"; any other position stores the shown text,
        // e.g. position 4 stores "3" and the last year position stores ">10". The raw positions go
        // to the host so fillFromLoan can restore them.
        loan.setTenureInCurrentHouseYear(
                spinnerTenureInCurrentHouseYear.getSelectedItemPosition() == 0 ? "0" : ""+spinnerTenureInCurrentHouseYear.getSelectedItem());
        loan.setTenureInCurrentHouseMonth(
                spinnerTenureInCurrentHouseMonth.getSelectedItemPosition() == 0 ? "0" : ""+spinnerTenureInCurrentHouseMonth.getSelectedItem());
        getHostActivity().setRange(spinnerTenureInCurrentHouseYear.getSelectedItemPosition(), spinnerTenureInCurrentHouseMonth.getSelectedItemPosition());
        loan.setAlternatePhone("" + tiedtPhone.getText());
        loan.setPincode("" + tiedtPincode.getText());
        return loan;
    }

    /**
     * Builds the prompt, then "0" to max, then ">10". With max 10 that is 13 entries: position p
     * from 1 to 11 means p - 1 years and position 12 means ">10".
     */
    public final List<String> buildYearOptions(int max) {
        List<String> options = new ArrayList<String>();
        options.add(getResources().getString(R.string.select_year));
        for (int i = 0; i <= max; i++) {
            String opt = String.valueOf(i);
            options.add(opt);
        }
        options.add(">10");
        return options;
    }

    /**
     * Must run before any fill method so that their radio button changes pass through the gender
     * listener. Cached salutation lists are read from the host; when they are null
     * onActivityCreated fetches them.
     */
    public final void setupListeners() {
        //Setup Listeners
        salutationNames = getHostActivity().getProductNames();
        salutationCodes = getHostActivity().getProductIds();

        rgGender.setOnCheckedChangeListener((v, checkedId) -> onGenderChanged(v, checkedId));
        // Spinner to gender: the position of code 2 checks male, the positions of codes 3, 4 and
        // 45 check female, and any other position leaves the radio group alone. indexOf gives -1
        // for a missing code, which never equals a real position. Skipped while genderChanging is
        // set.
        spinnerSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // listen for salutation change
                if (genderChanging == false) {
                    selectingSalutation = true;

                    // Gender has not been changed, likely due to user action hence update to
                    // Gender Radio Group
                    if (i == salutationCodes.indexOf(2)) {
                        rbMale.setChecked(true);
                    } else if (i == salutationCodes.indexOf(3) || i == salutationCodes.indexOf(4)|| i == salutationCodes.indexOf(45)) {
                        rbFemale.setChecked(true);
                    }
                }
                // Cleared after every call, so a later gender change made by the user is handled
                // again.
                selectingSalutation = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
        // Male is the default before the fill methods run; any of them can replace it.
        editButton.setVisibility(View.INVISIBLE);
        rbMale.setChecked(true);
        // Registers this fragment for the presenter's callbacks; the salutation and pincode
        // answers arrive only after this.
        getHostActivity().getPresenter().setFormListener(this);
    }

    // Methods to implement the date picker listener
    @Override
    public void onDateSet(DatePickerDialog pickerDialog, int year, int month, int day) {
        // The picker's month is zero-based, hence the +1; fields are not zero-padded, e.g. picking
        // 5 March 2000 gives "5/3/2000", which collectLoan's parse still accepts. A parse failure
        // empties the field.
        String inputDobPattern = "dd/MM/yyyy";
        SimpleDateFormat dobInputFormat = new SimpleDateFormat(inputDobPattern);
        String str = "" + day+ "/" + (month + 1) + "/" + year;

        Date date=null;
        try {
            date = dobInputFormat.parse(str);
        } catch (ParseException e) {
        }


        if (date != null) {
            // compute age
            Age age = FormatUtils.getAge(date);
            // Ages over 70 show an alert whose OK action clears the field; at exactly 70 any extra
            // month or day shows the alert and clears the field at once, while 70 years 0 months 0
            // days is accepted.
            if (age.getYears() > 70) {
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation1),
                        false, R.string.ok, this::clearDob, 0, null);
            }
            else if (age.getYears() == 70){
                if(age.getMonths() > 0){
                    getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation1),
                            false, R.string.ok, null, 0, null);
                    tiedtDob.setText("");
                }
                else if(age.getDays() > 0) {
                    getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation1),
                            false, R.string.ok, null, 0, null);
                    tiedtDob.setText("");
                }else{
                    tiedtDob.setText(str);
                }
            }else if(age.getYears() < 18){
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.vehicle_loan_age_validation2),
                        false, R.string.ok, null, 0, null);
                tiedtDob.setText("");
            }else if (age.getYears() == 18){
                tiedtDob.setText(str);
            }
            else {
                tiedtDob.setText(str);
            }
        }
        else{
            tiedtDob.setText("");
        }
    }

    /**
     * OK action for the over-70 alert in onDateSet.
     */
    private void clearDob(DialogInterface dialogInterface, int i) {
        tiedtDob.setText("");
    }

    // Start of the Fragment lifecycle methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loan = getHostActivity().getVehicleLoan();
        stepCallback.onStepReset();
        customerResponse = getHostActivity().getCustomerResponse();

        tiedtAddress1.setFilters(new InputFilter[]{
                getHostActivity().alnumPunctuationFilter,
                new InputFilter.LengthFilter(50)});
        tiedtAddress2.setFilters(new InputFilter[]{
                getHostActivity().alnumPunctuationFilter,
                new InputFilter.LengthFilter(50)});

        // Order matters: listeners before filling so gender changes reach the spinner logic, and
        // tenure adapters before fillFromLoan restores their positions.
        setupListeners();
        buildFieldMap();
        setupTenureSpinners();
        // A loan with a gender has been through collectLoan on an earlier visit and wins over the
        // customer lookup, which in turn wins over the signed-in user.
        if (loan.getGender() != null) {
            fillFromLoan();
        } else if (customerResponse != null) {
            fillFromCustomer();
        } else {
            fillFromUser();
        }

        // Cached names are reused with pincode filling off; otherwise the presenter fetches them
        // and later calls onSalutationsLoaded with its own fill flag.
        if (salutationNames == null) {
            getHostActivity().getPresenter().fetchSalutations();
        } else {
            onSalutationsLoaded(salutationNames, salutationCodes, false);
        }
    }

    /**
     * Restores a loan saved by collectLoan, so it expects a non-null customer code and gender.
     * Residence choices are restored together with their flags, so Continue does not ask for them
     * again.
     */
    public final void fillFromLoan() {
        // Refill the form from the stored loan values.
        bookAppointmentNameTv.setText(loan.getName());
        bookAppointmentEmailTv.setText(loan.getEmailId());
        bookAppointmentMobileTv.setText(loan.getMobileNumber());

        if(loan.getCustomerCode().equals("")){
            tvCustomerCode.setVisibility(View.GONE);
        }else{
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + loan.getCustomerCode());
        }

        if(loan.getGender().equals("1")){
            rbMale.setChecked(true);
        }else if(loan.getGender().equals("2")){
            rbFemale.setChecked(true);
        }
        else {
            rbOthers.setChecked(true);
        }

        tiedtAddress1.setText(loan.getAddress1());
        tiedtAddress2.setText(loan.getAddress2());
        tiedtPhone.setText(loan.getAlternatePhone());
        tiedtPincode.setText(loan.getPincode());
        // The loan keeps the DOB month-first; the field shows it day-first.
        String dob = loan.getDob();
        if (dob != null && !dob.equals("")) {
            try {
                dob = new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("MM/dd/yyyy").parse(dob));
            } catch (ParseException e) {
            }
        }
        tiedtDob.setText(dob);
        // The positions saved by collectLoan through setRange are restored here.
        spinnerTenureInCurrentHouseYear.setSelection(getHostActivity().getRangeStart());
        spinnerTenureInCurrentHouseMonth.setSelection(getHostActivity().getRangeEnd());
        if (loan.getResidentialStatus() != null) {
            residentialStatusChosen = true;
            highlightResidentialStatus(loan.getResidentialStatus());
        }

        if (loan.getResidenceType() != null) {
            residenceTypeChosen = true;
            highlightResidenceType(loan.getResidenceType());
        }
    }

    /**
     * The month list is the prompt plus "0" to "11", 13 entries, so position p means p - 1 months;
     * the year list comes from buildYearOptions(10).
     */
    public final void setupTenureSpinners() {
        // Current House Tenure in Year
        int maxYear = 10;
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item,
                buildYearOptions(maxYear));
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseYear.setAdapter(yearAdapter);

        // Current House Tenure in months
        List<String> months = new ArrayList<String>();
        months.add(getResources().getString(R.string.select_month));
        for (int i = 0; i < 12; i++) {
            String month = String.valueOf(i);
            months.add(month);
        }

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, months);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTenureInCurrentHouseMonth.setAdapter(monthAdapter);
    }

    /**
     * Must be called before the fragment reaches onActivityCreated, which uses the callback
     * without a null check.
     */
    public void setStepCallback(VehicleLoanStep1Fragment.StepListener callback) {
        stepCallback = callback;
    }

    /**
     * Continue stores the collected loan in the host before validating, so the entered data is
     * kept even when a check fails. Checks run in a fixed order and stop at the first failure:
     * salutation against gender, empty date of birth, the presenter's basic checks, residential
     * status, residence type, both tenure prompts, a tenure of zero years and zero months, the
     * presenter's full checks, then the pincode flag.
     */
    @OnClick({R.id.btn_continue, R.id.btn_previous, R.id.tiedt_dob, R.id.img_calender, R.id.btn_resident, R.id.btn_non_resident, R.id.btn_owned, R.id.btn_parental_owned, R.id.btn_rented})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                clearErrors();
                loan = collectLoan();
                getHostActivity().setVehicleLoan(loan);
                // Male with salutation code 3, 4 or 45, or female with code 2, is refused before
                // any other check.
                if(loan.getGender().equals("1") && (loan.getSalutation().equals("3") || loan.getSalutation().equals("4") || loan.getSalutation().equals("45"))){
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                }
                else if(loan.getGender().equals("2") && (loan.getSalutation().equals("2"))){
                    getHostActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                }
                else  if(loan.getDob().isEmpty()){
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_dob);
                }
                else if (!getHostActivity().getPresenter().validateBasicDetails(loan)) {
                    showValidationErrors(getHostActivity().getPresenter().getValidationErrors());
                } else if (!residentialStatusChosen) {
                    getHostActivity().showSnackbarResource(R.string.choose_residential_status_txt);
                } else if (!residenceTypeChosen) {
                    getHostActivity().showSnackbarResource(R.string.choose_type_of_residence);
                }
                else if (spinnerTenureInCurrentHouseYear.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.year_cant_be_blank);
                }
                else if (spinnerTenureInCurrentHouseMonth.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.month_cant_be_blank);
                }
                else if (spinnerTenureInCurrentHouseYear.getSelectedItem().equals("0") && spinnerTenureInCurrentHouseMonth.getSelectedItem().equals("0")) {
                    getHostActivity().showAlertDialog(getString(R.string.alert),
                            getString(R.string.tenure_in_current_house_not_met),
                            false, R.string.ok, null, 0, null);
                }
                else if (!getHostActivity().getPresenter().validateFullDetails(loan)) {
                    showValidationErrors(getHostActivity().getPresenter().getValidationErrors());
                } else {
                    if (!loan.isValidPinCode()) {
                        tiedtPincode.setError(getResources().getString(R.string.invalid_pincode));
                        tiedtPincode.requestFocus();
                    } else {
                        getHostActivity().showStepFragment(3, true, "VehicleLoanStep3");
                    }
                }

                break;
            case R.id.btn_previous:
                getHostActivity().onBackPressed();
                break;
            // Both the date field and the calendar icon open the picker; the result arrives in
            // onDateSet.
            case R.id.tiedt_dob:
            case R.id.img_calender:
                getHostActivity().showDatePicker(tiedtDob, this);
                break;
            // Residential status codes are "1" for resident and "2" for non-resident; residence
            // type codes are "1" owned, "4" parental owned and "2" rented. The same strings go to
            // the loan and to the highlight methods, which match on them.
            case R.id.btn_resident:
                residentialStatusChosen = true;
                loan.setResidentialStatus("1");
                highlightResidentialStatus("1");
                break;
            case R.id.btn_non_resident:
                residentialStatusChosen = true;
                loan.setResidentialStatus("2");
                highlightResidentialStatus("2");
                break;
            case R.id.btn_owned:
                residenceTypeChosen = true;
                loan.setResidenceType("1");
                highlightResidenceType("1");
                break;
            case R.id.btn_parental_owned:
                residenceTypeChosen = true;
                loan.setResidenceType("4");
                highlightResidenceType("4");
                break;
            case R.id.btn_rented:
                residenceTypeChosen = true;
                loan.setResidenceType("2");
                highlightResidenceType("2");
                break;
        }
    }

    /**
     * The chosen button is filled black with white text and the other gets a grey border and grey
     * text; any value other than "1" or "2" changes nothing.
     */
    public final void highlightResidentialStatus(String status) {
        if (status.equalsIgnoreCase("1")) {
            btnResident.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnResident.setTextColor(Color.WHITE);
            btnNonResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnNonResident.setTextColor(getResources().getColor(R.color.grey));
        } else if (status.equalsIgnoreCase("2")) {
            btnNonResident.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnNonResident.setTextColor(Color.WHITE);
            btnResident.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnResident.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * Same styling over three buttons; any value other than "1", "4" or "2" changes nothing.
     */
    public final void highlightResidenceType(String type) {
        if (type.equalsIgnoreCase("1")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnOwned.setTextColor(Color.WHITE);
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnParentalOwned.setTextColor(getResources().getColor(R.color.grey));
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnRented.setTextColor(getResources().getColor(R.color.grey));
        } else if (type.equalsIgnoreCase("4")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnOwned.setTextColor(getResources().getColor(R.color.grey));
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnParentalOwned.setTextColor(Color.WHITE);
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnRented.setTextColor(getResources().getColor(R.color.grey));
        } else if (type.equalsIgnoreCase("2")) {
            btnOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnOwned.setTextColor(getResources().getColor(R.color.grey));
            btnParentalOwned.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
            btnParentalOwned.setTextColor(getResources().getColor(R.color.grey));
            btnRented.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
            btnRented.setTextColor(Color.WHITE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as in onActivityCreated, so returning to this step resets
        // the step state again.
        stepCallback.onStepReset();
    }
}
