/*
 * Binds the lead-number and status text views of ApplyVehicleLoanHistoryItem.ViewHolder by
 * resource id when ButterKnife binds the holder, and nulls them again on unbind, which may run
 * only once after construction.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class ApplyVehicleLoanHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public ApplyVehicleLoanHistoryItem.ViewHolder target;

  public ApplyVehicleLoanHistoryItem$ViewHolder_ViewBinding(
      ApplyVehicleLoanHistoryItem.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view is not a TypefacedTextView; the
    // quoted field name goes into that error message.
    target.tvLeadNo = Utils.findRequiredViewAsType(source, R.id.tv_lead_no, "field 'tvLeadNo'", TypefacedTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ApplyVehicleLoanHistoryItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeadNo = null;
    target.tvStatus = null;
  }
}
