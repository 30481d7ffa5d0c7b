/*
 * Collects a loan-at-home request behind a pincode gate. The entry fields stay disabled until the
 * pincode field holds exactly six characters and the injected service has been asked to check it.
 * enableRequestForm, showPincodeNotServiceable, the two closing dialogs and setLoadingState are
 * the public entry points that open, reset or close the form. formEnabled is the shared flag that
 * onConfirm reads before it validates or submits. On confirm, a LoanAtHome is built from the field
 * text and the session user. It is then either submitted or its validation error keys are mapped
 * through errorViewMap onto fields.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanathome;

import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.activity.loanathome.LoanAtHomeModule;
import nbfs.app.core.ui.activity.loanathome.LoanAtHomeService;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.LoanAtHome;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ApiResponseMessageDialogFragment;

import java.util.Map;

import javax.inject.Inject;

import z.sye.space.library.PageStateLayout;

public class LoanAtHomeActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.pincode_et)
    public TextInputEditText pinCodeEt;

    @BindView(R.id.first_name_et)
    public TextInputEditText firstNameEt;

    @BindView(R.id.middle_name_et)
    public TextInputEditText middleNameEt;

    @BindView(R.id.last_name_et)
    public TextInputEditText lastNameEt;

    @BindView(R.id.mobile_number_et)
    public TextInputEditText mobileNumberEt;

    @BindView(R.id.pan_number_et)
    public TextInputEditText panNumberEt;

    @BindView(R.id.building_name_et)
    public TextInputEditText buildingNameEt;

    @BindView(R.id.email_et)
    public TextInputEditText emailEt;

    @BindView(R.id.area_name_et)
    public TextInputEditText areaEt;

    @Inject
    public LoanAtHomeService loanAtHomeService;

    @Inject
    public PageStateLayout pageStateLayout;

    @Inject
    public UserSession sessionManager;

    /**
     * Maps validation error keys 0 to 8 onto the nine input fields. The capacity of 9 matches the
     * nine entries that registerErrorViews adds.
     */
    public final SimpleArrayMap<Integer, TextView> errorViewMap = new SimpleArrayMap<>(9);

    /**
     * True only between enableRequestForm and the next reset or invalid pincode. onConfirm refuses
     * to validate or submit while it is false.
     */
    public boolean formEnabled = false;

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        // onCreate uses loanAtHomeService and pageStateLayout right after super.onCreate, so this
        // injection has to have run by then.
        NBFSApplication.getInstance(this).getUserComponent().loanAtHomeComponent(new LoanAtHomeModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_loan_at_home, null, false);
        // ButterKnife.bind runs after the inflated view is handed over, and every call below
        // relies on fields that are null until binding.
        pageStateLayout.e(this, view);
        ButterKnife.bind(this);
        // Must follow binding, or the map would store null views.
        registerErrorViews();
        setFieldsEnabled(false);
        applyInputFilters(firstNameEt);
        applyInputFilters(middleNameEt);
        applyInputFilters(lastNameEt);
        // setFilters replaces any earlier filters, so these two fields get only alphanumericFilter
        // and a 40-character cap.
        buildingNameEt.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(40)});
        areaEt.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(40)});
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Loan @ Home");
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pinCodeEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. Any length other than 6, including empty, disables and wipes
                // the other fields. For example, deleting one digit from a six-digit pincode
                // leaves five characters and clears names already typed. Reaching exactly six
                // characters starts a new check.
                if (TextUtils.isEmpty(editable) || editable.length() != 6) {
                    formEnabled = false;
                    setFieldsEnabled(false);
                    clearTextFields();
                } else {
                    hideKeyboard(pinCodeEt);
                    loanAtHomeService.checkPincode(editable.toString());
                }
            }
        });
    }

    public final void clearTextFields() {
        firstNameEt.setText("");
        middleNameEt.setText("");
        lastNameEt.setText("");
        mobileNumberEt.setText("");
        panNumberEt.setText("");
        buildingNameEt.setText("");
        areaEt.setText("");
        emailEt.setText("");
    }

    /**
     * The parameter shadows the field of the same name, which is why each line uses this. to reach
     * the views.
     */
    public final void setFieldsEnabled(boolean firstNameEt) {
        this.firstNameEt.setEnabled(firstNameEt);
        this.middleNameEt.setEnabled(firstNameEt);
        this.lastNameEt.setEnabled(firstNameEt);
        this.mobileNumberEt.setEnabled(firstNameEt);
        this.panNumberEt.setEnabled(firstNameEt);
        this.buildingNameEt.setEnabled(firstNameEt);
        this.areaEt.setEnabled(firstNameEt);
        this.emailEt.setEnabled(firstNameEt);
    }

    public final void registerErrorViews() {
        // keys match the field keys of the validation errors
        errorViewMap.put(0, pinCodeEt);
        errorViewMap.put(1, firstNameEt);
        errorViewMap.put(2, middleNameEt);
        errorViewMap.put(3, lastNameEt);
        errorViewMap.put(4, mobileNumberEt);
        errorViewMap.put(5, panNumberEt);
        // Keys are looked up by value, so the insertion order here (7 before 6) does not affect
        // lookups.
        errorViewMap.put(7, emailEt);
        errorViewMap.put(6, buildingNameEt);
        errorViewMap.put(8, areaEt);
    }

    /**
     * Reads every field even while disabled, so before the pincode check the other values are
     * empty strings.
     */
    public final LoanAtHome buildLoanRequest() {
        LoanAtHome loanAtHome = new LoanAtHome();
        loanAtHome.pincode = pinCodeEt.getText().toString();
        loanAtHome.firstName = firstNameEt.getText().toString();
        loanAtHome.middleName = middleNameEt.getText().toString();
        loanAtHome.lastName = lastNameEt.getText().toString();
        loanAtHome.mobileNumber = mobileNumberEt.getText().toString();
        loanAtHome.panNumber = panNumberEt.getText().toString();
        loanAtHome.houseName = buildingNameEt.getText().toString();
        loanAtHome.email = emailEt.getText().toString();
        loanAtHome.areaName = areaEt.getText().toString();

        // customerId is the profile's id only for a non-guest with a profile and a non-null id; in
        // every other case it is an empty string, never null.
        if (!sessionManager.getUser().isGuest() && sessionManager.getUser().profile != null && sessionManager.getUser().profile.customerid != null)
            loanAtHome.customerId = sessionManager.getUser().profile.customerid;
        else
            loanAtHome.customerId = "";
        return loanAtHome;
    }

    /**
     * The dialog cannot be cancelled, so these two callbacks are its only exits and both close the
     * activity.
     */
    public void showRequestSuccess(String message) {
        showMessageDialog("Loan @ Home", message, new ApiResponseMessageDialogFragment.ResponseDialogListener() {
            @Override
            public void onOk2() {
                LoanAtHomeActivity.this.finish();
            }

            @Override
            public void onClose2() {
                LoanAtHomeActivity.this.finish();
            }
        });
    }

    /**
     * Both buttons reset the form, which also clears the rejected pincode.
     */
    public void showPincodeNotServiceable() {
        showMessageDialog("Pincode", "Sorry ! this PINcode is currently not serviceable.", new ApiResponseMessageDialogFragment.ResponseDialogListener() {

            @Override
            public void onOk2() {
                resetForm();
            }

            @Override
            public void onClose2() {
                resetForm();
            }
        });
    }

    public void showRequestConfirmed() {
        showMessageDialog("Loan @ Home",
                "Thank you for the loan @ Home request. we will contact you shortly",
                new ApiResponseMessageDialogFragment.ResponseDialogListener() {

                    @Override
                    public void onOk2() {
                        LoanAtHomeActivity.this.finish();
                    }

                    @Override
                    public void onClose2() {
                        LoanAtHomeActivity.this.finish();
                    }
                });
    }

    public void enableRequestForm() {
        formEnabled = true;
        setFieldsEnabled(true);
        firstNameEt.requestFocus();
    }

    /**
     * Clearing the pincode last fires the pincode watcher. It sees empty text and repeats the
     * disable and clear, which leaves the state the same.
     */
    public final void resetForm() {
        formEnabled = false;
        setFieldsEnabled(false);
        clearTextFields();
        pinCodeEt.setText("");
    }

    /**
     * setCancelable(false) stops back press or outside taps from dismissing it, so the listener
     * decides what happens next. Title and message travel as arguments under the keys "title" and
     * "message".
     */
    public final void showMessageDialog(String title, String message, ApiResponseMessageDialogFragment.ResponseDialogListener listener) {
        ApiResponseMessageDialogFragment messageDialog = new ApiResponseMessageDialogFragment();
        messageDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        messageDialog.setArguments(bundle);
        messageDialog.setListener(listener);
        messageDialog.show(getSupportFragmentManager(), "request_message");
    }

    @OnClick({R.id.confirm_btn})
    public void onConfirm() {
        LoanAtHome loanAtHome = buildLoanRequest();
        // validateRequest is only called when the form is enabled, because && short-circuits.
        if (formEnabled && loanAtHomeService.validateRequest(loanAtHome)) {
            loanAtHomeService.submitRequest(loanAtHome);
        } else {
            // With the form still locked, only the pincode shows an error and validation errors
            // are not read.
            if (!formEnabled) {
                pinCodeEt.setError("Invalid Pincode");
                return;
            }
            // Each key picks the field from errorViewMap, and each value is a string resource id
            // resolved by getString. For example, an entry keyed 4 puts its message on
            // mobileNumberEt.
            Map<Integer, Integer> errors = loanAtHomeService.getValidationErrors();
            for (Map.Entry<Integer, Integer> entry : errors.entrySet()) {
                TextView errorView = errorViewMap.get(entry.getKey());
                errorView.setError(getString(entry.getValue()));
            }
        }
    }

    /**
     * true shows the loading indicator through showLoading(false); false dismisses it.
     */
    public void setLoadingState(boolean state) {
        if (state)
            showLoading(false);
        else
            dismissLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // After going back, the call still falls through to super and returns its result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
