/*
 * Collects a loan request for the loan passed in the starting intent and hands it to the injected
 * CreateLoanPresenter. A payment-mode spinner chooses between no mode, a bank account and an IMT
 * account. Bank details come either from an IFSC code typed into a search field or from cascading
 * bank, state, city and branch spinners. Each spinner selection asks the presenter for the next
 * level's list, and the populate methods rebuild the next spinner and reset its id field. The
 * selected ids and names live in fields that submitLoanRequest checks, then copies through
 * buildLoanDetails. The presenter, loading layout and user session must be injected by setupViews
 * before onCreate uses them.
 */
package in.lantalor.genericnbfsapp.ui.activity.createloan;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import nbfs.app.core.ui.activity.createloan.LoanActivityModule;
import nbfs.app.core.ui.activity.createloan.CreateLoanPresenter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.BankBranchDetails;
import in.lantalor.genericnbfsapp.data.model.BankCityDetails;
import in.lantalor.genericnbfsapp.data.model.BankStateDetails;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.data.model.CityDetail;
import in.lantalor.genericnbfsapp.data.model.CreateLoanDetails;
import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;
import in.lantalor.genericnbfsapp.data.model.IfscDetails;
import in.lantalor.genericnbfsapp.data.model.StateDetails;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

/**
 * Acts as the view for the presenter: the presenter receives this activity through
 * LoanActivityModule and can call its public populate, fill, reset, progress and dialog methods.
 */
