/*
 * Attaches the pager and page indicator of a SliderFragment by id lookups in the inflated layout,
 * and clears both fields in unbind, which throws if called a second time.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import core.common.app.ui.widget.PageIndicator;

import in.lantalor.genericnbfsapp.ui.view.CustomViewPager;

public class SliderFragment_ViewBinding implements Unbinder {
  public SliderFragment target;

  public SliderFragment_ViewBinding(SliderFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicator.class);
  }

  @Override
  public void unbind() {
    SliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the slide timer's onFinish returns early and stops restarting itself.
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
