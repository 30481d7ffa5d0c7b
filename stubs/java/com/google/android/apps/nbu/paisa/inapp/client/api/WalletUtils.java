package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

/** Stand-in for the Google Pay in-app client's result reader (not served): the payment data JSON of a result. */
public final class WalletUtils {
    private WalletUtils() {
    }

    public static String getPaymentDataFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra("paymentData");
    }
}
