/*
 * Checks the QR scanner screen without a camera. A decoded result is passed straight to the
 * scanner view, and the screen must finish with result code 11 and the code's text under
 * QR_SCAN_RESULT. The test needs no server.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scan QR: the camera's decoded code (given here) goes back to the caller as QR_SCAN_RESULT. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class QrScannerTest {
    @Test
    public void theScannedCodeIsHandedBack() {
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class).setup().get();
        // The scanner view must be the content frame's first child, since it is the view the
        // result is delivered through.
        assertEquals(scanner.mScannerView, scanner.contentFrame.getChildAt(0));
        // The result is handed to the view directly, as its decode callback would be, with no raw
        // bytes, result points or source image.
        scanner.mScannerView.barcodeResult(new BarcodeResult(new Result("GL0101000123", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(scanner.isFinishing());
        assertEquals(11, shadowOf(scanner).getResultCode());
        assertEquals("GL0101000123", shadowOf(scanner).getResultIntent().getStringExtra("QR_SCAN_RESULT"));
    }
}
