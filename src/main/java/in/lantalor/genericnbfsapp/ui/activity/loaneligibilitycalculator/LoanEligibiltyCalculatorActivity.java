/*
 * Sends gold-loan eligibility requests from one numeric input whose meaning follows goldMode,
 * either a gold weight or a loan amount. goldMode decides which argument slot of
 * requestEligibility receives the value. A single button calculates while calculated is false and
 * resets once a result is shown. Name, email and mobile come from the session user unless
 * manualEntry is set, in which case they come from the editable form. The public callbacks
 * showEligibleAmount, onCalculationError and showFieldErrors apply the outcome to the screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.loaneligibilitycalculator;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.activity.loaneligibility.LoanEligibilityModule;
import nbfs.app.core.ui.activity.loaneligibility.LoanEligibilityService;
import nbfs.app.core.util.PasswordChangePresenter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoanEligibiltyCalculatorActivity extends AbstractBaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.gold_selector)
    public RadioButton goldSelectorBtn;

    @BindView(R.id.amount_selector)
    public RadioButton amountSelectorBtn;

    @BindView(R.id.gold_type_spinner)
    public Spinner goldTypeSpinner;

    @BindView(R.id.gold_amount_selector)
    public RadioGroup goldAmountSelectorRadiogrooup;

    @BindView(R.id.required_gold_amount_indicator)
    public TextView requiredGoldAmountIndicatorTv;

    @BindView(R.id.gold_weight_amount_required_et)
    public TextInputEditText goldWeightAmountRequiredEt;

    @BindView(R.id.calculate_reset_btn)
    public Button calculateResetBtn;

    @BindView(R.id.result_loan_card_layout)
    public CardView resultLoanCv;

    @BindView(R.id.eligible_amount_required_gold_text)
    public TextView eligibleAmountRequiredGoldTv;

    @BindView(R.id.eligible_amount_required_gold_value_tv)
    public TextView eligibleAmountRequiredGoldValueTv;

    @BindView(R.id.user_details_card_layout)
    public CardView userDetailsCv;


    @BindView(R.id.loan_eligibility_name_et)
    public TextInputEditText nameLoanEligibilityEt;

    @BindView(R.id.loan_eligibility_email_et)
    public TextInputEditText emailLoanEligibilityEt;

    @BindView(R.id.loan_eligibility_mobile_et)
    public TextInputEditText mobileLoanEligibilityEt;

    @BindView(R.id.prefilled_user_details_card)
    public View prefilledUserDetailsLayout;

    @BindView(R.id.edit_button)
    public ImageButton editButton;

    @BindView(R.id.loan_eligibility_name_tv)
    public TextView nameLoanEligibilityTv;

    @BindView(R.id.loan_eligibility_email_tv)
    public TextView emailLoanEligibilityTv;

    @BindView(R.id.loan_eligibility_mobile_tv)
    public TextView mobileLoanEligibilityTv;

    @Inject
    public UserSession sessionManager;

    @Inject
    public LoanEligibilityService eligibilityService;

    /**
     * Used here only for its isValidWeight check on the input, and the same check runs in both
     * modes.
     */
    @Inject
    public PasswordChangePresenter weightValidator;

    /**
     * Set by showEligibleAmount and cleared by resetCalculator. onClick reads it to choose between
     * calculating and resetting.
     */
    public boolean calculated = false;

    /**
     * Set only by switchToGoldMode and switchToAmountMode; it picks the hint, the length cap and
     * the argument slot of requestEligibility.
     */
    public boolean goldMode = true;

    /**
     * Once true, nothing in this class sets it back to false, so the manual form stays the source
     * of user details.
     */
    public boolean manualEntry = false;
    /**
     * Derived from the spinner label in onItemSelected and passed with every request.
     */
    public boolean withStone = false;

    public SimpleArrayMap<Integer, TextView> errorViewMap = new SimpleArrayMap<>(3);

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().loanEligibilityComponent(new LoanEligibilityModule(this)).inject(this);
    }

    /**
     * Puts a grey 11 dp icon to the left of the text with 16 px of padding.
     */
    public final void setIconLabel(TextView textView, String text, GoogleMaterial.Icon icon) {
        textView.setText(text);
        textView.setCompoundDrawablePadding(16);
        com.mikepenz.iconics.IconicsDrawable iconBuilder = new com.mikepenz.iconics.IconicsDrawable(this);
        iconBuilder.icon(icon);
        iconBuilder.color(Color.GRAY);
        iconBuilder.sizeDp(11);
        textView.setCompoundDrawables(iconBuilder, null, null, null);
    }

    public final void calculateEligibility() {
        // Blank or whitespace-only input, or input failing isValidWeight, shows a mode-specific
        // snackbar and sends nothing.
        if (!goldWeightAmountRequiredEt.getText().toString().trim().equals("") && weightValidator.isValidWeight(goldWeightAmountRequiredEt.getText().toString())) {
            String name, email, mobile;
            // Manual values are trimmed; session values are passed as stored.
            if (manualEntry) {
                name = nameLoanEligibilityEt.getText().toString().trim();
                email = emailLoanEligibilityEt.getText().toString().trim();
                mobile = mobileLoanEligibilityEt.getText().toString().trim();
            } else {
                name = sessionManager.getUser().getFullName();
                email = sessionManager.getUser().email;
                mobile = sessionManager.getUser().mobileNumber;
            }
            // In gold mode the input goes in the third slot and the second is null; in amount mode
            // the two swap. For example, "12.5" in gold mode becomes (name, null, "12.5", uuid,
            // email, mobile, withStone).
            if (goldMode)
                eligibilityService.requestEligibility(name, null, goldWeightAmountRequiredEt.getText().toString().trim(), sessionManager.getUser().uuid, email, mobile, withStone);
            else
                eligibilityService.requestEligibility(name, goldWeightAmountRequiredEt.getText().toString().trim(), null, sessionManager.getUser().uuid, email, mobile, withStone);
        } else {
            if (goldMode) {
                showSnackbarMessage(getString(R.string.required_gold_text_indicator_text));
            } else {
                showSnackbarMessage(getString(R.string.required_loan_amount_indicator_text));
            }
        }
    }

    /**
     * Re-enables the inputs that setInputsEnabled(false) would have locked, dismisses loading and
     * shows the message.
     */
    public void onCalculationError(String s, List<String> rejectedGoldTypes) {
        goldTypeSpinner.setEnabled(true);
        setSelectorsEnabled(true);
        goldWeightAmountRequiredEt.setEnabled(true);
        dismissLoading();
        showSnackbarMessage(s);
    }

    public final void showUserDetailsForm() {
        prefilledUserDetailsLayout.setVisibility(View.GONE);
        userDetailsCv.setVisibility(View.VISIBLE);
        manualEntry = true;
    }

    /**
     * The Boolean is unboxed by setEnabled, so passing null throws.
     */
    public void setInputsEnabled(Boolean enabled) {
        goldWeightAmountRequiredEt.setEnabled(enabled);
        setSelectorsEnabled(enabled);
        goldTypeSpinner.setEnabled(enabled);
    }

    public final void setSelectorsEnabled(Boolean enabled) {
        goldSelectorBtn.setEnabled(enabled);
        amountSelectorBtn.setEnabled(enabled);
    }

    public final void registerErrorViews() {
        // keys match the user detail keys of the validation errors
        errorViewMap = new SimpleArrayMap<>(3);
        errorViewMap.put(0, nameLoanEligibilityEt);
        errorViewMap.put(1, emailLoanEligibilityEt);
        errorViewMap.put(2, mobileLoanEligibilityEt);
    }

    public final void setResultVisible(Boolean visible) {
        if (visible)
            resultLoanCv.setVisibility(View.VISIBLE);
        else resultLoanCv.setVisibility(View.GONE);
    }

    public final void setUserDetailsVisible(Boolean visible) {
        if (visible)
            userDetailsCv.setVisibility(View.VISIBLE);
        else userDetailsCv.setVisibility(View.GONE);
    }

    public void showFieldErrors(ArrayMap<Integer, Integer> errors) {
        for (Map.Entry<Integer, Integer> entry : errors.entrySet()) {
            // Keys 0 to 2 belong to the user-detail fields, so the manual form is revealed first
            // so the error can be seen. For example, key 1 sets the error on the email field. Any
            // other key lands on the single amount field.
            if (entry.getKey() == 0 || entry.getKey() == 1 || entry.getKey() == 2) {
                prefilledUserDetailsLayout.setVisibility(View.GONE);
                userDetailsCv.setVisibility(View.VISIBLE);
                manualEntry = true;
                TextView errorView = errorViewMap.get(entry.getKey());
                errorView.setError(getString(entry.getValue()));
            } else {
                goldWeightAmountRequiredEt.setError(getString(entry.getValue()));
            }
        }
    }

    /**
     * showEligibleAmount hides the user-details card, so it is shown again only when details are
     * typed manually. Checking the gold selector goes through the group listener, and resetting
     * the spinner to position 0 selects the first label.
     */
    public final void resetCalculator() {
        setInputsEnabled(true);
        if (manualEntry) setUserDetailsVisible(true);
        setResultVisible(false);
        goldWeightAmountRequiredEt.setText("");
        calculateResetBtn.setText(R.string.calculate_text);
        goldSelectorBtn.setChecked(true);
        goldTypeSpinner.setSelection(0);
        calculated = false;
    }

    /**
     * With plain true the amount is shown as given; otherwise it is wrapped in the weight_format
     * string.
     */
    public void showEligibleAmount(String amount, Boolean plain) {
        calculated = true;
        dismissLoading();
        if (plain)
            eligibleAmountRequiredGoldValueTv.setText(amount);
        else
            eligibleAmountRequiredGoldValueTv.setText(getString(R.string.weight_format, amount));
        setUserDetailsVisible(false);
        setResultVisible(true);
        calculateResetBtn.setText(R.string.reset_text);
    }

    public void hideProgress() {
        showLoading(false);
    }

    /**
     * A logged-in user gets both the editable fields and the read-only summary filled, and the
     * edit button opens the editable form. A guest goes straight to the manual form.
     */
    public final void prefillUserDetails() {
        if (!sessionManager.getUser().isGuest()) {
            nameLoanEligibilityEt.setText(sessionManager.getUser().getFullName());
            emailLoanEligibilityEt.setText(sessionManager.getUser().email);
            mobileLoanEligibilityEt.setText(sessionManager.getUser().mobileNumber);

            nameLoanEligibilityTv.setText(sessionManager.getUser().getFullName());
            setIconLabel(emailLoanEligibilityTv, sessionManager.getUser().email, GoogleMaterial.Icon.gmd_email);
            setIconLabel(mobileLoanEligibilityTv, sessionManager.getUser().mobileNumber, GoogleMaterial.Icon.gmd_phone);

            prefilledUserDetailsLayout.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(this);

        } else {
            prefilledUserDetailsLayout.setVisibility(View.GONE);
            userDetailsCv.setVisibility(View.VISIBLE);
            manualEntry = true;
        }
    }


    public final void switchToAmountMode() {
        goldMode = false;
        goldWeightAmountRequiredEt.setHint(R.string.required_amount_text);
        // setFilters replaces the earlier filter: amount mode allows 10 characters, and gold mode,
        // below, allows 6.
        goldWeightAmountRequiredEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        eligibleAmountRequiredGoldTv.setText(R.string.required_gold_text);
        requiredGoldAmountIndicatorTv.setText(R.string.required_loan_amount_indicator_text);
    }

    public final void bindSelectorListener() {
        goldAmountSelectorRadiogrooup.setOnCheckedChangeListener(this);
    }

    public final void switchToGoldMode() {
        goldMode = true;
        goldWeightAmountRequiredEt.setHint(R.string.weight_of_gold_text);
        goldWeightAmountRequiredEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        eligibleAmountRequiredGoldTv.setText(R.string.eligible_amount_text);
        requiredGoldAmountIndicatorTv.setText(R.string.required_gold_text_indicator_text);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id is ignored and leaves the mode unchanged.
        if (checkedId == R.id.gold_selector) {
            switchToGoldMode();
        } else if (checkedId == R.id.amount_selector) {
            switchToAmountMode();
        }
    }

    @Override
    public void onClick(View v) {
        // One button serves both actions, chosen by calculated. The edit button only ever opens
        // the manual form.
        if (v.getId() == R.id.calculate_reset_btn) {
            if (!calculated)
                calculateEligibility();
            else resetCalculator();
        } else if (v.getId() == R.id.edit_button) showUserDetailsForm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_eligibilty_calculator);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.title_activity_loan_eligibilty_calculator);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Order matters here. Error views need bound fields, and switchToGoldMode sets the
        // starting hint and length cap directly. prefillUserDetails runs after the card is hidden
        // so that for guests it can make the form visible again.
        registerErrorViews();
        applyInputFilters(nameLoanEligibilityEt);
        bindSelectorListener();
        switchToGoldMode();
        calculateResetBtn.setOnClickListener(this);
        setUserDetailsVisible(false);
        setResultVisible(false);
        prefillUserDetails();
        goldTypeSpinner.setOnItemSelectedListener(this);

        List<String> categories = new ArrayList<>();
        categories.add(getResources().getString(R.string.chain_text));
        categories.add(getResources().getString(R.string.solid_text));
        categories.add(getResources().getString(R.string.with_stone_text));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        goldTypeSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String item = parent.getItemAtPosition(pos).toString();
        // Compares the selected label with the with-stone string, so only that entry sets
        // withStone to true.
        withStone = item.equals(getResources().getString(R.string.with_stone_text));
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Unlike the default path, this consumes the home item by returning true after going
            // back.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
