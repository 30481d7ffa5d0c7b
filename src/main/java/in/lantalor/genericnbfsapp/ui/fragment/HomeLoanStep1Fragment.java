/*
 * Collects the first step of a home loan application: applicant identity, gender with a matching
 * salutation, date of birth and address, then hands the filled HomeLoan to the second step. When
 * the view is created fresh, it asks the activity's presenter for loan history and gets results
 * back through the listener callbacks. A found customer prefills the form, loaded salutations
 * trigger the state request, a chosen state triggers districts, and loaded districts trigger
 * cities. State, district and city spinners have a placeholder at position zero, so their id lists
 * are read at position minus one. The continue button validates in a fixed order and only then
 * opens step two.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentTransaction;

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
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.base.core.ui.activity.homeloan.HomeLoanView;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.common.core.ui.dialog.CustomerSelectionDialog;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.StateDetailRequest;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanGetCustomerListResponse;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the presenter's customer-list callbacks and the date picker's listener, so presenter
 * results and picked dates both arrive on this fragment.
 */
public class HomeLoanStep1Fragment extends BaseActivityFragment<HomeLoanActivity> implements HomeLoanView.CustomerListListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tv_customer_code)
    public TextView tvCustomerCode;
    @BindView(R.id.book_appointment_name_tv)
    public TextView bookAppointmentNameTv;
    @BindView(R.id.book_appointment_email_tv)
    public TextView bookAppointmentEmailTv;
    @BindView(R.id.book_appointment_mobile_tv)
    public TextView bookAppointmentMobileTv;
    @BindView(R.id.edit_button)
    public AppCompatImageButton editButton;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.rb_others)
    public RadioButton rbOthers;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.spinner_salutation)
    public AppCompatSpinner spinnerSalutation;
    @BindView(R.id.tiedt_address1)
    public TextInputEditText tiedtAddress1;
    @BindView(R.id.til_addr1)
    public TextInputLayout tilAddr1;
    @BindView(R.id.tiedt_address2)
    public TextInputEditText tiedtAddress2;
    @BindView(R.id.til_addr2)
    public TextInputLayout tilAddr2;
    @BindView(R.id.spinner_state)
    public AppCompatSpinner spinnerState;
    @BindView(R.id.spinner_district)
    public AppCompatSpinner spinnerDistrict;
    @BindView(R.id.spinner_city)
    public AppCompatSpinner spinnerCity;
    @BindView(R.id.tiedt_landmark)
    public TextInputEditText tiedtLandmark;
    @BindView(R.id.tiedt_phone)
    public TextInputEditText tiedtPhone;
    @BindView(R.id.til_phone)
    public TextInputLayout tilPhone;
    @BindView(R.id.tiedt_pincode)
    public TextInputEditText tiedtPincode;
    @BindView(R.id.til_pincode)
    public TextInputLayout tilPincode;
    @BindView(R.id.btn_continue)
    public AppCompatButton btnContinue;
    @BindView(R.id.btn_reset)
    public AppCompatButton btnReset;
    @BindView(R.id.tiedt_dob)
    public TextInputEditText tiedtDob;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Shared with the step two fragment in openStep2 and told of step changes on each resume.
     */
    public StepListener listener;
    /**
     * Kept across view recreation. Its name stays null until collectLoanDetails runs, which is how
     * onCreateView tells a first visit from a return from step two.
     */
    public HomeLoan homeLoan = new HomeLoan();
    public ArrayAdapter<String> stateAdapter;
    public ArrayAdapter<String> salutationAdapter;
    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> cityAdapter;
    /**
     * stateId and districtId hold the ids to preselect when the state and district lists arrive.
     * They come from a found customer and are refreshed from the spinners by collectLoanDetails.
     */
    public int stateId;
    public int districtId;
    /**
     * Same order as the salutation adapter, which has no placeholder, so a spinner position
     * indexes this list directly.
     */
    public List<Integer> salutationIds;
    /**
     * stateIds, districtIds and cityIds line up with their spinners shifted by one, because each
     * of those spinners shows a placeholder at position zero.
     */
    public List<String> stateIds;
    public List<String> districtIds;
    public List<String> cityIds;
    public List<Integer> cityCodes;
    /**
     * Set when a state is chosen and read when its districts arrive, to request that state's
     * cities.
     */
    public String stateIdForDistricts = " ";
    /**
     * genderChangedByUser and salutationSetByListener stop the gender group and the salutation
     * spinner from driving each other in a loop.
     */
    public boolean genderChangedByUser;
    public boolean salutationSetByListener = false;


    private void clearGenderFlag() {
        genderChangedByUser = false;
    }

    /**
     * Runs on each gender change. Unless the salutation listener is the one checking the button,
     * it marks the change as user-made and moves the salutation spinner to the matching id. Male
     * and any other choice go to id 2, and female goes to id 3.
     */
    private void onGenderChecked(RadioGroup radioGroup, int id) {
        if (!salutationSetByListener) {
            genderChangedByUser = true;
            if (salutationAdapter != null && salutationIds != null) {
                // salutation id 2 goes with male, 3 with female
                if (id == R.id.rb_male) {
                    spinnerSalutation.setSelection(salutationIds.indexOf(2));
                } else if (id == R.id.rb_female) {
                    spinnerSalutation.setSelection(salutationIds.indexOf(3));
                } else {
                    spinnerSalutation.setSelection(salutationIds.indexOf(2));
                }
            }
        }
        // The flag is cleared one second later rather than at once, because the spinner reports
        // its new selection through a later callback. While the flag is set, that callback leaves
        // the gender alone.
        new Handler().postDelayed(this::clearGenderFlag, 1000);
    }

    /**
     * Any exception from attaching the listener is swallowed. This runs one second after the view
     * was set up, and by then the view may have been destroyed and unbound.
     */
    private void retryStateListener() {
        try {
            setupStateListener();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the date picker at today when the field is empty, otherwise at the date already typed
     * in day/month/year order. The picker counts months from zero, so month 5 in "14/05/1990"
     * opens as month index 4.
     */
    public void showDobPicker() {
        Calendar Dateofbirth = Calendar.getInstance();
        // A copy of today's year, month and day, used as the picker's maximum so no future date
        // can be chosen.
        Calendar LIMITAGE = Calendar.getInstance();
        LIMITAGE.set(Calendar.YEAR, Dateofbirth.get(Calendar.YEAR));
        LIMITAGE.set(Calendar.DAY_OF_MONTH, Dateofbirth.get(Calendar.DAY_OF_MONTH));
        LIMITAGE.set(Calendar.MONTH, Dateofbirth.get(Calendar.MONTH));
        DatePickerDialog dpd;

        if (Objects.requireNonNull(tiedtDob.getText()).toString().isEmpty()) {
            dpd = DatePickerDialog.newInstance(this, Dateofbirth.get(Calendar.YEAR),
                    Dateofbirth.get(Calendar.MONTH), Dateofbirth.get(Calendar.DAY_OF_MONTH));
        } else {
            String[] extractDate = tiedtDob.getText().toString().split("/");
            int date1 = Integer.parseInt(extractDate[0]);
            int month1 = Integer.parseInt(extractDate[1]);
            int year1 = Integer.parseInt(extractDate[2]);
            dpd = DatePickerDialog.newInstance(this, year1, month1 - 1, date1);
        }
        dpd.setMaxDate(LIMITAGE);
        dpd.show(getBaseActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Dialog button handler that closes the whole activity when a lead already exists.
     */
    private void finishAfterLeadExists(DialogInterface dialog, int which) {
        getBaseActivity().finish();
    }

    /**
     * Passes the collected loan to step two as the "homeLoan" parcelable and hands over the same
     * step listener. The replacement goes on the back stack, so Back returns to this fragment. Its
     * kept homeLoan then makes onCreateView restore the spinners rather than rebuild them.
     */
    public void openStep2(HomeLoan homeLoan) {
        HomeLoanStep2Fragment fragment = new HomeLoanStep2Fragment();
        fragment.setStepListener(listener);
        Bundle extras = new Bundle();
        extras.putParcelable("homeLoan", homeLoan);
        fragment.setArguments(extras);
        FragmentTransaction fragmentTransaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.main_layout, fragment, "HomeLoanStep2 Fragment");
        fragmentTransaction.addToBackStack("HomeLoanStep2");
        fragmentTransaction.commit();
    }

    /**
     * Run before each validation so errors from an earlier attempt do not stay on fields that are
     * now valid.
     */
    public void clearAddressErrors() {
        tiedtAddress1.setError(null);
        tiedtAddress2.setError(null);
        tiedtLandmark.setError(null);
        tiedtPincode.setError(null);
    }

    /**
     * Checking male fires the gender listener, which moves the salutation; the selection of
     * position zero that follows then sets it back to the first salutation. districtId is zeroed
     * so a later district load falls back to the placeholder, and homeLoan is replaced with a
     * fresh object.
     */
    public final void resetForm() {
        rbMale.setChecked(true);
        tiedtDob.setText("");
        tiedtAddress1.setText("");
        tiedtAddress2.setText("");
        spinnerSalutation.setSelection(0);
        spinnerState.setSelection(0);
        spinnerDistrict.setSelection(0);
        spinnerCity.setSelection(0);
        tiedtLandmark.setText("");
        tiedtPhone.setText("");
        tiedtPincode.setText("");
        districtId = 0;
        homeLoan = new HomeLoan();
    }

    /**
     * Shows only one error. The loop stops at the first entry, in the map's iteration order, whose
     * key names one of the four fields. It sets that field's error text from the string resource
     * id in the value and focuses the field. Entries with other keys are skipped.
     */
    public final void showFieldErrors(ArrayMap<Integer, Integer> errors) {
        // keys: 0 address1, 1 address2, 2 landmark, 3 pincode
        for (Map.Entry<Integer, Integer> entry : errors.entrySet()) {
            if (entry.getKey() == 0) {
                tiedtAddress1.setError(getString(entry.getValue()));
                tiedtAddress1.requestFocus();
                break;
            } else if (entry.getKey() == 1) {
                tiedtAddress2.setError(getString(entry.getValue()));
                tiedtAddress2.requestFocus();
                break;
            } else if (entry.getKey() == 2) {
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

    /**
     * Prefills the form from a customer record. Checking a gender button here also fires the
     * gender listener, so the salutation spinner follows the customer's gender. The record's
     * salutation is kept only in homeLoan, and collectLoanDetails later overwrites it from the
     * spinner.
     */
    public void populateCustomer(HomeLoanGetCustomerListResponse item) {
        homeLoan.setCustomerId(String.valueOf(item.getCustomerid()));
        homeLoan.setSalutation(String.valueOf(item.getSalutation()));
        bookAppointmentNameTv.setText(item.getCustName());
        if (item.getEmail() == null) {
            bookAppointmentEmailTv.setVisibility(View.GONE);
        } else {
            bookAppointmentEmailTv.setVisibility(View.VISIBLE);
            bookAppointmentEmailTv.setText(item.getEmail());
        }
        bookAppointmentMobileTv.setText(item.getMobile2());
        if (item.getCustomerid() == null) {
            tvCustomerCode.setVisibility(View.GONE);
        } else {
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + item.getCustCode());
        }
        // Gender code 1 is male, 2 female, any other value others.
        if (item.getGender().equals(1)) {
            rbMale.setChecked(true);
        } else if (item.getGender().equals(2)) {
            rbFemale.setChecked(true);
        } else
            rbOthers.setChecked(true);
        // The date of birth arrives as a timestamp such as "1990-05-14T00:00:00". It is
        // reformatted to "14/05/1990" and parsed back, which drops the time of day before the age
        // is computed. A missing or unparsable value leaves sourceDate null, so the field is
        // cleared.
        String datevalue = item.getDob();
        Date sourceDate = null;
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        try {
            sourceDate = datevalue == null ? null : originalFormat.parse(datevalue);
        } catch (ParseException e) {
            sourceDate = null;
        }
        String dob1 = null;
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        dob1 = sourceDate == null ? null : targetFormat.format(sourceDate);
        try {
            sourceDate = dob1 == null ? null : targetFormat.parse(dob1);

        } catch (ParseException e) {
            sourceDate = null;
        }
        // The same age rule as onDateSet: accepted from 21 full years up to exactly 70 years, 0
        // months and 0 days. Anything older or younger leaves the field empty instead of showing
        // an alert.
        boolean passesDob = false;
        if (sourceDate != null) {
            Age age = FormatUtils.calculateAge(sourceDate);
            if (age.getYears() > 70) {
                passesDob = false;
            } else if (age.getYears() == 70) {
                if (age.getMonths() > 0) {
                    passesDob = false;
                } else if (age.getDays() > 0) {
                    passesDob = false;
                } else {
                    passesDob = true;
                }
            } else if (age.getYears() < 21) {
                passesDob = false;
            } else if (age.getYears() == 21) {
                passesDob = true;
            } else {
                passesDob = true;
            }
        }
        if (passesDob) {
            tiedtDob.setText(dob1);
        } else {
            tiedtDob.setText("");
        }
        tiedtAddress1.setText(item.getAddress1());
        tiedtAddress2.setText(item.getAddress2());
        tiedtPincode.setText(item.getPinCode());
        stateId = item.getStateid();
        // districtId is applied only when the districts arrive, in onDistrictsLoaded.
        districtId = item.getDistrictid();
        if (stateIds != null) {
            // The plus one skips the placeholder. An id not in the list gives indexOf -1, so the
            // placeholder at position 0 is selected. For stateIds ["10","29"] and stateId 29 the
            // spinner goes to position 2. If states have not loaded yet, onStatesLoaded makes this
            // selection later from the stored stateId.
            int selectionIndex = stateIds.indexOf("" + stateId) + 1;
            spinnerState.setSelection(selectionIndex);
        }
        // landmark is taken from the stored profile, not from the search response
        String customerLandmark = getBaseActivity().getComponent().getSession().profile.landMark;
        if (customerLandmark != null) {
            tiedtLandmark.setText(customerLandmark);
        } else {
            tiedtLandmark.setText("");
        }
    }

    /**
     * Builds a map from the error keys 0 to 3 to their input fields, the same numbering
     * showFieldErrors uses.
     */
    public final void registerErrorFields() {
        SimpleArrayMap viewIdMap = new SimpleArrayMap<>();
        viewIdMap.put(0, tiedtAddress1);
        viewIdMap.put(1, tiedtAddress2);
        viewIdMap.put(2, tiedtLandmark);
        viewIdMap.put(3, tiedtPincode);
    }

    /**
     * Looks up customers by the session's mobile number; results come back in onCustomersFound.
     */
    public final void searchCustomer(boolean isScheduled) {
        CustomerSearchRequest request = new CustomerSearchRequest();
        request.setMobileNumber(getBaseActivity().getComponent().getSession().mobileNumber);
        getBaseActivity().getPresenter().searchCustomer(request, isScheduled);
    }

    /**
     * Copies the form into the given HomeLoan and returns that same object. Gender becomes "1",
     * "2" or "3" from the checked button. The salutation is the id at the spinner's position, or
     * "0" before any salutations have loaded.
     */
    public final HomeLoan collectLoanDetails(HomeLoan homeLoan) {
        homeLoan.setName("" + bookAppointmentNameTv.getText().toString());
        homeLoan.setEmailId(bookAppointmentEmailTv.getText().toString());
        homeLoan.setMobileNumber(bookAppointmentMobileTv.getText().toString());
        homeLoan.setCustomerCode("" + tvCustomerCode.getText().toString());
        if (rbMale.isChecked()) {
            homeLoan.setGender("1");
        } else if (rbFemale.isChecked()) {
            homeLoan.setGender("2");
        } else {
            homeLoan.setGender("3");
        }
        if (salutationIds != null) {
            homeLoan.setSalutation(salutationIds.get(spinnerSalutation.getSelectedItemPosition()) + "");
        } else {
            homeLoan.setSalutation("0");
        }
        // The field holds day/month/year, for example "14/05/1990", and is stored as
        // month/day/year, "05/14/1990". An empty field stays an empty string, which onViewClicked
        // reports as a missing date of birth.
        String date = tiedtDob.getText() + "";
        if (!date.equals("")) {
            Date current = null;
            SimpleDateFormat ddmmyy = new SimpleDateFormat("dd/MM/yyyy");
            try {
                current = ddmmyy.parse(date);
            } catch (ParseException ignored) {
            }
            SimpleDateFormat yyyymmdd = new SimpleDateFormat("MM/dd/yyyy");
            date = yyyymmdd.format(current);
        }

        homeLoan.setDob(date);
        homeLoan.setAddress1("" + tiedtAddress1.getText());
        homeLoan.setAddress2("" + tiedtAddress2.getText());

        // Position 0 is the placeholder and is stored as "0", which onViewClicked treats as
        // nothing chosen. Other positions read the id list at position minus one. The parsed state
        // and district ids also update the preselection fields.
        if (spinnerState.getSelectedItemPosition() == 0) {
            homeLoan.setState("0");
        } else {
            String id = stateIds.get(spinnerState.getSelectedItemPosition() - 1);
            stateId = Integer.parseInt(id);
            homeLoan.setState(id);
        }
        if (spinnerDistrict.getSelectedItemPosition() == 0) {
            homeLoan.setDistrict("0");
        } else {
            String id = districtIds.get(spinnerDistrict.getSelectedItemPosition() - 1);
            districtId = Integer.parseInt(id);
            homeLoan.setDistrict(id);
        }
        if (spinnerCity.getSelectedItemPosition() == 0) {
            homeLoan.setCity("0");
        } else {
            String id = cityIds.get(spinnerCity.getSelectedItemPosition() - 1);
            double cityCode = Double.parseDouble(id);
            homeLoan.setCity(id);
        }

        homeLoan.setLandmark("" + tiedtLandmark.getText());
        homeLoan.setAlternatePhone(tiedtPhone.getText() + "");
        homeLoan.setPincode(tiedtPincode.getText() + "");
        homeLoan.setUnitCode("");

        return homeLoan;
    }

    /**
     * Wires the gender and salutation listeners, then fills the header from the session.
     * Registering with the presenter here comes before any request onCreateView makes.
     */
    public final void setupListeners() {
        rgGender.setOnCheckedChangeListener((radioGroup, i) ->
                onGenderChecked(radioGroup, i));
        spinnerSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A salutation change moves the gender only when the user did not just pick a
                // gender. Id 2 checks male, ids 3, 4 and 45 check female, and other salutations
                // leave the gender as it is. salutationSetByListener is held true while checking,
                // so the gender listener this triggers does not move the salutation again.
                if (!genderChangedByUser) {
                    salutationSetByListener = true;
                    if (position == salutationIds.indexOf(2)) {
                        rbMale.setChecked(true);
                    } else if (position == salutationIds.indexOf(3)
                            || position == salutationIds.indexOf(4)
                            || position == salutationIds.indexOf(45)) {
                        rbFemale.setChecked(true);
                    }
                }
                // Reset on every call, including ones that changed nothing.
                salutationSetByListener = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The edit button is hidden but keeps its space in the layout.
        editButton.setVisibility(View.INVISIBLE);
        // Male is the default; checking it already goes through the gender listener set above.
        rbMale.setChecked(true);
        getBaseActivity().getPresenter().registerListener(this);
        bookAppointmentNameTv.setText(getBaseActivity().getComponent().getSession().getFullName());
        bookAppointmentEmailTv.setText(getBaseActivity().getComponent().getSession().email);
        bookAppointmentMobileTv.setText(getBaseActivity().getComponent().getSession().mobileNumber);
        // The customer code row shows only when the session has a code.
        if (getBaseActivity().getComponent().getSession().muthoot_id == null) {
            tvCustomerCode.setVisibility(View.GONE);
        } else {
            tvCustomerCode.setVisibility(View.VISIBLE);
            tvCustomerCode.setText("Customer Code : " + getBaseActivity().getComponent().getSession().muthoot_id);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        String date = dayOfMonth + "/" + (month + 1) + "/" + year;
        Date current = null;
        SimpleDateFormat ddmmyy = new SimpleDateFormat("dd/MM/yyyy");
        try {
            current = ddmmyy.parse(date);
        } catch (ParseException ignored) {
        }
        if (current == null) {
            tiedtDob.setText("");
            return;
        }
        // Ages over 70 years, or exactly 70 with any extra months or days, get one alert, and ages
        // under 21 get another. In both cases the field keeps its earlier value. Ages from 21 up
        // to exactly 70 are written to the field.
        Age age = FormatUtils.calculateAge(current);
        if (age.getYears() > 70) {
            getBaseActivity().showAlertDialog(
                    getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
        } else if (age.getYears() == 70) {
            if (age.getMonths() > 0) {
                getBaseActivity().showAlertDialog(
                        getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
            } else if (age.getDays() > 0) {
                getBaseActivity().showAlertDialog(
                        getString(R.string.alert), getString(R.string.home_loan_age_validation1), false, R.string.ok, null, 0, null);
            } else {
                tiedtDob.setText(date);
            }
        } else if (age.getYears() < 21) {
            getBaseActivity().showAlertDialog(
                    getString(R.string.alert), getString(R.string.personal_loan_age_validation2), false, R.string.ok, null, 0, null);
        } else if (age.getYears() == 21) {
            tiedtDob.setText(date);
        } else {
            tiedtDob.setText(date);
        }
    }

    /**
     * Creates the four spinner adapters. The salutation list starts empty and has no placeholder.
     * State, district and city each start with a "select" entry at position zero, and later lists
     * are appended after it.
     */
    public void setupSpinnerAdapters() {
        List<String> loaderList;

        loaderList = new ArrayList<>();
        salutationAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, loaderList);
        salutationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSalutation.setAdapter(salutationAdapter);

        loaderList = new ArrayList<>();
        loaderList.add(getResources().getString(R.string.select_state_txt));
        stateAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, loaderList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(stateAdapter);

        loaderList = new ArrayList<>();
        loaderList.add(getResources().getString(R.string.select_district_txt));
        districtAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, loaderList);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(districtAdapter);

        loaderList = new ArrayList<>();
        loaderList.add(getResources().getString(R.string.select_city_txt));
        cityAdapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, loaderList);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(cityAdapter);
    }

    /**
     * Choosing a real state asks the presenter for its districts, while the placeholder at
     * position 0 does nothing. The listener is attached only after the states and any preselection
     * are in place.
     */
    public final void setupStateListener() {
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                DistrictDetails request = new DistrictDetails();
                request.stateId = stateIds.get(position - 1);
                // remembered so the cities of this state are fetched once its districts arrive
                stateIdForDistricts = stateIds.get(position - 1);
                getBaseActivity().getPresenter().fetchDistricts(request);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Without this call listener stays null, onResume skips its notice and step two receives null.
     */
    public void setStepListener(StepListener listener) {
        this.listener = listener;
    }

    /**
     * Used when the view is rebuilt after returning from step two. The adapters kept in fields
     * still hold the loaded lists, so no new requests are made. The state listener is attached a
     * second later through retryStateListener, so selection callbacks from reattaching do not
     * start a district fetch in the meantime.
     */
    public final void restoreSpinnerAdapters() {
        spinnerSalutation.setAdapter(salutationAdapter);
        spinnerState.setAdapter(stateAdapter);
        spinnerDistrict.setAdapter(districtAdapter);
        spinnerCity.setAdapter(cityAdapter);
        new Handler().postDelayed(this::retryStateListener, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_loan_step1;
    }

    /**
     * Empty; this fragment draws no progress of its own.
     */
    @Override
    public void setProgressVisible(boolean visible) {
    }

    /**
     * "allowRequest" starts the customer search. "blockRequest" stops the progress indicator and
     * shows an alert whose OK button closes the activity. Other status values are ignored.
     */
    @Override
    public void onStatusChanged(String status) {
        switch (status) {
            case "allowRequest":
                searchCustomer(false);
                break;
            case "blockRequest":
                getBaseActivity().setProgressVisible(false);
                getBaseActivity().showAlertDialog(getString(R.string.alert), getString(R.string.personal_loan_lead_exists), false, R.string.ok, (dialogInterface, which) -> finishAfterLeadExists(dialogInterface, which), 0, null);
                break;
        }
    }

    /**
     * Empty; field errors are shown through showFieldErrors after the presenter's validation calls
     * in onViewClicked.
     */
    @Override
    public void onFieldErrors(ArrayMap<Integer, Integer> errorMap) {

    }

    @Override
    public void onDistrictsLoaded(List<String> districts, List<String> districtIds) {
        districtAdapter.clear();
        districtAdapter.add(getResources().getString(R.string.select_district_txt));
        spinnerDistrict.setSelection(0);
        if (districts == null) return;
        if (districts.size() == 0) return;
        this.districtIds = districtIds;
        districtAdapter.addAll(districts);
        districtAdapter.notifyDataSetChanged();
        int selectionIndex = districtIds.indexOf("" + districtId) + 1;
        spinnerDistrict.setSelection(selectionIndex);
        getBaseActivity().getPresenter().fetchCities(stateIdForDistricts);
    }

    @Override
    public void onCustomersFound(List<HomeLoanGetCustomerListResponse> customerSearchResponse) {
        if (!customerSearchResponse.isEmpty()) {
            getBaseActivity().getPresenter().hideLoader();
            int customerCount = customerSearchResponse.size();
            if (customerCount > 1) {
                CustomerSelectionDialog customerSelectionDialog = new CustomerSelectionDialog(getBaseActivity(), this, customerSearchResponse);
                customerSelectionDialog.setCancelable(false);
                customerSelectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customerSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customerSelectionDialog.show();
            } else if (customerCount == 1) {
                populateCustomer(customerSearchResponse.get(0));
            }
        } else {
            getBaseActivity().showSnackbarMessage(getActivity().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onCitiesLoaded(List<String> cities, List<String> cityIds, List<Integer> cityCodes) {
        cityAdapter.clear();
        cityAdapter.add(getResources().getString(R.string.select_city_txt));
        spinnerCity.setSelection(0);
        if (cities == null) return;
        if (cities.size() == 0) return;
        this.cityCodes = cityCodes;
        this.cityIds = cityIds;
        cityAdapter.addAll(cities);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatesLoaded(List<String> states, List<String> stateIds, List<String> stateCodes) {
        if (states.size() == 0) return;
        cityAdapter.clear();
        cityAdapter.add(getResources().getString(R.string.select_city_txt));
        spinnerCity.setSelection(0);
        districtAdapter.clear();
        districtAdapter.add(getResources().getString(R.string.select_district_txt));
        spinnerDistrict.setSelection(0);
        stateAdapter.addAll(states);
        stateAdapter.notifyDataSetChanged();
        this.stateIds = stateIds;
        if (stateId > 0) {
            int selectionIndex = stateIds.indexOf("" + stateId) + 1;
            spinnerState.setSelection(selectionIndex);
        }
        this.setupStateListener();
    }

    @Override
    public void onSalutationsLoaded(List<String> salutations, List<Integer> salutationIds) {
        if (salutations.size() == 1) return;
        this.salutationIds = salutationIds;
        getBaseActivity().setStateLists(salutations, salutationIds);
        salutationAdapter.addAll(salutations);
        salutationAdapter.notifyDataSetChanged();
        getBaseActivity().getPresenter().fetchStates(new StateDetailRequest("1"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        tiedtAddress1.setFilters(new InputFilter[]{getBaseActivity().alnumPunctuationFilter, new InputFilter.LengthFilter(50)});
        tiedtAddress2.setFilters(new InputFilter[]{getBaseActivity().alnumPunctuationFilter, new InputFilter.LengthFilter(50)});
        tiedtLandmark.setFilters(new InputFilter[]{getBaseActivity().alnumPunctuationFilter, new InputFilter.LengthFilter(30)});
        setupListeners();
        registerErrorFields();
        if (homeLoan.getName() == null) {
            setupSpinnerAdapters();
            getBaseActivity().getPresenter().fetchLoanHistory(new HomeLoanHistoryRequest(getBaseActivity().getComponent().getSession().mobileNumber));
        } else {
            restoreSpinnerAdapters();
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onStepChanged();
        }
    }

    @OnClick({R.id.btn_continue, R.id.btn_reset, R.id.tiedt_dob, R.id.img_calender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tiedt_dob:
            case R.id.img_calender:
                showDobPicker();
                break;
            case R.id.btn_continue:
                HomeLoan dto;
                clearAddressErrors();
                dto = collectLoanDetails(homeLoan);
                homeLoan = dto;
                // Checks run in this order and stop at the first failure. First comes gender
                // against salutation: male with 3, 4 or 45, or female with 2, is refused. Then
                // come a missing date of birth, the presenter's loan checks, state, district and
                // city being chosen, and the presenter's address checks. Step two opens only when
                // all pass.
                if (homeLoan.getGender().equals("1") && (homeLoan.getSalutation().equals("3")
                        || homeLoan.getSalutation().equals("4") || homeLoan.getSalutation().equals("45"))) {
                    getBaseActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                } else if (homeLoan.getGender().equals("2") && homeLoan.getSalutation().equals("2")) {
                    getBaseActivity().showSnackbarResource(R.string.home_loan_valid_salutation);
                } else if (homeLoan.getDob().isEmpty()) {
                    getBaseActivity().showSnackbarResource(R.string.personal_loan_valid_dob);
                } else if (!getBaseActivity().getPresenter().validateLoanDetails(homeLoan)) {
                    showFieldErrors(getBaseActivity().getPresenter().getValidationErrors());
                } else {
                    if (homeLoan.getState().equals("0")) {
                        getBaseActivity().hideKeyboard(tiedtAddress2);
                        getBaseActivity().showSnackbarResource(R.string.create_loan_valid_state);
                    } else if (homeLoan.getDistrict().equals("0")) {
                        getBaseActivity().showSnackbarResource(R.string.personal_loan_valid_district);
                    } else if (homeLoan.getCity().equals("0")) {
                        getBaseActivity().showSnackbarResource(R.string.create_loan_valid_city);
                    } else if (!getBaseActivity().getPresenter().validateAddressDetails(homeLoan)) {
                        showFieldErrors(getBaseActivity().getPresenter().getValidationErrors());
                    } else {
                        openStep2(homeLoan);
                    }
                }
                break;

            case R.id.btn_reset:
                resetForm();
                break;
        }
    }

    /**
     * Callbacks a host uses to follow the steps. This fragment only calls onStepChanged and passes
     * the listener on to step two.
     */
    public interface StepListener {
        void onStepChanged();

        void onStepCompleted();

        void onStepReset();

        void onResumed();
    }
}
