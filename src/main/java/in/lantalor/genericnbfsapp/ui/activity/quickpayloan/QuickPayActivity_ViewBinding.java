/*
 * Binds the six views of the layout into the activity's fields by ID and fails if any view is
 * missing or has the wrong type. unbind clears those fields again, and a second call to unbind
 * throws.
 */
package in.lantalor.genericnbfsapp.ui.activity.quickpayloan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class QuickPayActivity_ViewBinding implements Unbinder {
  public QuickPayActivity target;

  public QuickPayActivity_ViewBinding(QuickPayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.quickPayBanner = Utils.findRequiredViewAsType(source, R.id.quickpay_bg, "field 'quickPayBanner'", ImageView.class);
    target.quickPayView = Utils.findRequiredView(source, R.id.viewpager_view, "field 'quickPayView'");
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuickPayActivity target = this.target;
    // target is set to null on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.quickPayBanner = null;
    target.quickPayView = null;
    target.contentFrame = null;
  }
}
