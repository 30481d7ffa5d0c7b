/*
 * Connects each view field of LoanNormalItem.ViewHolder to its view in the card layout, then
 * clears those fields on unbind. The constructor looks up every id in source and casts the view to
 * the field's type. unbind nulls the same fields and detaches the holder, so it can run only once
 * per binding.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanNormalItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  public LoanNormalItem.ViewHolder target;

  public LoanNormalItem$ViewHolder_ViewBinding(LoanNormalItem.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the id is missing from source or the view
    // has another type, so the layout must contain each of these ids with a matching widget.
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_detail_loan_amount, "field 'loanAmount'", TextView.class);
    target.payableAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_payable_amount, "field 'payableAmount'", TextView.class);
    target.payNowView = Utils.findRequiredView(source, R.id.pay_now_view, "field 'payNowView'");
    // Optional lookups leave the field null when the layout lacks the id. bindView checks
    // odgBalance and odgAmount for null before writing to them.
    target.payViaImuthootAmt = Utils.findOptionalViewAsType(source, R.id.pay_via_imuthoot_amt, "field 'payViaExampleAmt'", TextView.class);
    target.waivedAmt = Utils.findOptionalViewAsType(source, R.id.waived_amt, "field 'waivedAmt'", TextView.class);
    target.interestPaidupto = Utils.findRequiredViewAsType(source, R.id.my_loan_paid_upto, "field 'interestPaidupto'", TextView.class);
    target.principalAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_details_principal_amount, "field 'principalAmount'", TextView.class);
    target.interestAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_details_interest_amount, "field 'interestAmount'", TextView.class);
    target.charges = Utils.findRequiredViewAsType(source, R.id.my_loan_details_charges, "field 'charges'", TextView.class);
    target.odgBalance = Utils.findOptionalViewAsType(source, R.id.my_loan_detail_otg_balance_amount, "field 'odgBalance'", TextView.class);
    target.odgAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_detail_otg_amount, "field 'odgAmount'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.my_loan_unpay_button, "field 'cancelButton'", Button.class);
    target.payingET = Utils.findRequiredViewAsType(source, R.id.paynow_et, "field 'payingET'", EditText.class);
    target.term1 = Utils.findRequiredViewAsType(source, R.id.my_loans_payment_term_1, "field 'term1'", TextView.class);
    target.term2 = Utils.findRequiredViewAsType(source, R.id.my_loans_payment_term_2, "field 'term2'", TextView.class);
    target.term3 = Utils.findRequiredViewAsType(source, R.id.my_loans_payment_term_3, "field 'term3'", TextView.class);
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    target.rbInterestPayment = Utils.findRequiredViewAsType(source, R.id.rb_interest_payment, "field 'rbInterestPayment'", RadioButton.class);
    target.rbFullPayment = Utils.findRequiredViewAsType(source, R.id.rb_full_payment, "field 'rbFullPayment'", RadioButton.class);
    target.rbPartPayment = Utils.findRequiredViewAsType(source, R.id.rb_part_payment, "field 'rbPartPayment'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a second call
    // finds null and throws instead of clearing twice.
    LoanNormalItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder object no longer refers to
    // the views. A field added to the constructor must be cleared here as well.
    target.loanAmount = null;
    target.payableAmount = null;
    target.payNowView = null;
    target.payViaImuthootAmt = null;
    target.waivedAmt = null;
    target.interestPaidupto = null;
    target.principalAmount = null;
    target.interestAmount = null;
    target.charges = null;
    target.odgBalance = null;
    target.odgAmount = null;
    target.cancelButton = null;
    target.payingET = null;
    target.term1 = null;
    target.term2 = null;
    target.term3 = null;
    target.rgPayment = null;
    target.rbInterestPayment = null;
    target.rbFullPayment = null;
    target.rbPartPayment = null;
  }
}
