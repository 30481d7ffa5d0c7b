package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Paytm's TransactionManager (the All-in-One SDK is not served). No payment page is shown:
 * startTransaction() answers, on the main thread, that the customer cancelled, unless a test has set
 * {@link #outcome}. A transaction it answers paid (TXN_SUCCESS) is first confirmed to the lender's server (the stand-in
 * server's gateway-payment, on the api.base.url setting: the order id, its amount and SUCCESS), as Paytm confirms to its merchant.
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
                answer.answer(activity, order, new Confirming(order, callback));
            } else {
                Bundle response = new Bundle();
                response.putString("ORDERID", order.getOrderId());
                response.putString("STATUS", "TXN_FAILURE");
                response.putString("RESPMSG", "Transaction cancelled by user");
                callback.onTransactionCancel("Transaction cancelled by user", response);
            }
        });
    }

    /** The app's callback, told a paid transaction once the server has its confirmation. */
    private static final class Confirming implements PaytmPaymentTransactionCallback {
        private final PaytmOrder order;
        private final PaytmPaymentTransactionCallback app;

        Confirming(PaytmOrder order, PaytmPaymentTransactionCallback app) {
            this.order = order;
            this.app = app;
        }

        @Override
        public void onTransactionResponse(Bundle response) {
            if (response != null && "TXN_SUCCESS".equals(response.getString("STATUS"))) {
                confirm();
            }
            app.onTransactionResponse(response);
        }

        /** Posts the order id, its amount and SUCCESS to the server, as the gateway's confirmation. */
        private void confirm() {
            stubs.gateway.GatewayConfirmation.post(stubs.gateway.GatewayConfirmation.server(), order.getOrderId(), order.getAmount());
        }

        @Override
        public void networkNotAvailable() {
            app.networkNotAvailable();
        }

        @Override
        public void onErrorProceed(String message) {
            app.onErrorProceed(message);
        }

        @Override
        public void clientAuthenticationFailed(String message) {
            app.clientAuthenticationFailed(message);
        }

        @Override
        public void someUIErrorOccurred(String message) {
            app.someUIErrorOccurred(message);
        }

        @Override
        public void onErrorLoadingWebPage(int code, String message, String url) {
            app.onErrorLoadingWebPage(code, message, url);
        }

        @Override
        public void onBackPressedCancelTransaction() {
            app.onBackPressedCancelTransaction();
        }

        @Override
        public void onTransactionCancel(String message, Bundle response) {
            app.onTransactionCancel(message, response);
        }
    }
}
