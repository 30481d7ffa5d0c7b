package scanner;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.LinkedHashMap;
import java.util.Map;

import gateway.PaymentGatewayBinding;

/**
 * The gold-loan quick pay's QR scanner over ZXing Android Embedded's IntentIntegrator: the extras set on it
 * go to the scan screen; parseActivityResult reads the answer of a scan (null for another request).
 */
public final class ScanIntentIntegrator {
    public final Activity activity;
    public final Map<String, Object> extras = new LinkedHashMap<>();

    public ScanIntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /** Opens the scan screen (QR codes); its answer comes back to the activity's onActivityResult. */
    public void initiateScan() {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            integrator.addExtra(extra.getKey(), extra.getValue());
        }
        integrator.initiateScan();
    }

    public static PaymentGatewayBinding parseActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        return result == null ? null : new PaymentGatewayBinding(result.getContents(), result.getFormatName());
    }
}
