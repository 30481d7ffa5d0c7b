/*
 * Connects the personal-loan step-two fragment to its inflated layout. The constructor finds each
 * required view by id, casts it to the declared widget type and stores it in the fragment's
 * fields. It also routes the continue and previous buttons to the fragment's single onViewClicked
 * handler. unbind reverses all of this, clearing every field and both click listeners, and may be
 * called only once per binding.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class PersonalLoanStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, which is how a second
   * unbind is detected.
   */
  public PersonalLoanStep2Fragment target;

  /**
   * Kept apart from the fragment's typed button field so unbind can still remove the click
   * listener after the fragment's fields are nulled.
   */
  public View btnCountinueView;

  public View btnPreviousView;

  public PersonalLoanStep2Fragment_ViewBinding(final PersonalLoanStep2Fragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message when the id is missing from the
    // layout, so a layout without this button fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.btn_countinue, "field 'btnCountinue' and method 'onViewClicked'");
    target.btnCountinue = Utils.castView(view, R.id.btn_countinue, "field 'btnCountinue'", AppCompatButton.class);
    btnCountinueView = view;
    // Both buttons call the same handler and pass the clicked view, so the fragment must tell them
    // apart by view id. The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tiedtRequestedAmount = Utils.findRequiredViewAsType(source, R.id.tiedt_requested_amount, "field 'tiedtRequestedAmount'", TextInputEditText.class);
    target.spinnerDesignation = Utils.findRequiredViewAsType(source, R.id.spinner_designation, "field 'spinnerDesignation'", AppCompatSpinner.class);
    target.tiedtMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_income, "field 'tiedtMonthlyIncome'", TextInputEditText.class);
    target.spinnerSalaryDisbursedThrough = Utils.findRequiredViewAsType(source, R.id.spinner_salary_disbursed_through, "field 'spinnerSalaryDisbursedThrough'", AppCompatSpinner.class);
    target.tiedtPanNo = Utils.findRequiredViewAsType(source, R.id.tiedt_pan_no, "field 'tiedtPanNo'", TextInputEditText.class);
    target.tilMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.til_monthly_income, "field 'tilMonthlyIncome'", TextInputLayout.class);
    target.tilOtherDesignation = Utils.findRequiredViewAsType(source, R.id.til_other_designation, "field 'tilOtherDesignation'", TextInputLayout.class);
    target.tiedtOtherDesignation = Utils.findRequiredViewAsType(source, R.id.tiedt_other_designation, "field 'tiedtOtherDesignation'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.isPanAvailableSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'isPanAvailableSwitch'", Switch.class);
    target.isSalariedSwitch = Utils.findRequiredViewAsType(source, R.id.switch_salaried, "field 'isSalariedSwitch'", Switch.class);
    target.spinnerTypeOfEmployment = Utils.findRequiredViewAsType(source, R.id.spinner_type_of_employment, "field 'spinnerTypeOfEmployment'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    PersonalLoanStep2Fragment target = this.target;
    // Unbinding twice fails fast instead of nulling a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCountinue = null;
    target.tiedtRequestedAmount = null;
    target.spinnerDesignation = null;
    target.tiedtMonthlyIncome = null;
    target.spinnerSalaryDisbursedThrough = null;
    target.tiedtPanNo = null;
    target.tilMonthlyIncome = null;
    target.tilOtherDesignation = null;
    target.tiedtOtherDesignation = null;
    target.btnPrevious = null;
    target.isPanAvailableSwitch = null;
    target.isSalariedSwitch = null;
    target.spinnerTypeOfEmployment = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the fragment.
    btnCountinueView.setOnClickListener(null);
    btnCountinueView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
  }
}
