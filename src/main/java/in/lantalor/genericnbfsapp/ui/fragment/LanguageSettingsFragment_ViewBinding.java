/*
 * Binds LanguageSettingsFragment's views from the inflated layout. It fills recyclerView, sends
 * debounced clicks on the done view to onSkip, and sends those on the back view to onBack. Both
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls the
 * fragment's field and these views, and a second call throws IllegalStateException because target
 * is already cleared.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LanguageSettingsFragment_ViewBinding implements Unbinder {

    public LanguageSettingsFragment target;
    public View doneView;
    public View backView;

    public LanguageSettingsFragment_ViewBinding(final LanguageSettingsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.language_setting_rv, "field 'recyclerView'", RecyclerView.class);
        // The local variable is reused for the back view below, so each view is saved to its own
        // field before that happens.
        View view = Utils.findRequiredView(source, R.id.done_view, "method 'onSkip'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onSkip(); }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onBack(); }
        });
    }

    @Override
    public void unbind() {
        LanguageSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment field needs clearing; the click targets are held here and released
        // below.
        target.recyclerView = null;

        doneView.setOnClickListener(null);
        doneView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
