package com.paytm.pgsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the older Paytm payment SDK's service (not served). No payment page is opened: a
 * started transaction answers, on the main thread, that the customer went back (cancelled), unless
 * a test has set {@link #outcome}.
 */
public class PaytmPGService {
    /** What a started transaction answers instead of a cancel. Only tests set it. */
    public static Outcome outcome;

    public interface Outcome {
        void answer(PaytmOrder order, PaytmPaymentTransactionCallback callback);
    }

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        Outcome answer = outcome;
        PaytmOrder started = order;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                answer.answer(started, callback);
            } else {
                callback.onBackPressedCancelTransaction();
            }
        });
    }
}
