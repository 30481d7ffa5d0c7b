/*
 * Runs a four-step home loan lead form inside one activity, with step fragments placed in
 * main_layout and a row of four markers showing progress. The first step is added on a fresh
 * start; on restore only its listener is reattached. That fragment receives this activity as its
 * StepListener, whose callbacks recolour the markers. The activity also stores option lists, loan
 * figures and step counters through plain setters and getters. Back navigation saves the current
 * step's input before popping it and asks for confirmation on the first step, and a success dialog
 * finishes the activity.
 */
package in.lantalor.genericnbfsapp.ui.activity.homeloan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.base.core.ui.activity.homeloan.HomeLoanModule;
import app.base.core.ui.activity.homeloan.HomeLoanView;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep4Fragment;

import java.util.List;

import javax.inject.Inject;

public class HomeLoanActivity extends AbstractBaseAppCompatActivity implements HomeLoanStep1Fragment.StepListener {
  /**
   * These loan figures and the step counters below are only stored and returned by their
   * accessors; nothing in this class reads them itself.
   */
  public int loanAmount;

  public int tenureMonths;

  public int interestRate;

  public int stepOneCount;

  public int stepTwoCount;

  public int stepThreeCount;

  public int stepFourCount;

  /**
   * Filled by the injection in setupViews; onCreate writes the lead ids into it.
   */
  @Inject
  public HomeLoanView presenter;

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

  /**
   * Each names list is stored together with its codes or ids list by the same setter, and both
   * stay null until that setter runs.
   */
  public List<String> loanNames;

  public List<String> loanCodes;

  public List<Integer> purposeIds;

  public List<String> purposeNames;

  public List<Integer> cityIds;

  public List<String> cityNames;

  public List<Integer> stateIds;

  public List<String> stateNames;

  @Inject
  public UserSession component;

  /**
   * Builds the home loan component from the user component, with a module holding this activity,
   * and injects presenter and component into the fields.
   */
  @Override
  public void setupViews() {
    NBFSApplication.getInstance(this).getUserComponent()
        .homeLoanComponent(new HomeLoanModule(this)).inject(this);
  }

  public void showErrorMessage() {
    showMessage(R.string.error_occured_msg);
  }

