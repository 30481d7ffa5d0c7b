package callbacks;

import android.app.Activity;

import in.juspay.hypercheckoutlite.HyperCheckoutLite;

import org.json.JSONObject;

/**
 * Work that the payment screen posts to the UI thread. 0: opens the HDFC SmartGateway payment page for
 * the SDK payload read from the order.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final JSONObject payload;

    public ActivityRunnable(int kind, Activity activity, JSONObject payload) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 0) {
            HyperCheckoutLite.openPaymentPage(activity, payload);
        }
    }
}
