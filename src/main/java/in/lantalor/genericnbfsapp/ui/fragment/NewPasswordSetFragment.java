/*
 * Resets a password using a temporary password that arrives by SMS. It reads that password from
 * the incoming message, shows a 60-second countdown before a resend link appears, and hands the
 * three entered passwords to the host activity. onAttach captures the host as the listener and
 * onCreateView builds the SMS receiver. onActivityCreated then registers that receiver, asks the
 * host to request the password and starts the countdown. The receiver unregisters itself after one
 * retrieved-SMS broadcast, and resend registers it again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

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
import android.widget.EditText;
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
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseFormFragment;

import in.lantalor.genericnbfsapp.data.model.ResetPassword;

import java.util.Map;

public class NewPasswordSetFragment extends BaseFormFragment {


    /**
     * Maps error keys 0, 1 and 2 to the temporary, new and confirm fields. registerErrorViews
     * fills it, so showFieldErrors can find a field only after onActivityCreated.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(3);
    @BindView(R.id.temporary_password)
    public EditText temporaryPasswordET;
    @BindView(R.id.new_password)
    public EditText newPasswordET;
    @BindView(R.id.confirm_new_password)
    public EditText confirmNewPasswordET;
    @BindView(R.id.new_password_set_button)
    public Button setNewPassword;

    @BindView(R.id.resend_password_view)
    public TextView resendPassword;

    @BindView(R.id.barTimer)
    public ProgressBar barTimer;
    @BindView(R.id.counter_time)
    public TextView counterTime;

    /**
     * Seconds left, as text, written on each countdown tick and redrawn by onResume; before the
     * first tick it pads to 00:00.
     */
    public String counterValue = "0";

    public BroadcastReceiver smsReceiver;
    public OnOtpVerificationListener listener;
    public boolean resendAvailable;

    public static BaseFormFragment newInstance() {
        return new NewPasswordSetFragment();
    }

    @Override
    public void showFieldErrors(ArrayMap<Integer, Integer> fieldErrors) {
        // Old errors are cleared first so that a field which is now valid loses its message. Each
        // key picks a field through errorViews, and each value is a string resource id.
        clearErrors();
        for (Map.Entry<Integer, Integer> e : fieldErrors.entrySet()) {
            errorViews.get(e.getKey()).setError(getString(e.getValue()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_password_set;
    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver from onCreateView exists by now and listener was set in onAttach. The
        // retriever is started before onOtpRequested, so it is already listening when the password
        // is requested.
        startSmsRetrieval();
        registerErrorViews();
        listener.onOtpRequested();
        startResendTimer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnOtpVerificationListener) {
            listener = (OnOtpVerificationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnOtpVerficationListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                        // Only SUCCESS reads the message; TIMEOUT and any other code leave the
                        // field untouched.
                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS:
                                String otpSms = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                                extractPasswordFromSms(otpSms);
                                break;
                            case CommonStatusCodes.TIMEOUT:
                                // Timeout Error for this scenario
                                break;
                        }
                    }
                    // Runs for every status, so one registration handles one retrieved-SMS
                    // broadcast; resend registers again for the next message.
                    unregisterSmsReceiver();
                }
            }
        };
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // onReceive may already have unregistered the receiver, and unregistering it again throws
        // an IllegalArgumentException, which is swallowed here.
        try {
            unregisterSmsReceiver();
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the countdown ended while the screen was paused, the resend link is shown. In either
        // case the counter text is redrawn from the value of the last tick.
        if (resendAvailable) {
            updateTimerVisibility(false);
        }
        updateCounterText(counterValue);
    }



    public final void clearErrors() {
        temporaryPasswordET.setError(null);
        newPasswordET.setError(null);
        confirmNewPasswordET.setError(null);
    }

    public final void registerErrorViews() {
        errorViews.put(0, temporaryPasswordET);
        errorViews.put(1, newPasswordET);
        errorViews.put(2, confirmNewPasswordET);
    }

    public final void extractTemporaryPassword(String smsMessage, String start, String end) {
        // Takes the text after start, up to the next end marker, and keeps it only if it is six
        // characters long. Example: "...temporary password is 482913, valid..." gives "482913,
        // valid...", then "482913", which fills the field. A message that does not contain start
        // changes nothing.
        if (smsMessage.contains(start)) {
            String tempPass = smsMessage.substring(smsMessage.indexOf(start) + start.length());
            tempPass = tempPass.substring(0, tempPass.indexOf(end));
            if (tempPass.length() == 6) {
                temporaryPasswordET.setText(tempPass);
            }
        }
    }

    public final void extractPasswordFromSms(String smsMessage) {
        extractTemporaryPassword(smsMessage, "the requested temporary password is ", ",");
    }

    public void restartResendTimer() {
        startResendTimer();
    }

    @OnClick(R.id.new_password_set_button)
    public void resetPassword() {
        // Sends the three fields exactly as typed, with no checks here. Once onDetach has cleared
        // listener, the click only hides the keyboard.
        hideKeyboard(setNewPassword);
        ResetPassword resetPassword = new ResetPassword();
        resetPassword.temporaryPassword = temporaryPasswordET.getText().toString();
        resetPassword.newPassword = newPasswordET.getText().toString();
        resetPassword.confirmNewPassword = confirmNewPasswordET.getText().toString();
        if (listener != null) {
            listener.onPasswordResetRequested(resetPassword);
        }
    }

    public final void startSmsRetrieval() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered on the application context, so unregisterSmsReceiver has to use that same
        // context to remove it.
        getHostContext().getApplicationContext().registerReceiver(smsReceiver, intentFilter);

        // Starts the Play services SMS retriever, which delivers a matching message as the
        // SMS_RETRIEVED_ACTION broadcast caught above. Both the success and the failure of the
        // task are ignored.
        Task<Void> task = SmsRetriever.getClient(getHostContext()).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Do nothing
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Do nothing
            }
        });
    }

    @OnClick(R.id.resend_password_view)
    public void resend() {
        // Clears the old password and starts the receiver and retriever again before asking the
        // host to resend, so the new message can be caught. The countdown is not restarted here.
        temporaryPasswordET.getText().clear();
        startSmsRetrieval();
        if (listener != null) {
            listener.onResendRequested();
        }
    }

    public final void updateCounterText(String input) {
        try {
            // Pads a single digit to two: "7" becomes "07" and shows "00:07". Any exception, such
            // as one from a view already set to null, is ignored.
            input = input.length() == 1 ? "0" + input : input;
            counterTime.setText(String.format("00:%s", input));
        } catch (Exception f) {
        }
    }

    public final void updateTimerVisibility(boolean isVisible) {
        try {
            // The timer bar and counter share one visibility and the resend link takes the
            // opposite one, so only one of the two shows at a time.
            int visible = isVisible ? View.VISIBLE : View.GONE;
            barTimer.setVisibility(visible);
            counterTime.setVisibility(visible);
            resendPassword.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        } catch (Exception f) {
        }
    }

    public final void startResendTimer() {
        resendAvailable = false;
        updateTimerVisibility(true);
        // Counts down 60 seconds in one-second ticks. With 59400 ms left the tick gives 59, which
        // sets both the bar progress and the counter text.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                barTimer.setProgress((int) time);
                counterValue = String.valueOf(time);
                updateCounterText(counterValue);
            }

            public void onFinish() {
                // The flag is set before the timer is hidden, so onResume keeps the resend link
                // visible after a pause.
                resendAvailable = true;
                updateTimerVisibility(false);

            }
        }.start();
    }

    public void unregisterSmsReceiver() {
        if (getHostContext() != null && smsReceiver != null) {
            getHostContext().getApplicationContext().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Interface to communicate with activity.
     */
    public interface OnOtpVerificationListener {
        void onPasswordResetRequested(ResetPassword resetPassword);

        void onOtpRequested();

        void onResendRequested();
    }
}
