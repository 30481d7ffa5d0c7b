package J9;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The link-account screen's (LinkAccountActivity) observers. 0 (stepChange): the OTP was refused, the OTP step shows the
 * server's message. 1 (currentStep): the account is linked, the success step shows the message.
 */
public final class ActivityCallback implements Function1<Object, Unit> {
    public final FragmentActivity activity;
    public final int kind;

    public ActivityCallback(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // The step shown: the navigation host's first child (LinkAccountActivity.currentFragment).
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_host);
        Fragment current = host == null || host.getChildFragmentManager().getFragments().isEmpty()
                ? null : host.getChildFragmentManager().getFragments().get(0);
        if (kind == 0) {
            if (current instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) current).showError(String.valueOf(value));
            }
        } else if (!(current instanceof com.telmefen.imuthoot.ui.SuccessFragment)) {
            Bundle args = new Bundle();
            args.putString("title", activity.getString(R.string.link_account_success_title));
            args.putString("description", value == null ? activity.getString(R.string.link_account_success) : String.valueOf(value));
            Navigation.findNavController(activity, R.id.navigation_host).navigate(R.id.successFragment, args);
        }
        return Unit.INSTANCE;
    }
}
