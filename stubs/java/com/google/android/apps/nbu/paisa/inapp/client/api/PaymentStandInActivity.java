package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Google Pay payment sheet (not served): it pays nothing and returns cancelled at once. */
public class PaymentStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
