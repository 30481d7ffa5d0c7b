/*
 * Runs the first step of a personal-loan application form: it shows the customer's identity,
 * collects gender, date of birth, address, landmark, phone and pincode, and chains state, district
 * and city spinners. Data flows both ways with the host activity's presenter. The fragment asks it
 * for lead history, customer searches, districts and cities, and the presenter answers through the
 * Step1View callbacks (onLeadStageAction, onCustomersFound, setStates, setDistricts, setCities).
 * On Continue, the form is copied into the shared PersonalLoan, checked in a fixed order, and
 * handed to step 2 on the back stack. The spinner adapters and id lists stay on the fragment
 * instance, so a view recreated after returning from step 2 reuses them instead of fetching again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import nbfs.app.shared.ui.screen.personalloan.PersonalLoanContract;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.common.core.ui.dialog.CustomerSelectionDialog;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest;
import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.request.StateDetailRequest;
import in.lantalor.genericnbfsapp.data.api.response.CustomerSearchResponse;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.PersonalLoan;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Spinner position 0 in every location spinner is a placeholder entry, so each id list is offset
 * by one: adapter position p maps to ids.get(p - 1), and an id found at index i is selected with
 * setSelection(i + 1).
 */
public class PersonalLoanStep1Fragment extends BaseActivityFragment<PersonalLoanActivity> implements DatePickerDialog.OnDateSetListener, PersonalLoanContract.Step1View {

