/*
 * Binds a VehicleLoanStep3Fragment to fourteen views under a root view and forwards clicks from
 * two buttons to the fragment's onViewClicked. The constructor fills the fragment's fields first
 * and attaches the listeners last. unbind clears the fields, detaches both listeners and marks the
 * binding as used.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class VehicleLoanStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here turns any later unbind call into an exception.
   */
  public VehicleLoanStep3Fragment target;

  /**
   * Kept only so unbind can remove the listeners. Neither button has a matching fragment field.
   */
  public View viewBtnPrevious;

  public View viewBtnContinue;

  public VehicleLoanStep3Fragment_ViewBinding(final VehicleLoanStep3Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type. Any views bound before that point stay assigned on the fragment.
    target.spinnerCustomerProfile = Utils.findRequiredViewAsType(source, R.id.spinner_customer_profile, "field 'spinnerCustomerProfile'", AppCompatSpinner.class);
    target.spinnerEmployerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_employer_category, "field 'spinnerEmployerCategory'", AppCompatSpinner.class);
    target.spinnerTenureInBusinessYear = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_business_year, "field 'spinnerTenureInBusinessYear'", AppCompatSpinner.class);
    target.spinnerTenureInBusinessMonth = Utils.findRequiredViewAsType(source, R.id.spinner_tenure_in_business_month, "field 'spinnerTenureInBusinessMonth'", AppCompatSpinner.class);
    target.tiedtMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_income, "field 'tiedtMonthlyIncome'", TextInputEditText.class);
    target.tiedtMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.tiedt_monthly_emi, "field 'tiedtMonthlyEmi'", TextInputEditText.class);
    // The two radio buttons and their group are bound as separate fields. This lets the fragment
    // check either button directly or query the group.
    target.rbPan = Utils.findRequiredViewAsType(source, R.id.rb_pan, "field 'rbPan'", RadioButton.class);
    target.rbAadhar = Utils.findRequiredViewAsType(source, R.id.rb_aadhar, "field 'rbAadhar'", RadioButton.class);
    target.rgKyc = Utils.findRequiredViewAsType(source, R.id.rg_kyc, "field 'rgKyc'", RadioGroup.class);
    // Each text input and its TextInputLayout wrapper get separate fields. The field name
    // tilPanAadhaarNumber differs in spelling from its id, so a lookup by name will not find it.
    target.tiedtPanAadharNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_pan_aadhar_number, "field 'tiedtPanAadharNumber'", TextInputEditText.class);
    target.tilPanAadhaarNumber = Utils.findRequiredViewAsType(source, R.id.til_pan_aadhar_number, "field 'tilPanAadhaarNumber'", TextInputLayout.class);
    target.spinnerOtherKycDoc = Utils.findRequiredViewAsType(source, R.id.spinner_other_kyc_doc, "field 'spinnerOtherKycDoc'", AppCompatSpinner.class);
    target.tiedtKycRefNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_kyc_ref_number, "field 'tiedtKycRefNumber'", TextInputEditText.class);
    target.tilKycRefNumber = Utils.findRequiredViewAsType(source, R.id.til_kyc_ref_number, "field 'tilKycRefNumber'", TextInputLayout.class);
    // Both buttons are bound by method only, so the fragment never holds them as fields. A
    // debounced click on either reaches onViewClicked with the pressed view.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleLoanStep3Fragment target = this.target;
    // Allows exactly one unbind per instance. The second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fourteen fields the constructor assigned, so the fragment cannot use views
    // from a destroyed layout.
    target.spinnerCustomerProfile = null;
    target.spinnerEmployerCategory = null;
    target.spinnerTenureInBusinessYear = null;
    target.spinnerTenureInBusinessMonth = null;
    target.tiedtMonthlyIncome = null;
    target.tiedtMonthlyEmi = null;
    target.rbPan = null;
    target.rbAadhar = null;
    target.rgKyc = null;
    target.tiedtPanAadharNumber = null;
    target.tilPanAadhaarNumber = null;
    target.spinnerOtherKycDoc = null;
    target.tiedtKycRefNumber = null;
    target.tilKycRefNumber = null;

    // Removing the listeners releases the fragment that the anonymous listeners captured, and the
    // references are dropped afterwards.
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
