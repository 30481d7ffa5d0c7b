/*
 * Hosts a three-step personal loan flow: step fragments go into R.id.main_layout, three circles
 * with labels show the active step, and the activity keeps the values and limits the steps share
 * behind public setters and getters. onCreate adds step 1 on a fresh start, or re-registers itself
 * as step 1's listener after recreation, then gives the presenter the crm and onle lead ids from
 * the intent. The StepListener callbacks repaint the step indicator. Toolbar back and device back
 * both go through handleBackNavigation.
 */
package in.lantalor.genericnbfsapp.ui.activity.personalloan;

import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import nbfs.app.shared.ui.screen.personalloan.PersonalLoanContract;
import nbfs.app.shared.ui.screen.personalloan.PersonalLoanModule;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanBottomSheetFragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep3Fragment;

import java.util.List;

public class PersonalLoanActivity extends AbstractBaseAppCompatActivity implements PersonalLoanStep1Fragment.StepListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.view_1)
    public ImageView view1;

    @BindView(R.id.view_2)
    public ImageView view2;

    @BindView(R.id.view_3)
    public ImageView view3;

    @BindView(R.id.tv_1)
    public TextView tv1;

    @BindView(R.id.tv_2)
    public TextView tv2;

    @BindView(R.id.tv_3)
    public TextView tv3;

    /**
     * Not assigned in this class; getLoanDetails returns whatever value it holds.
     */
    public UserSession loanDetails;
    /**
     * minAge and maxAge, like the other min and max fields, change only through setLimits. tenure,
     * age and income are also written by the spinner-position setters at the end, so each holds
     * whichever value was set last.
     */
    public int minAge, maxAge, tenure, salary;
    public int amount, income, age;
    public int minLimit, maxLimit;
    public int minIncome, maxIncome;
    public List<Integer> labelIds;
    public List<String> titles, values;
    /**
     * Dereferenced in onCreate, so it must already be set by then. setupViews is where this
     * activity is passed to the user component's inject call.
     */
    public PersonalLoanContract presenter;
    public List<String> labels;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_loan);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.personal_loan);
        }
        // After recreation the fragment manager restores the fragments it held, so step 1 is added
        // only on a fresh start. Adding it again would put a second copy into main_layout.
        if (savedInstanceState == null) {
            showFirstStep();
        } else {
            // The restored fragment is a new object with no link to this new activity instance, so
            // it is given this as its listener again. The tag must match the one used in
            // showFirstStep.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("PersonalLoanStep1 Fragment");
            if (restored instanceof PersonalLoanStep1Fragment) {
                ((PersonalLoanStep1Fragment) restored).setStepListener(this);
            }
        }

        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with extras. A missing id makes getString return null, and that null is stored
        // on the presenter.
        Bundle extras = getIntent().getExtras();
        String crmLeadId = extras.getString("crm_lead_id");
        String onleLeadId = extras.getString("onle_lead_id");

        presenter.onleLeadId = onleLeadId;
        presenter.crmLeadId = crmLeadId;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.personal_loan_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
            return true;
        }
        if(item.getItemId() == R.id.menu_help){
            showHelpSheet();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * Both sheet actions, confirm and close, only dismiss the sheet, and setCancelable(true) lets
     * it also be cancelled.
     */
    public final void showHelpSheet(){
        PersonalLoanBottomSheetFragment bottomSheetFragment = new PersonalLoanBottomSheetFragment();
        bottomSheetFragment.setCancelable(true);
        bottomSheetFragment.setListener(new PersonalLoanBottomSheetFragment.ActionListener() {
            @Override
            public void onConfirm() {
                bottomSheetFragment.dismiss();
            }

            @Override
            public void onClose() {
                bottomSheetFragment.dismiss();
            }
        });
        bottomSheetFragment.show(getSupportFragmentManager(), "peronal_loan__message");
    }


    /**
     * Picks the back behaviour from the fragment currently in main_layout. Step 1 asks for
     * confirmation and leaves only on yes. Steps 2 and 3 run their collect method first, then the
     * default back handling. Any other fragment, or none, makes back do nothing.
     */
    public final void handleBackNavigation() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.main_layout);
        if (fragment instanceof PersonalLoanStep1Fragment) {
            showAlertDialog(
                    null,
                    getResources().getString(R.string.home_loan_backpress_message),
                    false,
                    R.string.yes,
                    (dialog1, which) -> dismissAndExit(dialog1, which),
                    R.string.no,
                    (dialog12, which) -> dialog12.dismiss()
            );
        } else if (fragment instanceof PersonalLoanStep2Fragment) {
            ((PersonalLoanStep2Fragment) fragment).collectLoan();
            // super, not this, so the default handling runs instead of re-entering
            // handleBackNavigation through the overridden onBackPressed.
            super.onBackPressed();
        } else if (fragment instanceof PersonalLoanStep3Fragment) {
            ((PersonalLoanStep3Fragment) fragment).collectLoanDetails();
            super.onBackPressed();
        }

    }

    private void dismissAndExit(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Calls the default handling directly, since the overridden onBackPressed would show this
        // same dialog again.
        super.onBackPressed();
    }

    @Override
    public void setupViews() {
        NBFSApplication app = NBFSApplication.getInstance(this);
        app.getUserComponent().plus(new PersonalLoanModule(this)).inject(this);
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit. The listener is set before
     * commit, so the fragment has it from the start.
     */
    public final void showFirstStep() {
        PersonalLoanStep1Fragment personalLoanStep1Fragment = new PersonalLoanStep1Fragment();
        personalLoanStep1Fragment.setStepListener(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,R.anim.exit_to_right);
        fragmentTransaction.add(R.id.main_layout, personalLoanStep1Fragment, "PersonalLoanStep1 Fragment");
        fragmentTransaction.commit();
    }

    public void setProgressVisible(boolean visible) {
        if (visible)
            showLoading(false);
        else dismissLoading();
    }

    public void showErrorMessage() {
        showSnackbarResource(R.string.error_occured_msg);
    }

    public void showSuccessDialog(String loanNumber) {
        // Neither back nor an outside touch closes this dialog, so the OK button is the only way
        // out, and that button also finishes the activity.
        Dialog dc = new Dialog(this, com.razorpay.R.style.Theme_AppCompat_Dialog_Alert);
        dc.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dc.setContentView(R.layout.custom_dialog_success_personal_loan);
        dc.setCancelable(false);
        dc.setCanceledOnTouchOutside(false);


        TextView tvDesc = dc.findViewById(R.id.tv_description);
        // loanNumber is appended as is; a null value appears as the text null.
        tvDesc.setText("Your Personal Loan Lead request has been successfully submitted. Lead Id for reference: "+loanNumber);

        TextView tvOK = dc.findViewById(R.id.tv_ok_btn);
        tvOK.setOnClickListener(v -> dismissDialogAndFinish(dc, v));
        dc.show();
    }

    private void dismissDialogAndFinish(Dialog dc, View v) {
        dc.dismiss();
        finish();
    }

    /**
     * Keeps the list references as passed, without copying, so later changes by the caller show
     * through the getters.
     */
    public void setTitlesAndValues(List<String> titles, List<String> values) {
        this.titles = titles;
        this.values = values;
    }

    public void setLabelsAndIds(List<String> labels, List<Integer> labelIds) {
        this.labels = labels;
        this.labelIds = labelIds;
    }

    public List<String> getValues() {
        return this.values;
    }

    public List<String> getTitles() {
        return this.titles;
    }

    public List<Integer> getLabelIds() {
        return this.labelIds;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public UserSession getLoanDetails() {
        return this.loanDetails;
    }

    public PersonalLoanContract getPresenter() {
        return this.presenter;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSalary(int salary){
        this.salary = salary;
    }

    public int getTenure() {
        return this.tenure;
    }

    public int getIncome() {
        return this.income;
    }

    public int getAmount() {
        return this.amount;
    }

    public int getAge() {
        return this.age;
    }

    public int getMaxLimit() {
        return this.maxLimit;
    }

    public int getMinLimit() {
        return this.minLimit;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public int getMinAge() {
        return this.minAge;
    }

    public int getSalary() {
        return salary;
    }

    public int getMaxIncome() {
        return this.maxIncome;
    }

    public int getMinIncome() {
        return this.minIncome;
    }

    /**
     * Sets all six bounds at once as min and max pairs: limit, then age, then income. For example,
     * setLimits(10000, 500000, 21, 58, 15000, 200000) makes getMinAge return 21 and getMaxIncome
     * return 200000.
     */
    public void setLimits(int minLimit, int maxLimit, int minAge, int maxAge, int minIncome, int maxIncome) {
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.minIncome = minIncome;
        this.maxIncome = maxIncome;
    }

    // Marks step 1 as active and steps 2 and 3 as inactive.
    @Override
    public void onResumed() {
        // circle with white text marks the active step; circle_white with red text marks an
        // inactive one.
        view1.setBackground(getResources().getDrawable(R.drawable.circle));
        tv1.setTextColor(Color.WHITE);

        view2.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv2.setTextColor(Color.RED);

        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);
    }

    // Marks step 3 as active.
    @Override
    public void onCancelled() {

        // Steps 1 and 2 are not touched, so they keep whatever look earlier callbacks gave them.
        view3.setBackground(getResources().getDrawable(R.drawable.circle));
        tv3.setTextColor(Color.WHITE);
    }

    // Marks step 2 as active and step 3 as inactive.
    @Override
    public void onCompleted() {
        view2.setBackground(getResources().getDrawable(R.drawable.circle));
        tv2.setTextColor(Color.WHITE);

        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);
    }

    /** The PAN field's filter: capitals and digits. */
    public android.text.InputFilter panFilter = upperAlnumFilter;

    /** The other-designation field's filter: letters, digits and spaces. */
    public android.text.InputFilter otherDesignationFilter = alphanumericFilter;

    /** The presenter, under the name step 2 uses. */
    public PersonalLoanContract getLoanPresenter() {
        return this.presenter;
    }

    public void showMessage(int res) {
        showSnackbarResource(res);
    }

    /** Step 2's designation spinner position, kept while the user goes back and forth (read as getTenure). */
    public void setDesignationPosition(int position) {
        // Shares the tenure field, so a later setTenure call replaces the saved position, and the
        // reverse.
        setTenure(position);
    }

    /** Step 2's salary-disbursal spinner position (read as getAge). */
    public void setSalaryDisbursedPosition(int position) {
        // Shares the age field with setAge.
        setAge(position);
    }

    /** Step 2's employment type spinner position (read as getIncome). */
    public void setEmploymentTypePosition(int position) {
        // Shares the income field with setIncome.
        setIncome(position);
    }
}
