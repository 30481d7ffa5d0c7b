/*
 * Connects the five payment-history TextViews of a LoanHistoryItem holder to its row layout and
 * clears them again on unbind, which is allowed once per binding.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanHistoryItem$ViewHolder_ViewBinding implements Unbinder {
  public LoanHistoryItem.ViewHolder target;

  /**
   * Each required lookup throws if the id is missing or the view is not a TextView, naming the
   * field in the message.
   */
  public LoanHistoryItem$ViewHolder_ViewBinding(LoanHistoryItem.ViewHolder target, View source) {
    this.target = target;

    target.paymentDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDate'", TextView.class);
    target.paymentTime = Utils.findRequiredViewAsType(source, R.id.payment_time, "field 'paymentTime'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanHistoryItem.ViewHolder target = this.target;
    // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentDate = null;
    target.paymentTime = null;
    target.paymentAmount = null;
    target.paymentMode = null;
    target.paymentStatus = null;
  }
}
