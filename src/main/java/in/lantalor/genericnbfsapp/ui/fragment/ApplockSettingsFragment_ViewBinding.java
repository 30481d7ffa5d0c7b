/*
 * Connects an ApplockSettingsFragment to its inflated layout. The constructor fills the recycler
 * and title fields and wires a debounced back click to onBack, and unbind reverses all three.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ApplockSettingsFragment_ViewBinding implements Unbinder {
    public ApplockSettingsFragment target;

    public View backView;

    public ApplockSettingsFragment_ViewBinding(final ApplockSettingsFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing or the view has another type; the quoted
        // text names the field in that failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mpin_settings_rv, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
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
    public void unbind() {
        ApplockSettingsFragment target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleTv = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
