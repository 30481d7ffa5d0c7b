/*
 * Binds the toolbar, view pager and tab layout of LoansSummaryActivity from the given root view,
 * and unbind clears the three fields again. If any of the three ids is missing or of the wrong
 * type, the constructor fails. A second unbind throws because the activity reference is already
 * null.
 */
package in.lantalor.genericnbfsapp.ui.activity.loansummary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class LoansSummaryActivity_ViewBinding implements Unbinder {
    public LoansSummaryActivity activity;

    public LoansSummaryActivity_ViewBinding(LoansSummaryActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LoansSummaryActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.viewPager = null;
        activity.tabLayout = null;
    }
}
