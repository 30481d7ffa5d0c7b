/*
 * Finds the five text views of a loan-rate row inside a root view and assigns them to the holder:
 * the slab, plus a rate and a limit for each of the north and south zones. unbind sets them back
 * to null. Each lookup throws when its id is absent or the view is of the wrong type.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FeaturedLoanDetailItem$ViewHolder_ViewBinding implements Unbinder {
  public FeaturedLoanDetailItem.ViewHolder target;

  public FeaturedLoanDetailItem$ViewHolder_ViewBinding(FeaturedLoanDetailItem.ViewHolder target,
      View source) {
    this.target = target;

    target.slab = Utils.findRequiredViewAsType(source, R.id.featured_loan_slab, "field 'slab'", TextView.class);
    target.northRate = Utils.findRequiredViewAsType(source, R.id.featured_loan_interest_zone_north_rate, "field 'northRate'", TextView.class);
    target.northLimit = Utils.findRequiredViewAsType(source, R.id.featured_loan_interest_zone_north_limit, "field 'northLimit'", TextView.class);
    target.southRate = Utils.findRequiredViewAsType(source, R.id.featured_loan_interest_zone_south_rate, "field 'southRate'", TextView.class);
    target.southLimit = Utils.findRequiredViewAsType(source, R.id.featured_loan_interest_zone_south_limit, "field 'southLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedLoanDetailItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.slab = null;
    target.northRate = null;
    target.northLimit = null;
    target.southRate = null;
    target.southLimit = null;
  }
}
