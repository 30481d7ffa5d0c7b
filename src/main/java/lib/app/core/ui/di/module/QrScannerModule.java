/*
 * Supplies the QR scanner screen's camera view, built on the activity this module was created
 * with.
 */
package lib.app.core.ui.di.module;

import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;
import lib.app.core.ui.scanner.QrScannerView;

public class QrScannerModule {
    private final QrScannerActivity activity;

    public QrScannerModule(QrScannerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new QrScannerView, so callers get separate instances.
     */
    public QrScannerView provideScannerView() {
        return new QrScannerView(activity);
    }
}
