/*
 * Finds the zone_state TextView in an inflated ZoanItem row and stores it on the holder as state;
 * unbind clears both the binding's target and that field, and calling it twice throws.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ZoanItem$ViewHolder_ViewBinding implements Unbinder {
  public ZoanItem.ViewHolder target;

  public ZoanItem$ViewHolder_ViewBinding(ZoanItem.ViewHolder target, View source) {
    this.target = target;

    target.state = Utils.findRequiredViewAsType(source, R.id.zone_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    ZoanItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
  }
}
