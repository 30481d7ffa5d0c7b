/*
 * Runs a five-step vehicle loan form. Each step is a fragment that replaces the previous one in
 * main_layout. The activity holds the state the steps share: option lists with their ids or
 * values, amount, down payment, loan, age and other ranges, the VehicleLoan being built and the
 * customer list response, all exposed through plain getters and setters. Step callbacks recolor
 * the five numbered markers at the top. Back navigation first lets the current step collect its
 * form, and asks for confirmation on step 1. The lead ids from the launching intent are handed to
 * the injected presenter.
 */
package in.lantalor.genericnbfsapp.ui.activity.vehicleloan;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanModule;
import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanPresenter;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse;
import com.telmefen.imuthoot.data.model.Age;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep4Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep5Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class VehicleLoanActivity extends AbstractBaseAppCompatActivity
        implements VehicleLoanStep1Fragment.StepListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.view_1)
    public ImageView view1;
    @BindView(R.id.tv_1)
    public TextView tv1;


    @BindView(R.id.view_2)
    public ImageView view2;
    @BindView(R.id.tv_2)
    public TextView tv2;


    @BindView(R.id.view_3)
    public ImageView view3;
    @BindView(R.id.tv_3)
    public TextView tv3;

    @BindView(R.id.view_4)
    public ImageView view4;
    @BindView(R.id.tv_4)
    public TextView tv4;


    @BindView(R.id.view_5)
    public ImageView view5;
    @BindView(R.id.tv_5)
    public TextView tv5;

    @BindView(R.id.rl_5)
    public RelativeLayout rl5;

    /**
     * Each setData-style setter stores a names list together with its ids, codes or values list.
     * The getters return the same list objects, and nothing here checks that the two lists of a
     * pair have equal length.
     */
    public List<String> cityNames, typeNames, bankNames, productNames, optionNames, stepLabels;
    public List<Integer> cityIds, typeIds, bankIds, productIds, stepValues;

    public VehicleLoan vehicleLoan;

    public UserSession dataHelper;

    public VehicleLoanCustomerListResponse customerResponse;

    public int tenureMonths;

    /**
     * When true, marker 5 (rl5) is shown and onStepStarted fills marker 5 instead of marker 4.
     */
    public boolean showExtraStep;

    public VehicleLoanPresenter presenter;
    /**
     * Loan figures stored by the individual setters below; each stays 0 until its setter runs.
     */
    public int amountValue, minAmount, maxAmount, interestRate, tenureOption, processingFee, insuranceAmount, emiAmount;

    public List<String> amountNames, tenureNames, optionCodes;
    public List<Integer> amountValues, tenureValues;

    /**
     * Min/max pairs stored together by setDownPaymentRange, setLoanRange, setAgeRange and
     * setRange; no check that min is at most max.
     */
    public int downPaymentMax, downPaymentMin;
    public int loanMax, loanMin;
    public int ageStart, ageEnd;
    public int rangeStart, rangeEnd;

    public int selectedOption;

    @Override
    public void onBackPressed() {
        // Sends the system back button through goBack so the current step can collect its form
        // before leaving.
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_loan);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.vehicle_loan_title);
        }
        // Step 1 is not put on the back stack, so there is nothing to pop from it; leaving it goes
        // through the confirmation dialog in goBack.
        showStepFragment(1, false, "VehicleLoanStep1");
        // getExtras() must be non-null, so the launching intent has to carry a Bundle. A missing
        // key yields null, which is handed to the presenter as is.
        String onleLeadId = getIntent().getExtras().getString("onle_lead_id");
        String crmLeadId = getIntent().getExtras().getString("crm_lead_id");

        // Within this class, presenter is assigned only by the injection in setupViews, so these
        // lines rely on that having run.
        presenter.onleLeadId = onleLeadId;
        presenter.crmLeadId = crmLeadId;

    }

    @Override
    public void setupViews() {
        // Builds a sub-component from the user component with a VehicleLoanModule bound to this
        // activity, then injects this activity's dependencies into it.
        NBFSApplication.get(this).getUserComponent()
                .plus(new VehicleLoanModule(this))
                .inject(this);
    }

    @Override
    public void onResumed() {
        // Resets all markers: marker 1 filled (circle background, white text), markers 2 to 5
        // outlined (circle_white, red text).
        view1.setBackground(getResources().getDrawable(R.drawable.circle));
        tv1.setTextColor(Color.WHITE);

        view2.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv2.setTextColor(Color.RED);

        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);

        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);

        view5.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv5.setTextColor(Color.RED);

        // Keeps marker 5 in line with showExtraStep after the colors are reset.
        updateStepVisibility();
    }

    /**
     * Empty; a step change reported here alters no state.
     */
    public void onStepChanged(int step) {

    }

    @Override
    public void onStepStarted() {
        // Fills the last marker: 4 when there is no extra step, 5 when there is. Earlier markers
        // keep whatever colors they already had.
        if (!showExtraStep) {
            view4.setBackground(getResources().getDrawable(R.drawable.circle));
            tv4.setTextColor(Color.WHITE);

        } else {
            view5.setBackground(getResources().getDrawable(R.drawable.circle));
            tv5.setTextColor(Color.WHITE);
        }
        updateStepVisibility();

    }

    @Override
    public void onStepCompleted() {
        // Fills marker 3 and sets markers 4 and 5 back to outlined; markers 1 and 2 are left as
        // they are.
        view3.setBackground(getResources().getDrawable(R.drawable.circle));
        tv3.setTextColor(Color.WHITE);
        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);

        view5.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv5.setTextColor(Color.RED);
        updateStepVisibility();

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onStepReset() {
        // Fills marker 2 and sets markers 3 to 5 back to outlined; marker 1 is untouched.
        view2.setBackground(getResources().getDrawable(R.drawable.circle));
        tv2.setTextColor(Color.WHITE);

        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);

        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);
        view5.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv5.setTextColor(Color.RED);
        updateStepVisibility();

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onStepFailed() {
        // Fills marker 4 and sets marker 5 back to outlined.
        view4.setBackground(getResources().getDrawable(R.drawable.circle));
        tv4.setTextColor(Color.WHITE);
        view5.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv5.setTextColor(Color.RED);
        updateStepVisibility();

    }

    /**
     * Empty, as is onInterestChanged below; neither stores the value it receives.
     */
    public void onTenureSelected(int tenure) {

    }

    public void onInterestChanged(int interest) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in onCreate takes the same path as the back button, and
        // returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void goBack() {
        // The choice depends on the fragment currently in main_layout. If it is none of the five
        // step types, the press does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_layout);
        if (fragment instanceof VehicleLoanStep1Fragment) {
            // Yes dismisses the dialog and leaves through confirmBackPress; No only closes the
            // dialog.
            showAlertDialog(null, getResources().getString(R.string.home_loan_backpress_message), false, R.string.yes,
                    (dialog, which) -> confirmBackPress(dialog, which), R.string.no, (dialog, which) -> dialog.dismiss());
        } else if (fragment instanceof VehicleLoanStep2Fragment) {
            ((VehicleLoanStep2Fragment) fragment).collectLoan();
            // Calls super rather than this class's onBackPressed, which calls goBack and would
            // loop. The superclass then handles the press.
            super.onBackPressed();
        } else if (fragment instanceof VehicleLoanStep3Fragment) {
            ((VehicleLoanStep3Fragment) fragment).collectFormData();
            // As in every branch here, the step's collect method runs first, while the fragment is
            // still attached, and only then is the press passed on.
            super.onBackPressed();
        } else if (fragment instanceof VehicleLoanStep4Fragment) {
            ((VehicleLoanStep4Fragment) fragment).buildCoApplicantLoan();
            super.onBackPressed();
        } else if (fragment instanceof VehicleLoanStep5Fragment) {
            ((VehicleLoanStep5Fragment) fragment).finalizeLoan();
            super.onBackPressed();
        }
    }

    private void confirmBackPress(DialogInterface dialog, int which) {
        dialog.dismiss();
        // super again, so leaving from step 1 does not loop back into goBack and reopen the
        // dialog.
        super.onBackPressed();
    }

    public void showStepFragment(int number, boolean addToStack, String tag) {
        BaseActivityFragment fragment = null;
        // Only numbers 1 to 5 create a step. Each new fragment gets this activity as its listener
        // through its own setter, so its callbacks arrive here.
        switch (number) {

            case 1:
                fragment = new VehicleLoanStep1Fragment();
                ((VehicleLoanStep1Fragment) fragment).setStepListener(this);
                break;

            case 2:
                fragment = new VehicleLoanStep2Fragment();
                ((VehicleLoanStep2Fragment) fragment).setStepCallback(this);
                break;
            case 3:
                fragment = new VehicleLoanStep3Fragment();
                ((VehicleLoanStep3Fragment) fragment).setStepOneListener(this);
                break;

            case 4:
                fragment = new VehicleLoanStep4Fragment();
                ((VehicleLoanStep4Fragment) fragment).setStep1Listener(this);
                break;

            case 5:
                fragment = new VehicleLoanStep5Fragment();
                ((VehicleLoanStep5Fragment) fragment).setStepListener(this);
                break;

        }
        addFragment(fragment, addToStack, tag);
    }

    public final void addFragment(BaseActivityFragment fragment, boolean addToBackStack, String tag) {
        @SuppressLint("CommitTransaction") FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // New fragment slides in from the right while the old one exits left; on a back-stack pop
        // the reverse pair runs.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // replace removes whatever fragment main_layout holds and shows the new one under the
        // given tag.
        transaction.replace(R.id.main_layout, fragment, tag);
        if (addToBackStack) {
            // The entry is named by the tag; popping it restores the replaced step fragment.
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous, so findFragmentById does not see the new fragment until the
        // transaction has run.
        transaction.commit();
    }

    public void setProductData(List<String> productNames, List<Integer> productIds) {

        this.productNames = productNames;
        this.productIds = productIds;
    }

    public List<Integer> getTypeIds() {
        return typeIds;
    }

    public void setTypeData(List<String> typeNames, List<Integer> typeIds) {
        this.typeNames = typeNames;
        this.typeIds = typeIds;
    }


    public List<String> getOptionNames() {
        return optionNames;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setCustomerResponse(VehicleLoanCustomerListResponse customerResponse) {
        this.customerResponse = customerResponse;
    }

    public VehicleLoanCustomerListResponse getCustomerResponse() {
        return customerResponse;
    }

    public VehicleLoanPresenter getPresenter() {
        return presenter;
    }

    public List<Integer> getProductIds() {
        return productIds;
    }

    public List<String> getProductNames() {
        return productNames;
    }

    /**
     * Only stores the flag; marker 5 changes on the next updateStepVisibility call, made from
     * onResumed or a step callback.
     */
    public void setShowExtraStep(boolean showExtraStep) {
        this.showExtraStep = showExtraStep;
    }


    public void setDownPaymentRange(int minValue, int maxValue) {
        downPaymentMin = minValue;
        downPaymentMax = maxValue;
    }

    public int getDownPaymentMin() {
        return downPaymentMin;
    }

    public int getDownPaymentMax() {
        return downPaymentMax;
    }

    public void setLoanRange(int minValue, int maxValue) {
        loanMin = minValue;
        loanMax = maxValue;
    }

    public int getLoanMin() {
        return loanMin;
    }

    public int getLoanMax() {
        return loanMax;
    }
    public void setRange(int minValue, int maxValue) {
        rangeStart = minValue;
        rangeEnd = maxValue;
    }
    public int getRangeEnd() {
        return rangeEnd;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public void setAgeRange(int minValue, int maxValue) {
        ageStart = minValue;
        ageEnd = maxValue;
    }

    public int getAgeStart() {
        return ageStart;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void showLeadSuccessDialog(String leadId) {
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_success_personal_loan);
        // Back and outside touches cannot close it, so OK is the only way out, and OK also
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_description = dialog.findViewById(R.id.tv_description);
        TextView ok_btn = dialog.findViewById(R.id.tv_ok_btn);
        // For a lead id "L1" the text ends with "Lead Id for reference: L1".
        String message = "Your Vehicle Loan Lead request has been successfully submitted. " + "Lead Id for reference: " + leadId;
        tv_description.setText(message);
        ok_btn.setOnClickListener(v -> dismissAndFinish(dialog, v));
        dialog.show();

    }

    /**
     * The dialog is dismissed before finish so it is not left attached to the closing activity.
     */
    private void dismissAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    public void setVehicleLoan(VehicleLoan vehicleLoan) {
        this.vehicleLoan = vehicleLoan;
    }

    /**
     * Requires vehicleLoan to have been set through setVehicleLoan, with a date of birth string.
     */
    public Age calculateAge() {
        // The stored date of birth is MM/dd/yyyy; it is re-read as dd/MM/yyyy before the age is computed
        String dateString = vehicleLoan.getDob();
        Date date = null;
        // Example: "07/04/1990" parses here as 4 July 1990, is formatted below as "04/07/1990" and
        // is parsed back to 4 July 1990, which FormatUtils.getAge receives. SimpleDateFormat is
        // lenient by default, so "13/01/1990" rolls over to 1 January 1991.
        SimpleDateFormat sdfOldSource = new SimpleDateFormat("MM/dd/yyyy");
        try {
            date = sdfOldSource.parse(dateString);
        } catch (ParseException ignored) {

        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String date1 = format.format(date);
        try {
            date = format.parse(date1);
        } catch (ParseException ignored) {

        }
        return FormatUtils.getAge(date);
    }

    public void setStepData(List<String> stepnames, List<Integer> stepValues) {
        this.stepLabels = stepnames;
        this.stepValues = stepValues;
    }

    public void setCityData(List<String> city, List<Integer> cityIds) {
        this.cityNames = city;
        this.cityIds = cityIds;
    }

    public List<Integer> getCityIds() {
        return cityIds;
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public List<Integer> getBankIds() {
        return bankIds;
    }

    public List<String> getBankNames() {
        return bankNames;
    }

    public void showDatePicker(TextInputEditText textInputEditText, DatePickerDialog.OnDateSetListener dateListener) {

        // now sets the picker's start date when the field is empty; max becomes the latest date
        // that can be picked.
        Calendar now = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // Copies today's year, day and month into max, so no date after today can be chosen.
        max.set(Calendar.YEAR, now.get(Calendar.YEAR));
        max.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        max.set(Calendar.MONTH, now.get(Calendar.MONTH));

        DatePickerDialog dpd = null;

        // Empty text opens the picker on today's date; requireNonNull throws if the field has no
        // Editable at all.
        if (Objects.requireNonNull(textInputEditText.getText()).toString().isEmpty()) {
            dpd = DatePickerDialog.newInstance(
                    dateListener,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            String datte = textInputEditText.getText().toString();
            // Existing text is read as dd/MM/yyyy. For example, "15/08/2020" gives day 15, month 8
            // and year 2020, and month is passed as 7 because the picker counts months from 0 like
            // Calendar. Text without two slashes, or with non-digit parts, throws.
            String[] separated = datte.split("/");

            int day = Integer.parseInt(separated[0]);
            int month = Integer.parseInt(separated[1]);
            int year = Integer.parseInt(separated[2]);

            dpd = DatePickerDialog.newInstance(
                    dateListener,
                    year,
                    month - 1,
                    day);

        }

        dpd.setMaxDate(max);
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    public List<Integer> getStepValues() {
        return this.stepValues;
    }

    public List<String> getStepLabels() {
        return this.stepLabels;
    }

    public void setOptionData(List<String> optionNames, List<String> optionCodes) {
        this.optionNames = optionNames;
        this.optionCodes = optionCodes;
    }

    public List<String> getOptionCodes() {
        return optionCodes;
    }

    public void setAmountData(List<Integer> amountValues, List<String> amountNames) {
        this.amountValues = amountValues;
        this.amountNames = amountNames;
    }

    public void setTenureData(List<Integer> tenureValues, List<String> tenureNames) {
        this.tenureValues = tenureValues;
        this.tenureNames = tenureNames;
    }
    public void setBankData(List<String> bankNames, List<Integer> bankIds) {
        this.bankNames = bankNames;
        this.bankIds = bankIds;
    }

    public void setMinAmount(int amount) {
        this.minAmount = amount;
    }

    public void setMaxAmount(int amount) {
        this.maxAmount = amount;
    }

    public void setInterestRate(int amount) {
        this.interestRate = amount;
    }

    public void setTenureOption(int amount) {
        this.tenureOption = amount;
    }

    public void setProcessingFee(int amount) {
        this.processingFee = amount;
    }

    public void setTenureMonths(int amount) {
        this.tenureMonths = amount;
    }

    public void setInsuranceAmount(int amount) {
        this.insuranceAmount = amount;
    }

    public void setEmiAmount(int amount) {
        this.emiAmount = amount;
    }

    public void setAmountValue(int amountValue) {
        this.amountValue = amountValue;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getInterestRate() {
        return interestRate;
    }

    public int getTenureOption() {
        return tenureOption;
    }

    public int getProcessingFee() {
        return processingFee;
    }

    public int getTenureMonths() {
        return tenureMonths;
    }

    public int getInsuranceAmount() {
        return insuranceAmount;
    }

    public int getEmiAmount() {
        return emiAmount;
    }

    public int getAmountValue() {
        return amountValue;
    }

    public UserSession getDataHelper() {
        return dataHelper;
    }

    /**
     * GONE also removes marker 5's space from the layout, unlike INVISIBLE.
     */
    public void updateStepVisibility() {
        if (showExtraStep) {
            rl5.setVisibility(View.VISIBLE);
        } else {
            rl5.setVisibility(View.GONE);
        }
    }

    public boolean isShowExtraStep() {
        return showExtraStep;
    }

    public VehicleLoan getVehicleLoan() {
        return vehicleLoan;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void showMessage(String message) {
        // Shown as a snackbar through the base activity.
        showSnackbarMessage(message);
    }

    public void setLoading(boolean isLoading) {
        // true shows the loading indicator, passing false to showLoading; false dismisses it.
        if (isLoading)
            showLoading(false);
        else
            dismissLoading();
    }
}
