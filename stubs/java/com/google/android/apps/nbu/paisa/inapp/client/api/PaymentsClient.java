package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Pay in-app client (not served). There is no Google Pay app here: isReadyToPay()
 * answers false, and loadPaymentData() opens {@link PaymentStandInActivity}, which returns cancelled (paid once a test set it so).
 */
public class PaymentsClient {
    public Task<Boolean> isReadyToPay(Activity activity, String isReadyToPayRequestJson) {
        return Tasks.forResult(false);
    }

    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        Intent intent = new Intent(activity, PaymentStandInActivity.class);
        intent.putExtra("paymentDataRequestJson", paymentDataRequestJson);
        activity.startActivityForResult(intent, requestCode);
    }
}
