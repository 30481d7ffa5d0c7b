/*
 * Binds the home loan activity's toolbar and its four step markers, each an ImageView paired with
 * a TextView label, from the source view into the activity's fields. No click listeners are set.
 * unbind clears the fields once and throws if called again.
 */
package in.lantalor.genericnbfsapp.ui.activity.homeloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class HomeLoanActivity_ViewBinding implements Unbinder {
  public HomeLoanActivity target;

  public HomeLoanActivity_ViewBinding(HomeLoanActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLoanActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.view1 = null;
    target.tv1 = null;
    target.view2 = null;
    target.tv2 = null;
    target.view3 = null;
    target.tv3 = null;
    target.view4 = null;
    target.tv4 = null;
  }
}
