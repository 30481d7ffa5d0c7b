/*
 * Connects AppLockSuccessFragment to its inflated layout. The constructor stores the two message
 * views in the fragment and sends taps on the okay button to onOkay. It keeps that button so
 * unbind() can later remove its listener. unbind() nulls both message fields and may run only
 * once; a second call throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppLockSuccessFragment_ViewBinding implements Unbinder {
    public AppLockSuccessFragment target;

    public View okayView;

    @UiThread
    public AppLockSuccessFragment_ViewBinding(final AppLockSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.successMessage = Utils.findRequiredViewAsType(source, R.id.success_message_tv, "field 'successMessage'", TextView.class);
        target.settingsMessage = Utils.findRequiredViewAsType(source, R.id.setting_message_tv, "field 'settingsMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.okay_btn, "method 'onOkay'");
        okayView = view;
        // The debouncing listener lets a quick double tap reach onOkay only once, so one gesture
        // does not report onSuccess twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppLockSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successMessage = null;
        target.settingsMessage = null;

        okayView.setOnClickListener(null);
        okayView = null;
    }
}
