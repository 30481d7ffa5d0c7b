/*
 * Turns each Paytm SDK callback into the calling activity's result. Every path writes a status and
 * a response text into the held intent, sets RESULT_OK and finishes the activity. Only a STATUS of
 * TXN_SUCCESS maps to SUCCESS; error paths map to FAILED.
 */
package com.telmefen.imuthoot.ui.paymentgateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

/**
 * The payment screen's callbacks, by a number. 1: the Paytm
 * transaction's answer for the payment screen: it finishes with pg_status SUCCESS (TXN_SUCCESS), FAILED
 * or "Cancel by user", and the gateway's answer as pg_response.
 */
public final class PaytmResultCallback implements PaytmPaymentTransactionCallback {
    public final int kind;
    public final Intent result;
    public final Activity activity;

    public PaytmResultCallback(int kind, Intent result, Activity activity) {
        this.kind = kind;
        this.result = result;
        this.activity = activity;
    }

    /**
     * The result code is RESULT_OK even for failures and cancels, so the caller must read
     * pg_status rather than the result code.
     */
    private void finish(String status, String response) {
        result.putExtra("pg_status", status);
        result.putExtra("pg_response", response);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        // A null bundle gives a null status, which maps to FAILED, and String.valueOf then sends
        // the text "null" as pg_response.
        String status = response == null ? null : response.getString("STATUS");
        finish("TXN_SUCCESS".equals(status) ? "SUCCESS" : "FAILED", String.valueOf(response));
    }

    @Override
    public void networkNotAvailable() {
        finish("FAILED", "Network not available");
    }

    @Override
    public void onErrorProceed(String message) {
        finish("FAILED", message);
    }

    @Override
    public void clientAuthenticationFailed(String message) {
        finish("FAILED", message);
    }

    @Override
    public void someUIErrorOccurred(String message) {
        finish("FAILED", message);
    }

    @Override
    public void onErrorLoadingWebPage(int code, String message, String url) {
        // The error code and the url are dropped; only the message goes back.
        finish("FAILED", message);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        finish("Cancel by user", "Cancel by user");
    }

    @Override
    public void onTransactionCancel(String message, Bundle response) {
        // The SDK's message and bundle are ignored; the cancel text is fixed.
        finish("Cancel by user", "Cancel by user");
    }
}
