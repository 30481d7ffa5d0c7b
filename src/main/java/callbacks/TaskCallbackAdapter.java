package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.ui.goldcoin.GoldCoinActivity;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;

import goldcointasks.PaymentUpdateTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The answer of a screen started for a result, by its owner and a number (an owner that answers its
 * own callbacks, IndexedCallbackTarget, gets it). 12: the UPI app choice hands
 * the UPI wait's outcome (pg_status, pg_response) back to the payment screen; 10: the gold coin payment's
 * gateway answered, and the answer is reported to the server; 2: the loan request that a featured scheme's Apply
 * opened was sent (RESULT_OK), and the featured loans close.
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
        if (kind == 10 && owner instanceof GoldCoinActivity) {
            // The gold coin payment's gateway answered (or was left): the answer goes to the server.
            GoldCoinActivity activity = (GoldCoinActivity) owner;
            Intent data = result.getData();
            GoldCoinViewModel viewModel = activity.getViewModel();
            viewModel.pgStatus = data == null ? "Cancel by user" : data.getStringExtra("pg_status");
            String response = data == null ? "Cancel by user" : String.valueOf(data.getStringExtra("pg_response"));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new PaymentUpdateTask(viewModel, response, null));
            return;
        }
        if (kind == 2 && owner instanceof androidx.fragment.app.Fragment && result.getResultCode() == Activity.RESULT_OK) {
            ((androidx.fragment.app.Fragment) owner).requireActivity().finish();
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
