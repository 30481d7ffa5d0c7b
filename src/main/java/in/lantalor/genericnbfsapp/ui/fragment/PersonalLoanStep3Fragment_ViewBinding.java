/*
 * Connects the personal-loan step-three fragment to its layout. The constructor finds every
 * required view by id, casts it and writes it into the fragment: the tenure and work-experience
 * year/month spinner pairs, the residence and ownership inputs, a set of EMI amount fields with a
 * linear layout, and a net amount field. The submit and previous buttons both forward clicks to
 * the fragment's onViewClicked. unbind clears all of these fields and both listeners, and may run
 * only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class PersonalLoanStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what makes a second unbind throw.
   */
  public PersonalLoanStep3Fragment target;

  /**
   * Stored here as a plain View so its listener can be detached in unbind, independently of the
   * fragment's typed field.
   */
  public View btnSubmitView;

  public View btnPreviousView;

  public PersonalLoanStep3Fragment_ViewBinding(final PersonalLoanStep3Fragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails immediately with this description if the layout lacks the id, so every view
    // listed here is mandatory in this layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    // Submit and previous share one handler. The handler receives the clicked view, so telling the
    // two apart depends on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
    btnPreviousView = view;
    // Same debouncing wrapper as submit, so rapid double taps on previous are filtered the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each findRequiredViewAsType both requires the view and checks its class; a view of another
    // type fails with the field name in the message.
    target.spinnerTenureInCurrentHouseYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_year, "field 'spinnerTenureInCurrentHouseYear'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentHouseMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_house_month, "field 'spinnerTenureInCurrentHouseMonth'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentJobYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_job_year, "field 'spinnerTenureInCurrentJobYear'", AppCompatSpinner.class);
    target.spinnerTenureInCurrentJobMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_current_job_month, "field 'spinnerTenureInCurrentJobMonth'", AppCompatSpinner.class);
    target.spinnerWorkExperienceYear = Utils.findRequiredViewAsType(source, R.id.spinner_work_experience_year, "field 'spinnerWorkExperienceYear'", AppCompatSpinner.class);
    target.spinnerWorkExperienceMonth = Utils.findRequiredViewAsType(source, R.id.spinner_work_experience_month, "field 'spinnerWorkExperienceMonth'", AppCompatSpinner.class);
    target.spinnerTypeOfResidence = Utils.findRequiredViewAsType(source, R.id.spinner_type_of_residence, "field 'spinnerTypeOfResidence'", AppCompatSpinner.class);
    target.switchIsProofOfOwnershipAvailable = Utils.findRequiredViewAsType(source, R.id.switch_is_proof_of_ownership_available, "field 'switchIsProofOfOwnershipAvailable'", Switch.class);
    target.tiedtNameOfOwner = Utils.findRequiredViewAsType(source, R.id.tiedt_name_of_owner, "field 'tiedtNameOfOwner'", TextInputEditText.class);
    target.spinnerRelationWithOwner = Utils.findRequiredViewAsType(source, R.id.spinner_relation_with_owner, "field 'spinnerRelationWithOwner'", AppCompatSpinner.class);
    target.tiedtCompanyName = Utils.findRequiredViewAsType(source, R.id.tiedt_company_name, "field 'tiedtCompanyName'", TextInputEditText.class);
    target.switchAnyMonthlyObligations = Utils.findRequiredViewAsType(source, R.id.switch_any_monthly_obligations, "field 'switchAnyMonthlyObligations'", Switch.class);
    target.tiedtHomeEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_home_emi, "field 'tiedtHomeEmi'", TextInputEditText.class);
    target.tiedtAutoEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_auto_emi, "field 'tiedtAutoEmi'", TextInputEditText.class);
    target.tiedt2WheelerEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_2_wheeler_emi, "field 'tiedt2WheelerEmi'", TextInputEditText.class);
    target.tiedtConsumerEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_consumer_emi, "field 'tiedtConsumerEmi'", TextInputEditText.class);
    target.tiedtCreditCardOutstanding = Utils.findRequiredViewAsType(source, R.id.tiedt_credit_card_outstanding, "field 'tiedtCreditCardOutstanding'", TextInputEditText.class);
    target.tiedtPersonalLoanEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_personal_loan_emi, "field 'tiedtPersonalLoanEmi'", TextInputEditText.class);
    target.tiedtOthers = Utils.findRequiredViewAsType(source, R.id.tiedt_others, "field 'tiedtOthers'", TextInputEditText.class);
    target.tiedtNetAmount = Utils.findRequiredViewAsType(source, R.id.tiedt_net_amount, "field 'tiedtNetAmount'", TextInputEditText.class);
    // This is the last binding. Every field assigned in this constructor is nulled again in
    // unbind, so any new field needs a matching line there.
    target.llEmi = Utils.findRequiredViewAsType(source, R.id.ll_emi, "field 'llEmi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalLoanStep3Fragment target = this.target;
    // The check runs before any field is touched, so a second call never partly clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer references views from the released
    // layout.
    target.btnSubmit = null;
    target.btnPrevious = null;
    target.spinnerTenureInCurrentHouseYear = null;
    target.spinnerTenureInCurrentHouseMonth = null;
    target.spinnerTenureInCurrentJobYear = null;
    target.spinnerTenureInCurrentJobMonth = null;
    target.spinnerWorkExperienceYear = null;
    target.spinnerWorkExperienceMonth = null;
    target.spinnerTypeOfResidence = null;
    target.switchIsProofOfOwnershipAvailable = null;
    target.tiedtNameOfOwner = null;
    target.spinnerRelationWithOwner = null;
    target.tiedtCompanyName = null;
    target.switchAnyMonthlyObligations = null;
    target.tiedtHomeEmi = null;
    target.tiedtAutoEmi = null;
    target.tiedt2WheelerEmi = null;
    target.tiedtConsumerEmi = null;
    target.tiedtCreditCardOutstanding = null;
    target.tiedtPersonalLoanEmi = null;
    target.tiedtOthers = null;
    target.tiedtNetAmount = null;
    target.llEmi = null;

    // Listeners are removed last, through the stored views, because the fragment's own button
    // fields were already nulled above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
  }
}
