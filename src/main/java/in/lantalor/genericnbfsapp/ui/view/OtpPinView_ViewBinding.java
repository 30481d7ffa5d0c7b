/*
 * ButterKnife binding for OtpPinView. The constructor looks up the parent layout and the five
 * boxes by id in source and assigns them to the target's fields; it fails if any required view is
 * missing or has the wrong type. unbind nulls those fields and drops the reference to the target.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class OtpPinView_ViewBinding implements Unbinder {
  public OtpPinView target;

  public OtpPinView_ViewBinding(OtpPinView target, View source) {
    this.target = target;

    target.otpParent = Utils.findRequiredViewAsType(source, R.id.otp_parent_layout, "field 'otpParent'", LinearLayout.class);
    target.otp5 = Utils.findRequiredViewAsType(source, R.id.otp5, "field 'otp5'", EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", EditText.class);
  }

  @Override
  public void unbind() {
    OtpPinView target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpParent = null;
    target.otp5 = null;
    target.otp4 = null;
    target.otp3 = null;
    target.otp2 = null;
    target.otp1 = null;
  }
}
