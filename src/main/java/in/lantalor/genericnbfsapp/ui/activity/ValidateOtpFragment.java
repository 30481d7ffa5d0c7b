/*
 * Fragment where the user enters a one-time code. It registers an SMS Retriever receiver so a
 * matching SMS fills the pin view and asks the host to verify it with a 2000 delay. A tap on
 * verify asks the same with delay 0. A 60-second countdown shows a bar and counter, and when it
 * ends the resend view takes their place. Lifecycle order matters: onCreateView builds
 * smsReceiver, onActivityCreated registers it and starts the timer, and onDestroyView unregisters
 * it and cancels the timer. onAttach requires the host activity to implement
 * OnValidateOtpListener.
 */
package in.lantalor.genericnbfsapp.ui.activity;

import androidx.collection.ArrayMap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.view.OtpPinView;

public class ValidateOtpFragment extends BaseActivityFragment {
    @BindView(R.id.verify_otp_button)
    public Button verifyButton;
    @BindView(R.id.resend_otp_view)
    public View resendOtp;
    @BindView(R.id.otpPinView)
    public OtpPinView otpPinView;
    @BindView(R.id.barTimer)
    public ProgressBar barTimer;
    @BindView(R.id.counter_time)
    public TextView counterTime;
    /**
     * timerFinished and secondsText outlive tick callbacks, so onResume can redraw the counter and
     * visibility from them.
     */
    public boolean timerFinished;
    public String secondsText = "0";
    public BroadcastReceiver smsReceiver;
    public OnValidateOtpListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_validate_otp;
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    @Override
    public void onCustomEventReceived(ArrayMap bundle) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A "webpay" argument set to true adds a fifth entry field. Without arguments the pin view
        // keeps its default fields.
        if(getArguments() != null && getArguments().getBoolean("webpay",false)){
            otpPinView.showFifthField();
        }
        // smsReceiver was built in onCreateView, which runs before this method, so it is set by
        // the time it is registered.
        registerSmsReceiver();
        otpPinView.focusFirstField();
        startCountdownTimer();
    }

    public final void registerSmsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The receiver is registered on the application context, so unregisterSmsReceiver must
        // remove it from that same context.
        getBaseActivity().getApplicationContext().registerReceiver(smsReceiver, filter);
        // Starting the retriever makes a matching SMS arrive as an SMS_RETRIEVED_ACTION broadcast
        // to the receiver registered above.
        Task<Void> task = SmsRetriever.getClient(getBaseActivity()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failed to start retriever; ignored
            }
        });
    }

    public void restartCountdown() {
        startCountdownTimer();
    }

    /** A resend's OTP comes to the OTP page already shown in the container (its timer starts again): false when none is. */
    public static boolean restartShown(androidx.fragment.app.FragmentManager fragments, int container) {
        // instanceof is false for an empty container, so the method returns false without touching
        // anything.
        if (fragments.findFragmentById(container) instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) fragments.findFragmentById(container)).restartCountdown();
            return true;
        }
        return false;
    }

    public final void setCounterText(String seconds) {
        try {
            // Pads to two digits: "7" becomes "00:07" and "45" stays "00:45". The minutes field is
            // fixed at 00 because the countdown never exceeds 60 seconds.
            if (seconds.length() == 1) {
                seconds = "0" + seconds;
            }
            counterTime.setText(String.format("00:%s", seconds));
        } catch (Exception e) {
            // Ignore counter exceptions.
        }
    }

    public void clearOtp(){
        if(otpPinView != null){
            otpPinView.reset();
        }
    }

    /**
     * true shows the bar and counter and hides resend; false does the reverse, so only one of the
     * two is ever visible.
     */
    public final void setTimerVisibility(boolean show) {
        try {
            barTimer.setVisibility(show ? View.VISIBLE : View.GONE);
            counterTime.setVisibility(show ? View.VISIBLE : View.GONE);
            resendOtp.setVisibility(show ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            // Ignore visibility exceptions
        }
    }

    /** The running countdown; it stops with the view, whose bar it updates. */
    public CountDownTimer countdown;

    public final void startCountdownTimer() {
        timerFinished = false;
        // The earlier timer is cancelled so two timers never update the same bar and counter, for
        // example after restartCountdown.
        if (countdown != null) {
            countdown.cancel();
        }
        setTimerVisibility(true);

        // Runs 60 000 ms with a tick each 1000 ms. Each tick sets the bar to the whole seconds
        // left, so 42 300 ms remaining shows progress 42 and "00:42".
        countdown = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                long progressSeconds = millisUntilFinished / 1000;
                barTimer.setProgress((int) progressSeconds);
                secondsText = String.valueOf(progressSeconds);
                setCounterText(secondsText);
            }

            public void onFinish() {
                timerFinished = true;
                setTimerVisibility(false);
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // Created here but registered later, in onActivityCreated and in resend.
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS:
                                // Get SMS message contents
                                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                                otpPinView.setOtp(message);
                                hideKeyboard(verifyButton);
                                // The button is disabled so a tap cannot resend the same OTP.
                                // Auto-read passes 2000 as the delay, where a tap passes 0.
                                // At least 4 characters are required, the same rule as verifyOtp.
                                if(listener != null && otpPinView.getOtp()!=null && otpPinView.getOtp().length() >= 4){
                                    verifyButton.setEnabled(false);
                                    listener.onVerifyRequested(otpPinView.getOtp(), verifyButton, 2000);
                                }
                                break;
                            case CommonStatusCodes.TIMEOUT:
                                // Waiting for the SMS timed out; nothing to do
                                break;
                        }
                    }
                    // Unregisters after any retrieved broadcast, whether success or timeout.
                    // Another SMS is only caught after registerSmsReceiver runs again, as resend
                    // does.
                    unregisterSmsReceiver();
                }
            }
        };

        return v;
    }

    public final void unregisterSmsReceiver() {
        // Skipped once the fragment has no activity, since getBaseActivity would have no context
        // to unregister from.
        if (getActivity() != null && smsReceiver != null) {
            getBaseActivity().getApplicationContext().unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnValidateOtpListener) {
            listener = (OnValidateOtpListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnValidateOtpListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the null checks in verifyOtp, resend and the SMS receiver skip the
        // callback afterwards.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the state recorded by the timer while the fragment was paused: resend shown if
        // the time ran out, and the last seconds value.
        if(timerFinished) {
            setTimerVisibility(false);
        }
        setCounterText(secondsText);
    }

    @Override
    public void onDestroyView() {
        try {
            // Context.unregisterReceiver throws when the receiver is not registered, which is
            // already the case after onReceive has unregistered it.
            unregisterSmsReceiver();
        } catch (Exception e) {
            // Receiver may already be unregistered
        }

        // Stops ticks that would otherwise write to views that are being destroyed.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.resend_otp_view)
    public void resend() {
        // The countdown is not restarted here. restartShown or restartCountdown does that when the
        // new code is sent. INVISIBLE keeps the resend view's space in the layout.
        otpPinView.reset();
        registerSmsReceiver();
        resendOtp.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onResendRequested2();
        }
    }

    @OnClick(R.id.verify_otp_button)
    public void verifyOtp() {
        hideKeyboard(verifyButton);
        // Needs at least 4 characters. Delay 0 separates a manual tap from the 2000 used by SMS
        // auto-read.
        if (listener != null && otpPinView.getOtp()!=null && otpPinView.getOtp().length() >= 4) {
            listener.onVerifyRequested(otpPinView.getOtp(), verifyButton, 0);
        } else {
            Snackbar.make(getBaseActivity().findViewById(android.R.id.content), "Enter a valid OTP", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The default methods chain onResendRequested2 to onResendOtpRequested to onResendRequested,
     * which does nothing. A host overriding any one of the three receives the fragment's resend
     * call; a host overriding none gets no resend.
     */
    public interface OnValidateOtpListener {
        void onVerifyRequested(String otp, Button button, int delay);

        // Hosts implement the resend under one of three names.
        default void onResendRequested2() {
            onResendOtpRequested();
        }

        default void onResendOtpRequested() {
            onResendRequested();
        }

        default void onResendRequested() {
        }
    }
}
