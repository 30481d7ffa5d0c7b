/*
 * Fills the activity's toolbar, view pager and tab layout fields from the given root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws when an id is missing from the
 * view or the view has a different type, so binding fails at once if the layout does not match.
 */
package in.lantalor.genericnbfsapp.ui.activity.featuredloandetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class FeaturedLoanDetailsActivity_ViewBinding implements Unbinder {
    public FeaturedLoanDetailsActivity target;

    public FeaturedLoanDetailsActivity_ViewBinding(FeaturedLoanDetailsActivity featuredLoanDetailsActivity, View view) {
        this.target = featuredLoanDetailsActivity;
        featuredLoanDetailsActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        featuredLoanDetailsActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        featuredLoanDetailsActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once: the first call clears target and the three view fields, and
        // any later call reaches the exception below.
        FeaturedLoanDetailsActivity featuredLoanDetailsActivity = this.target;
        if (featuredLoanDetailsActivity != null) {
            this.target = null;
            featuredLoanDetailsActivity.mToolbar = null;
            featuredLoanDetailsActivity.viewPager = null;
            featuredLoanDetailsActivity.tabLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
