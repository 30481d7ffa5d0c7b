/*
 * Turns the pre-login loan results into screens. Kind 0 takes the lead that VerifyOtpAction posts
 * to successEvent, and kind 1 takes the refusal text from errorEvent. Each branch first writes
 * null back to its event, so a result is handled once.
 */
package applyloan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.VerifyLeadCreationResponse;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import utils.ViewUtils;

/**
 * The pre-login loan screen's results. 0: the lead was created: the success screen shows its CRM lead id;
 * 1: a refusal: shown on the OTP screen when it is open (a wrong OTP), else as a message.
 */
public final class ResultCallback implements Function1<Object, Unit> {
    public final ApplyLoanPreLoginActivity activity;
    public final int kind;

    public ResultCallback(ApplyLoanPreLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Null is the value written back after handling, so it does nothing.
        if (value == null) {
            return Unit.INSTANCE;
        }
        // The current fragment is read before any navigation, to decide where an error is shown.
        Fragment current = activity.getCurrentFragment();
        if (kind == 0) {
            activity.getViewModel().successEvent.setValue(null);
            VerifyLeadCreationResponse lead = (VerifyLeadCreationResponse) value;
            Bundle arguments = new Bundle();
            arguments.putString("title", activity.getString(R.string.apply_loan_success_title));
            // The lead's CRM id is formatted into the success description passed to the success
            // screen.
            arguments.putString("description", activity.getString(R.string.apply_loan_success_description, lead.getCrm_leadid()));
            Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.action_validateOtp_to_success, arguments);
        } else {
            activity.getViewModel().errorEvent.setValue(null);
            // On the OTP screen the error is shown inline; on any other screen it is shown as a
            // toast.
            if (current instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) current).showError((String) value);
            } else {
                ViewUtils.showToast(activity, (String) value);
            }
        }
        return Unit.INSTANCE;
    }
}
