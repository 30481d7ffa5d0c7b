/*
 * Wires a LoanDetailStubManager to the views of an inflated layout in the ButterKnife style, then
 * releases them again. The constructor looks up each view by resource id under the given source
 * view and stores it straight into the target's fields. unbind() sets all of those fields back to
 * null and marks the binding as cleared. The two calls must come in that order: construct once,
 * then unbind at most once, because a second unbind throws. Until unbind is called, the binder and
 * the target both hold references to the same views.
 */
package in.lantalor.genericnbfsapp.ui.viewstub;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanDetailStubManager_ViewBinding implements Unbinder {
  /**
   * Holds the object whose fields were filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public LoanDetailStubManager target;

  /**
   * Every lookup searches only the subtree under source, so source must be the root that contains
   * these ids. The lookups are optional: a missing id leaves the field null instead of failing, so
   * code using the target must null-check before touching a field. A view that exists but has the
   * wrong class makes ButterKnife throw, and the "field '…'" text is the description it puts in
   * that error message.
   */
  public LoanDetailStubManager_ViewBinding(LoanDetailStubManager target, View source) {
    this.target = target;

    target.loanAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_detail_loan_amount, "field 'loanAmount'", TextView.class);
    target.payableAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_payable_amount, "field 'payableAmount'", TextView.class);
    target.payViaImuthootAmt = Utils.findOptionalViewAsType(source, R.id.pay_via_imuthoot_amt, "field 'payViaImuthootAmt'", TextView.class);
    target.waivedAmt = Utils.findOptionalViewAsType(source, R.id.waived_amt, "field 'waivedAmt'", TextView.class);
    // A plain findViewById with no cast, so this field is typed only as View and is null when the
    // id is absent.
    target.payNowView = source.findViewById(R.id.pay_now_view);
    target.cancelButton = Utils.findOptionalViewAsType(source, R.id.my_loan_unpay_button, "field 'cancelButton'", Button.class);
    target.paynowButton = Utils.findOptionalViewAsType(source, R.id.my_loan_pay_now_button, "field 'paynowButton'", Button.class);
    target.payingET = Utils.findOptionalViewAsType(source, R.id.paynow_et, "field 'payingET'", EditText.class);
    target.term1 = Utils.findOptionalViewAsType(source, R.id.my_loans_payment_term_1, "field 'term1'", TextView.class);
    target.interestPaidupto = Utils.findOptionalViewAsType(source, R.id.my_loan_paid_upto, "field 'interestPaidupto'", TextView.class);
    target.principalAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_details_principal_amount, "field 'principalAmount'", TextView.class);
    target.interestAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_details_interest_amount, "field 'interestAmount'", TextView.class);
    target.charges = Utils.findOptionalViewAsType(source, R.id.my_loan_details_charges, "field 'charges'", TextView.class);
    target.term2 = Utils.findOptionalViewAsType(source, R.id.my_loans_payment_term_2, "field 'term2'", TextView.class);
    target.term3 = Utils.findOptionalViewAsType(source, R.id.my_loans_payment_term_3, "field 'term3'", TextView.class);
    target.topUpButton = Utils.findOptionalViewAsType(source, R.id.my_loan_topup_button, "field 'topUpButton'", Button.class);
    target.renewNormalLoanButton = Utils.findOptionalViewAsType(source, R.id.my_normal_loan_renew_button, "field 'renewNormalLoanButton'", Button.class);
    target.expiresAt = Utils.findOptionalViewAsType(source, R.id.my_loan_expires_at, "field 'expiresAt'", TextView.class);
    target.nextEMIDate = Utils.findOptionalViewAsType(source, R.id.my_loan_next_emi, "field 'nextEMIDate'", TextView.class);
    target.payingEMI = Utils.findOptionalViewAsType(source, R.id.paying_emi, "field 'payingEMI'", TextView.class);
    target.odgAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_detail_otg_amount, "field 'odgAmount'", TextView.class);
    target.odgBalance = Utils.findOptionalViewAsType(source, R.id.my_loan_detail_otg_balance_amount, "field 'odgBalance'", TextView.class);
    // Like payNowView, this is fetched without a type check, so any kind of view under this id is
    // accepted.
    target.odgPayNowView = source.findViewById(R.id.loan_summary_details_paynow_view);
    target.odgWithdrawalButton = Utils.findOptionalViewAsType(source, R.id.my_loan_withdraw_button, "field 'odgWithdrawalButton'", Button.class);
    target.odgPayingET = Utils.findOptionalViewAsType(source, R.id.summary_details_paynow_et, "field 'odgPayingET'", EditText.class);
    target.odgPayNowButton = Utils.findOptionalViewAsType(source, R.id.summary_details_pay_now_button, "field 'odgPayNowButton'", Button.class);
    // The group and its three radio buttons are looked up independently, so any one of them can be
    // null while the others are found.
    target.rgPayment = Utils.findOptionalViewAsType(source, R.id.rg_payment, "field 'rgPayment'", RadioGroup.class);
    target.rbInterestPayment = Utils.findOptionalViewAsType(source, R.id.rb_interest_payment, "field 'rbInterestPayment'", RadioButton.class);
    target.rbFullPayment = Utils.findOptionalViewAsType(source, R.id.rb_full_payment, "field 'rbFullPayment'", RadioButton.class);
    target.rbPartPayment = Utils.findOptionalViewAsType(source, R.id.rb_part_payment, "field 'rbPartPayment'", RadioButton.class);
    target.renewButton = Utils.findOptionalViewAsType(source, R.id.renew_button, "field 'renewButton'", Button.class);
    // The pay-now areas the binder shows or hides by the loan's kind.
    target.payNowView = source.findViewById(R.id.pay_now_view);
    target.odgPayNowView = source.findViewById(R.id.loan_summary_details_paynow_view);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after the instance
    // field is set to null.
    LoanDetailStubManager target = this.target;
    // Guards against a second call; unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before nulling the views means any later unbind fails fast instead of touching
    // the target again.
    this.target = null;

    // Nulling each view lets the views be garbage-collected even while the target object lives on,
    // as long as nothing else holds them.
    target.loanAmount = null;
    target.payableAmount = null;
    target.payViaImuthootAmt = null;
    target.waivedAmt = null;
    target.payNowView = null;
    target.cancelButton = null;
    target.paynowButton = null;
    target.payingET = null;
    target.term1 = null;
    target.interestPaidupto = null;
    target.principalAmount = null;
    target.interestAmount = null;
    target.charges = null;
    target.term2 = null;
    target.term3 = null;
    target.topUpButton = null;
    target.renewNormalLoanButton = null;
    target.expiresAt = null;
    target.nextEMIDate = null;
    target.payingEMI = null;
    target.odgAmount = null;
    target.odgBalance = null;
    target.odgPayNowView = null;
    target.odgWithdrawalButton = null;
    target.odgPayingET = null;
    target.odgPayNowButton = null;
    target.rgPayment = null;
    target.rbInterestPayment = null;
    target.rbFullPayment = null;
    target.rbPartPayment = null;
    // After this, every bound field on the target is null, the same state a missing optional view
    // leaves behind.
    target.renewButton = null;
  }
}
