package com.telmefen.imuthoot.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;

import callbacks.HLQuickPayCallbacks;

/**
 * The OTP screen that several flows share: the user types the OTP sent to them and verifies it, or
 * asks for a new one. Both go to the hosting activity (HLQuickPayCallbacks); the activity answers
 * with showMessage (where the OTP went), showError (a wrong OTP) or resetOtp.
 */
public class ValidateOTPFragment extends Fragment {

    private EditText otpInput;
    private TextView messageText;
    private TextView errorText;
    private String pendingMessage;
    private boolean submitting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_validate_otp_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpInput = view.findViewById(R.id.otp_view);
        messageText = view.findViewById(R.id.tv_otp_message);
        errorText = view.findViewById(R.id.tv_otp_error);
        if (pendingMessage != null) {
            messageText.setText(pendingMessage);
        }
        view.findViewById(R.id.btn_verify_otp).setOnClickListener(v -> onOtpSubmitted());
        view.findViewById(R.id.tv_resend_otp).setOnClickListener(v -> {
            resetOtp();
            HLQuickPayCallbacks callbacks = callbacks();
            if (callbacks != null) {
                callbacks.onResendOtpRequested();
            }
        });
    }

    private HLQuickPayCallbacks callbacks() {
        Context context = getContext();
        return context instanceof HLQuickPayCallbacks ? (HLQuickPayCallbacks) context : null;
    }

    /**
     * Hands the OTP typed so far to the activity; an empty one is refused here. An activity that
     * calls this while it takes the OTP (to mark it submitted) does not get it a second time.
     */
    public void onOtpSubmitted() {
        if (submitting) {
            return;
        }
        String otp = otpInput == null ? "" : otpInput.getText().toString().trim();
        if (otp.isEmpty()) {
            showError(getString(R.string.enter_otp));
            return;
        }
        errorText.setVisibility(View.GONE);
        HLQuickPayCallbacks callbacks = callbacks();
        if (callbacks != null) {
            submitting = true;
            try {
                callbacks.onOtpSubmitted(otp);
            } finally {
                submitting = false;
            }
        }
    }

    /** An OTP read for the user (from an SMS): it fills the input. */
    public void setOtp(String otp) {
        if (otpInput != null) {
            otpInput.setText(otp);
        }
    }

    public void showMessage(String message) {
        pendingMessage = message;
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public void showError(String message) {
        if (errorText != null) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    public void resetOtp() {
        if (otpInput != null) {
            otpInput.setText("");
            errorText.setVisibility(View.GONE);
        }
    }
}
