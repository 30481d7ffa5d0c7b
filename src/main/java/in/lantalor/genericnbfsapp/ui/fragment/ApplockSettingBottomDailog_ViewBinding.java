/*
 * Connects ApplockSettingBottomDailog to its inflated layout. The constructor stores the settings
 * list in the fragment's recyclerView field and sends taps on the back icon to onBack, keeping
 * that icon so unbind() can remove its listener. unbind() clears both, and a second call throws
 * because target is already null.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ApplockSettingBottomDailog_ViewBinding implements Unbinder {
    public ApplockSettingBottomDailog target;

    public View backView;

    @UiThread
    public ApplockSettingBottomDailog_ViewBinding(final ApplockSettingBottomDailog target,
            View source) {
        this.target = target;

        View view;
        // Throws if applock_settings_rv is missing from source or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.applock_settings_rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.app_lock_settings_back_iv, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplockSettingBottomDailog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
