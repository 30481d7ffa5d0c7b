/*
 * Wires and unwires the views of a LoanEMIItem row holder. The constructor looks up nine required
 * views by layout id in the row's root view and stores them in the holder's public fields. unbind
 * clears those same fields so the holder no longer refers to the views, and it may run only once
 * per binding.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanEMIItem$ViewHolder_ViewBinding implements Unbinder {
  public LoanEMIItem.ViewHolder target;

  /**
   * Each lookup fails if the id is missing from source or the view has a different class; the
   * quoted field name is used in that failure message.
   */
  public LoanEMIItem$ViewHolder_ViewBinding(LoanEMIItem.ViewHolder target, View source) {
    this.target = target;

    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_detail_loan_amount, "field 'loanAmount'", TextView.class);
    target.payableAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_payable_amount, "field 'payableAmount'", TextView.class);
    target.payingEMI = Utils.findRequiredViewAsType(source, R.id.paying_emi, "field 'payingEMI'", TextView.class);
    target.payNowView = Utils.findRequiredView(source, R.id.pay_now_view, "field 'payNowView'");
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.my_loan_unpay_button, "field 'cancelButton'", Button.class);
    target.payingET = Utils.findRequiredViewAsType(source, R.id.paynow_et, "field 'payingET'", EditText.class);
    target.expiresAt = Utils.findRequiredViewAsType(source, R.id.my_loan_expires_at, "field 'expiresAt'", TextView.class);
    target.nextEMIDate = Utils.findRequiredViewAsType(source, R.id.my_loan_next_emi, "field 'nextEMIDate'", TextView.class);
    target.term1 = Utils.findRequiredViewAsType(source, R.id.my_loans_payment_term_1, "field 'term1'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanEMIItem.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanAmount = null;
    target.payableAmount = null;
    target.payingEMI = null;
    target.payNowView = null;
    target.cancelButton = null;
    target.payingET = null;
    target.expiresAt = null;
    target.nextEMIDate = null;
    target.term1 = null;
  }
}
