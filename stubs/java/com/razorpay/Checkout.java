package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (its checkout AAR is empty and standard-core is not served). No payment
 * page is opened: open() answers, on the main thread, that the customer cancelled (PAYMENT_CANCELED),
 * unless a test has set {@link #outcome}. A payment it answers paid is first confirmed to the lender's server (the
 * stand-in server's gateway-payment, on the app's base-URL setting: the older generation's "api_base_url" preference, else
 * api.base.url; the order id, the amount and SUCCESS), as Razorpay confirms to its merchant.
 */
public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** What open() answers instead of a cancel. Only tests set it. */
    public static Outcome outcome;

    public interface Outcome {
        void answer(Activity activity, String keyId, JSONObject options, PaymentResultWithDataListener listener);
    }

    private String keyId;

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** The activity is the result listener, as with the real checkout. */
    public void open(Activity activity, JSONObject options) {
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        Outcome answer = outcome;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                answer.answer(activity, keyId, options, new PaymentResultWithDataListener() {
                    @Override
                    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
                        confirm(activity, options);
                        listener.onPaymentSuccess(paymentId, paymentData);
                    }

                    @Override
                    public void onPaymentError(int code, String response, PaymentData paymentData) {
                        listener.onPaymentError(code, response, paymentData);
                    }
                });
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData());
            }
        });
    }

    /** Posts the checkout's order, its amount and SUCCESS to the server, as the gateway's confirmation. */
    private static void confirm(Activity activity, JSONObject options) {
        String server = android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("api_base_url", stubs.gateway.GatewayConfirmation.server());
        stubs.gateway.GatewayConfirmation.post(server, options.optString("order_id"), options.optString("amount"));
    }
}
