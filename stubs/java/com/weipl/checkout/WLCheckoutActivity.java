/*
 * Stand-in for the Worldline (weipl) checkout SDK's checkout activity, which is not served by the
 * package registry. It keeps the static state the app sets and reads around its preload (the
 * preloaded WebView, the application context, the preloaded flag). It shows no checkout: it answers
 * cancelled, or paid once a test set it so, and a paid checkout confirms the payment to the stand-in server.
 */
package com.weipl.checkout;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class WLCheckoutActivity extends Activity {
    /** Set once preloadData has run. */
    public static boolean c;
    /** Set once the checkout is preloaded: the payment screen opens a checkout only then. */
    public static boolean w0;
    /** The preloaded checkout WebView. */
    public static WebView e;
    /** The application context the checkout was preloaded with. */
    public static Context r;
    /** The merchant token the preload received. */
    public static String token;

    public static void preloadData(Context context, String merchantToken) {
        r = context;
        token = merchantToken;
        c = true;
        w0 = true;
    }

    // ---- What the payment screen (PaymentGatewayActivity) sets and reads around opening a
    // checkout: the SDK's own open() is copied inline there. The checkout answers that the customer
    // cancelled (0392), unless a test has set outcome; a paid one (0300) is first confirmed to the
    // lender's server (the stand-in server's gateway-payment, on the api.base.url setting), as Worldline confirms to its merchant.
    /** The screen the checkout answers to. */
    public static com.telmefen.imuthoot.ui.paymentgateway.PaymentGatewayActivity s0;
    /** The payload of the checkout being opened. */
    public static org.json.JSONObject f;
    /** The checkout activity that is open, if any. */
    public static Activity o0;
    public static int u0;
    public static boolean v0;
    public static boolean t0;
    public static boolean X;
    public static String Y;
    public static String Z;
    /** What the checkout answers instead of a cancel (a status code and its response). Only tests set it. */
    public static String[] outcome;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o0 = this;
        String[] answer = outcome != null ? outcome : new String[] {"0392", "Cancel by user"};
        if ("0300".equals(answer[0]) && f != null) {
            confirm(f);
        }
        if (s0 != null) {
            s0.finishWithStatus(answer[0], answer[1]);
        }
        o0 = null;
        finish();
    }

    /** Posts the checkout's transaction, its amount and SUCCESS to the server, as the gateway's confirmation. */
    private static void confirm(org.json.JSONObject payload) {
        try {
            org.json.JSONObject consumer = payload.getJSONObject("consumerData");
            stubs.gateway.GatewayConfirmation.post(stubs.gateway.GatewayConfirmation.server(), consumer.getString("txnId"),
                    consumer.getJSONArray("items").getJSONObject(0).getString("amount"));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("The gateway's confirmation was not delivered", e);
        }
    }
}
