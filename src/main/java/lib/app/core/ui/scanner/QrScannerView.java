/*
 * Wraps a ZXing BarcodeView that fills this frame and forwards decoded results to a handler the
 * screen sets. The screen calls setResultHandler, then startCamera, and calls stopCamera when
 * leaving. decodeSingle decodes one code per start, so scanning again needs another startCamera.
 */
package lib.app.core.ui.scanner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * The QR scanner's camera view: ZXing's barcode view (served), decoding one code at a time and
 * handing its text to the screen.
 */
public class QrScannerView extends FrameLayout implements BarcodeCallback {
    public interface ScanResultHandler {
        void handleResult(Result rawResult);
    }

    public final BarcodeView barcodeView;
    private ScanResultHandler handler;

    public QrScannerView(Context context) {
        super(context);
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ScanResultHandler handler) {
        this.handler = handler;
    }

    /**
     * Reads the current camera settings, changes only auto-focus and writes them back, so other
     * settings are kept.
     */
    public void setAutoFocus(boolean autoFocus) {
        CameraSettings settings = barcodeView.getCameraSettings();
        settings.setAutoFocusEnabled(autoFocus);
        barcodeView.setCameraSettings(settings);
    }

    public void startCamera() {
        // Registers this view as the callback for one decoded code, and does so before resume so
        // the callback is in place when the camera starts.
        barcodeView.decodeSingle(this);
        barcodeView.resume();
    }

    public void stopCamera() {
        barcodeView.pause();
    }

    /** A decoded code (from the camera's frames). */
    @Override
    public void barcodeResult(BarcodeResult result) {
        // A result that arrives before setResultHandler has been called is dropped, not queued.
        if (handler != null) {
            handler.handleResult(result.getResult());
        }
    }
}
