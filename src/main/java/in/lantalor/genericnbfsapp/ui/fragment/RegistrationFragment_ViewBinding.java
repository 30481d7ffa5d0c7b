/*
 * Attaches the registration form's input fields, checkbox, terms text and register button to a
 * RegistrationFragment by looking each one up by id in an inflated source view, and detaches them
 * again in unbind. Every lookup is required and checks the view's class, so a layout that lacks
 * one of these ids, or holds it as another kind of view, fails when the binding is built. unbind
 * may run only once; a second call throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public RegistrationFragment target;

  /**
   * The string passed with each lookup names the field, so a failed lookup reports which field
   * could not be bound.
   */
  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    target.firstNameET = Utils.findRequiredViewAsType(source, R.id.user_first_name, "field 'firstNameET'", TextInputEditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.user_last_name, "field 'lastNameET'", TextInputEditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'emailET'", TextInputEditText.class);
    target.mobileET = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'mobileET'", TextInputEditText.class);
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameET'", TextInputEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'passwordET'", TextInputEditText.class);
    target.passwordConfirmET = Utils.findRequiredViewAsType(source, R.id.user_confirm_password, "field 'passwordConfirmET'", TextInputEditText.class);
    target.referralCodeET = Utils.findRequiredViewAsType(source, R.id.user_referral_code, "field 'referralCodeET'", TextInputEditText.class);
    target.tAndCCheckbox = Utils.findRequiredViewAsType(source, R.id.user_terms_and_conditions, "field 'tAndCCheckbox'", CheckBox.class);
    target.tAndCTV = Utils.findRequiredViewAsType(source, R.id.terms_condition_text, "field 'tAndCTV'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.user_register_button, "field 'registerButton'", MyLoadingButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view is released, so every
    // later call finds null and throws.
    RegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a torn-down layout; code that
    // touches these fields after unbind gets null.
    target.firstNameET = null;
    target.lastNameET = null;
    target.emailET = null;
    target.mobileET = null;
    target.usernameET = null;
    target.passwordET = null;
    target.passwordConfirmET = null;
    target.referralCodeET = null;
    target.tAndCCheckbox = null;
    target.tAndCTV = null;
    target.registerButton = null;
  }
}
