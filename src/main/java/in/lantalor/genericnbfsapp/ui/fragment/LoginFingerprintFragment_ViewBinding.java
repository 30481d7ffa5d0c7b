/*
 * Connects the fingerprint login fragment's four view fields to its layout. The constructor
 * resolves each field by resource id and throws if a view is missing or has the wrong type. unbind
 * sets the fields back to null and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoginFingerprintFragment_ViewBinding implements Unbinder {
  public LoginFingerprintFragment target;

  public LoginFingerprintFragment_ViewBinding(LoginFingerprintFragment target, View source) {
    this.target = target;

    target.fingerprintMessage = Utils.findRequiredViewAsType(source, R.id.fingerprint_message_tv, "field 'fingerprintMessage'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.sTextView = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'sTextView'", TextView.class);
    target.forgotTextView = Utils.findRequiredViewAsType(source, R.id.forgot_view, "field 'forgotTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFingerprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintMessage = null;
    target.switchLayout = null;
    target.sTextView = null;
    target.forgotTextView = null;
  }
}