public class CreateLoanActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.bank_details_view)
    public LinearLayout bankDetailsView;
    @BindView(R.id.tiedt_loan_amount)
    public TextInputEditText tiedtLoanAmount;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.name)
    public EditText nameET;
    @BindView(R.id.account_number)
    public EditText accNumberET;
    @BindView(R.id.ifsc_code)
    public EditText ifscET;
    @BindView(R.id.bank_mode)
    public AppCompatSpinner bankModeSpinner;
    @BindView(R.id.address1)
    public EditText address1ET;
    @BindView(R.id.address2)
    public EditText address2ET;
    @BindView(R.id.state)
    public Spinner stateET;
    @BindView(R.id.city)
    public Spinner cityET;
    @BindView(R.id.pin_code)
    public EditText pinCodeET;
    @BindView(R.id.submit_request)
    public Button submitButton;
    @BindView(R.id.rb_male)
    public RadioButton rbMale;
    @BindView(R.id.rb_female)
    public RadioButton rbFemale;
    @BindView(R.id.bank_selector_bank_details)
    public Spinner bankSelector;
    @BindView(R.id.state_selector_bank_details)
    public Spinner stateSelector;
    @BindView(R.id.city_selector_bank_details)
    public Spinner citySelector;
    @BindView(R.id.branch_selector_bank_details)
    public Spinner branchSelector;
    @BindView(R.id.ifsc_code_et)
    public EditText ifscCodeSearchET;
    @BindView(R.id.rg_gender)
    public RadioGroup rgGender;
    @BindView(R.id.ifsc_code_branch)
    public EditText ifscCodeBranchET;
    @BindView(R.id.ifsc_code_bank)
    public EditText ifscCodeBankET;
    @BindView(R.id.ifsc_code_city)
    public EditText ifscCodeCityEt;
    @BindView(R.id.ifsc_code_state)
    public EditText ifscCodeStateET;
    @BindView(R.id.feature_loan_name)
    public TextView title;
    @BindView(R.id.branch_selector_radiogroup)
    public RadioGroup branchSelectorRadioGroup;
    @BindView(R.id.myViewFlipper)
    public ViewFlipper viewFlipper;

    /**
     * Read from the "selected_loan" intent extra in onCreate; its title heads the form, and its id
     * and title become the product fields of the request.
     */
    public FeaturedLoan featuredLoan;
    /**
     * Address selections made in the state and city spinners; an empty string means nothing is
     * chosen yet, and submitLoanRequest rejects the request in that case.
     */
    public String addressState = "", addressCityId = "", addressCity = "";


    /**
     * Payment modes equal positions in the loan_request_bank_mode spinner, because setPaymentMode
     * receives the raw position: 0 is the hint row, 1 is bank and 2 is IMT.
     */
    private final int NONE = 0, BANK = 1, IMT = 2;
    /**
     * Bank lookup modes set by the radio group; searchMode stays 0 until a radio button is
     * checked, and submit then treats 0 as BRANCH_SEARCH.
     */
    private final int IFSC_SEARCH = 1, BRANCH_SEARCH = 2;


    public View rootView;
    @Inject
    public CreateLoanPresenter presenter;
    /**
     * Maps the integer field keys in the presenter's validation-error map to the input views that
     * should show each message; filled once by initErrorViews.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(9);
    public int paymentMode = 0, searchMode = 0;
    @Inject
    public PageStateLayout loadingLayout;
    @Inject
    public UserSession userSession;
    public boolean isImtAccount;
    /**
     * Bank-side selections from the cascading spinners. Each populate method clears its own id
     * when it rebuilds its list, so a stale choice from an earlier bank or state cannot reach the
     * request.
     */
    public String bankId = "", bankStateId = "", bankCityId = "", branchId = "", ifscCode = "";

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        // Builds the per-activity module around this activity and injects the presenter,
        // loadingLayout and userSession fields from the user component.
        NBFSApplication.get(this)
                .getUserComponent()
                .activityModule(new LoanActivityModule(this))
                .inject(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and without attaching, and that root is then
        // handed to loadingLayout. Views are bound only after that step.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_create_loan, null, false);
        loadingLayout.e(this, rootView);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_create_loan);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The caller must put a FeaturedLoan under "selected_loan", because its title is read on
        // the next line.
        featuredLoan = (FeaturedLoan) Parcels.unwrap(getIntent().getParcelableExtra("selected_loan"));
        title.setText(featuredLoan.title);
        initErrorViews();
        setupBankModeSpinner();
        setupIfscTextWatcher();
        setupSearchModeToggle();
        // Both address lines take alphanumericFilter plus a hard limit of 40 characters.
        address1ET.setFilters(new InputFilter[]{
                alphanumericFilter, new InputFilter.LengthFilter(40)
        });
        address2ET.setFilters(new InputFilter[]{
                alphanumericFilter, new InputFilter.LengthFilter(40)
        });
        applyInputFilters(nameET);
        // Asks for the address state list using an empty StateDetails request.
        presenter.fetchStates(new StateDetails());
        // Leaves the address city spinner showing only its hint and disabled, until a state is
        // picked.
        resetAddressFields();
        submitButton.setOnClickListener(this::submitLoanRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts on the branch-locator pane, with the IFSC field disabled and the state, city and
     * branch spinners empty, so that unchecked radio buttons still match the default branch
     * search.
     */
    public final void setupSearchModeToggle() {
        viewFlipper.setVisibility(View.VISIBLE);
        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.branch_locator_parent_view)));
        ifscET.setEnabled(false);
        ifscET.setText("");
        ifscET.setError(null);
        populateStateSelector(new ArrayList<>(), new ArrayList<>());
        populateCitySpinner(new ArrayList<>(), new ArrayList<>());
        populateBranchSpinner(new ArrayList<>(), null, null);
        branchSelectorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.search_by_bank_radioButton:
                        // Branch search reloads the bank list and empties every dependent spinner,
                        // so the user must pick the bank again from the top.
                        searchMode = BRANCH_SEARCH;
                        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.branch_locator_parent_view)));
                        presenter.fetchBanks(new BanksDetails());
                        ifscET.setEnabled(false);
                        ifscET.setText("");
                        ifscET.setError(null);
                        populateStateSelector(new ArrayList<>(), new ArrayList<>());
                        populateCitySpinner(new ArrayList<>(), new ArrayList<>());
                        populateBranchSpinner(new ArrayList<>(), null, null);
                        break;
                    case R.id.search_by_ifsc_radioButton:
                        searchMode = IFSC_SEARCH;
                        // IFSC search switches to the code-entry pane and wipes whatever an
                        // earlier lookup filled in.
                        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(findViewById(R.id.ifsc_code_locator_parent_view)));
                        clearIfscFields();
                        break;
                }
            }
        });

    }

    /**
     * The four result fields stay disabled until fillIfscDetails fills them from a successful
     * lookup.
     */
    public final void clearIfscFields() {
        ifscCodeSearchET.setText("");
        ifscCodeBankET.setText("");
        ifscCodeBranchET.setText("");
        ifscCodeStateET.setText("");
        ifscCodeCityEt.setText("");
        ifscCodeBankET.setEnabled(false);
        ifscCodeBranchET.setEnabled(false);
        ifscCodeStateET.setEnabled(false);
        ifscCodeCityEt.setEnabled(false);
    }

    /**
     * Every populate method puts a hint string at index 0. This adapter makes that row
     * unselectable in the drop-down and draws it gray, while real entries are black. As a result,
     * spinner position i always maps to list index i - 1.
     */
    public final ArrayAdapter<String> createSpinnerAdapter(String[] strings) {
        return new  ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strings){

            @Override
            public boolean isEnabled(int position) {
                if(position == 0)
                {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                }
                else
                {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
    }

    public final void setupIfscTextWatcher() {
        ifscCodeSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when the trimmed text is exactly 11 characters. The pattern needs four
                // letters, the digit 0, then six word characters. For example "ABCD0123456"
                // triggers fetchIfscDetails and hides the keyboard, "ABCD1123456" shows "Invalid
                // IFSC Code", and a 10- or 12-character entry does nothing.
                if (ifscCodeSearchET.getText().toString().trim().length() == 11) {
                    if (!ifscCodeSearchET.getText().toString().trim().matches("[A-Za-z]{4}[0][\\w]{6}$")) {
                        showSnackbarMessage("Invalid IFSC Code");
                    } else {
                        IfscDetails ifscDetails = new IfscDetails();
                        ifscDetails.ifsc = ifscCodeSearchET.getText().toString().trim();
                        presenter.fetchIfscDetails(ifscDetails);
                        hideKeyboard(ifscCodeSearchET);
                    }
                }
            }
        });
    }

    /**
     * Bank details start hidden. Attaching the adapter makes the spinner report its initial
     * position 0, which passes through setPaymentMode and keeps them hidden.
     */
    public final void setupBankModeSpinner() {
        ArrayAdapter<String> bankModeAdapter = createSpinnerAdapter(getResources().getStringArray(R.array.loan_request_bank_mode));
        bankModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankModeSpinner.setAdapter(bankModeAdapter);
        bankModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setPaymentMode(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        bankDetailsView.setVisibility(View.GONE);
    }

    /**
     * Position 0 hides the bank block and returns early, so nothing typed is cleared. BANK reloads
     * banks and empties the dependent spinners, and IMT only sets the flag. Any other value keeps
     * the previous isImtAccount. For both real modes the name, account number, IFSC field, bankId
     * and ifscCode are then cleared. For example, switching from bank to IMT hides the block and
     * drops the typed name.
     */
    public final void setPaymentMode(int mode) {
        paymentMode = mode;
        if (mode == 0) {
            bankDetailsView.setVisibility(View.GONE);
            return;
        }
        else if (mode == BANK) {
            isImtAccount = false;
            presenter.fetchBanks(new BanksDetails());
            populateStateSelector(new ArrayList<>(), new ArrayList<>());
            populateCitySpinner(new ArrayList<>(), new ArrayList<>());
            populateBranchSpinner(new ArrayList<>(), null, null);
        }
        else if (mode == IMT) {
            isImtAccount = true;
        }
        if (isImtAccount) {
            bankDetailsView.setVisibility(View.GONE);
        } else {
            bankDetailsView.setVisibility(View.VISIBLE);
            nameET.requestFocus();
        }
        ifscET.setText("");
        ifscET.setError(null);
        nameET.setText("");
        nameET.setError(null);
        accNumberET.setText("");
        accNumberET.setError(null);
        bankId = "";
        ifscCode = "";
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a snackbar. Payment mode
     * comes first, then name, account and bank lookup for bank accounts only. Next comes presenter
     * validation of the built request, and after it gender, address state, address city and
     * amount. Only then is the request submitted.
     */
    private void submitLoanRequest(View view) {
        if (paymentMode == NONE) {
            showSnackbarResource(R.string.payment_method_option_text);
            return;
        }
        if (!isImtAccount) {
            if (nameET.getText().toString().trim().equals("")) {
                showSnackbarMessage("Please enter name");
                return;
            }
            if (accNumberET.getText().toString().trim().equals("")) {
                showSnackbarMessage("Please enter account number");
                return;
            }

            // A bank account whose search radio was never touched is checked as a branch search,
            // matching the pane shown by default.
            if (!isImtAccount && searchMode == 0) {
                searchMode = 2;
            }

            // Re-checks the IFSC pattern here because the text watcher only reacts at exactly 11
            // characters and does not block submission.
            if (searchMode == 1) {
                if (TextUtils.isEmpty(ifscCodeSearchET.getText())) {
                    showSnackbarMessage(getResources().getString(R.string.enter_valid_ifsc_code));
                    return;
                } else if (!ifscCodeSearchET.getText().toString().trim().matches("[A-Za-z]{4}[0][\\w]{6}$")) {
                    showSnackbarMessage(getResources().getString(R.string.enter_valid_ifsc_code));
                    return;
                }
                ifscCode = ifscCodeSearchET.getText().toString().trim();
            }

            // A branch search needs the whole chain: bank, state, city, branch, then a non-empty
            // IFSC field, which the branch spinner fills.
            if (searchMode == 2) {
                if (TextUtils.isEmpty(bankId)) {
                    showSnackbarMessage("Please select bank");
                    return;
                } else if (bankStateId.trim().equalsIgnoreCase("")) {
                    showSnackbarMessage("Please select state");
                    return;
                } else if (bankCityId.trim().equalsIgnoreCase("")) {
                    showSnackbarMessage("Please select city");
                    return;
                } else if (TextUtils.isEmpty(branchId)) {
                    showSnackbarMessage("Please select branch");
                    return;
                }
                else if(ifscET.getText().toString().trim().equals("")) {
                    showSnackbarMessage("Please provide ifsc code");
                    return;
                }
                // Unlike the IFSC-search path, this copy is not trimmed.
                ifscCode = ifscET.getText().toString();
            }


        }
        // Built only after the bank checks so that buildLoanDetails reads the ifscCode just set
        // for the active search mode.
        hideKeyboard(rootView);
        CreateLoanDetails loanDetails = buildLoanDetails();
        if(isImtAccount)
            loanDetails.accountType = "imt";
        else
            loanDetails.accountType = "bank";

        // Guest sessions send the request without the user's name, email, mobile or ids.
        if(!userSession.getUser().isGuest()){
            loanDetails.user_first_name = userSession.getUser().firstname;
            loanDetails.user_last_name = userSession.getUser().lastname;
            loanDetails.user_email = userSession.getUser().email;
            loanDetails.user_mobile = userSession.getUser().mobileNumber;
            loanDetails.user_id = userSession.getUser().uuid;
            loanDetails.muthoot_id=userSession.getUser().muthoot_id;
        }
        // The third argument is true only for branch search, so the presenter can tell which bank
        // fields to expect.
        boolean isValid = presenter.validateDetails(loanDetails, isImtAccount, searchMode == 2);
        if (isValid) {

            // These checks run only after presenter validation passes, so field-level errors
            // always show before the gender, address and amount prompts. Male maps to 1 and female
            // to 2 for both gender and salutation.
            if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                showSnackbarMessage("Please Choose Gender");
                return;
            } else if (rbMale.isChecked()) {
                loanDetails.gender = 1;
                loanDetails.salutation = 1;
            } else {
                loanDetails.gender = 2;
                loanDetails.salutation = 2;
            }
            if (TextUtils.isEmpty(addressState)) {
                showSnackbarMessage("Please select address state");
                return;
            }

            if (TextUtils.isEmpty(addressCityId)) {
                showSnackbarMessage("Please select address city");
                return;
            }

            if (tiedtLoanAmount.getText().toString().trim().equalsIgnoreCase("")) {
                showSnackbarMessage("Please enter required Loan Amount");
                return;
            }
            // The amount is sent as trimmed text; only emptiness is checked here.
            loanDetails.lead_amount = tiedtLoanAmount.getText().toString().trim();
            presenter.submitLoan(loanDetails, isImtAccount);
        } else
            showFieldErrors(presenter.getValidationErrors());
    }

    /**
     * Keys must match those the presenter puts in its validation-error map, because
     * showFieldErrors looks views up by these keys.
     */
    public final void initErrorViews() {
        errorViews.put(0, nameET);
        errorViews.put(1, accNumberET);
        errorViews.put(2, ifscET);
        errorViews.put(2, ifscCodeSearchET);
        errorViews.put(3, address1ET);
        errorViews.put(4, address2ET);
        errorViews.put(7, pinCodeET);
    }

    /**
     * Shows the loading indicator with false as its argument while true, and dismisses it
     * otherwise.
     */
    public void setProgressVisible(boolean visible) {
        if (visible)
            showLoading(false);
        else
            dismissLoading();
    }

    /**
     * The dialog cannot be cancelled, so the user leaves only through OK, which closes this
     * screen, or Locate Us, which opens LocateUsActivity and then closes this screen.
     */
    public void showSuccessDialog() {
        MaterialStyledDialog.Builder customDialogBuilder = new MaterialStyledDialog.Builder(this)
                .setDescription(R.string.create_loan_success_text)
                .setHeaderDrawable(R.drawable.dialog_bg)
                .setStyle(Style.HEADER_WITH_ICON)
                .setIcon(R.drawable.submit_loan_success)
                .setCancelable(false)
                .setPositive(getResources().getString(R.string.ok), (dialog, type) -> onSuccessOkClicked(dialog, type))
                .setNeutral(getResources().getString(R.string.locate_us), (dialog, type) -> onLocateUsClicked(dialog, type));
        customDialogBuilder.show();

    }

    private void onSuccessOkClicked(MaterialDialog dialog, DialogAction type){
        finish();
    }
    private void onLocateUsClicked(MaterialDialog dialog, DialogAction type) {
        startActivity(new Intent(this, LocateUsActivity.class));
        finish();
    }

    /**
     * Each entry's value is a string resource id shown as that field's error. ArrayMap keeps
     * entries ordered by key hash, which for Integer keys is ascending numeric order, so the field
     * with the lowest failing key receives focus.
     */
    public void showFieldErrors(ArrayMap<Integer, Integer> errors) {
        boolean isFirst = false;
        for (Map.Entry<Integer, Integer> e : errors.entrySet()) {
            errorViews.get(e.getKey()).setError(getString(e.getValue()));
            if (!isFirst) {
                errorViews.get(e.getKey()).requestFocus();
                isFirst = true;
            }
        }
    }

    /**
     * Clears the chosen address city and gives the city spinner an empty list, which disables it.
     */
    public void resetAddressFields() {
        addressCityId = "";
        addressCity = "";
        populateAddressCitySpinner(new ArrayList<>(), null);
    }

    /**
     * Shows the lookup result in the four IFSC result fields and enables them. It sets bankId so
     * the request carries the bank; ifscCode itself is taken from the search field at submit.
     */
    public void fillIfscDetails(IfscDetails ifscDetails) {
        ifscCodeBankET.setText(ifscDetails.bankName);
        ifscCodeBranchET.setText(ifscDetails.branch);
        ifscCodeStateET.setText(ifscDetails.state);
        ifscCodeCityEt.setText(ifscDetails.city);
        ifscCodeStateET.setEnabled(true);
        ifscCodeCityEt.setEnabled(true);
        ifscCodeBranchET.setEnabled(true);
        ifscCodeBankET.setEnabled(true);
        bankId = ifscDetails.bankId;
    }

    public void clearBankFields() {
        ifscCodeBankET.setText("");
        ifscCodeStateET.setText("");
        ifscCodeBranchET.setText("");
        ifscCodeCityEt.setText("");
    }

    /**
     * Used when a lookup fails: the message is shown and the bank fields and bankId are cleared,
     * so a previous result cannot be submitted.
     */
    public void showBankErrorAndReset(String errorMessage) {
        showSnackbarMessage(errorMessage);
        ifscCodeBankET.setText("");
        ifscCodeStateET.setText("");
        ifscCodeBranchET.setText("");
        ifscCodeCityEt.setText("");
        bankId = "";
    }

    /**
     * Clears addressState first. With an empty list it returns before touching the spinner, which
     * keeps any earlier adapter. Picking a state records its code and requests that state's
     * cities. For example, with names [A, B] and codes [x, y], position 2 sends and stores "y".
     */
    public void populateStateSpinner(List<String> states, List<String> stateCodes) {
        addressState = "";
        String[] stateArray = new String[states.size() + 1];
        stateArray[0] = getResources().getString(R.string.select_state_txt);
        for (int i = 1; i < states.size() + 1; i++) {
            stateArray[i] = states.get(i - 1);
        }
        if (stateArray.length == 1) {
            return;
        }

        ArrayAdapter<String> stateAdapter = createSpinnerAdapter(stateArray);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateET.setAdapter(stateAdapter);
        stateET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                CityDetail cityDetail = new CityDetail();
                cityDetail.state = stateCodes.get(i - 1);
                presenter.fetchCities(cityDetail);
                addressState = stateCodes.get(i - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * An empty list leaves only the hint and disables the spinner. A selection stores the city id
     * from cityIds and the shown name, both of which buildLoanDetails copies.
     */
    public void populateAddressCitySpinner(List<String> cities, List<String> cityIds) {
        addressCityId = "";
        addressCity = "";
        String[] cityArray = new String[cities.size() + 1];
        cityArray[0] = getResources().getString(R.string.select_city_txt);
        for (int i = 1; i < cities.size() + 1; i++) {
            cityArray[i] = cities.get(i - 1);
        }
        if (cityArray.length == 1) {
            cityET.setEnabled(false);
        } else
            cityET.setEnabled(true);
        ArrayAdapter<String> cityAdapter = createSpinnerAdapter(cityArray);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cityET.setAdapter(cityAdapter);
        cityET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                addressCityId = cityIds.get(i - 1);
                addressCity = cityET.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * ifscCodes and branchIds may be null only together with an empty list, because the listener
     * never reads them for the hint at position 0. Picking a branch enables the IFSC field and
     * fills it with that branch's code.
     */
    public void populateBranchSpinner(List<String> branches, final List<String> ifscCodes,
                                      final List<String> branchIds) {
        branchId = "";
        String[] branchArray = new String[branches.size() + 1];
        branchArray[0] = getResources().getString(R.string.select_branch_txt);
        for (int i = 1; i < branches.size() + 1; i++) {
            branchArray[i] = branches.get(i - 1);
        }
        if (branchArray.length == 1) {
            branchSelector.setEnabled(false);
        } else
            branchSelector.setEnabled(true);
        ArrayAdapter<String> branchAdapter = createSpinnerAdapter(branchArray);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branchSelector.setAdapter(branchAdapter);
        branchSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                branchId = branches.get(i - 1);
                ifscET.setEnabled(true);
                ifscET.setText(ifscCodes.get(i - 1));
                ifscCode = ifscET.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * A city pick requests branches using the bank, bank state and new city ids together. It also
     * disables and clears the IFSC field until a branch is chosen.
     */
    public void populateCitySpinner(List<String> cities, final List<String> cityIds) {
        bankCityId = "";
        String[] cityArray = new String[cities.size() + 1];
        cityArray[0] = getResources().getString(R.string.select_city_txt);
        for (int i = 1; i < cities.size() + 1; i++) {
            cityArray[i] = cities.get(i - 1);
        }
        if (cityArray.length == 1) {
            citySelector.setEnabled(false);
        } else
            citySelector.setEnabled(true);
        ArrayAdapter<String> cityAdapter = createSpinnerAdapter(cityArray);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelector.setAdapter(cityAdapter);
        citySelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                BankBranchDetails branchDetails = new BankBranchDetails();
                branchDetails.bank_city_id = cityIds.get(i - 1);
                branchDetails.bank_id = bankId;
                branchDetails.bank_state_id = bankStateId;
                bankCityId = cityIds.get(i - 1);
                presenter.fetchBankBranches(branchDetails);
                ifscET.setEnabled(false);
                ifscET.setText("");
                ifscET.setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * A state pick requests that bank's cities in the state, and empties the branch spinner and
     * IFSC field so that no branch from the old state stays selected.
     */
    public void populateStateSelector(List<String> states, final List<String> stateIds) {
        bankStateId = "";
        String[] stateArray = new String[states.size() + 1];
        stateArray[0] = getResources().getString(R.string.select_state_txt);
        for (int i = 1; i < states.size() + 1; i++) {
            stateArray[i] = states.get(i - 1);
        }
        if (stateArray.length == 1) {
            stateSelector.setEnabled(false);
        } else
            stateSelector.setEnabled(true);
        ArrayAdapter<String> stateAdapter = createSpinnerAdapter(stateArray);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSelector.setAdapter(stateAdapter);
        stateSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                BankCityDetails cityDetails = new BankCityDetails();
                cityDetails.bank_state_id = stateIds.get(i - 1);
                cityDetails.bank_id = bankId;
                bankStateId = stateIds.get(i - 1);
                presenter.fetchBankCities(cityDetails);
                ifscET.setEnabled(false);
                ifscET.setText("");
                ifscET.setError(null);
                populateBranchSpinner(new ArrayList<>(), null, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Clears bankId first. An empty list returns before replacing the adapter. A bank pick
     * requests its states, and empties the city and branch spinners and the IFSC field so that the
     * chain restarts from this bank.
     */
    public void populateBankSpinner(List<String> banks, final List<String> bankIds) {
        bankId = "";
        String[] bankArray = new String[banks.size() + 1];
        bankArray[0] = getResources().getString(R.string.select_bank_txt);
        for (int i = 1; i < banks.size() + 1; i++) {
            bankArray[i] = banks.get(i - 1);
        }
        if (bankArray.length == 1) {
            return;
        }


        ArrayAdapter<String> bankAdapter = createSpinnerAdapter(bankArray);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankSelector.setAdapter(bankAdapter);
        bankSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) return;
                BankStateDetails bankStateDetails = new BankStateDetails();
                bankStateDetails.bank_id = bankIds.get(i - 1);
                bankId = bankStateDetails.bank_id;
                presenter.fetchBankStates(bankStateDetails);
                ifscET.setEnabled(false);
                ifscET.setText("");
                ifscET.setError(null);
                populateCitySpinner(new ArrayList<>(), new ArrayList<>());
                populateBranchSpinner(new ArrayList<>(), null, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Only the name is trimmed; the account number, address lines and pin code are copied as
     * typed. The IFSC value comes from ifscCode, which submitLoanRequest sets for the active
     * search mode before calling this.
     */
    public final CreateLoanDetails buildLoanDetails() {
        CreateLoanDetails loanDetails = new CreateLoanDetails();
        loanDetails.name = nameET.getText().toString().trim();
        loanDetails.accountNumber = accNumberET.getText().toString();
        loanDetails.ifsc = ifscCode;
        loanDetails.address1 = address1ET.getText().toString();
        loanDetails.address2 = address2ET.getText().toString();
        loanDetails.cityId = addressCityId;
        loanDetails.city = addressCity;
        loanDetails.state = addressState;
        loanDetails.bank = bankId;
        loanDetails.pinCode = pinCodeET.getText().toString();
        loanDetails.productId = featuredLoan.id;
        loanDetails.productName = featuredLoan.title;
        return loanDetails;
    }

}
