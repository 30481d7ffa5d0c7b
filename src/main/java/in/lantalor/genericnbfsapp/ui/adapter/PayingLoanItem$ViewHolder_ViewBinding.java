/*
 * Binds the name, loan number, amount and status icon fields of a PayingLoanItem.ViewHolder to
 * their views in the row, then sets all four to null on unbind.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PayingLoanItem$ViewHolder_ViewBinding implements Unbinder {
  public PayingLoanItem.ViewHolder target;

  public PayingLoanItem$ViewHolder_ViewBinding(PayingLoanItem.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a layout that lacks any of the four ids fails
    // when the binding is created, with the field named in the error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.loanNumber = Utils.findRequiredViewAsType(source, R.id.loan_number, "field 'loanNumber'", TextView.class);
    target.payingAmount = Utils.findRequiredViewAsType(source, R.id.paying_amount, "field 'payingAmount'", TextView.class);
    target.payingStatusIcon = Utils.findRequiredViewAsType(source, R.id.payment_status_img, "field 'payingStatusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayingLoanItem.ViewHolder target = this.target;
    // Throws on a second unbind because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.loanNumber = null;
    target.payingAmount = null;
    target.payingStatusIcon = null;
  }
}
