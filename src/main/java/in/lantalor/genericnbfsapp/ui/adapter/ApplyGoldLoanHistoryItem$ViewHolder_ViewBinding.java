/*
 * Fills the gold-loan history holder's lead-number and status text fields from their row views,
 * failing if either view is absent or not a TypefacedTextView. unbind clears both fields.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class ApplyGoldLoanHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public ApplyGoldLoanHistoryItem.ViewHolder target;

  public ApplyGoldLoanHistoryItem$ViewHolder_ViewBinding(ApplyGoldLoanHistoryItem.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLeadNo = Utils.findRequiredViewAsType(source, R.id.tv_lead_no, "field 'tvLeadNo'", TypefacedTextView.class);
    // The status view's id is tv_status_txt, while the field it fills is tvClickToStatus.
    target.tvClickToStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_txt, "field 'tvClickToStatus'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ApplyGoldLoanHistoryItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.tvLeadNo = null;
    target.tvClickToStatus = null;
  }
}
