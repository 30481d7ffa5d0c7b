/*
 * Binds the activity's views for ButterKnife. The constructor looks up each view id in source,
 * checks its type and assigns it to the activity's public fields. unbind clears those fields once.
 */
package in.lantalor.genericnbfsapp.ui.activity.plquickpay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class PLQuickPayActivity_ViewBinding implements Unbinder {
  public PLQuickPayActivity target;

  @UiThread
  public PLQuickPayActivity_ViewBinding(PLQuickPayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // quickPayView is a plain View, so only its presence is checked, not its type.
    target.quickPayView = Utils.findRequiredView(source, R.id.viewpager_view, "field 'quickPayView'");
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLQuickPayActivity target = this.target;
    // The target is nulled first, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.quickPayView = null;
    target.contentFrame = null;
  }
}
