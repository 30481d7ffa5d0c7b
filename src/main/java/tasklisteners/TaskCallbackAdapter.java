package tasklisteners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telmefen.imuthoot.ui.PaymentGatewayFragment;

/** A task's answer. 24: whether Google Pay can pay by UPI here, kept by the payment options. */
public final class TaskCallbackAdapter implements OnCompleteListener<Boolean> {
    public final Object owner;
    public final int kind;

    public TaskCallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (kind == 24) {
            ((PaymentGatewayFragment) owner).googlePayReady = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
        }
    }
}
