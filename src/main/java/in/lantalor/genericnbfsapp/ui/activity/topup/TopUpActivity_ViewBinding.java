/*
 * Binds TopUpActivity's views by id, routes OK button taps to onTopupOk, and undoes all of this in
 * unbind. The list and toolbar are required, so ButterKnife throws if the layout lacks them. The
 * six amount views are optional and stay null when absent, which is why the activity's amount
 * setters null-check their views.
 */
package in.lantalor.genericnbfsapp.ui.activity.topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  public TopUpActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View okButton;

  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topup_RV, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.principalAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_details_principal_amount, "field 'principalAmount'", TextView.class);
    target.interestAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_details_interest_amount, "field 'interestAmount'", TextView.class);
    target.charges = Utils.findOptionalViewAsType(source, R.id.my_loan_details_charges, "field 'charges'", TextView.class);
    target.payableAmount = Utils.findOptionalViewAsType(source, R.id.my_loan_payable_amount, "field 'payableAmount'", TextView.class);
    target.payableAmountTitle = Utils.findOptionalViewAsType(source, R.id.my_loan_details_payable_amount_text, "field 'payableAmountTitle'", TextView.class);
    target.payableAmountLayout = Utils.findOptionalViewAsType(source, R.id.my_loans_details_payable_amount_layout, "field 'payableAmountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topup_ok_button, "method 'onTopupOk'");
    okButton = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that comes too soon after another, so a
    // quick double tap cannot start LoanSelectActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopupOk();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.principalAmount = null;
    target.interestAmount = null;
    target.charges = null;
    target.payableAmount = null;
    target.payableAmountTitle = null;
    target.payableAmountLayout = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
