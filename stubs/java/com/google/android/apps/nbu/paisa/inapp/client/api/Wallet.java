package com.google.android.apps.nbu.paisa.inapp.client.api;

/** Stand-in for the Google Pay in-app client's entry point (not served). */
public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
