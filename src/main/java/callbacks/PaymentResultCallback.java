package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity;

/**
 * The answer of a screen started for a result, by its owner and a number. 0: on the payment screen, the
 * UPI payment's outcome (pg_status, pg_response) becomes the payment's; 11: a quick pay that ended (OK)
 * closes the quick-pay product list too.
 */
public final class PaymentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public PaymentResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 0 && owner instanceof PaymentGatewayActivity) {
            PaymentGatewayActivity activity = (PaymentGatewayActivity) owner;
            if (result.getData() != null) {
                activity.setResult(Activity.RESULT_OK, result.getData());
                activity.finish();
            } else {
                activity.finishWithCancel();
            }
        } else if (kind == 11 && owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            if (result.getResultCode() == Activity.RESULT_OK && fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
}
