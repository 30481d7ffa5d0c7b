package actions;

import android.view.View;

import com.telmefen.imuthoot.data.api.response.HyptoStatusCheckResponse;
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen's action, by the screen and a number. 28: the UPI wait gets a status: SUCCESS ends it as
 * paid, FAILED or EXPIRED as failed; a payment still pending goes on waiting, unless the wait has
 * timed out, when it ends as failed.
 */
public final class ClickAction implements View.OnClickListener, Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (InfoScreenActions.run(owner, kind, value)) {
            return Unit.INSTANCE;
        }
        if (kind == 28 && owner instanceof UpiProcessingActivity) {
            UpiProcessingActivity activity = (UpiProcessingActivity) owner;
            if (activity.isFinishing() || !(value instanceof HyptoStatusCheckResponse)) {
                return Unit.INSTANCE;
            }
            HyptoStatusCheckResponse status = (HyptoStatusCheckResponse) value;
            String state = status.getStatus() == null ? "" : status.getStatus();
            String response = "status: " + state + ", order: " + status.getOrder_id() + ", ref: " + status.getBank_ref_num();
            if (state.equalsIgnoreCase("SUCCESS")) {
                UpiProcessingActivity.finishWithResult(activity, 1, response);
            } else if (state.equalsIgnoreCase("FAILED") || state.equalsIgnoreCase("EXPIRED") || activity.hasLoggedOut) {
                UpiProcessingActivity.finishWithResult(activity, 2, response);
            }
        }
        return Unit.INSTANCE;
    }
}
