/*
 * Shows the last vehicle-loan step: the combined monthly family income and EMI, a choice of loan
 * tenure from one to four years, and submission. onActivityCreated gets the VehicleLoan from the
 * host activity, limits the visible tenure buttons, restores any saved tenure and works out the
 * totals shown on screen. A click on a tenure button writes that tenure into the loan. Submit may
 * first wipe the co-applicant data, then copies the displayed totals into the loan, stores it on
 * the host with setVehicleLoan and asks the host's presenter to apply.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import app.core.common.ui.fragment.BaseActivityFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

public class VehicleLoanStep5Fragment extends BaseActivityFragment<VehicleLoanActivity> {

  /**
   * Set through setStepListener. onResume calls it without a null check, so it must be assigned
   * before the fragment resumes.
   */
  public VehicleLoanStep1Fragment.StepListener stepListener;
  public VehicleLoan loan;

  @BindView(R.id.tv_monthly_total_family_income)
  public TextView tvMonthlyTotalFamilyIncome;
  @BindView(R.id.tv_total_family_emi)
  public TextView tvTotalFamilyEmi;
  @BindView(R.id.btn_one_yr)
      public Button btnOneYr;
  @BindView(R.id.btn_two_yrs)
      public Button btnTwoYrs;
  @BindView(R.id.btn_three_yrs)
      public Button btnThreeYrs;
  @BindView(R.id.btn_four_yrs)
      public Button btnFourYrs;

  /**
   * Filled in by onActivityCreated. coApplicantIncome stays a string and falls back to "0" when
   * the loan has no co-applicant income.
   */
  public long totalIncome;
  public long totalEmi;
  public String coApplicantIncome;

  /**
   * Reads the totals back from the text views, so the loan gets exactly what onActivityCreated
   * displayed. Appending "" turns each CharSequence into a String.
   */
  public VehicleLoan finalizeLoan() {
    loan.setMonthlyTotalFamilyIncome(tvMonthlyTotalFamilyIncome.getText() + "");
    loan.setTotalFamilyEMI(tvTotalFamilyEmi.getText() + "");
    return loan;
  }

  /**
   * Resets the co-applicant fields: choice-style fields go to "0", free-text fields to "" and
   * flags to false. It also sets the host's down payment range, loan range, maximum amount,
   * interest rate, insurance and EMI amounts to zero, then hands the reset loan back to the host.
   */
  public final void clearCoApplicantDetails() {

    loan.setCoApplicantName("");
    loan.setCoApplicantGender("0");
    loan.setCoApplicantDOB("");
    loan.setCoApplicantSalutation("0");
    loan.setCoApplicantMobile("");
    loan.setRelationWithApplicant("0");
    loan.setCoApplicantsTenureInCurrentHouseYear("0");
    loan.setCoApplicantsTenureInCurrentHouseMonth("0");
    getHostActivity().setDownPaymentRange(0,0);
    loan.setCoApplicantsTenureInCurrentJobYear("0");
    loan.setCoApplicantsTenureInCurrentJobMonth("0");
    getHostActivity().setLoanRange(0,0);
    loan.setCoApplicantcustomerProfile("0");
    getHostActivity().setMaxAmount(0);
    loan.setCoApplicantEmployerCategory("0");
    getHostActivity().setInterestRate(0);
    loan.setCoApplicantsOccupation("0");
    getHostActivity().setInsuranceAmount(0);
    loan.setCoApplicantsOtherKycDoc("0");
    loan.setCoApplicantsOtherKycRefNumber("");
    getHostActivity().setEmiAmount(0);
    loan.setConsentForGettingCibil(false);
    loan.setCoApplicantsPanAvailable(false);
    loan.setCoApplicantsPanNumber("");
    loan.setCoApplicantsAadharAvailable(false);
    loan.setCoApplicantsAadharNumber("");
    loan.setCoApplicantMonthlyIncome("");
    loan.setCoApplicantsResidentialStatus("0");
    loan.setCoApplicantsTypeOfResident("0");
    getHostActivity().setVehicleLoan(loan);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_vehicle_loan_step5;
  }

  /**
   * maxTenure is how many tenure buttons to show, counting up from one year. Hidden buttons are
   * set INVISIBLE, so they keep their space in the layout. A value outside 1 to 4 changes nothing
   * and leaves the layout's own visibility; for example, 2 shows only the one-year and two-year
   * buttons.
   */
  public final void showTenureButtons(int maxTenure) {
    if (maxTenure==1) {
      btnOneYr.setVisibility(View.VISIBLE);
      btnTwoYrs.setVisibility(View.INVISIBLE);
      btnThreeYrs.setVisibility(View.INVISIBLE);
      btnFourYrs.setVisibility(View.INVISIBLE);
    }
    else if (maxTenure==2) {
      btnOneYr.setVisibility(View.VISIBLE);
      btnTwoYrs.setVisibility(View.VISIBLE);
      btnThreeYrs.setVisibility(View.INVISIBLE);
      btnFourYrs.setVisibility(View.INVISIBLE);
    }
    else if (maxTenure==3) {
      btnOneYr.setVisibility(View.VISIBLE);
      btnTwoYrs.setVisibility(View.VISIBLE);
      btnThreeYrs.setVisibility(View.VISIBLE);
      btnFourYrs.setVisibility(View.INVISIBLE);
    }
    else if (maxTenure==4) {
      btnOneYr.setVisibility(View.VISIBLE);
      btnTwoYrs.setVisibility(View.VISIBLE);
      btnThreeYrs.setVisibility(View.VISIBLE);
      btnFourYrs.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Gives the chosen button the filled black look with white text and resets the other three to a
   * grey border with grey text. A tenure outside 1 to 4 leaves all styles as they are.
   */
  public void highlightTenureButton(int tenure) {
    switch (tenure) {
      case 1:
        btnOneYr.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
        btnOneYr.setTextColor(Color.WHITE);
        btnTwoYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnTwoYrs.setTextColor(getResources().getColor(R.color.grey));
        btnThreeYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnThreeYrs.setTextColor(getResources().getColor(R.color.grey));
        btnFourYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnFourYrs.setTextColor(getResources().getColor(R.color.grey));
        break;
      case 2:
        btnOneYr.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnOneYr.setTextColor(getResources().getColor(R.color.grey));
        btnTwoYrs.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
        btnTwoYrs.setTextColor(Color.WHITE);
        btnThreeYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnThreeYrs.setTextColor(getResources().getColor(R.color.grey));
        btnFourYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnFourYrs.setTextColor(getResources().getColor(R.color.grey));
        break;
      case 3:
        btnOneYr.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnOneYr.setTextColor(getResources().getColor(R.color.grey));
        btnTwoYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnTwoYrs.setTextColor(getResources().getColor(R.color.grey));
        btnThreeYrs.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
        btnThreeYrs.setTextColor(Color.WHITE);
        btnFourYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnFourYrs.setTextColor(getResources().getColor(R.color.grey));
        break;
      case 4:
        btnOneYr.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnOneYr.setTextColor(getResources().getColor(R.color.grey));
        btnTwoYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnTwoYrs.setTextColor(getResources().getColor(R.color.grey));
        btnThreeYrs.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
        btnThreeYrs.setTextColor(getResources().getColor(R.color.grey));
        btnFourYrs.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
        btnFourYrs.setTextColor(Color.WHITE);
        break;
    }
  }

  /**
   * Tenure buttons store the year count as a string, "1" to "4", and restyle the row; they do not
   * submit.
   */
  @OnClick({R.id.btn_one_yr,R.id.btn_two_yrs,R.id.btn_three_yrs,R.id.btn_four_yrs,  R.id.btn_previous,
      R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_one_yr:
        loan.setLoanTenure("1");
        highlightTenureButton(1);
        break;
      case R.id.btn_two_yrs:
        loan.setLoanTenure("2");
        highlightTenureButton(2);
        break;
      case R.id.btn_three_yrs:
        loan.setLoanTenure("3");
        highlightTenureButton(3);
        break;
      case R.id.btn_four_yrs:
        loan.setLoanTenure("4");
        highlightTenureButton(4);
        break;
      case R.id.btn_previous:
        getHostActivity().onBackPressed();
        break;
      // The co-applicant reset and finalizeLoan run before the tenure check, so the loan is stored
      // on the host even when the check then fails.
      case R.id.btn_submit:
        // When the host shows no extra step, the co-applicant data is wiped so that none of it
        // reaches the request.
        if (!getHostActivity().isShowExtraStep()) {
          clearCoApplicantDetails();
        }
        loan = finalizeLoan();
        getHostActivity().setVehicleLoan(loan);

        // A null tenure shows a snackbar and no request is sent. Otherwise the request is built
        // from the finalized loan and passed to the host's presenter.
        if ( loan.getLoanTenure()==null) {
          getHostActivity().showSnackbarResource(R.string.home_loan_validloan_tenure);
        } else {
          getHostActivity().getPresenter().applyLoan(
              ApplyLoanSaveRequest.getFromVehicleLoan(loan));
        }
        break;
    }
  }

  public void setStepListener(VehicleLoanStep1Fragment.StepListener stepListener) {
    this.stepListener = stepListener;
  }

  @Override
  public void setResultCallback(ArrayMap<Integer, Integer> callbackMap) {

  }

  @Override
  public void onLoadingChanged(boolean isLoading) {

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loan =getHostActivity().getVehicleLoan();

    // The number of buttons is the host's selected option minus the applicant's age in whole
    // years; for example, 60 and 57 give 3 buttons.
    showTenureButtons(getHostActivity().getSelectedOption()-getHostActivity().calculateAge().getYears());

    // A saved tenure highlights its button again when the user returns. It must parse as an int,
    // or parseInt throws.
    if (loan.getLoanTenure()!=null && !loan.getLoanTenure().isEmpty())
      highlightTenureButton(Integer.parseInt(loan.getLoanTenure()));

    if (loan.getCoApplicantMonthlyIncome() != null && !loan.getCoApplicantMonthlyIncome().isEmpty()) {
      coApplicantIncome = loan.getCoApplicantMonthlyIncome();
    } else {
      coApplicantIncome = "0";
    }

    // Co-applicant income is added only when the host shows the extra step. For example, monthly
    // income "40000" and co-applicant income "15000" give 55000, or 40000 without the extra step.
    // Both strings must be numeric, because parseLong throws on empty or non-numeric text.
    if (getHostActivity().isShowExtraStep())
      totalIncome = Long.parseLong(loan.getMonthlyIncome()) + Long.parseLong(coApplicantIncome);
    else
      totalIncome = Long.parseLong(loan.getMonthlyIncome());

    tvMonthlyTotalFamilyIncome.setText("" + totalIncome);

    // The EMI total is the loan's monthly EMI as it stands, with no co-applicant part, and the
    // same parsing rule applies.
    totalEmi = Long.parseLong(loan.getMonthlyEMI());
    tvTotalFamilyEmi.setText("" + totalEmi);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Tells the step listener that this step has started each time the fragment resumes, not only
   * the first time.
   */
  @Override
  public void onResume() {
    super.onResume();
    stepListener.onStepStarted();
  }
}
