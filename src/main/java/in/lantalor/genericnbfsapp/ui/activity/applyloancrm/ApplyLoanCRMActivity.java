/*
 * Collects a loan applicant's gender, contact details, loan amount, state, city and pincode, and
 * hands them to the injected LoanApplyPresenter to create a lead. The product_type and
 * enable_input intent extras, read in onCreate, pick the toolbar title, the product id and the
 * submit path. They also decide whether contact fields come from the user session or are typed in.
 * State and city spinners each start with a disabled hint entry at index 0, so a chosen position
 * maps to list index position - 1, and the chosen values live in the selected* fields that
 * validateInput checks. A throttled apply click validates, then either submits directly or opens a
 * success dialog fragment whose answer becomes the request type; handleSubmitResult turns a
 * request type and lead ids into either a confirmation dialog or a product screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.applyloancrm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.loan.applyloancrm.ApplyLoanCRMModule;
import nbfs.app.core.ui.loan.applyloancrm.LoanApplyPresenter;
import app.core.common.util.LoanCallback;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.personalloan.PersonalLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ApplyLoanCRMSuccessFragement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity to create a loan request.
 */
public class ApplyLoanCRMActivity extends AbstractBaseAppCompatActivity {

    /**
     * Offset of the hint entry at spinner index 0, and also the token count above which the typed
     * name is treated as having a last name.
     */
    private static final int DEFAULT_LENGTH = 1;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.address_details_icon)
    public AppCompatImageView addressDetailsIcon;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.tiedt_name)
    public TextInputEditText tiedtName;
    @BindView(R.id.til_name)
    public TextInputLayout tilName;
    @BindView(R.id.tiedt_email_id)
    public TextInputEditText tiedtEmailId;
    @BindView(R.id.til_email_id)
    public TextInputLayout tilEmailId;
    @BindView(R.id.tiedt_mobile_number)
    public TextInputEditText tiedtMobileNumber;
    @BindView(R.id.til_mobile_number)
    public TextInputLayout tilMobileNumber;
    @BindView(R.id.tiedt_loan_amount)
    public TextInputEditText tiedtLoanAmount;
    @BindView(R.id.spinner_state)
    public AppCompatSpinner spinnerState;
    @BindView(R.id.spinner_city)
    public AppCompatSpinner spinnerCity;

    @BindView(R.id.tiedt_pincode)
    public TextInputEditText tiedtPincode;

    @BindView(R.id.til_pincode)
    public TextInputLayout tilPincode;
    @BindView(R.id.ll_city)
    public LinearLayout llCity;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.ll_apply_now)
    public LinearLayout llApplyNow;

    /**
     * Used for states, cities and lead creation; it is filled by the injection in setupViews, so
     * that must have happened before onCreate calls getStates.
     */
    public LoanApplyPresenter loanPresenter;
    public UserSession userProfile;
    /**
     * Set by setupToolbar from productType; stays 0 for product types outside 0 to 4.
     */
    public int productId;
    /**
     * From the product_type extra, default 0; drives the toolbar title, product id, the
     * apply-button submit path and routeToProductScreen.
     */
    public int productType;
    /**
     * Shown inside the confirmation message built in handleSubmitResult.
     */
    public String productName;
    /**
     * True when the user types name, email and mobile; false when they are prefilled from the
     * session and locked.
     */
    public boolean inputEnabled;
    /**
     * Empty until a state is picked; validateInput rejects blank values, so submission needs a
     * real selection.
     */
    public String selectedState = "";
    public String selectedCityId = "";
    /**
     * Reset to empty whenever the city spinner is rebuilt, so a new city list forces a fresh city
     * choice.
     */
    public String selectedCity = "";

    @Override
    public void setupViews() {
        // Injects this activity through a subcomponent built from the user component plus an
        // ApplyLoanCRMModule that receives this activity.
        NBFSApplication.getInstance(this).getUserComponent()
                .plus(new ApplyLoanCRMModule(this)).inject(this);
    }

    /**
     * User Loan requests
     *
     * @param requestType request type
     */
    public final void submitLoan(int requestType) {
        CreateLoanDetails createLoanDetails;
        // Typed input builds the details from the form; otherwise the presenter builds them from
        // the stored session.
        if (inputEnabled) {
            createLoanDetails = createLoanDetails();
        } else {
            createLoanDetails = loanPresenter.getLoanDetails(userProfile);
        }
        // Location, pincode and product id always come from the form and toolbar setup, whichever
        // source supplied the contact data.
        createLoanDetails.cityId = selectedCityId;
        createLoanDetails.city = selectedCity;
        createLoanDetails.state = selectedState;
        createLoanDetails.pinCode = tiedtPincode.getText().toString();
        createLoanDetails.productId = this.productId;

        // Anything other than male checked counts as female; validateInput has already required
        // one of the two.
        if (rbMale.isChecked()) {
            createLoanDetails.gender = 1;
            createLoanDetails.salutation = 1;
        } else {
            createLoanDetails.gender = 2;
            createLoanDetails.salutation = 2;
        }
        createLoanDetails.lead_amount = tiedtLoanAmount.getText().toString().trim();

        // Request type 2 goes to the at-home call and does not set request_type; every other type,
        // e.g. -1 for gold or 0 for personal, is stored on the details and sent to createLoan.
        if (requestType == 2) {
            loanPresenter.createLoanAtHome(createLoanDetails);
        } else {
            createLoanDetails.request_type = requestType;
            loanPresenter.createLoan(createLoanDetails);
        }
    }

    /**
     * Set data to CreateLoanDetails object
     */
    public CreateLoanDetails createLoanDetails() {
        final String mFullname = tiedtName.getText().toString();

        final CreateLoanDetails createLoanDetails = new CreateLoanDetails();
        // Splits the trimmed name on whitespace runs, e.g. '  rAVi  kumar singh' gives [rAVi,
        // kumar, singh]; only the first two tokens are used, so the result is Ravi / Kumar and
        // singh is dropped.
        final String[] mSplit = mFullname.trim().split("\\s+");

        // submitLoan calls this only when input is enabled, and validateInput has then rejected a
        // blank name, so the first token is non-empty and substring(0, 1) has a character to take.
        String mFirstName = mSplit[0];
        String mLastName = null;
        if (mSplit.length > DEFAULT_LENGTH) {
            mLastName = mSplit[1];
        }

        if (mFirstName != null) {
            // Capitalises the first letter and lowers the rest: 'rAVi' becomes 'Ravi'.
            createLoanDetails.user_first_name = mFirstName.substring(0, 1).toUpperCase() + mFirstName.substring(1).toLowerCase();
        }

        // Without a last name the first name is used for both
        if (mLastName != null && mLastName.trim().length() > 0) {
            createLoanDetails.user_last_name = mLastName.substring(0, 1).toUpperCase() + mLastName.substring(1).toLowerCase();
        } else if (mFirstName != null) {
            createLoanDetails.user_last_name = mFirstName.substring(0, 1).toUpperCase() + mFirstName.substring(1).toLowerCase();
        }

        createLoanDetails.user_email = tiedtEmailId.getText().toString();
        createLoanDetails.user_mobile = tiedtMobileNumber.getText().toString();
        // Typed-in applicants are sent with user id "0" rather than a session user id.
        createLoanDetails.user_id = "0";
        return createLoanDetails;
    }

    /**
     * Opens the screen of the selected product
     */
    public final void routeToProductScreen(String leadId, String dhaniLeadId) {

        // Only product types 1, 2 and 3 have a screen; any other type starts nothing and leaves
        // this activity open.
        switch (productType) {
            case 1:
                openPersonalLoan(leadId, dhaniLeadId);
                break;

            case 2:
                openHomeLoan(leadId, dhaniLeadId);
                break;


            case 3:
                openVehicleLoan(leadId, dhaniLeadId);
                break;

        }
    }

    /**
     * Prefill User details
     */
    public final void prefillUserDetails() {
        // With input disabled the fields show the session user's name, email and mobile; with
        // input enabled they stay as typed.
        if (!inputEnabled) {
            tiedtName.setText(userProfile.getUser().getFullName());
            tiedtEmailId.setText(userProfile.getUser().email);
            tiedtMobileNumber.setText(userProfile.getUser().mobileNumber);
        }
        // Enabled state follows inputEnabled, so session data cannot be edited before submission.
        tiedtName.setEnabled(inputEnabled);
        tiedtEmailId.setEnabled(inputEnabled);
        tiedtMobileNumber.setEnabled(inputEnabled);
    }

    public final void setupToolbar() {
        // Must run after ButterKnife.bind, which sets toolbar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Each type sets title, productId and productName together; types 0 and 4 share
            // productId 9 but differ in name and submit path.
            switch (productType) {

                case 0:
                    getSupportActionBar().setTitle(R.string.apply_gold_loan_title);
                    productId = 9;
                    productName = "Gold Loan";
                    break;

                case 4:
                    getSupportActionBar().setTitle("Loan @ Home");
                    productId = 9;
                    productName = "Loan@Home";
                    break;

                case 1:
                    getSupportActionBar().setTitle(R.string.apply_personal_loan_title);
                    productId = 402;
                    productName = "Personal Loan";
                    break;

                case 2:
                    getSupportActionBar().setTitle(R.string.apply_home_loan_title);
                    productId = 20;
                    productName = "Home Loan";
                    break;

                case 3:
                    getSupportActionBar().setTitle(R.string.apply_vehicle_loan_title);
                    productId = 35;
                    productName = "Vehicle Loan";
                    break;



            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Display loan alert error
     */
    public void showError(String error) {
        // Shows the error under the failed title; the OK listener is empty, so the activity stays
        // open.
        showAlertDialog(getString(R.string.failed),
                error,
                false,
                R.string.ok,
                (dialog, which) -> {
                },
                0,
                null);
    }

    /**
     * Used by the confirmation dialog's OK button: closes the dialog, then ends the activity.
     */
    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * CRM lead Creation Success Screen
     */
    public void handleSubmitResult(int requestType, String leadId, String dhaniLeadId) {
        // Types 0 and -1, which the apply button uses for personal and gold, get a confirmation
        // dialog; type 1 opens the product form; any other value, such as 2, does nothing here.
        switch (requestType) {
            case 0:
            case -1:
                final String message = "You have successfully created " + productName + " request. We will get in touch with you shortly.";

                // The dialog cannot be cancelled by back or an outside touch, so the only exit is
                // OK, which also finishes the activity.
                final Dialog dialog = new Dialog(ApplyLoanCRMActivity.this, com.razorpay.R.style.Theme_AppCompat_Dialog_Alert);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_success_personal_loan);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                final TextView textView = (TextView) dialog.findViewById(R.id.tv_description);
                textView.setText(message);
                ((TextView) dialog.findViewById(R.id.tv_ok_btn)).setOnClickListener(view -> dismissAndFinish(dialog, view));
                dialog.show();

                break;

            case 1:
                routeToProductScreen(leadId, dhaniLeadId);
                break;
        }
    }

    /**
     * Resets City by default disabled
     */
    public void resetCityList() {
        // Clears the city choice and rebuilds the spinner with only its hint, which disables it;
        // null ids are fine because the hint position never reads them.
        selectedCityId = "";
        selectedCity = "";
        setupCitySpinner(new ArrayList<>(), null);
    }

    /**
     * apply button click
     */
    public final void setupApplyButton() {
        // throttleFirst passes the first click and drops others for 400 ms, so a double tap cannot
        // submit twice; handling runs on the main thread because it touches views.
        com.jakewharton.rxbinding2.view.RxView.clicks(llApplyNow)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<Object>() {
                    @Override
                    public void onNextItem(Object retVal) {
                        super.onNextItem(retVal);
                        if (validateInput()) {
                            // Gold submits type -1, Loan@Home type 2 and personal type 0; home,
                            // vehicle and any other type go through the success fragment.
                            if (productType == 0) { // Gold
                                submitLoan(-1);
                            } else if (productType == 4) {// Loan@Home
                                submitLoan(2);
                            } else if (productType == 1) {// Personal
                                submitLoan(0);
                            } else {// other products let the user choose in the success dialog
                                showSuccessFragment();
                            }
                        }
                    }
                });
    }

    /**
     * State Selection Dropdown
     *
     * @param stateNames State Name
     * @param stateIds   State Code
     */
    public void setupStateSpinner(List<String> stateNames, List<String> stateIds) {
        // Clearing first means a reloaded state list requires a new pick.
        selectedState = "";
        // Holds the hint plus every name, e.g. 3 states give length 4, with the names at 1 to 3.
        String[] spinStates = new String[stateNames.size() + 1];
        spinStates[0] = getResources().getString(R.string.select_state_txt);
        for (int i = 1; i < stateNames.size() + 1; i++) {
            spinStates[i] = stateNames.get(i - 1);
        }
        // An empty name list leaves only the hint, and the spinner then gets no new adapter or
        // listener.
        if (spinStates.length == 1) {
            return;
        }
        final ArrayAdapter<String> arrTypeAdapter = createSpinnerAdapter(spinStates);
        arrTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(arrTypeAdapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint; position p maps to stateIds[p - 1], e.g. position 2
                // sends the second id to getCities and stores that id, not the name, as the
                // selected state.
                if (position != 0) {
                    final CityDetail cityDetail = new CityDetail();
                    cityDetail.state = stateIds.get(position - DEFAULT_LENGTH);
                    loanPresenter.getCities(cityDetail);
                    selectedState = stateIds.get(position - DEFAULT_LENGTH);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Set Progress
     *
     * @param visibility Boolean Val
     */
    public void setProgressVisible(boolean visibility) {
        if (visibility) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    public final ArrayAdapter<String> createSpinnerAdapter(String[] spinStates) {
        // Shared by both spinners: position 0 is the hint.
        return new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinStates) {

            @Override
            public boolean isEnabled(int position) {
                // Disables the hint row so it cannot be picked from the dropdown.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Rows are recoloured on every call because convertView may be a recycled row from
                // another position.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
    }

    /**
     * City Selection Dropdown
     *
     * @param cityName List of City
     * @param cityId   City ID
     */

    public void setupCitySpinner(List<String> cityName, List<String> cityId) {
        // Any earlier city choice is cleared, since the list and its ids may have changed.
        selectedCityId = "";
        selectedCity = "";
        String[] spinCities = new String[cityName.size() + DEFAULT_LENGTH];
        spinCities[0] = getResources().getString(R.string.select_city_txt);

        for (int i = 1; i < cityName.size() + 1; i++) {
            spinCities[i] = cityName.get(i - DEFAULT_LENGTH);
        }

        // Only the hint present means no cities, so the spinner is disabled; resetCityList relies
        // on this.
        if (spinCities.length == DEFAULT_LENGTH) {
            spinnerCity.setEnabled(false);
        } else {
            spinnerCity.setEnabled(true);
        }

        final ArrayAdapter<String> arrayAdapter = createSpinnerAdapter(spinCities);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCity.setAdapter(arrayAdapter);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position p takes cityId[p - 1] as the id and the displayed name as the city, so
                // cityId must line up with cityName.
                if (position != 0) {
                    selectedCityId = cityId.get(position - DEFAULT_LENGTH);
                    selectedCity = spinnerCity.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Display Success Screen
     */
    public final void showSuccessFragment() {
        // The fragment cannot be cancelled, so the user must answer or close; the answer becomes
        // submitLoan's request type, while close submits nothing.
        final ApplyLoanCRMSuccessFragement newFragment = new ApplyLoanCRMSuccessFragement();
        newFragment.setCancelable(false);
        newFragment.setListener(new ApplyLoanCRMSuccessFragement.CrmSuccessListener() {
            @Override
            public void onAnswer(int answer) {
                submitLoan(answer);
                newFragment.dismiss();
            }

            @Override
            public void onClose() {
                newFragment.dismiss();
            }
        });
        newFragment.show(getSupportFragmentManager(), "apply_loan_crm_success");
    }

    /**
     * Open HomeLoan Activity
     */
    public final void openHomeLoan(String id1, String id2) {
        // Both ids travel as extras under onle_lead_id and crm_lead_id; finishing removes the form
        // from the back stack.
        Intent intent = new Intent(this, HomeLoanActivity.class);
        intent.putExtra("onle_lead_id", id1);
        intent.putExtra("crm_lead_id", id2);
        startActivity(intent);
        finish();
    }

    /**
     * Open VehicleLoan Activity
     */
    public final void openVehicleLoan(String id1, String id2) {
        // Same extras and finish as openHomeLoan, opening the vehicle loan screen.
        final Intent intent = new Intent(this, VehicleLoanActivity.class);
        intent.putExtra("onle_lead_id", id1);
        intent.putExtra("crm_lead_id", id2);
        startActivity(intent);
        finish();
    }

    /**
     * Open PersonalLoan Activity
     */
    public final void openPersonalLoan(String id1, String id2) {
        // Same extras and finish as openHomeLoan, opening the personal loan screen.
        Intent intent = new Intent(this, PersonalLoanActivity.class);
        intent.putExtra("onle_lead_id", id1);
        intent.putExtra("crm_lead_id", id2);
        startActivity(intent);
        finish();
    }

    /**
     * Input Validation
     */
    public final boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so only one message shows at
        // a time.
        if (!rbMale.isChecked() && !rbFemale.isChecked()) {
            showSnackbarMessage("Please Choose Gender");
            return false;
        }

        // Name, email and mobile are checked only when typed; session values are not validated
        // here.
        if (inputEnabled) {
            if (tiedtName.getText().toString().trim().equalsIgnoreCase("")) {
                showSnackbarMessage("Please enter Name");
                return false;
            }

            if (tiedtEmailId.getText().toString().trim().equalsIgnoreCase("")) {
                showSnackbarMessage("Please enter Email Id");
                return false;
            }

            if (!tiedtEmailId.getText().toString().matches("^[\\w|\\.+-]+@[\\w-]+" + "(\\.[\\w-]+)+$")) {
                showSnackbarMessage("Please enter valid Email Id");
                return false;
            }

            if (tiedtMobileNumber.getText().toString().trim().equalsIgnoreCase("")) {
                showSnackbarMessage("Please enter Mobile Number");
                return false;
            }
        }

        if (tiedtLoanAmount.getText().toString().trim().equalsIgnoreCase("")) {
            showSnackbarMessage("Please enter required Loan Amount");
            return false;
        }

        // selectedState and selectedCity are set only by spinner picks, so these checks reject a
        // spinner left on its hint.
        if (selectedState.trim().equalsIgnoreCase("")) {
            showSnackbarMessage("Please select state");
            return false;
        }

        if (selectedCity.trim().equalsIgnoreCase("")) {
            showSnackbarMessage("Please select city");
            return false;
        }
        // Pincode problems show on the field itself rather than in a snackbar.
        if (TextUtils.isEmpty(tiedtPincode.getText().toString())) {
            tiedtPincode.setError(getString(R.string.create_loan_valid_pincode));
            return false;
        }

        // A trimmed length under 6 fails, e.g. '56001'; longer or non-digit text is not rejected
        // here.
        if (tiedtPincode.getText().toString().trim().length() < 6) {
            tiedtPincode.setError(getResources().getString(R.string.invalid_pincode));
            tiedtPincode.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loan_crm);
        ButterKnife.bind(this);

        // Both extras must be read before setupToolbar and prefillUserDetails, which depend on
        // them; product_type defaults to 0, the gold path.
        this.productType = getIntent().getIntExtra("product_type", 0);
        this.inputEnabled = getIntent().getBooleanExtra("enable_input", false);
        setupToolbar();
        prefillUserDetails();
        // States load through the presenter; the city spinner starts empty and disabled until a
        // state is chosen.
        loanPresenter.getStates(new StateDetails());
        resetCityList();
        setupApplyButton();
        // Keeps the keyboard hidden when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, and the call to super afterwards still runs for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
