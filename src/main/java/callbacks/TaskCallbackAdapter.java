package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answer of a screen started for a result, by its owner and a number (an owner that answers its
 * own callbacks, IndexedCallbackTarget, gets it). 12: the UPI app choice hands
 * the UPI wait's outcome (pg_status, pg_response) back to the payment screen.
 */
public final class TaskCallbackAdapter implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public TaskCallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (owner instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) owner).onIndexedCallback(kind, result);
            return;
        }
        if (kind == 12 && owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent data = result.getData();
            if (data == null) {
                data = new Intent().putExtra("pg_response", "Cancel by user").putExtra("pg_status", "Cancel by user");
            }
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
