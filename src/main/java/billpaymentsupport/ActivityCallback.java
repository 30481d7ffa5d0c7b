package billpaymentsupport;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.BillPaymentResponse;
import com.telmefen.imuthoot.ui.billpayment.BillPaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bill payment screen's callbacks. 0: the billers' answer: the bill payment page opens in the
 * browser (a message is shown instead when the load failed); 1: the back button closes the screen.
 */
public final class ActivityCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final BillPaymentActivity activity;
    public final int kind;

    public ActivityCallback(BillPaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value instanceof BillPaymentResponse) {
                String url = ((BillPaymentResponse) value).getBharat_pay_url();
                if (url != null && url.length() != 0) {
                    activity.getViewModel().dataLoaded = true;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
        } else if (kind == 1) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
