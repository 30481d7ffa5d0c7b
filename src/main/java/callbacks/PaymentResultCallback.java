package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A result (a task's success or an activity's result) handed on. Built with a function, the function
 * gets the result: the pre-login landing's location-settings check (1) and the store's update answer (3).
 * Screens built with themselves add their own numbers here.
 */
public class PaymentResultCallback implements OnSuccessListener<Object>, ActivityResultCallback<Object> {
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
    public void onActivityResult(Object result) {
        handle(result);
    }

    @SuppressWarnings("unchecked")
    private void handle(Object result) {
        if (owner instanceof Function1) {
            ((Function1<Object, ?>) owner).invoke(result);
            return;
        }
        throw new IllegalStateException("No result handler " + kind + " for " + owner);
    }
}