    @BindView(R.id.spinner_state)
    public AppCompatSpinner spinnerState;
    @BindView(R.id.spinner_district)
    public AppCompatSpinner spinnerDistrict;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.rb_others)
    public RadioButton rbOthers;
    @BindView(R.id.rg_gender)
    public RadioGroup radioGroupGender;
    @BindView(R.id.tiedt_address1)
    public TextInputEditText tiedtAddress1;
    @BindView(R.id.tiedt_address2)
    public TextInputEditText tiedtAddress2;
    @BindView(R.id.tiedt_landmark)
    public TextInputEditText tiedtLandmark;
    @BindView(R.id.tiedt_phone)
    public TextInputEditText tiedtPhone;
    @BindView(R.id.tiedt_pincode)
    public TextInputEditText tiedtPincode;
    @BindView(R.id.btn_reset)
    public AppCompatButton btnReset;
    @BindView(R.id.book_appointment_name_tv)
    public TextView bookAppointmentNameTv;
    @BindView(R.id.book_appointment_email_tv)
    public TextView bookAppointmentEmailTv;
    @BindView(R.id.book_appointment_mobile_tv)
    public TextView bookAppointmentMobileTv;
    @BindView(R.id.edit_button)
    public AppCompatImageButton editButton;
    @BindView(R.id.tiedt_dob)
    public TextInputEditText tiedtDob;
    @BindView(R.id.spinner_city)
    public AppCompatSpinner spinnerCity;
    @BindView(R.id.img_calender)
    public ImageView imgCalender;
    @BindView(R.id.tv_customer_code)
    public TextView tvCustomerCode;

    /**
     * Holds the state id most recently picked in the state spinner; the city listener compares
     * each chosen city's state against it.
     */
    public String selectedStateId = " ";
    public ArrayAdapter<String> stateAdapter, districtAdapter, cityAdapter;
    /**
     * Parallel to the city spinner entries after the placeholder: cityStateIds.get(p - 1) is the
     * state that the city at position p belongs to.
     */
    public List<Integer> cityStateIds;
    /**
     * Id lists parallel to the adapter entries after each placeholder, replaced whenever the
     * presenter delivers a new list.
     */
    public List<String> stateIds, districtIds, cityIds;
    /**
     * Ids to preselect once the matching list arrives: populateCustomer sets them from the
     * customer record, and fillLoanFromForm overwrites them with the current spinner choice.
     */
    public int stateId, districtId;
    public Unbinder binder;
    /**
     * Passed on unchanged to the step 2 fragment, so both steps report to the same listener.
     */
    public PersonalLoanStep1Fragment.StepListener listener;
    /**
     * Shared with step 2 through openStep2; its name stays null until the first Continue, which is
     * what onCreateView uses to tell a first visit from a return.
     */
    public PersonalLoan loan = new PersonalLoan();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_loan_step1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first, because every line below uses the bound views.
        binder = ButterKnife.bind(this, view);

        // Both address lines and the landmark accept only the characters allowed by the host
        // activity's shared filter.
        tiedtAddress1.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter});
        tiedtAddress2.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter});
        tiedtLandmark.setFilters(new InputFilter[]{getHostActivity().alnumPunctuationFilter});

        // Runs before the branch below because it attaches this fragment to the presenter, and the
        // presenter's callbacks need that before any request is made.
        initCustomerDetails();
        initFieldMap();

        // A null name means Continue has never copied the form into the loan. Only then are fresh
        // adapters built and the lead history requested by the customer's mobile number; otherwise
        // the adapters already filled earlier are put back on the new spinners.
        if (loan.getName() == null) {

            setupSpinnerAdapters();
            getHostActivity().getPresenter().fetchLeadHistory(new HistoryListRequest(getHostActivity().getLoanDetails().getCustomer().mobileNumber));
        } else {

            restoreSpinnerAdapters();
        }

        return view;
    }

    /**
     * Carried through both steps; onResumed is fired from onResume each time this step comes back
     * to the front.
     */
    public interface StepListener {
        void onCompleted();

        void onCancelled();

        void onResumed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched until onCreateView binds them
        // again.
        binder.unbind();
    }

    /**
     * Answer to the blocked-lead alert: the whole activity closes, because no new application may
     * be started.
     */
    private void onBlockedLeadOk(DialogInterface d, int i) {
        getHostActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null)
            listener.onResumed();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onAmountsLoaded(ArrayMap<Integer, Integer> arrays) {

    }

    // OPEN CALENDER
    public void showDatePicker() {

        // The dialog opens on today and max is capped at today, so a future birth date cannot be
        // picked; age limits are checked afterwards in onDateSet.
        Calendar now = Calendar.getInstance();
        Calendar max = Calendar.getInstance();


        max.set(Calendar.YEAR, now.get(Calendar.YEAR));
        max.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        max.set(Calendar.MONTH, now.get(Calendar.MONTH));

        DatePickerDialog time = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        time.setMaxDate(max);
        time.show(getHostActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    @OnClick({R.id.btn_continue, R.id.btn_reset, R.id.tiedt_dob, R.id.img_calender})
    public void onViewClicked(View view) {
        // The date field and the calendar icon both open the same picker.
        switch (view.getId()) {
            case R.id.btn_continue:
                // Errors left over from the previous attempt are cleared first, so only the error
                // from this attempt stays visible.
                clearFieldErrors();

                // fillLoanFromForm writes into the very object it is given, so this.loan itself
                // gets updated; the presenter's validators and step 2 all see that same instance.
                PersonalLoan loan = this.loan;
                fillLoanFromForm(loan);
                this.loan = loan;

                // Checks stop at the first failure, in this order: date of birth, the presenter's
                // basic address check, state, district, city, then the presenter's address check.
                // A spinner left on its placeholder puts "0" in the loan, which triggers the
                // matching snackbar.
                if (this.loan.getDob().isEmpty())
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_dob);
                else if (!getHostActivity().getPresenter().validateBasicDetails(this.loan))
                    showAddressErrors(getHostActivity().getPresenter().getFieldErrors());
                else if (this.loan.getState().equals("0")) {
                    // Hides the keyboard before the state snackbar appears, with tiedtAddress2 as
                    // the reference view.
                    getHostActivity().hideKeyboard(tiedtAddress2);
                    getHostActivity().showSnackbarResource(R.string.create_loan_valid_state);
                } else if (this.loan.getDistrict().equals("0"))
                    getHostActivity().showSnackbarResource(R.string.personal_loan_valid_district);
                else if (this.loan.getCity().equals("0"))
                    getHostActivity().showSnackbarResource(R.string.create_loan_valid_city);
                else if (!getHostActivity().getPresenter().validateAddress(this.loan))
                    showLocationErrors(getHostActivity().getPresenter().getFieldErrors());
                else {
                    // Reached only after every check has passed.
                    openStep2(this.loan);
                }
                break;
            case R.id.btn_reset:
                resetForm();
                break;
            case R.id.tiedt_dob:
                showDatePicker();
                break;
            case R.id.img_calender:
                showDatePicker();
                break;
        }
    }

    @Override
    public void onLeadStageAction(String stage) {
        // Lead stages 11 and 12 ask the user to confirm: Yes searches the customer with overwrite
        // set to true, and No closes the activity. blockRequest allows only closing. allowRequest
        // searches straight away without overwrite. Any other stage string is ignored.
        switch (stage) {
            case "leadStage11":
                getHostActivity().showAlertDialog(getActivity().getResources().getString(R.string.alert),
                        getActivity().getResources().getString(R.string.lead_stage_11), false, R.string.yes,
                        (dialog, which) -> onLeadStage11Yes(dialog, which),
                        R.string.no, (dialog, which) -> onLeadStage11No(dialog, which));
                break;
            case "leadStage12":
                getHostActivity().showAlertDialog(getActivity().getResources().getString(R.string.alert),
                        getActivity().getResources().getString(R.string.lead_stage_12), false, R.string.yes,
                        (dialog, which) -> onLeadStage12Yes(dialog, which),
                        R.string.no, (dialog, which) -> onLeadStage12No(dialog, which));
                break;
            case "blockRequest":
                getHostActivity().showAlertDialog(getString(R.string.alert), getString(R.string.personal_loan_lead_exists), false, R.string.ok,
                        (dialog, which) -> onBlockedLeadOk(dialog, which), 0, null);
                break;
            case "allowRequest":
                searchCustomer(false);
                break;
        }
    }

    /**
     * Both Yes handlers do the same thing: they rerun the customer search with overwrite enabled.
     */
    private void onLeadStage11Yes(DialogInterface d, int i) {
        searchCustomer(true);
    }

    private void onLeadStage11No(DialogInterface d, int i) {
        getHostActivity().finish();
    }

    private void onLeadStage12Yes(DialogInterface d, int i) {
        searchCustomer(true);
    }

    private void onLeadStage12No(DialogInterface d, int i) {
        getHostActivity().finish();
    }

    // SEARCH FOR CUSTOMER
    public final void searchCustomer(final boolean overwrite) {
        // The search always uses the mobile number from the host activity's loan details, not the
        // number shown on screen, which populateCustomer may have replaced.
        CustomerSearchRequest customerSearchRequest = new CustomerSearchRequest();
        customerSearchRequest.setMobileNumber(getHostActivity().getLoanDetails().getCustomer().mobileNumber);
        getHostActivity().getPresenter().searchCustomer(customerSearchRequest, overwrite);
    }

    public void openStep2(PersonalLoan loan) {
        // Step 2 gets the same StepListener and receives the loan as the "personalLoan" parcelable
        // argument.
        PersonalLoanStep2Fragment fragment = new PersonalLoanStep2Fragment();
        fragment.setStepListener(listener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("personalLoan", loan);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getHostActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        // replace removes this fragment's view; addToBackStack lets Back bring it back, and
        // onCreateView then runs again on the restore path.
        transaction.replace(R.id.main_layout, fragment, "PersonalLoanStep2 Fragment");
        transaction.addToBackStack("PersonalLoanStep2");
        transaction.commit();
    }

    public void clearFieldErrors() {
        tiedtAddress1.setError(null);
        tiedtAddress2.setError(null);
        tiedtLandmark.setError(null);
        tiedtPhone.setError(null);
        tiedtPincode.setError(null);
    }

    /**
     * Returns every field to its default: male selected, empty texts, and all spinners on their
     * placeholders.
     */
    public final void resetForm() {
        rbMale.setChecked(true);
        tiedtDob.setText("");
        tiedtAddress1.setText("");
        tiedtAddress2.setText("");
        spinnerState.setSelection(0);
        spinnerDistrict.setSelection(0);
        spinnerCity.setSelection(0);
        tiedtLandmark.setText("");
        tiedtPhone.setText("");
        tiedtPincode.setText("");
        // Zeroing districtId means the next district list finds no match (indexOf gives -1) and
        // stays on its placeholder, instead of jumping back to an earlier district.
        districtId = 0;
    }

    // CUSTOMER DETAILS
    public final void initCustomerDetails() {
        // Starts from the profile held in the host activity's loan details; a later single search
        // result can overwrite these views through populateCustomer.
        editButton.setVisibility(View.INVISIBLE);
        rbMale.setChecked(true);
        getHostActivity().getPresenter().attachView(this);
        bookAppointmentNameTv.setText(getHostActivity().getLoanDetails().getCustomer().getFullName());
        bookAppointmentEmailTv.setText(getHostActivity().getLoanDetails().getCustomer().email);
        bookAppointmentMobileTv.setText(getHostActivity().getLoanDetails().getCustomer().mobileNumber);

        // The customer-code line appears only when the loan details carry a code id; otherwise it
        // is removed from the layout.
        if(getHostActivity().getLoanDetails().getCustomer().muthoot_id == null) {
            tvCustomerCode.setVisibility(View.GONE);
        } else {

            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + getHostActivity().getLoanDetails().getCustomer().muthoot_id);
        }
    }

    public final void showAddressErrors(ArrayMap<Integer, Integer> errors) {
        for (Map.Entry<Integer, Integer> entry : errors.entrySet()) {
            if (entry.getKey() == 0) {
                tiedtAddress1.setError(getString(entry.getValue()));
                tiedtAddress1.requestFocus();
                break;
            } else if (entry.getKey() == 1) {
                tiedtAddress2.setError(getString(entry.getValue()));
                tiedtAddress2.requestFocus();
                break;
            }
        }
    }

    /**
     * Same scheme as showAddressErrors, but for key 2 (landmark) and key 3 (pincode); key 2 wins
     * when both are present.
     */
    public final void showLocationErrors(ArrayMap<Integer, Integer> errors) {
        for (Map.Entry<Integer, Integer> entry : errors.entrySet()) {
            if (entry.getKey() == 2) {
                tiedtLandmark.setError(getString(entry.getValue()));
                tiedtLandmark.requestFocus();
                break;
            } else if (entry.getKey() == 3) {
                tiedtPincode.setError(getString(entry.getValue()));
                tiedtPincode.requestFocus();
                break;
            }
        }
    }

    @Override
    public void onCustomersFound(List<CustomerSearchResponse> customers) {
        // An empty result list is treated as a failure: loading is hidden and a generic error
        // snackbar appears.
        if (customers.isEmpty()) {
            getHostActivity().getPresenter().hideLoading();
            getHostActivity().showSnackbarMessage(getActivity().getString(R.string.something_went_wrong));
            return;
        }
        getHostActivity().getPresenter().hideLoading();
        int customersCount = customers.size();

        // With several matches the user picks one in a selection dialog that cannot be cancelled,
        // has no title and has a transparent background. A single match fills the form directly.
        if (customersCount > 1) {
            Dialog dialog = new CustomerSelectionDialog(getHostActivity(), this, customers);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else if (customersCount == 1) {
            CustomerSearchResponse customer = customers.get(0);
            populateCustomer(customer);
        }
    }

    public void populateCustomer(CustomerSearchResponse customer) {
        // The customer id and salutation are stored in the loan at once, while name, email and
        // mobile go only to the views; fillLoanFromForm reads them back from those views later.
        loan.setCustomerId(String.valueOf(customer.customerid));
        loan.setSalutation(String.valueOf(customer.salutation));
        bookAppointmentNameTv.setText(customer.custName);

        if (customer.email == null) {
            bookAppointmentEmailTv.setVisibility(View.GONE);
        } else {
            bookAppointmentEmailTv.setVisibility(View.VISIBLE);
            bookAppointmentEmailTv.setText(customer.email);
        }
        bookAppointmentMobileTv.setText(customer.mobile2);

        if(customer.custCode == null) {

            tvCustomerCode.setVisibility(View.GONE);
        } else {

            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + customer.custCode);
        }

        // Gender codes: 1 selects male, 2 selects female, and any other value selects others.
        // fillLoanFromForm maps these back to "1", "2" and "3".
        if (customer.gender.equals(1))
            rbMale.setChecked(true);
        else if (customer.gender.equals(2))
            rbFemale.setChecked(true);
        else
            rbOthers.setChecked(true);

        String dateFrom = customer.dob; //Get date from response

        Date date = null;
        // The response date is parsed, then rewritten as dd/MM/yyyy for the field. If dob is null
        // or does not parse, dateString is "", parsing "" again fails, date1 stays null, and the
        // field ends up cleared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        try {
            date = dateFrom == null ? null : sdf.parse(dateFrom);
        } catch (ParseException e) {
        }

        sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateString = date == null ? "" : sdf.format(date);

        Date date1 = null;
        try {
            // Parses the displayed text back into a Date, so the age check below uses exactly what
            // the field would show.
            date1 = sdf.parse(dateString);
        } catch (ParseException e) {
        }
        boolean isAgeValid = false;

        // Only ages from 21 up to exactly 60 are accepted
        if (date1 != null) {

            Age age = FormatUtils.calculateAge(date1);
            // Example: 60 years 0 months 0 days passes, but 60 years 0 months 3 days fails. An age
            // of 20 years 11 months fails, and any age from 21 up to 59 passes.
            if (age.getYears() > 60) {
                isAgeValid = false;
            } else if (age.getYears() == 60) {
                if (age.getMonths() > 0)
                    isAgeValid = false;
                else if (age.getDays() > 0)
                    isAgeValid = false;
                else {
                    isAgeValid = true;
                }
            } else if (age.getYears() < 21) {
                isAgeValid = false;
            } else if (age.getYears() == 21) {
                isAgeValid = true;
            } else if (age.getYears() >= 21) {
                isAgeValid = true;
            }
        }

        // A customer outside the age range still fills every other field; only the date of birth
        // is left blank, and Continue then stops at the date check.
        if (isAgeValid) {
            tiedtDob.setText(dateString);
        } else {
            tiedtDob.setText("");
        }

        tiedtAddress1.setText(customer.address1);
        tiedtAddress2.setText(customer.address2);
        tiedtPincode.setText(customer.pinCode);
        stateId = customer.stateid;
        districtId = customer.districtid;
        // stateIds is still null if states have not arrived yet. In that case setStates applies
        // the saved stateId later; if the id is not in the list, indexOf gives -1 and the
        // placeholder stays selected.
        if (stateIds != null) {
            int stateIdIndex = stateIds.indexOf(stateId + "");
            spinnerState.setSelection(stateIdIndex + 1);
        }
        // The landmark comes from the host activity's stored profile, not from the search result.
        String mLandmark = getHostActivity().getLoanDetails().getCustomer().profile.landMark;
        if (mLandmark != null) {
            tiedtLandmark.setText(mLandmark);
        } else {
            tiedtLandmark.setText("");
        }
    }

    public final void initFieldMap() {
        // Keys 0 to 3 are the same field keys that showAddressErrors and showLocationErrors read
        // from the presenter's error map.
        SimpleArrayMap fields = new SimpleArrayMap<>();
        fields.put(0, tiedtAddress1);
        fields.put(1, tiedtAddress2);
        fields.put(2, tiedtLandmark);
        fields.put(3, tiedtPincode);
    }

    /**
     * Copies the whole form into the given loan and returns it. Name, email, mobile and customer
     * code are read from the text views, so a code comes in as the full "Customer Code : ..."
     * label text.
     */
    public final PersonalLoan fillLoanFromForm(PersonalLoan loan) {
        loan.setName(bookAppointmentNameTv.getText().toString());
        loan.setEmailId(bookAppointmentEmailTv.getText().toString());
        loan.setMobileNumber(bookAppointmentMobileTv.getText().toString());
        loan.setCustomerCode(tvCustomerCode.getText().toString());

        // Female is checked first, then male; anything else, including nothing checked, becomes
        // "3".
        String gender;
        if (rbFemale.isChecked()) {
            gender = "2";
        } else if (rbMale.isChecked()) {
            gender = "1";
        } else {
            gender = "3";
        }
        loan.setGender(gender);
        // The check reads this.loan, which is the same object as the parameter when called from
        // onViewClicked. A salutation already set by populateCustomer is kept; otherwise the
        // gender code is used as the salutation.
        if (this.loan.getSalutation() == null) {
            loan.setSalutation(loan.getGender());
        }
        // The field holds day-first dates and the loan stores them month-first. Example:
        // "5/3/1990" parses as 5 March 1990 and is stored as "03/05/1990". An empty field stays
        // "".
        String dob = tiedtDob.getText().toString();
        if (!dob.equals("")) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = inputFormat.parse(dob);
            } catch (ParseException e) {
            }
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
            dob = outputFormat.format(date);
        }
        loan.setDob(dob);
        loan.setAddress1(tiedtAddress1.getText().toString());
        loan.setAddress2(tiedtAddress2.getText().toString());
        String state = "0";
        // A placeholder selection stores "0", which the Continue checks reject. Otherwise the id
        // is looked up with the one-slot offset and also saved in stateId.
        if (spinnerState.getSelectedItemPosition() == 0) {
            loan.setState(state);
        } else {
            // Integer.parseInt throws NumberFormatException if the stored id is not a whole
            // number.
            state = stateIds.get(spinnerState.getSelectedItemPosition() - 1);
            stateId = Integer.parseInt(state);
            loan.setState(state);
        }

        String district = "0";
        if (spinnerDistrict.getSelectedItemPosition() == 0) {
            loan.setDistrict(district);
        } else {
            district = districtIds.get(spinnerDistrict.getSelectedItemPosition() - 1);
            districtId = Integer.parseInt(district);
            loan.setDistrict(district);
        }

        String city = "0";
        if (spinnerCity.getSelectedItemPosition() == 0) {
            loan.setCity(city);
        } else {
            city = cityIds.get(spinnerCity.getSelectedItemPosition() - 1);
            // Parsing the city id throws NumberFormatException if it is not numeric, so such an id
            // never reaches the loan.
            Double.parseDouble(city);
            loan.setCity(city);
        }

        loan.setLandmark(tiedtLandmark.getText().toString());
        loan.setAlternatePhone(tiedtPhone.getText().toString());
        loan.setPincode(tiedtPincode.getText().toString());
        // The unit code is always left empty at this step.
        loan.setUnitCode("");
        return loan;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The month is zero-based, hence the + 1, and nothing is zero-padded. Example: day 5,
        // month 2, year 1990 gives "5/3/1990", which dd/MM/yyyy still parses, and that unpadded
        // text is what the field shows.
        String date = day + "/" + (month + 1) + "/" + year;

        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date22 = null;

        try {
            date22 = inputFormat.parse(date);
        } catch (ParseException e) {
        }

        // A date that does not parse clears the field, so no stale value remains.
        if (date22 == null) {
            tiedtDob.setText("");
            return;
        }

        Age age = FormatUtils.calculateAge(date22);

        // These are the same age limits as in populateCustomer, but here a rejected date raises an
        // alert and leaves the previous field text unchanged, rather than clearing it.
        if (age.getYears() > 60) {
            getHostActivity().showAlertDialog(getString(R.string.alert),
                    getString(R.string.personal_loan_age_validation1), false, R.string.ok, null, 0, null);
        } else if (age.getYears() == 60) {
            if (age.getMonths() > 0)
                getHostActivity().showAlertDialog(getString(R.string.alert),
                        getString(R.string.personal_loan_age_validation1), false, R.string.ok, null, 0, null);
            else if (age.getDays() > 0)
                getHostActivity().showAlertDialog(getString(R.string.alert),
                        getString(R.string.personal_loan_age_validation1), false, R.string.ok, null, 0, null);
            else {
                tiedtDob.setText(date);
            }
        } else if (age.getYears() < 21) {
            getHostActivity().showAlertDialog(getString(R.string.alert),
                    getString(R.string.personal_loan_age_validation2), false, R.string.ok, null, 0, null);
        } else if (age.getYears() == 21) {
            tiedtDob.setText(date);
        } else if (age.getYears() >= 21) {
            tiedtDob.setText(date);
        }
    }

    @Override
    public void setStates(List<String> states, List<String> stateIds, List<String> ids) {
        // An empty list is ignored: the adapter keeps only its placeholder and no state listener
        // is attached.
        if (states.size() == 0) {
            return;
        }
        stateAdapter.addAll(states);
        stateAdapter.notifyDataSetChanged();
        // The id list is stored after the names are added, keeping both aligned one to one behind
        // the placeholder.
        this.stateIds = stateIds;

        // A stateId saved earlier from a customer record is selected as soon as its list is
        // available; zero means nothing is pending.
        if (stateId > 0) {
            int stateIdIndex = stateIds.indexOf(stateId + "");
            spinnerState.setSelection(stateIdIndex + 1);
        }

        // The listener is attached only now, because onItemSelected reads stateIds and would fail
        // before the list exists.
        setStateListener();
    }

    @Override
    public void setDistricts(List<String > districts, List<String> districtIds) {

        // A count above 1 means districts from an earlier state are still listed; they are cleared
        // back to the placeholder before the new list is added.
        if (districtAdapter.getCount() > 1) {
            districtAdapter.clear();
            districtAdapter.add(getResources().getString(R.string.select_district_txt));
            spinnerDistrict.setSelection(0);
        }

        if (districts.size() == 0) {
            return;
        }


        this.districtIds = districtIds;
        districtAdapter.addAll(districts);
        districtAdapter.notifyDataSetChanged();
        // Selects the pending districtId. If it is missing, for example 0 after resetForm, indexOf
        // gives -1 and the placeholder stays.
        int districtIdIndex = districtIds.indexOf(districtId + "");
        spinnerDistrict.setSelection(districtIdIndex + 1);
    }

    @Override
    public void setCities(List<String> cities, List<String> cityIds, List<Integer> cityStateIds) {
        // Like setDistricts, earlier cities are removed, leaving only the placeholder, before the
        // new list is added.
        if (cityAdapter.getCount() > 1) {
            cityAdapter.clear();
            cityAdapter.add(getResources().getString(R.string.select_city_txt));
            spinnerCity.setSelection(0);
        }
        if (cities.size() == 0) {
            return;
        }
        // cityStateIds and cityIds are replaced together with the adapter contents, so positions
        // stay aligned for the city listener.
        this.cityStateIds = cityStateIds;
        this.cityIds = cityIds;
        cityAdapter.addAll(cities);
        cityAdapter.notifyDataSetChanged();
        setCityListener();

        // After each non-empty city list, another fetchCities request is sent with the fixed
        // argument "1".
        getHostActivity().getPresenter().fetchCities(new StateDetailRequest("1"));
    }


    /**
     * Each adapter starts with exactly one entry, the placeholder prompt; the count > 1 checks in
     * setDistricts and setCities rely on that.
     */
    public void setupSpinnerAdapters() {

        List<String> stateItems = new ArrayList<>();
        stateItems.add(getResources().getString(R.string.select_state_txt));
        stateAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, stateItems);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(stateAdapter);

        List<String> districtItems = new ArrayList<>();
        districtItems.add(getResources().getString(R.string.select_district_txt));
        districtAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, districtItems);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(districtAdapter);

        List<String> cityItems = new ArrayList<>();
        cityItems.add(getResources().getString(R.string.select_city_txt));
        cityAdapter = new ArrayAdapter<>(getHostActivity(), android.R.layout.simple_spinner_item, cityItems);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(cityAdapter);
    }
    public final void setStateListener() {
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder does nothing, so the district list and selectedStateId
                // keep their previous values.
                if (position != 0) {

                    DistrictDetails request = new DistrictDetails();
                    // The id at position - 1 is both sent to the presenter for its districts and
                    // remembered for the city check.
                    request.stateId = stateIds.get(position - 1);
                    selectedStateId = stateIds.get(position - 1);

                    getHostActivity().getPresenter().fetchDistricts(request);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Warns when the chosen city does not belong to the selected state
    public final void setCityListener() {
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A city at position p is checked only when a real state is selected. Its state
                // id, cityStateIds.get(p - 1), is compared with selectedStateId, rounded from a
                // float string: "12" becomes 12, and a city in state 14 raises the alert while
                // keeping the selection.
                if (position != 0 && spinnerState.getSelectedItemPosition() > 0)

                    if (Math.round(Float.parseFloat(selectedStateId)) != cityStateIds.get(position - 1)) {
                        getHostActivity().showAlertDialog(getResources().getString(R.string.alert), getResources().getString(R.string.location_state_validation),
                                true, R.string.ok, null, 0, null);
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setStepListener(PersonalLoanStep1Fragment.StepListener listener) {
        this.listener = listener;
    }

    /**
     * Reuses the adapters, which still hold the lists loaded on the first visit, so no new network
     * requests are made.
     */
    public final void restoreSpinnerAdapters() {
        spinnerState.setAdapter(stateAdapter);
        spinnerDistrict.setAdapter(districtAdapter);
        spinnerCity.setAdapter(cityAdapter);

        // The listeners are attached one second later, so selection callbacks from the spinners
        // being laid out again do not reach them. Any exception while attaching is caught and
        // ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setCityListener();
                    setStateListener();
                } catch (Exception e) {

                }
            }
        }, 1000);
    }
}
