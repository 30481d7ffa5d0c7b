/*
 * Assigns the bottom sheet's warning text, loan-number text, and remove and edit buttons to
 * PaymentWarningBSDialogFragment by looking each up by ID in source. unbind nulls those four
 * fields and throws when called a second time.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class PaymentWarningBSDialogFragment_ViewBinding implements Unbinder {
  public PaymentWarningBSDialogFragment target;

  public PaymentWarningBSDialogFragment_ViewBinding(PaymentWarningBSDialogFragment target,
      View source) {
    this.target = target;

    target.paymentWarningText = Utils.findRequiredViewAsType(source, R.id.payment_warning_text, "field 'paymentWarningText'", TextView.class);
    target.loanNumber = Utils.findRequiredViewAsType(source, R.id.payment_warning_loan_text, "field 'loanNumber'", TextView.class);
    // The remove action is bound from the view with ID payment_cancel_button. Each lookup throws,
    // naming the field, if the view is missing or not of the expected type.
    target.paymentRemovalButton = Utils.findRequiredViewAsType(source, R.id.payment_cancel_button, "field 'paymentRemovalButton'", Button.class);
    target.paymentEditButton = Utils.findRequiredViewAsType(source, R.id.payment_edit_button, "field 'paymentEditButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentWarningBSDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentWarningText = null;
    target.loanNumber = null;
    target.paymentRemovalButton = null;
    target.paymentEditButton = null;
  }
}
