/*
 * Binds the login fragment's views into its public fields from a root view and releases them
 * again. The constructor looks up each id in source and casts the result; if an id is missing it
 * fails, naming the quoted field in the message. unbind nulls the same fields and may be called
 * only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as cleared.
   */
  public LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.usernameET = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameET'", TextInputEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", TextInputEditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", MyLoadingButton.class);
    target.createAccountView = Utils.findRequiredView(source, R.id.custom_signup_button, "field 'createAccountView'");
    target.forgotPasswordView = Utils.findRequiredView(source, R.id.forgot_password_button, "field 'forgotPasswordView'");
    target.forgotUsernameView = Utils.findRequiredView(source, R.id.forgot_username_button, "field 'forgotUsernameView'");
    target.userNameIcon = Utils.findRequiredViewAsType(source,R.id.username_icon,"field 'userNameIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameET = null;
    target.passwordET = null;
    target.loginButton = null;
    target.createAccountView = null;
    target.forgotPasswordView = null;
    target.forgotUsernameView = null;
    target.userNameIcon=null;
  }
}
