/*
 * Binds EditEmailAndNumberOtpFragment's proceed button and OTP pin view from an inflated layout,
 * and clears both on unbind. The required lookups throw when an id is missing, and unbinding twice
 * throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.OtpPinView;

public class EditEmailAndNumberOtpFragment_ViewBinding implements Unbinder {
  public EditEmailAndNumberOtpFragment target;

  public EditEmailAndNumberOtpFragment_ViewBinding(EditEmailAndNumberOtpFragment target,
      View source) {
    this.target = target;

    target.proceedTv = Utils.findRequiredViewAsType(source, R.id.proceed_tv, "field 'proceedTv'", TextView.class);
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", OtpPinView.class);
  }

  @Override
  public void unbind() {
    EditEmailAndNumberOtpFragment target = this.target;
    // target was nulled by the first unbind, so this guards against a second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedTv = null;
    target.otpPinView = null;
  }
}
