/*
 * Assigns the bottom sheet's four text views from the given root view and sets them back to null
 * on unbind.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanPayableDetailsBSDialogFragment_ViewBinding implements Unbinder {
  public LoanPayableDetailsBSDialogFragment target;

  /**
   * Every id must exist under source as a TextView, otherwise findRequiredViewAsType throws with
   * the quoted field name in its message.
   */
  public LoanPayableDetailsBSDialogFragment_ViewBinding(LoanPayableDetailsBSDialogFragment target, View source) {
    this.target = target;

    target.principalAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_details_principal_amount, "field 'principalAmount'", TextView.class);
    target.interestAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_details_interest_amount, "field 'interestAmount'", TextView.class);
    target.payableAmountBottomSheet = Utils.findRequiredViewAsType(source, R.id.my_loan_payable_amount, "field 'payableAmountBottomSheet'", TextView.class);
    target.charges = Utils.findRequiredViewAsType(source, R.id.my_loan_details_charges, "field 'charges'", TextView.class);
  }

  /**
   * Dropping the target first means a second unbind finds null and throws IllegalStateException;
   * the fields are then set to null so the fragment stops referencing the old views.
   */
  @Override
  public void unbind() {
    LoanPayableDetailsBSDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.principalAmount = null;
    target.interestAmount = null;
    target.payableAmountBottomSheet = null;
    target.charges = null;
  }
}
