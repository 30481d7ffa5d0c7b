/*
 * Binds ForgotUsernameFragment's button and mobile field from a root view by ID, and clears both
 * fields on unbind. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class ForgotUsernameFragment_ViewBinding implements Unbinder {
  public ForgotUsernameFragment target;

  public ForgotUsernameFragment_ViewBinding(ForgotUsernameFragment target, View source) {
    this.target = target;

    target.resetButton = Utils.findRequiredViewAsType(source, R.id.forgot_username_button, "field 'resetButton'", Button.class);
    target.mobileNumberText = Utils.findRequiredViewAsType(source, R.id.mobile_number_text, "field 'mobileNumberText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ForgotUsernameFragment target = this.target;
    // target is cleared before the fields, so unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;
    target.mobileNumberText = null;
  }
}
