/*
 * Connects a ValidateOtpFragment to its views. The constructor finds five views by id in the given
 * root, stores them in the fragment's fields, and routes clicks on verify and resend to verifyOtp
 * and resend. unbind undoes all of this and may run only once per binding.
 */
package in.lantalor.genericnbfsapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.OtpPinView;

public class ValidateOtpFragment_ViewBinding implements Unbinder {
  public ValidateOtpFragment target;

  public View verifyButtonView;

  public View resendOtpView;

  public ValidateOtpFragment_ViewBinding(final ValidateOtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.verify_otp_button, "field 'verifyButton' and method 'verifyOtp'");
    target.verifyButton = Utils.castView(view, R.id.verify_otp_button, "field 'verifyButton'", Button.class);
    // The view is kept in this object so unbind can remove its click listener after the fragment
    // field is cleared.
    verifyButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after another, so one double
    // tap gives a single verifyOtp call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_otp_view, "field 'resendOtp' and method 'resend'");
    target.resendOtp = view;
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", OtpPinView.class);
    target.barTimer = Utils.findRequiredViewAsType(source, R.id.barTimer, "field 'barTimer'", ProgressBar.class);
    target.counterTime = Utils.findRequiredViewAsType(source, R.id.counter_time, "field 'counterTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidateOtpFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyButton = null;
    target.resendOtp = null;
    target.otpPinView = null;
    target.barTimer = null;
    target.counterTime = null;

    // Removing the listeners stops the views from reaching the fragment through their click
    // handlers after unbinding.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
  }
}
