/*
 * Binds ForgotPasswordFragment's reset button, mobile field and user name field from a root view
 * by ID, and clears those fields on unbind. findRequiredViewAsType throws if an ID is missing or
 * the view has the wrong type, so the layout must contain all three views.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_password_button, "field 'resetButton'", Button.class);
    target.mobileNumberText = Utils.findRequiredViewAsType(source, R.id.mobile_number_text, "field 'mobileNumberText'", TextInputEditText.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'userNameText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Clearing target before nulling the fields means unbind works once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;
    target.mobileNumberText = null;
    target.userNameText = null;
  }
}
