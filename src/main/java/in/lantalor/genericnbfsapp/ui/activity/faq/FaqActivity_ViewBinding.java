/*
 * Binds FaqActivity's toolbar and recycler view from the given view tree and clears them on
 * unbind. Both lookups are required, so a missing id fails at construction.
 */
package in.lantalor.genericnbfsapp.ui.activity.faq;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FaqActivity_ViewBinding implements Unbinder {

    public FaqActivity activity;

    public FaqActivity_ViewBinding(FaqActivity activity, View view) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqActivity target = activity;
        // Unbinding twice throws, because activity is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mToolbar = null;
        target.recyclerView = null;
    }
}
