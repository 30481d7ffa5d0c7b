/*
 * Connects a NewPasswordSetFragment to its inflated layout. It fills the three password fields,
 * the set-password button, the resend link, the progress bar and the counter. Debounced clicks on
 * the button go to resetPassword and clicks on the resend link go to resend. The two clicked views
 * are also held here so unbind can detach their listeners after it sets every fragment field to
 * null.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class NewPasswordSetFragment_ViewBinding implements Unbinder {
  public NewPasswordSetFragment target;

  public View setPasswordView;

  public View resendView;

  public NewPasswordSetFragment_ViewBinding(final NewPasswordSetFragment target, View source) {
    this.target = target;

    View view;
    target.temporaryPasswordET = Utils.findRequiredViewAsType(source, R.id.temporary_password, "field 'temporaryPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordET'", EditText.class);
    target.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirmNewPasswordET'", EditText.class);
    // The button and the resend link are each looked up once and reused for both the typed field
    // and the listener. A missing id fails with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.new_password_set_button, "field 'setNewPassword' and method 'resetPassword'");
    target.setNewPassword = Utils.castView(view, R.id.new_password_set_button, "field 'setNewPassword'", Button.class);
    setPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_password_view, "field 'resendPassword' and method 'resend'");
    target.resendPassword = Utils.castView(view, R.id.resend_password_view, "field 'resendPassword'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.barTimer = Utils.findRequiredViewAsType(source, R.id.barTimer, "field 'barTimer'", ProgressBar.class);
    target.counterTime = Utils.findRequiredViewAsType(source, R.id.counter_time, "field 'counterTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPasswordSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail on the check above instead of running
    // a second time.
    this.target = null;

    target.temporaryPasswordET = null;
    target.newPasswordET = null;
    target.confirmNewPasswordET = null;
    target.setNewPassword = null;
    target.resendPassword = null;
    target.barTimer = null;
    target.counterTime = null;

    // The debounced listeners hold the fragment through target, so they are removed along with the
    // views.
    setPasswordView.setOnClickListener(null);
    setPasswordView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
