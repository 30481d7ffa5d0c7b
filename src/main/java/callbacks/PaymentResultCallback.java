package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * A result (a task's success or an activity's result) handed on. Built with a function, the function
 * gets the result: the pre-login landing's location-settings check (1) and the store's update answer (3).
 * Screens built with themselves add their own numbers here: the payment screen's UPI payment (0), whose
 * outcome (pg_status, pg_response) becomes the payment's, and the quick-pay product list (11), which a quick
 * pay that ended (OK) closes too. A finished task: the sign-in screen's push token (9), kept for its sign-in
 * requests.
 */
@SuppressWarnings("rawtypes")
public class PaymentResultCallback implements OnSuccessListener<Object>, OnCompleteListener, ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public PaymentResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        handle(result);
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 9 && owner instanceof AuthActivity && task.isSuccessful()) {
            ((AuthActivity) owner).getAuthViewModel().deviceToken = (String) task.getResult();
            return;
        }
        if (task.isSuccessful()) {
            handle(task.getResult());
        }
    }

    @Override
    public void onActivityResult(Object result) {
        handle(result);
    }

    @SuppressWarnings("unchecked")
    private void handle(Object result) {
        if (owner instanceof Function1) {
            ((Function1<Object, ?>) owner).invoke(result);
            return;
        }
        if (kind == 0 && owner instanceof PaymentGatewayActivity && result instanceof ActivityResult) {
            PaymentGatewayActivity activity = (PaymentGatewayActivity) owner;
            if (((ActivityResult) result).getData() != null) {
                activity.setResult(Activity.RESULT_OK, ((ActivityResult) result).getData());
                activity.finish();
            } else {
                activity.finishWithCancel();
            }
            return;
        }
        if (kind == 11 && owner instanceof Fragment && result instanceof ActivityResult) {
            Fragment fragment = (Fragment) owner;
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            return;
        }
        throw new IllegalStateException("No result handler " + kind + " for " + owner);
    }
}
