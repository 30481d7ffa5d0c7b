package forgotpasswordactions;

import android.widget.Toast;

import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The forgotten-password screen's answers: 0 - the OTP was entered: the new-password step opens;
 * 1 - a message (a refusal, or a new OTP sent) is shown.
 */
public final class ForgotPasswordObserver implements Function1<Object, Unit> {
    public final ForgotPasswordActivity activity;
    public final int kind;

    public ForgotPasswordObserver(ForgotPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (activity.getCurrentFragment() instanceof ValidateOTPFragment) {
                Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.resetPasswordFragment);
            }
        } else if (value != null) {
            Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
