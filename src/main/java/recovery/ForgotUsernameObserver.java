/*
 * Observer callbacks of the forgotten-username activity, chosen by kind, that drive navigation in
 * the fragment_container nav host. Kind 0 watches the OTP event: true opens the OTP screen if it
 * is not already shown, and the open OTP screen then gets either the error of a ResultError or a
 * note naming the mobile number. Kind 1 takes the returned username to the success screen; any
 * other kind toasts the value.
 */
package recovery;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameActivity;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultError;

/**
 * The forgotten-username screen's answers: 0 - the OTP went out (the OTP screen opens, or says so
 * again) or was refused (shown on the OTP screen); 1 - the username came back: the success screen
 * shows it.
 */
public final class ForgotUsernameObserver implements Function1<Object, Unit> {
    public final ForgotUsernameActivity activity;
    public final int kind;

    public ForgotUsernameObserver(ForgotUsernameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        NavController navController = Navigation.findNavController(activity, R.id.fragment_container);
        if (kind == 0) {
            if (!(activity.getCurrentFragment() instanceof ValidateOTPFragment)) {
                // Away from the OTP screen, only true opens it; false or an error is dropped,
                // since no OTP screen is there to show it.
                if (!Boolean.TRUE.equals(value)) {
                    return Unit.INSTANCE;
                }
                navController.navigate(R.id.validateOTPFragment);
                // Running the nav host's pending transactions makes the new ValidateOTPFragment
                // current at once, so the lookup below finds it and the first event already shows
                // the sent message.
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                        .getChildFragmentManager().executePendingTransactions();
            }
            Fragment current = activity.getCurrentFragment();
            if (current instanceof ValidateOTPFragment) {
                if (value instanceof ResultError) {
                    ((ValidateOTPFragment) current).showError(((ResultError) value).getMessage());
                } else {
                    ((ValidateOTPFragment) current).showMessage(activity.getString(R.string.otp_sent_to,
                            ((ForgotUsernameViewModel) activity.viewModel.getValue()).mobileNumber));
                }
            }
        } else if (kind == 1) {
            Bundle args = new Bundle();
            args.putString("title", activity.getString(R.string.your_username));
            // String.valueOf turns a null username into the text "null" rather than failing.
            args.putString("description", String.valueOf(value));
            args.putString("button_text", activity.getString(R.string.sign_in));
            navController.navigate(R.id.successFragment, args);
        } else {
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
