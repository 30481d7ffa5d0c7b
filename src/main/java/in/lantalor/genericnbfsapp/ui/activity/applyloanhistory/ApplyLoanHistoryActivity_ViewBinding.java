/*
 * Connects ApplyLoanHistoryActivity's toolbar, tab and pager fields to the views of an inflated
 * layout, and clears them again on unbind.
 */
package in.lantalor.genericnbfsapp.ui.activity.applyloanhistory;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class ApplyLoanHistoryActivity_ViewBinding implements Unbinder {
  public ApplyLoanHistoryActivity target;

  /**
   * Each lookup throws if source lacks the id or the view has another type, so a layout missing
   * any of the three views fails here at once.
   */
  public ApplyLoanHistoryActivity_ViewBinding(ApplyLoanHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplyLoanHistoryActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
