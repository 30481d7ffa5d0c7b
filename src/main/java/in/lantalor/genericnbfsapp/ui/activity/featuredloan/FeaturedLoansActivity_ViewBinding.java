/*
 * Binds FeaturedLoansActivity's recycler view, toolbar and search view from the given view tree
 * and clears them on unbind. Each lookup is required, so a layout without one of these ids fails
 * here with the quoted field name.
 */
package in.lantalor.genericnbfsapp.ui.activity.featuredloan;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

public class FeaturedLoansActivity_ViewBinding implements Unbinder {

    public FeaturedLoansActivity activity;

    public FeaturedLoansActivity_ViewBinding(FeaturedLoansActivity activity, View view) {
        this.activity = activity;
        activity.featuredLoansRecyclerView = Utils.findRequiredViewAsType(view, R.id.featured_loans_recycler_view, "field 'featuredLoansRecyclerView'", RecyclerView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    }

    @Override
    public void unbind() {
        FeaturedLoansActivity target = activity;
        // The activity reference is nulled on the first unbind, so a second call throws rather
        // than silently repeating.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.featuredLoansRecyclerView = null;
        target.mToolbar = null;
        target.searchView = null;
    }
}
