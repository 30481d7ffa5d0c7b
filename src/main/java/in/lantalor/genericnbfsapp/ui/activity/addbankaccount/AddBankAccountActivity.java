/*
 * Collects a bank account and helps find its IFSC code in one of two modes, picked by a radio
 * group. In bank mode, four spinners form a cascade: choosing a bank asks the presenter for
 * states, a state for cities and a city for branches, and choosing a branch writes that branch's
 * code into the IFSC field. Each choice empties some of the spinners below it. In IFSC mode,
 * typing a well-formed eleven-character code asks the presenter to search it. The presenter is
 * injected in setupViews and must exist before onCreate calls it.
 */
package in.lantalor.genericnbfsapp.ui.activity.addbankaccount;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

import app.core.base.ui.activity.bankaccount.BankAccountModule;
import app.core.base.ui.activity.bankaccount.BankAccountPresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AddBankAccountActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.name)
    public TextInputEditText name;
    @BindView(R.id.account_number)
    public TextInputEditText accountNumber;
    @BindView(R.id.search_by_bank_radioButton)
    public RadioButton searchByBankRadioButton;
    @BindView(R.id.search_by_ifsc_radioButton)
    public RadioButton searchByIfscRadioButton;
    @BindView(R.id.ifsc_code_et)
    public TextInputEditText ifscCodeSearchET;
    @BindView(R.id.ifsc_code_bank)
    public TextInputEditText ifscCodeBank;
    @BindView(R.id.ifsc_code_state)
    public TextInputEditText ifscCodeState;
    @BindView(R.id.ifsc_code_city)
    public TextInputEditText ifscCodeCity;
    @BindView(R.id.ifsc_code_branch)
    public TextInputEditText ifscCodeBranch;

    @BindView(R.id.bank_selector_bank_details)
    public AppCompatSpinner bankSelectorBankDetails;
    @BindView(R.id.state_selector_bank_details)
    public AppCompatSpinner stateSelectorBankDetails;
    @BindView(R.id.city_selector_bank_details)
    public AppCompatSpinner citySelectorBankDetails;
    @BindView(R.id.branch_selector_bank_details)
    public AppCompatSpinner branchSelectorBankDetails;
    @BindView(R.id.ifsc_code)
    public TextInputEditText ifscET;
    /**
     * Holds the last IFSC picked from the branch spinner; it is written only when a real branch,
     * not the prompt, is chosen.
     */
    public String selectedIfsc;
    /**
     * Injected in setupViews; the spinner callbacks and the IFSC watcher all call it, so it must
     * be set before onCreate reaches fetchBanks.
     */
    public BankAccountPresenter presenter;
    @BindView(R.id.ifsc_code_input_layout)
    public TextInputLayout ifscCodeInputLayout;
    @BindView(R.id.myViewFlipper)
    public ViewFlipper myViewFlipper;
    @BindView(R.id.bank_details_view)
    public LinearLayout bankDetailsView;
    @BindView(R.id.branch_selector_radiogroup)
    public RadioGroup branchSelectorRadioGroup;

    @Override
    public void setupViews() {
        // Builds a child component with a module holding this activity and injects this activity's
        // fields, which is what fills presenter.
        NBFSApplication.getInstance(this).getUserComponent().plus(new BankAccountModule(this)).inject(this);

    }

    public final void setupIfscSearch() {
        ifscCodeSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on every edit but acts only when the trimmed text is exactly 11
                // characters; shorter or longer input is ignored without a message.
                if (ifscCodeSearchET.getText().toString().trim().length() == 11) {
                    // The pattern is four letters, a literal 0, then six letters, digits or
                    // underscores, 11 in all. For example, "ABCD0123456" passes, while
                    // "ABCD1123456" fails on its fifth character and shows the snackbar instead of
                    // searching.
                    if (!ifscCodeSearchET.getText().toString().trim().matches("[A-Za-z]{4}[0][\\w]{6}$")) {
                        showSnackbarMessage("Invalid IFSC Code");
                        return;
                    }
                    presenter.searchIfsc();
                }
            }
        });
    }

    /**
     * Empties the four result fields but leaves the search box and the fields' enabled state
     * untouched, unlike resetIfscFields.
     */
    public void clearIfscFields(){
        ifscCodeBank.setText("");
        ifscCodeState.setText("");
        ifscCodeBranch.setText("");
        ifscCodeCity.setText("");
    }

    /**
     * Returns IFSC mode to its start: the search text and results are cleared and the result
     * fields are locked against editing.
     */
    public void resetIfscFields(){
        ifscCodeSearchET.setText("");
        ifscCodeBank.setText("");
        ifscCodeBranch.setText("");
        ifscCodeState.setText("");
        ifscCodeCity.setText("");
        ifscCodeBank.setEnabled(false);
        ifscCodeBranch.setEnabled(false);
        ifscCodeState.setEnabled(false);
        ifscCodeCity.setEnabled(false);

    }

    /**
     * Fills the result fields with fixed sample values and unlocks them for editing.
     */
    public void fillDefaultBankDetails(){
        ifscCodeBank.setText("State Bank of India");
        ifscCodeBranch.setText("KURAVILANGAD");
        ifscCodeState.setText("Kerala");
        ifscCodeCity.setText("Kochi");
        ifscCodeState.setEnabled(true);
        ifscCodeCity.setEnabled(true);
        ifscCodeBranch.setEnabled(true);
        ifscCodeBank.setEnabled(true);
    }

    public final void setupBranchLocator(){
        myViewFlipper.setVisibility(View.VISIBLE);
        // The child is chosen by its index in the flipper, so the branch locator view must be a
        // direct child of myViewFlipper.
        myViewFlipper.setDisplayedChild(myViewFlipper.indexOfChild(findViewById(R.id.branch_locator_parent_view)));

        // The IFSC field stays locked and blank until a branch is chosen.
        ifscET.setEnabled(false);
        ifscET.setText("");
        ifscET.setError(null);

        // Set empty list of branches, cities & states
        populateBranchSpinner(new ArrayList<>(), null, null);
        populateCitySpinner(new ArrayList<>(), new ArrayList<>());
        populateStateSpinner(new ArrayList<>(),new ArrayList<>());
        // The listener is attached after the spinners are emptied; later mode switches repeat the
        // matching reset through onSearchModeChecked.
        branchSelectorRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onSearchModeChecked(group, checkedId);
        });

    }

    /**
     * Wraps the array in an adapter whose first entry is a prompt: it is drawn grey in the
     * drop-down and cannot be picked there, while real entries are black.
     */
    public final ArrayAdapter<String> createSpinnerAdapter(String[] data) {
        return new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            // The first entry is the hint and cannot be picked
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
    }

    /**
     * Puts a prompt at index 0 followed by the branches, so spinner position p maps to index p - 1
     * in branches and ifscList. With branches ["A","B"], picking position 2 writes ifscList.get(1)
     * into the IFSC field. ifscList must line up with branches. The calls here pass null only with
     * an empty branch list, where the listener never reads it. The third list is not read.
     */
    public void populateBranchSpinner(List<String> branches, List<String> ifscList, List<String> ignoredList) {
        String branchArray[] = new String[branches.size() + 1];
        branchArray[0] = getResources().getString(R.string.select_branch_txt);
        for (int index = 1; index < branches.size() + 1; index++) {
            branchArray[index] = branches.get(index - 1);
        }
        // A list holding only the prompt has nothing to choose, so the spinner is disabled until
        // branches are supplied.
        if (branchArray.length == 1) {
            branchSelectorBankDetails.setEnabled(false);
        }
        else{
            branchSelectorBankDetails.setEnabled(true);
        }
        ArrayAdapter<String> branchAdapter = createSpinnerAdapter(branchArray);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branchSelectorBankDetails.setAdapter(branchAdapter);
        // Each call replaces the previous listener with one that captures the current ifscList.
        branchSelectorBankDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the prompt, which the spinner starts on after a new adapter is
                // set, so it must not overwrite the IFSC field.
                if (position != 0) {
                    ifscET.setEnabled(true);
                    ifscET.setText(ifscList.get(position - 1));
                    selectedIfsc = ifscET.getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    /**
     * Uses the same prompt-first layout as the branch list; the second list is not read.
     */
    public void populateBankSpinner(List<String> banks, List<String> ignoredEmptyList) {
        String banksArray[] = new String[banks.size() + 1];
        banksArray[0] = getResources().getString(R.string.select_bank_txt);
        for (int index = 1; index < banks.size() + 1; index++) {
            banksArray[index] = banks.get(index - 1);
        }
        // With no banks the method returns before setting an adapter, so the spinner keeps
        // whatever list and listener it already had.
        if (banksArray.length == 1) {
            return;
        }
        ArrayAdapter<String> bankAdapter = createSpinnerAdapter(banksArray);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankSelectorBankDetails.setAdapter(bankAdapter);
        bankSelectorBankDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new bank refetches states, clears the IFSC and empties and disables the city
                // and branch spinners; the state spinner itself is not emptied here.
                if (position != 0) {
                    presenter.fetchStates();
                    ifscET.setEnabled(false);
                    ifscET.setText("");
                    ifscET.setError(null);
                    // Set empty list of cities & branches
                    populateCitySpinner(new ArrayList<>(), new ArrayList<>());
                    populateBranchSpinner(new ArrayList<>(), null, null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    public void populateCitySpinner(List<String> cities, List<String> ignoredEmptyList) {
        String citiesArray[] = new String[cities.size() + 1];
        citiesArray[0] = getResources().getString(R.string.select_city_txt);
        for (int index = 1; index < cities.size() + 1; index++) {
            citiesArray[index] = cities.get(index - 1);
        }
        if (citiesArray.length == 1) {
            citySelectorBankDetails.setEnabled(false);
        }
        else{
            citySelectorBankDetails.setEnabled(true);
        }
        ArrayAdapter<String> cityAdapter = createSpinnerAdapter(citiesArray);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelectorBankDetails.setAdapter(cityAdapter);
        citySelectorBankDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    // Choosing a city refetches branches and clears the IFSC; unlike the bank and
                    // state handlers, it does not empty the branch spinner.
                    presenter.fetchBranches();
                    ifscET.setEnabled(false);
                    ifscET.setText("");
                    ifscET.setError(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }


    public void  populateStateSpinner(List<String> states, List<String> ignoredEmptyList) {
        String stateArray[] = new String[states.size() + 1];
        stateArray[0] = getResources().getString(R.string.select_state_txt);
        for (int index = 1; index < states.size() + 1; index++) {
            stateArray[index] = states.get(index - 1);
        }
        if (stateArray.length == 1) {
            stateSelectorBankDetails.setEnabled(false);
        }
        else{
            stateSelectorBankDetails.setEnabled(true);
        }
        ArrayAdapter<String> stateAdapter = createSpinnerAdapter(stateArray);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSelectorBankDetails.setAdapter(stateAdapter);
        stateSelectorBankDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A new state refetches cities, clears the IFSC and empties the branch spinner;
                // the city spinner is not emptied here.
                if (position != 0) {
                    presenter.fetchCities();
                    ifscET.setEnabled(false);
                    ifscET.setText("");
                    ifscET.setError(null);
                    populateBranchSpinner(new ArrayList<>(), null, null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_account);
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.add_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Starts the bank fetch; the three calls after it leave the state, city and branch
        // spinners showing only their prompts, disabled.
        presenter.fetchBanks(new BanksDetails());
        populateBranchSpinner(new ArrayList<>(), null, null);
        populateCitySpinner(new ArrayList<>(), new ArrayList<>());
        populateStateSpinner(new ArrayList<>(),new ArrayList<>());
        setupIfscSearch();
        // Runs last, so the screen opens on the branch locator view with the radio listener in
        // place.
        setupBranchLocator();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Submitting closes the screen.
        finish();
    }

    private void onSearchByBankChecked(){
        // Switching back to bank mode refetches the bank list and resets the whole cascade below
        // it.
        myViewFlipper.setDisplayedChild(myViewFlipper.indexOfChild(findViewById(R.id.branch_locator_parent_view)));
        presenter.fetchBanks(new BanksDetails());
        ifscET.setEnabled(false);
        ifscET.setText("");
        ifscET.setError(null);
        // Set empty list of branches, cities & states
        populateBranchSpinner(new ArrayList<>(), null, null);
        populateCitySpinner(new ArrayList<>(), new ArrayList<>());
        populateStateSpinner(new ArrayList<>(),new ArrayList<>());
    }

    private void onSearchByIFscChecked(){
        myViewFlipper.setDisplayedChild(myViewFlipper.indexOfChild(findViewById(R.id.ifsc_code_locator_parent_view)));
        // Switching to IFSC mode clears the search box and results and locks the result fields.
        resetIfscFields();
    }

    private void onSearchModeChecked(RadioGroup group, int checkedId) {
        // Any id other than the two radio buttons falls through and changes nothing.
        switch (checkedId) {
            case R.id.search_by_bank_radioButton:
                onSearchByBankChecked();
                break;
            case R.id.search_by_ifsc_radioButton:
                onSearchByIFscChecked();
                break;
        }
    }
}
