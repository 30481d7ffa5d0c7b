package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (its checkout AAR is empty and standard-core is not served). No payment
 * page is opened: open() answers, on the main thread, that the customer cancelled (PAYMENT_CANCELED),
 * unless a test has set {@link #outcome}.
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
                answer.answer(activity, keyId, options, listener);
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData());
            }
        });
    }
}
