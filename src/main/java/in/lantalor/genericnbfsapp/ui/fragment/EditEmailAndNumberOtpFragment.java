/*
 * Dialog that collects an OTP to confirm an email or mobile change. onCreateView unwraps the
 * EditUserDetails passed under "UserDetails", binds the views and hooks up the proceed button. On
 * a click the OTP is checked, stored into those details and handed to the listener, and then the
 * dialog closes. onStart widens the window to full width. setListener must be called before the
 * button is pressed, because submitOtp calls the listener without a null check.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.fragment.app.DialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.EditUserDetails;
import in.lantalor.genericnbfsapp.ui.view.OtpPinView;

public class EditEmailAndNumberOtpFragment extends DialogFragment {

  @BindView(R.id.proceed_tv)
  public TextView proceedTv;
  @BindView(R.id.otpPinView)
  public OtpPinView otpPinView;

  /**
   * Receives both the validated details and validation errors; set through setListener.
   */
  public OtpListener listener;
  public EditUserDetails userDetails;

  public interface OtpListener {
    void submitDetails(EditUserDetails userDetails);

    void showError(String error, View view);
  }

  public EditEmailAndNumberOtpFragment() {
  }

  public void setListener(OtpListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view =
        inflater.inflate(R.layout.update_email_number_otp_dialog_fragment, container, false);
    getDialog().setTitle(R.string.edit_text);


    // The arguments must hold a Parcels-wrapped EditUserDetails under "UserDetails", and
    // getArguments() is read without a null check.
    userDetails = (EditUserDetails) org.parceler.Parcels.unwrap(getArguments().getParcelable("UserDetails"));

    // Binding runs after inflation and before the click hook below, since proceedTv is null until
    // bind assigns it.
    ButterKnife.bind(this, view);

    proceedTv.setOnClickListener(v -> submitOtp(v));
    return view;
  }

  private void submitOtp(View v) {
    String otp = otpPinView.getOtp();
    // Only the length is checked: "123" is rejected with an error shown against proceedTv, while
    // "1234" or anything longer passes.
    if (otp == null || otp.length() < 4) {
      listener.showError("Enter a valid OTP", proceedTv);
      return;
    }
    // The same EditUserDetails object unwrapped in onCreateView is changed and passed on.
    userDetails.otp = otp;
    listener.submitDetails(userDetails);
    dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Both getDialog() and its window can be null here, and either case leaves the default size.
    if (getDialog() == null) return;
    Window window = getDialog().getWindow();
    if (window == null) return;
    // Width fills the screen and height wraps the content.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);

  }
}
