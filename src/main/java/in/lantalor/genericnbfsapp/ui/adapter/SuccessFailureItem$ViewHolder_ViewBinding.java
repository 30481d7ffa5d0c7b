/*
 * Assigns the five views of a payment result card to a SuccessFailureItem.ViewHolder: four
 * TypefacedTextView fields for title, amount, amount label and date, and one ImageView for the
 * status icon. Each lookup checks both that the id exists in the row and that the view has the
 * expected class, and throws otherwise. unbind clears the holder reference first, so a repeated
 * call throws, and then nulls all five fields.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class SuccessFailureItem$ViewHolder_ViewBinding implements Unbinder {
  public SuccessFailureItem.ViewHolder target;

  public SuccessFailureItem$ViewHolder_ViewBinding(SuccessFailureItem.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message raised when a lookup fails.
    target.loanCardItemTitle = Utils.findRequiredViewAsType(source, R.id.loan_card_item_title, "field 'loanCardItemTitle'", TypefacedTextView.class);
    target.myLoanAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_amount, "field 'myLoanAmount'", TypefacedTextView.class);
    target.loanAmountText = Utils.findRequiredViewAsType(source, R.id.loan_amount_text, "field 'loanAmountText'", TypefacedTextView.class);
    target.myLoanAvailedOnDate = Utils.findRequiredViewAsType(source, R.id.my_loan_availed_on_date, "field 'myLoanAvailedOnDate'", TypefacedTextView.class);
    target.ivSuccessFailure = Utils.findRequiredViewAsType(source, R.id.iv_success_failure, "field 'ivSuccessFailure'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuccessFailureItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanCardItemTitle = null;
    target.myLoanAmount = null;
    target.loanAmountText = null;
    target.myLoanAvailedOnDate = null;
    target.ivSuccessFailure = null;
  }
}
