/*
 * Connects an AddBankAccountActivity to its inflated layout. The constructor looks up each bound
 * view by id, stores it in the activity's matching field and routes the submit button's clicks to
 * onViewClicked. unbind clears every field and the click listener, and may run only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.addbankaccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;

public class AddBankAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  public AddBankAccountActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this button.
   */
  public View submitButtonView;

  /**
   * Every lookup uses the required variants, so an id missing from the layout, or bound to a view
   * of another type, throws here naming the field rather than leaving a null field to fail later.
   */
  public AddBankAccountActivity_ViewBinding(final AddBankAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextInputEditText.class);
    target.searchByBankRadioButton = Utils.findRequiredViewAsType(source, R.id.search_by_bank_radioButton, "field 'searchByBankRadioButton'", RadioButton.class);
    target.searchByIfscRadioButton = Utils.findRequiredViewAsType(source, R.id.search_by_ifsc_radioButton, "field 'searchByIfscRadioButton'", RadioButton.class);
    target.ifscCodeSearchET = Utils.findRequiredViewAsType(source, R.id.ifsc_code_et, "field 'ifscCodeSearchET'", TextInputEditText.class);
    target.ifscCodeBank = Utils.findRequiredViewAsType(source, R.id.ifsc_code_bank, "field 'ifscCodeBank'", TextInputEditText.class);
    target.ifscCodeState = Utils.findRequiredViewAsType(source, R.id.ifsc_code_state, "field 'ifscCodeState'", TextInputEditText.class);
    target.ifscCodeCity = Utils.findRequiredViewAsType(source, R.id.ifsc_code_city, "field 'ifscCodeCity'", TextInputEditText.class);
    target.ifscCodeBranch = Utils.findRequiredViewAsType(source, R.id.ifsc_code_branch, "field 'ifscCodeBranch'", TextInputEditText.class);
    target.bankSelectorBankDetails = Utils.findRequiredViewAsType(source, R.id.bank_selector_bank_details, "field 'bankSelectorBankDetails'", AppCompatSpinner.class);
    target.stateSelectorBankDetails = Utils.findRequiredViewAsType(source, R.id.state_selector_bank_details, "field 'stateSelectorBankDetails'", AppCompatSpinner.class);
    target.citySelectorBankDetails = Utils.findRequiredViewAsType(source, R.id.city_selector_bank_details, "field 'citySelectorBankDetails'", AppCompatSpinner.class);
    target.branchSelectorBankDetails = Utils.findRequiredViewAsType(source, R.id.branch_selector_bank_details, "field 'branchSelectorBankDetails'", AppCompatSpinner.class);
    // This is the IFSC output field that the branch spinner writes into; the search box is
    // ifscCodeSearchET.
    target.ifscET = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscET'", TextInputEditText.class);
    target.ifscCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.ifsc_code_input_layout, "field 'ifscCodeInputLayout'", TextInputLayout.class);
    // The flipper's children are not bound; the activity finds them by id when switching modes.
    target.myViewFlipper = Utils.findRequiredViewAsType(source, R.id.myViewFlipper, "field 'myViewFlipper'", ViewFlipper.class);
    target.bankDetailsView = Utils.findRequiredViewAsType(source, R.id.bank_details_view, "field 'bankDetailsView'", LinearLayout.class);
    target.branchSelectorRadioGroup = Utils.findRequiredViewAsType(source, R.id.branch_selector_radiogroup, "field 'branchSelectorRadioGroup'", RadioGroup.class);
    // The button is looked up without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddBankAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are cleared, any use of them in the activity fails with a null pointer.
    target.toolbar = null;
    target.name = null;
    target.accountNumber = null;
    target.searchByBankRadioButton = null;
    target.searchByIfscRadioButton = null;
    target.ifscCodeSearchET = null;
    target.ifscCodeBank = null;
    target.ifscCodeState = null;
    target.ifscCodeCity = null;
    target.ifscCodeBranch = null;
    target.bankSelectorBankDetails = null;
    target.stateSelectorBankDetails = null;
    target.citySelectorBankDetails = null;
    target.branchSelectorBankDetails = null;
    target.ifscET = null;
    target.ifscCodeInputLayout = null;
    target.myViewFlipper = null;
    target.bankDetailsView = null;
    target.branchSelectorRadioGroup = null;

    // Detaching the listener drops the button's reference to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
