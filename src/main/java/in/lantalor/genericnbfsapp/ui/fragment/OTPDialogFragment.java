/*
 * Dialog that collects a one-time code and reports it, or a retry or a close, to whoever set its
 * OtpDialogListener. An argument under the key fromVLQP equal to FROMVLQP changes the prompt text
 * and makes verification expect four characters instead of six. The listener must be set through
 * setListener; without it, verify only shows an error, and retry and close do nothing.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.appcompat.app.AppCompatDialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class OTPDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.otp_et)
    public EditText otpET;
    @BindView(R.id.message_tv)
    public TypefacedTextView messageOTP;
    public OtpDialogListener listener;
    public String source="";

    @OnClick(R.id.retry_button)
    public void onRetry() {
        if (listener != null) {
            listener.onRetryRequested();
        }
    }

    @OnClick(R.id.back_view)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // With no arguments, or no value under the key, source stays empty, which selects the
            // six-character path.
            source = bundle.getString("fromVLQP", "");
        }
        if (source.equals("FROMVLQP"))
            messageOTP.setText("Enter the OTP received on your registered mobile number");
        return view;
    }

    @OnClick(R.id.yes_button)
    public void onOtpVerify() {
        // A code is passed on only when it is non-empty, has the expected length and a listener is
        // present. Example: with FROMVLQP, "1234" is sent and "123456" gets the error.
        if (!source.equals("FROMVLQP")) {
            if (!TextUtils.isEmpty(otpET.getText()) && listener != null && otpET.getText().length() == 6) {
                listener.onOtpEntered(otpET.getText().toString());
            } else {
                otpET.setError("Please enter valid OTP");
            }
        }else {
            if (!TextUtils.isEmpty(otpET.getText()) && listener != null && otpET.getText().length() == 4) {
                listener.onOtpEntered(otpET.getText().toString());
            } else {
                otpET.setError("Please enter valid OTP");
            }
        }
    }

    public void setListener(OtpDialogListener listener) {
        this.listener = listener;
    }

    public interface OtpDialogListener {
        void onOtpEntered(String otp);

        void onRetryRequested();

        void onClose();
    }

}
