/*
 * Connects LinkMultipleBankAccountsActivity's five view fields to views found under a source view,
 * and clears them again on unbind.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class LinkMultipleBankAccountsActivity_ViewBinding implements Unbinder {
    public LinkMultipleBankAccountsActivity target;

    public LinkMultipleBankAccountsActivity_ViewBinding(LinkMultipleBankAccountsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        // Uses a plain View lookup, so no type check applies to this field.
        target.quickPayView = Utils.findRequiredView(source, R.id.viewpager_view, "field 'quickPayView'");
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LinkMultipleBankAccountsActivity target = this.target;
        // A second unbind throws. The reference is dropped before the fields are nulled, so the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.quickPayView = null;
        target.contentFrame = null;
    }
}
