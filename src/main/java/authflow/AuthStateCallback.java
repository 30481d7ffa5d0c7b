package authflow;

import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LoginResponse;
import com.telmefen.imuthoot.data.api.response.RegistrationResponse;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultError;

/**
 * What the sign-in screen does with its view model's answers, one per number:
 * 0 - signed out: the sign-in screen starts again;
 * 1 - the last known location: kept for the sign-in requests;
 * 2 - signed in: the post-login home opens with the page the screen was opened for, and this screen closes;
 * 3 - the registration form was accepted: the OTP screen opens (a refusal is shown);
 * 4 - a fingerprint answer: a refusal is shown;
 * 5 - an OTP answer: a new OTP was sent (code 0) or the OTP was refused, shown on the OTP screen.
 */
public final class AuthStateCallback implements Function1<Object, Unit> {
    /** The post-login home, named here so that the sign-in builds before it does. */
    static final String HOME_POST_LOGIN = "com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity";

    public final AuthActivity activity;
    public final int kind;

    public AuthStateCallback(AuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        AuthViewModel model = activity.getAuthViewModel();
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    Intent again = activity.getIntent();
                    activity.finish();
                    activity.startActivity(again);
                }
                break;
            case 1:
                if (value instanceof Location) {
                    model.latitude = ((Location) value).getLatitude();
                    model.longitude = ((Location) value).getLongitude();
                }
                break;
            case 2:
                if (value instanceof LoginResponse) {
                    Intent home = new Intent().setClassName(activity, HOME_POST_LOGIN);
                    home.putExtra("application_page_num", model.failedAttempts);
                    home.putExtra("internal_screen_id_value", model.maxAttempts);
                    home.putExtra("loan_advance_id", model.mobileCountryCode);
                    activity.startActivity(home);
                    activity.finish();
                }
                break;
            case 3:
                if (value instanceof RegistrationResponse) {
                    showOtpScreen(activity, activity.getString(R.string.otp_sent_to, ((RegistrationResponse) value).getMobile_number()));
                } else {
                    toast(value);
                }
                break;
            case 4:
                toast(value);
                break;
            case 5:
                if (value instanceof ResultError) {
                    ResultError answer = (ResultError) value;
                    Fragment current = activity.getCurrentFragment();
                    if (current instanceof ValidateOTPFragment) {
                        if (answer.getCode() == 0) {
                            ((ValidateOTPFragment) current).showMessage(answer.getMessage());
                        } else {
                            ((ValidateOTPFragment) current).showError(answer.getMessage());
                        }
                    } else {
                        toast(value);
                    }
                }
                break;
            default:
                throw new IllegalStateException("No auth callback " + kind);
        }
        return Unit.INSTANCE;
    }

    /** Opens the OTP screen of the sign-in graph with where the OTP went. */
    public static void showOtpScreen(AuthActivity activity, String message) {
        activity.messageView.navigate(R.id.validateOTPFragment);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        host.getChildFragmentManager().executePendingTransactions();
        Fragment current = activity.getCurrentFragment();
        if (current instanceof ValidateOTPFragment) {
            ((ValidateOTPFragment) current).showMessage(message);
        }
    }

    private void toast(Object value) {
        if (value instanceof ResultError && ((ResultError) value).getMessage() != null
                && !((ResultError) value).getMessage().isEmpty()) {
            Toast.makeText(activity, ((ResultError) value).getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
