/*
 * Binds the lead-number and status text views of ApplyLoanHistoryItem.ViewHolder by resource id
 * when ButterKnife binds the holder, and nulls them again on unbind, which may run only once after
 * construction.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class ApplyLoanHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public ApplyLoanHistoryItem.ViewHolder target;

  public ApplyLoanHistoryItem$ViewHolder_ViewBinding(ApplyLoanHistoryItem.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TypefacedTextView; the quoted field name goes into that error message.
    target.tvLeadNo = Utils.findRequiredViewAsType(source, R.id.tv_lead_no, "field 'tvLeadNo'", TypefacedTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ApplyLoanHistoryItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeadNo = null;
    target.tvStatus = null;
  }
}
