package in.juspay.hypercheckoutlite;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Stand-in for Juspay's HyperCheckoutLite (HDFC SmartGateway; not served). No payment page is shown and
 * nothing is paid: the page stays open until back is pressed, which closes it (the customer cancels).
 */
public final class HyperCheckoutLite {
    private static Activity openOn;

    private HyperCheckoutLite() {
    }

    public static void openPaymentPage(Activity activity, JSONObject sdkPayload) {
        openOn = activity;
    }

    /** True when a payment page was open and back closed it. */
    public static boolean onBackPressed() {
        boolean wasOpen = openOn != null;
        openOn = null;
        return wasOpen;
    }
}
