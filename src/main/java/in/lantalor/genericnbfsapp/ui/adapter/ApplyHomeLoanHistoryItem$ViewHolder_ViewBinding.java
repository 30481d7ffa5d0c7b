/*
 * Fills the home-loan history holder's lead-number and status fields from tv_lead_no and tv_status
 * in a row, failing if either is missing or not a TypefacedTextView. unbind nulls both fields.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class ApplyHomeLoanHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public ApplyHomeLoanHistoryItem.ViewHolder target;

  public ApplyHomeLoanHistoryItem$ViewHolder_ViewBinding(ApplyHomeLoanHistoryItem.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLeadNo = Utils.findRequiredViewAsType(source, R.id.tv_lead_no, "field 'tvLeadNo'", TypefacedTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ApplyHomeLoanHistoryItem.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeadNo = null;
    target.tvStatus = null;
  }
}
