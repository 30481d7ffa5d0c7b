/*
 * Binds the location TextView of a VasLocationHistoryItem view holder: the constructor looks it up
 * in the inflated row and stores it on the holder, and unbind clears it again, after which a
 * second unbind throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VasLocationHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public VasLocationHistoryItem.ViewHolder target;

  public VasLocationHistoryItem$ViewHolder_ViewBinding(VasLocationHistoryItem.ViewHolder target,
      View source) {
    this.target = target;

    target.location = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    VasLocationHistoryItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
  }
}
