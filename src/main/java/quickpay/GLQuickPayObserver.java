/*
 * Handles one of three live values of the gold-loan quick-pay view model, picked by kind at
 * construction. For a navigation target or a message, it writes null back to the source before
 * acting. That null arrives here again and is dropped by the early return. The busy flag drives a
 * loader that belongs to this observer.
 */
package quickpay;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loading.Loader;

/**
 * The gold-loan quick pay's state. 0 where to go: "otp" the OTP screen, "my_loans" the loan in My Loans;
 * 1 a message: on the OTP screen when it shows, else a toast; 2 a call under way: the loader.
 */
public final class GLQuickPayObserver implements Function1<Object, Unit> {
    public final GLQuickPayActivity activity;
    public final int kind;
    private Loader loader;

    public GLQuickPayObserver(GLQuickPayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Null is what kinds 0 and 1 post back after handling a value, so skipping it ends that
        // round trip; for kind 2 a null leaves the loader unchanged.
        if (value == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            activity.getViewModel().navigationEvent.setValue(null);
            if ("my_loans".equals(value)) {
                activity.openMyLoans();
            } else if (!(activity.getCurrentFragment() instanceof ValidateOTPFragment)) {
                Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.action_gl_quick_pay_to_otp);
            }
        } else if (kind == 1) {
            activity.getViewModel().messageEvent.setValue(null);
            Fragment current = activity.getCurrentFragment();
            if (current instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) current).showError(String.valueOf(value));
            } else {
                Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
            }
        } else {
            // The loader is made on the first busy value and kept, so the hide reaches the same
            // instance that showed.
            if (loader == null) {
                loader = new Loader(0);
            }
            if (Boolean.TRUE.equals(value)) {
                loader.show(activity);
            } else {
                loader.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
