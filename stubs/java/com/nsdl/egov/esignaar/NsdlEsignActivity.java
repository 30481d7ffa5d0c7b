package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the NSDL eSign (Aadhaar) page, whose SDK is not served and whose signing service
 * can't be had: it is started with the request document ("msg"), the environment ("env") and the
 * return URL ("returnUrl"), signs nothing, and returns cancelled (RESULT_CANCELED, no
 * "signedResponse") at once, so the app goes on as after an eSign the customer did not finish.
 */
public class NsdlEsignActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
