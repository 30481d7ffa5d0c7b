/*
 * Looks up the OTP layout's views in the constructor and stores them in the fragment's fields. The
 * verify button and the resend view call verifyOtp and resend through debouncing listeners. unbind
 * clears all fields and both listeners, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.OtpPinView;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class LinkNewBankOTPFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  public LinkNewBankOTPFragment target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  public View viewVerifyButton;

  public View viewResendOtp;

  public LinkNewBankOTPFragment_ViewBinding(final LinkNewBankOTPFragment target, View source) {
    this.target = target;

    View view;
    target.tvConditionOne = Utils.findRequiredViewAsType(source, R.id.tv_condition_one, "field 'tvConditionOne'", TypefacedTextView.class);
    // Found as a plain View because the same view is stored in a field and also given a listener.
    // The description names both uses for the missing-id error.
    view = Utils.findRequiredView(source, R.id.verify_otp_button, "field 'verifyButton' and method 'verifyOtp'");
    target.verifyButton = Utils.castView(view, R.id.verify_otp_button, "field 'verifyButton'", Button.class);
    viewVerifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.verifyOtp();
      }
    });
    // resendOtp is declared as a plain View, so no castView step is needed here.
    view = Utils.findRequiredView(source, R.id.resend_otp_view, "field 'resendOtp' and method 'resend'");
    target.resendOtp = view;
    viewResendOtp = view;
    // Repeated quick taps on resend collapse into one call, so a single tap cannot request several
    // OTPs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resend();
      }
    });
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", OtpPinView.class);
    target.barTimer = Utils.findRequiredViewAsType(source, R.id.barTimer, "field 'barTimer'", ProgressBar.class);
    target.counterTime = Utils.findRequiredViewAsType(source, R.id.counter_time, "field 'counterTime'", TextView.class);
    target.cbConditionOne = Utils.findRequiredViewAsType(source, R.id.cb_condition_one, "field 'cbConditionOne'", AppCompatCheckBox.class);
    target.cbConditionTwo = Utils.findRequiredViewAsType(source, R.id.cb_condition_two, "field 'cbConditionTwo'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    LinkNewBankOTPFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConditionOne = null;
    target.verifyButton = null;
    target.resendOtp = null;
    target.otpPinView = null;
    target.barTimer = null;
    target.counterTime = null;
    target.cbConditionOne = null;
    target.cbConditionTwo = null;

    // Removing the listeners drops the views' references to the fragment, which the listeners
    // capture.
    viewVerifyButton.setOnClickListener(null);
    viewVerifyButton = null;
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
  }
}
