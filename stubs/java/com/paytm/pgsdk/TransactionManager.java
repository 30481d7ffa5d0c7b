package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Paytm's TransactionManager (the All-in-One SDK is not served). No payment page is shown:
 * startTransaction() answers, on the main thread, that the customer cancelled, unless a test has set
 * {@link #outcome}.
 */
public class TransactionManager {
    /** What startTransaction() answers instead of a cancel. Only tests set it. */
    public static Outcome outcome;

    public interface Outcome {
        void answer(Activity activity, PaytmOrder order, PaytmPaymentTransactionCallback callback);
    }

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;
    private boolean appInvokeEnabled = true;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setShowPaymentUrl(String url) {
        this.showPaymentUrl = url;
    }

    public void setAppInvokeEnabled(boolean enabled) {
        this.appInvokeEnabled = enabled;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Outcome answer = outcome;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                answer.answer(activity, order, callback);
            } else {
                Bundle response = new Bundle();
                response.putString("ORDERID", order.getOrderId());
                response.putString("STATUS", "TXN_FAILURE");
                response.putString("RESPMSG", "Transaction cancelled by user");
                callback.onTransactionCancel("Transaction cancelled by user", response);
            }
        });
    }
}
