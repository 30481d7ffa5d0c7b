package com.paynimo.android.payment;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the TechProcess/Paynimo payment page (the SDK is not served): it pays nothing and
 * returns cancelled (RESULT_CANCELED) at once.
 */
public class PaymentModesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
