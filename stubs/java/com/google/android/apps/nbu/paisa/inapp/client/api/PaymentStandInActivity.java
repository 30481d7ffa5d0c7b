package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Pay payment sheet (not served): it shows nothing and returns cancelled at once, or, once a
 * test set {@link #paid}, pays the request's total: it confirms the payment (its transactionReferenceId, the total
 * and SUCCESS) to the lender's server (the stand-in server's gateway-payment, on the api.base.url setting), as the
 * gateway confirms to its merchant, and returns RESULT_OK with the payment data (paymentDataJson).
 */
public class PaymentStandInActivity extends Activity {
    /** Set by tests only: the sheet pays instead of cancelling. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!paid) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra("paymentDataRequestJson"));
            JSONObject method = request.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            String txn = method.getJSONObject("parameters").getString("transactionReferenceId");
            stubs.gateway.GatewayConfirmation.post(stubs.gateway.GatewayConfirmation.server(), txn,
                    request.getJSONObject("transactionInfo").getString("totalPrice"));
            JSONObject paymentData = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("paymentMethodData", new JSONObject().put("type", method.getString("type"))
                            .put("tokenizationData", new JSONObject().put("type", "DIRECT").put("token", txn)));
            setResult(RESULT_OK, new Intent().putExtra("paymentDataJson", paymentData.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException("The gateway's confirmation was not delivered", e);
        }
        finish();
    }
}