  /**
   * The dialog cannot be closed by back or outside taps, so its OK button, which dismisses it and
   * finishes the activity, is the only way out. A null leadId is appended as the text "null".
   */
  public void showSuccessDialog(String leadId) {
    final Dialog successDialog = new Dialog(this, com.razorpay.R.style.Theme_AppCompat_Dialog_Alert);
    successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    successDialog.setContentView(R.layout.custom_dialog_success_personal_loan);
    successDialog.setCancelable(false);
    successDialog.setCanceledOnTouchOutside(false);
    TextView tvDescription = successDialog.findViewById(R.id.tv_description);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(
        "Your " + "Home Loan Lead request has been successfully submitted. Lead Id for reference: " + leadId);
    tvDescription.setText(stringBuilder.toString());
    TextView tvOkBtn = successDialog.findViewById(R.id.tv_ok_btn);
    tvOkBtn.setOnClickListener(view -> dismissAndFinish(successDialog, view));
    successDialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_loan);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.home_loan_title);
    }
    // On a restore the fragment manager recreates the fragments itself, so adding step 1 again
    // would stack a second copy over it.
    if (savedInstanceState == null) {
      showFirstStep();
    } else if (getSupportFragmentManager().findFragmentByTag("HomeLoanStep1 Fragment") instanceof HomeLoanStep1Fragment) {
      // The restored step 1 has lost its listener, which it hands on to the next steps.
      ((HomeLoanStep1Fragment) getSupportFragmentManager().findFragmentByTag("HomeLoanStep1 Fragment")).setStepListener(this);
    }
    // getExtras returns null when the launching intent carries no extras, and this line then
    // throws NullPointerException; a missing key only yields null. presenter must already be
    // injected by this point.
    String onleLeadId = getIntent().getExtras().getString("onle_lead_id");
    String crmLeadId = getIntent().getExtras().getString("crm_lead_id");
    presenter.leadId = onleLeadId;
    presenter.crmLeadId = crmLeadId;
  }

  /**
   * The tag must match the one onCreate looks up after a restore. This transaction is not put on
   * the back stack.
   */
  public final void showFirstStep() {
    HomeLoanStep1Fragment homeLoanStep1Fragment = new HomeLoanStep1Fragment();
    homeLoanStep1Fragment.setStepListener(this);
    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // The four animations are, in order, enter and exit for this add, then enter and exit for a
    // later pop.
    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
        R.anim.exit_to_right);
    fragmentTransaction.add(R.id.main_layout, homeLoanStep1Fragment, "HomeLoanStep1 Fragment");
    fragmentTransaction.commit();
  }

  public List<String> getLoanCodes() {
    return loanCodes;
  }

  public List<String> getLoanNames() {
    return loanNames;
  }

  public List<Integer> getPurposeIds() {
    return purposeIds;
  }

  public List<String> getPurposeNames() {
    return purposeNames;
  }

  public UserSession getComponent() {
    return component;
  }

  public List<Integer> getCityIds() {
    return cityIds;
  }

  public List<String> getCityNames() {
    return cityNames;
  }

  public HomeLoanView getPresenter() {
    return presenter;
  }

  public List<Integer> getStateIds() {
    return stateIds;
  }

  public List<String> getStateNames() {
    return stateNames;
  }

  public int getTenureMonths() {
    return tenureMonths;
  }

  public int getInterestRate() {
    return interestRate;
  }

  public int getLoanAmount() {
    return loanAmount;
  }

  public int getStepFourCount() {
    return stepFourCount;
  }

  /**
   * Resets the markers to show step 1 only: a filled circle with white text marks a reached step,
   * a white circle with red text a pending one.
   */
  @Override
  public void onResumed() {
    view1.setBackground(getResources().getDrawable(R.drawable.circle));
    tv1.setTextColor(Color.WHITE);
    view2.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv2.setTextColor(Color.RED);
    view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv3.setTextColor(Color.RED);
    view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv4.setTextColor(Color.RED);
  }

  public int getStepOneCount() {
    return stepOneCount;
  }

  /**
   * Fills marker 3 and clears marker 4, leaving markers 1 and 2 as they are. Example: after
   * onResumed, onStepCompleted and this call, markers 1 to 3 are filled and marker 4 is hollow.
   */
  @Override
  public void onStepChanged() {
    view3.setBackground(getResources().getDrawable(R.drawable.circle));
    tv3.setTextColor(Color.WHITE);
    view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv4.setTextColor(Color.RED);
  }

  public int getStepTwoCount() {
    return stepTwoCount;
  }

  /**
   * Fills marker 2 and clears markers 3 and 4, which also undoes onStepChanged and onStepReset;
   * marker 1 is left as it is.
   */
  @Override
  public void onStepCompleted() {
    view2.setBackground(getResources().getDrawable(R.drawable.circle));
    tv2.setTextColor(Color.WHITE);
    view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv3.setTextColor(Color.RED);
    view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
    tv4.setTextColor(Color.RED);
  }

  /**
   * true shows the base class loading indicator, passing false to it; false dismisses it.
   */
  public void setProgressVisible(boolean visible) {
    if (visible) {
      showLoading(false);
    } else {
      dismissLoading();
    }
  }

  public int getStepThreeCount() {
    return stepThreeCount;
  }

  /**
   * Fills only marker 4; the other markers keep whatever state earlier calls gave them.
   */
  @Override
  public void onStepReset() {
    view4.setBackground(getResources().getDrawable(R.drawable.circle));
    tv4.setTextColor(Color.WHITE);
  }

  /**
   * Both the system back press and the toolbar up arrow go through navigateBack.
   */
  @Override
  public void onBackPressed() {
    navigateBack();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      navigateBack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Stores the caller's lists themselves, not copies, so later changes to those lists show through
   * the getters.
   */
  public void setLoanLists(List<String> loanNames, List<String> loanCodes) {
    this.loanNames = loanNames;
    this.loanCodes = loanCodes;
  }

  public void setPurposeLists(List<String> purposeNames, List<Integer> purposeIds) {
    this.purposeNames = purposeNames;
    this.purposeIds = purposeIds;
  }

  public void setCityLists(List<String> cityNames, List<Integer> cityIds) {
    this.cityNames = cityNames;
    this.cityIds = cityIds;
  }

  // A non-zero amount checks the amount option and hides the alternative one.
  public void bindAmountInput(TextInputEditText textField, RadioButton amountRadio, RadioButton hintRadio) {
    // Only afterTextChanged acts, and it reads the whole text after each edit. Example: "500"
    // hides hintRadio and checks amountRadio, while "", "0" or "00" show hintRadio again but leave
    // amountRadio checked if it already was.
    textField.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      public void afterTextChanged(Editable s) {
        // The empty check runs first so parseLong never gets empty text; any other text that is
        // not a whole number within long range makes parseLong throw NumberFormatException.
        if ((!s.toString().isEmpty()) && (Long.parseLong(s.toString()) != 0)) {
          hintRadio.setVisibility(View.GONE);
          amountRadio.setChecked(true);
        } else {
          hintRadio.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  public void setStateLists(List<String> stateNames, List<Integer> stateIds) {
    this.stateNames = stateNames;
    this.stateIds = stateIds;
  }

  public void setTenureMonths(int tenureMonths) {
    this.tenureMonths = tenureMonths;
  }

  public void setInterestRate(int interestRate) {
    this.interestRate = interestRate;
  }

  public void setLoanAmount(int loanAmount) {
    this.loanAmount = loanAmount;
  }

  public void setStepFourCount(int stepFourCount) {
    this.stepFourCount = stepFourCount;
  }

  public void setStepOneCount(int stepOneCount) {
    this.stepOneCount = stepOneCount;
  }

  public void setStepTwoCount(int stepTwoCount) {
    this.stepTwoCount = stepTwoCount;
  }

  public void setStepThreeCount(int stepThreeCount) {
    this.stepThreeCount = stepThreeCount;
  }

  /**
   * Picks the action from the fragment currently in main_layout. For steps 2 to 4 the fragment
   * first saves its input, then the base back handling pops it; step 1 asks for confirmation
   * instead. With no fragment or another type there, the press does nothing.
   */
  public final void navigateBack() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_layout);
    if (fragment instanceof HomeLoanStep1Fragment) {
      showAlertDialog(null, getResources().getString(R.string.home_loan_backpress_message), false, R.string.yes,
          (dialog, which) -> dismissAndGoBack(dialog, which), R.string.no, (dialog, which) -> dialog.dismiss());
    } else if (fragment instanceof HomeLoanStep2Fragment) {
      HomeLoanStep2Fragment homeLoanStep2Fragment = (HomeLoanStep2Fragment) fragment;
      homeLoanStep2Fragment.buildHomeLoan();
      super.onBackPressed();
    } else if (fragment instanceof HomeLoanStep3Fragment) {
      HomeLoanStep3Fragment homeLoanStep3Fragment = (HomeLoanStep3Fragment) fragment;
      homeLoanStep3Fragment.buildCoApplicantLoan();
      super.onBackPressed();
    } else if (fragment instanceof HomeLoanStep4Fragment) {
      HomeLoanStep4Fragment homeLoanStep4Fragment = (HomeLoanStep4Fragment) fragment;
      homeLoanStep4Fragment.saveRequiredAmount();
      super.onBackPressed();
    }
  }

  /**
   * Calls the base onBackPressed directly, because this class's override would route back to
   * navigateBack and show the dialog again.
   */
  private void dismissAndGoBack(DialogInterface dialog, int which) {
    dialog.dismiss();
    super.onBackPressed();
  }

  private void dismissAndFinish(Dialog dialog, View view) {
    dialog.dismiss();
    finish();
  }

  /**
   * Shows the string resource in a snackbar through the base class; showErrorMessage uses it with
   * the generic error text.
   */
  public void showMessage(int res) {
    showSnackbarResource(res);
  }
}
