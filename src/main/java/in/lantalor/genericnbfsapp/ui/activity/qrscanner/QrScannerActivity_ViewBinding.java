/*
 * Binds QrScannerActivity's toolbar and content frame by resource id and clears them in unbind.
 * unbind works once; a second call throws IllegalStateException. The scanner view is not bound
 * here.
 */
package in.lantalor.genericnbfsapp.ui.activity.qrscanner;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QrScannerActivity_ViewBinding implements Unbinder {
    public QrScannerActivity target;

    public QrScannerActivity_ViewBinding(QrScannerActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The frame must be a FrameLayout in the layout, or the typed lookup fails.
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QrScannerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.contentFrame = null;
    }
}
