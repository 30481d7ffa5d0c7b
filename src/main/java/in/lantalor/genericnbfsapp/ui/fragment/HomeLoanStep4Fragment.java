/*
 * Shows the last home-loan step: the family's combined monthly income and EMI, plus an input for
 * the required loan amount, and then submits the application. onCreateView reads the HomeLoan
 * model from the fragment arguments, computes the family totals into the model and the text views,
 * and restores any amount saved before. On submit, the loan tenure is derived from the applicant's
 * date of birth and customer profile, the typed amount is copied into the model, and validation
 * either reports an error or passes a request built from the model to the parent activity's
 * presenter. The Previous button returns through the activity's back handling.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.model.HomeLoan;
import in.lantalor.genericnbfsapp.ui.activity.homeloan.HomeLoanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The type Home loan step 4 fragment.
 */
public class HomeLoanStep4Fragment extends BaseActivityFragment<HomeLoanActivity> {
    /**
     * The step callback.
     */
    public HomeLoanStep1Fragment.StepListener callback;
    /**
     * Model shared by every method here; it is assigned only from the "homeLoan" argument in
     * onCreateView and must be non-null before updateFamilyTotals runs.
     */
    public HomeLoan homeLoan;

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(HomeLoanStep1Fragment.StepListener callback) {
        this.callback = callback;
    }

    /**
     * The Ll btn 1.
     */
    @BindView(R.id.ll_btn_1)
    public LinearLayout llBtn1;
    /**
     * The Tv monthly total family income.
     */
    @BindView(R.id.tv_monthly_total_family_income)
    public TextView tvMonthlyTotalFamilyIncome;
    /**
     * The Tv total family emi.
     */
    @BindView(R.id.tv_total_family_emi)
    public TextView tvTotalFamilyEmi;
    /**
     * The Tiedt required amt.
     */
    @BindView(R.id.tiedt_required_amt)
    public TextInputEditText tiedtRequiredAmt;
    /**
     * The Btn previous.
     */
    @BindView(R.id.btn_previous)
    public AppCompatButton btnPrevious;
    /**
     * The Btn submit.
     */
    @BindView(R.id.btn_submit)
    public AppCompatButton btnSubmit;
    /**
     * Starts at 0 and is reassigned only for customer profiles 1 to 4, so for any other profile
     * the last value it held is what gets capped and stored.
     */
    public int tenure = 0;
    public Unbinder unbinder;
    /**
     * Set by calculateLoanTenure and read right afterwards by onViewClicked, which stops the
     * submit when the date of birth did not parse.
     */
    private boolean dobValid;

    /**
     * Calculate loan tenure.
     *
     * @param customerProfile the customer profile
     */
    public void calculateLoanTenure(String customerProfile) {
        String dobString = homeLoan.getDob();
        // The date of birth must be in MM/dd/yyyy form; on a parse failure the exception message
        // is shown and the method returns without touching tenure or the model.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dob = null;
        try {
            dob = sdf.parse(dobString);
            dobValid = true;
        } catch (ParseException e) {
            dobValid = false;
            getParentActivity().showMessage(e.getMessage());
            return;
        }
        int ageYears = FormatUtils.getAge(dob).getYears();


        // Profiles 1 and 2 count years left until age 60, and profiles 3 and 4 until age 70, with
        // 0 once past that age. For example, age 50 with profile 1 gives 10, age 65 with profile 1
        // gives 0, and age 45 with profile 3 gives 25, which the cap below reduces to 20. A
        // profile that is not numeric makes parseInt throw NumberFormatException.
        if (Integer.parseInt(customerProfile) == 1 || Integer.parseInt(customerProfile) == 2) {
            if (ageYears > 60)
                tenure = 0;
            else
                tenure = 60 - ageYears;
        } else if (Integer.parseInt(customerProfile) == 3 || Integer.parseInt(customerProfile) == 4) {
            if (ageYears > 70)
                tenure = 0;
            else
                tenure = 70 - ageYears;
        }

        // Tenure never exceeds 20 years; it is stored in the model as a string.
        if (tenure > 20)
            tenure = 20;
        homeLoan.setLoanTenure(tenure + "");
    }

