/*
 * Declares the injection entry point that fills a QrScannerActivity's dependencies.
 */
package lib.app.core.ui.di.module;

import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;

public interface QrScannerComponent {
    void inject(QrScannerActivity activity);
}
