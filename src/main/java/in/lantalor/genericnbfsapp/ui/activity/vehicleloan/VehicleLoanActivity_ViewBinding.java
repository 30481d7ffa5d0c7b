/*
 * Binds the activity's @BindView fields to the views with those ids under source, and clears them
 * again on unbind. findRequiredViewAsType fails when an id has no view or the view is not of the
 * field's type, naming the field in its message. The binding keeps its target only until unbind
 * runs, and a second unbind throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.activity.vehicleloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VehicleLoanActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's view fields; a null value marks the binding as cleared.
   */
  public VehicleLoanActivity target;

  public VehicleLoanActivity_ViewBinding(VehicleLoanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view_5, "field 'view5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call.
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
    target.view5 = null;
    target.tv5 = null;
    target.rl5 = null;
  }
}
