/*
 * Shows a camera QR scanner inside the screen's content frame and returns the first decoded text
 * to the activity that started it. The scanner view comes from dependency injection in setupViews,
 * and onCreate adds it to the frame. The camera runs only between onResume and onPause. On a
 * decode, handleResult returns the text under the "QR_SCAN_RESULT" extra with result code 11 and
 * closes the screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.qrscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.telmefen.imuthoot.R;

import lib.app.core.ui.di.module.QrScannerModule;
import lib.app.core.ui.scanner.QrScannerView;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

public class QrScannerActivity extends AbstractBaseAppCompatActivity implements QrScannerView.ScanResultHandler {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;
    /**
     * This view is not bound by ButterKnife. It is filled by the injection in setupViews, and
     * onCreate adds it to contentFrame.
     */
    public QrScannerView mScannerView;

    // Injects this activity's dependencies, including the scanner view
    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().qrScannerComponent(new QrScannerModule(this)).inject(this);
    }

    @Override
    public void handleResult(Result rawResult) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("QR_SCAN_RESULT", rawResult.getText());
        // Callers have to check for result code 11 rather than RESULT_OK, and then read the
        // "QR_SCAN_RESULT" extra.
        setResult(11, returnIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The title and the up arrow are set only when an action bar is present, which avoids a
        // null dereference.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_qr_scan);
        }

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        contentFrame.addView(mScannerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Leaving by the up arrow never calls setResult, so the caller gets Android's default
            // canceled result and no scan text.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera here releases it while the screen is not visible; onResume starts it
        // again.
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The result handler is registered again on every resume, before the camera starts, so the
        // first decoded frame reaches handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.setAutoFocus(true);
        mScannerView.startCamera();
    }
}
