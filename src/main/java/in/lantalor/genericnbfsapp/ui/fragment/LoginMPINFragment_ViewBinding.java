/*
 * Binds the PIN screen's header, pad, indicator dots, switch row and forgot link from a root view
 * into the fragment's public fields. If an id is missing it fails, naming the quoted field. unbind
 * nulls the same six fields and throws if the bindings were already cleared.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.telmefen.imuthoot.R;

public class LoginMPINFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the second-unbind check relies on this field being
   * null afterwards.
   */
  public LoginMPINFragment target;

  public LoginMPINFragment_ViewBinding(LoginMPINFragment target, View source) {
    this.target = target;

    target.pinHeader = Utils.findRequiredViewAsType(source, R.id.pin_header_tv, "field 'pinHeader'", TextView.class);
    target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.sTextView = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'sTextView'", TextView.class);
    target.forgotTextView = Utils.findRequiredViewAsType(source, R.id.forgot_view, "field 'forgotTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginMPINFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures the check above rejects any later unbind call.
    this.target = null;

    target.pinHeader = null;
    target.pinLockView = null;
    target.indicatorDots = null;
    target.switchLayout = null;
    target.sTextView = null;
    target.forgotTextView = null;
  }
}
