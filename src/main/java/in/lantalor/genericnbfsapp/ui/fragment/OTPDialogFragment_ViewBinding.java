/*
 * Binds an OTPDialogFragment to its layout. It fills the code field and the message view, and
 * forwards debounced clicks on the back view, the retry button and the yes button to onClose,
 * onRetry and onOtpVerify. Each clicked view is kept in a field so unbind can remove its listener.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class OTPDialogFragment_ViewBinding implements Unbinder {
  public OTPDialogFragment target;

  public View closeView;

  public View retryView;

  public View verifyView;

  public OTPDialogFragment_ViewBinding(final OTPDialogFragment target, View source) {
    this.target = target;

    View view;
    target.otpET = Utils.findRequiredViewAsType(source, R.id.otp_et, "field 'otpET'", EditText.class);
    target.messageOTP = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageOTP'", TypefacedTextView.class);
    // These three views are needed only for their click handlers, so no fragment field is filled
    // from them.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onOtpVerify'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtpVerify();
      }
    });
  }

  @Override
  public void unbind() {
    OTPDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the rest makes a repeated unbind throw the
    // IllegalStateException above.
    this.target = null;

    target.otpET = null;
    target.messageOTP = null;

    // Detaching the listeners drops their references to the fragment they captured.
    closeView.setOnClickListener(null);
    closeView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