    @Override
    public void setProgressVisible(boolean show) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before updateFamilyTotals and restoreRequiredAmount, because both write
        // into bound views.
        unbinder = ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            homeLoan = args.getParcelable("homeLoan");
        }
        updateFamilyTotals();
        // The amount is restored only if one was saved before, so a first visit leaves the field
        // empty.
        if (homeLoan.getRequiredAmt() != null) {
            restoreRequiredAmount();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback must have been set through setCallback before the fragment resumes, because
        // it is called on every resume.
        callback.onStepReset();
    }

    public final void updateFamilyTotals() {
        String monthlyIncome = homeLoan.getMonthlyIncome();
        // An empty co-applicant income counts as 0, so income "25000" with a co-applicant income
        // of "" gives a total of 25000. The applicant's own income must parse as a number or
        // parseLong throws. The same rule applies to the EMI totals below.
        String coApplicantMonthlyIncome = homeLoan.getCoApplicantMonthlyIncome().isEmpty() ? "0" : homeLoan.getCoApplicantMonthlyIncome();
        Long mTotalFamilyIncome = Long.parseLong(monthlyIncome) + Long.parseLong(coApplicantMonthlyIncome);
        homeLoan.setMonthlyTotalFamilyIncome(mTotalFamilyIncome + "");
        tvMonthlyTotalFamilyIncome.setText(FormatUtils.formatAmount(mTotalFamilyIncome));

        String monthlyEMI = homeLoan.getMonthlyEMI();
        String coApplicantMonthlyEMI = homeLoan.getCoApplicantMonthlyEMI().isEmpty() ? "0" : homeLoan.getCoApplicantMonthlyEMI();
        Long mTotalFamilyEMI = Long.parseLong(monthlyEMI) + Long.parseLong(coApplicantMonthlyEMI);
        homeLoan.setTotalFamilyEMI(mTotalFamilyEMI + "");
        tvTotalFamilyEmi.setText(FormatUtils.formatAmount(mTotalFamilyEMI));
    }

    /**
     * Save required amount.
     */
    public void saveRequiredAmount() {
        // Copies the field text into the model as a String; validateAndSubmit reads the amount
        // from the model, not from the field.
        homeLoan.setRequiredAmt(tiedtRequiredAmt.getText() + "");
    }

    public final void restoreRequiredAmount() {
        tiedtRequiredAmt.setText(homeLoan.getRequiredAmt());
    }

    /**
     * Checks run in order: a family income below 10000 shows a message and stops; otherwise an
     * empty or zero amount puts an error on the field and focuses it; only if both checks pass is
     * the save request sent. For example, an income of 12000 with amount "0" produces the field
     * error.
     */
    public void validateAndSubmit() {
        getParentActivity().hideKeyboard(tiedtRequiredAmt);
        tiedtRequiredAmt.setError(null);

        if (Long.parseLong(homeLoan.getMonthlyTotalFamilyIncome()) < 10000) {
            getParentActivity().showMessage(getString(R.string.home_loan_valid_total_family_income));
        } else if (homeLoan.getRequiredAmt().isEmpty() || (!homeLoan.getRequiredAmt().isEmpty() && Long.parseLong(homeLoan.getRequiredAmt()) == 0)) {
            tiedtRequiredAmt.setError(getString(R.string.home_loan_valid_required_amount));
            tiedtRequiredAmt.requestFocus();
        } else {
            getParentActivity().getPresenter().saveApplyLoan(ApplyLoanSaveRequest.getFromHomeLoan(homeLoan));
        }
    }

    @OnClick({R.id.btn_previous, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                getParentActivity().onBackPressed();
                break;
            case R.id.btn_submit:
                // Tenure must be computed before the request is built so that the model carries
                // it, and the amount must be saved before validation, which reads it from the
                // model.
                calculateLoanTenure(homeLoan.getCustomerProfile());
                if (!dobValid) {
                    break;
                }
                saveRequiredAmount();
                validateAndSubmit();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_loan_step4;
    }

    @Override
    public void setStepResult(ArrayMap<Integer, Integer> result) {

    }
}
