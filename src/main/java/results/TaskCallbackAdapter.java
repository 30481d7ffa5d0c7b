package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.IndexedCallbackTarget;

/**
 * The result of a screen started for it (the payment screen) handed to the starting screen (IndexedCallbackTarget) under its
 * number; 6: the IPL renewal's payment, whose answer its result screen shows.
 */
public final class TaskCallbackAdapter implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public TaskCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (target instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) target).onIndexedCallback(kind, result);
        } else if (kind == 6 && target instanceof com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment) {
            // The IPL renewal's payment: the gateway answered.
            support.FragmentCallback.paid((com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew.IplRenewFragment) target, result);
        }
    }
}
