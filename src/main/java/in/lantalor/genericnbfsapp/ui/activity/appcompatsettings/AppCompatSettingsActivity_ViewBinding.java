/*
 * Binds the activity's recycler view and toolbar from the given root view by resource id. Binding
 * fails if either view is missing or has the wrong type, and unbind sets both fields back to null.
 */
package in.lantalor.genericnbfsapp.ui.activity.appcompatsettings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppCompatSettingsActivity_ViewBinding implements Unbinder {
    public AppCompatSettingsActivity target;

    public AppCompatSettingsActivity_ViewBinding(AppCompatSettingsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.appcompat_settings_rv, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AppCompatSettingsActivity target = this.target;
        // Unbinding is one-shot; a second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
    }
}
