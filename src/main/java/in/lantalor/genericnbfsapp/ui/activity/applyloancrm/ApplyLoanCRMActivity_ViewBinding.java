/*
 * Connects the layout's views to the activity's public fields: the constructor looks each view up
 * by id under the given root and casts it to the field's type, and unbind clears the same fields
 * again. A binding can be unbound only once, and it keeps its reference to the activity only until
 * then.
 */
package in.lantalor.genericnbfsapp.ui.activity.applyloancrm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class ApplyLoanCRMActivity_ViewBinding implements Unbinder {
  public ApplyLoanCRMActivity target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent or the
   * view has another type, naming the field in the message; the activity's view fields are usable
   * only after this constructor returns.
   */
  public ApplyLoanCRMActivity_ViewBinding(ApplyLoanCRMActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addressDetailsIcon = Utils.findRequiredViewAsType(source, R.id.address_details_icon, "field 'addressDetailsIcon'", AppCompatImageView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.tiedtName = Utils.findRequiredViewAsType(source, R.id.tiedt_name, "field 'tiedtName'", TextInputEditText.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tiedtEmailId = Utils.findRequiredViewAsType(source, R.id.tiedt_email_id, "field 'tiedtEmailId'", TextInputEditText.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.til_email_id, "field 'tilEmailId'", TextInputLayout.class);
    target.tiedtMobileNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_mobile_number, "field 'tiedtMobileNumber'", TextInputEditText.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.tiedtLoanAmount = Utils.findRequiredViewAsType(source, R.id.tiedt_loan_amount, "field 'tiedtLoanAmount'", TextInputEditText.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", AppCompatSpinner.class);
    target.tiedtPincode = Utils.findRequiredViewAsType(source, R.id.tiedt_pincode, "field 'tiedtPincode'", TextInputEditText.class);
    target.tilPincode = Utils.findRequiredViewAsType(source, R.id.til_pincode, "field 'tilPincode'", TextInputLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.llApplyNow = Utils.findRequiredViewAsType(source, R.id.ll_apply_now, "field 'llApplyNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are, so a second unbind finds null and
    // throws instead of clearing twice.
    ApplyLoanCRMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any code that
    // touches them afterwards sees null.
    target.toolbar = null;
    target.addressDetailsIcon = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tiedtName = null;
    target.tilName = null;
    target.tiedtEmailId = null;
    target.tilEmailId = null;
    target.tiedtMobileNumber = null;
    target.tilMobileNumber = null;
    target.tiedtLoanAmount = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.tiedtPincode = null;
    target.tilPincode = null;
    target.llCity = null;
    target.mainLayout = null;
    target.llApplyNow = null;
  }
}
