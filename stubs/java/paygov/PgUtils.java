/*
 * Stand-in for the PayGov payment-gateway SDK (not served): see ProceedPayment. The SDK's
 * broadcast of the payment's progress, which the app stops listening to once it has the answer.
 */
package paygov;

import android.content.Context;

public final class PgUtils {
    /** Stops the gateway's progress broadcast to the app (the stand-in sends none). */
    public void unregisterBroadcast(Context context) {
    }
}
