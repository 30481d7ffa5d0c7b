/*
 * Binds FeaturedLoanZoneBSDialogFragment's north and south recycler views by id and clears them on
 * unbind. A missing id throws at bind time, and a second unbind throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FeaturedLoanZoneBSDialogFragment_ViewBinding implements Unbinder {
  public FeaturedLoanZoneBSDialogFragment target;

  public FeaturedLoanZoneBSDialogFragment_ViewBinding(FeaturedLoanZoneBSDialogFragment target,
      View source) {
    this.target = target;

    target.northZone = Utils.findRequiredViewAsType(source, R.id.north_zone_rv, "field 'northZone'", RecyclerView.class);
    target.southZone = Utils.findRequiredViewAsType(source, R.id.south_zone_rv, "field 'southZone'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedLoanZoneBSDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.northZone = null;
    target.southZone = null;
  }
}
