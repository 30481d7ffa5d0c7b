/*
 * Connects PaymentConfirmationActivity's toolbar, loan payment list, total text, confirm button
 * and footer to views looked up by id in a source view. No click listeners are attached, so unbind
 * only needs to clear the five fields.
 */
package in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PaymentConfirmationActivity_ViewBinding implements Unbinder {
  public PaymentConfirmationActivity target;

  public PaymentConfirmationActivity_ViewBinding(PaymentConfirmationActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a view of the wrong class
    // fails when the binding is built rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loanPaymentList = Utils.findRequiredViewAsType(source, R.id.my_loans_payment_list, "field 'loanPaymentList'", RecyclerView.class);
    target.totalPayingText = Utils.findRequiredViewAsType(source, R.id.total_paying_amount_text, "field 'totalPayingText'", TextView.class);
    target.confirmPayButton = Utils.findRequiredViewAsType(source, R.id.my_loan_payment_confirm_button, "field 'confirmPayButton'", Button.class);
    target.paymentFooter = Utils.findRequiredViewAsType(source, R.id.payment_footer, "field 'paymentFooter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentConfirmationActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loanPaymentList = null;
    target.totalPayingText = null;
    target.confirmPayButton = null;
    target.paymentFooter = null;
  }
}
