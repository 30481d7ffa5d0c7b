/*
 * Connects LoanActivity's view fields to views found by id in a source view, and sends clicks on
 * the multiple-account card to the activity's onViewClicked. The constructor fills the fields, and
 * ButterKnife's Utils throws if a required view is missing or of the wrong type. unbind clears the
 * fields and the click listener and can run only once per binding.
 */
package in.lantalor.genericnbfsapp.ui.activity.loan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

public class LoanActivity_ViewBinding implements Unbinder {
  public LoanActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View multipleAccountHandleView;

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    target.myLoansRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.my_loans_recycler_view, "field 'myLoansRecyclerView'",
            RecyclerView.class);
    target.totalPaymentView =
        Utils.findRequiredViewAsType(source, R.id.total_payment_footer, "field 'totalPaymentView'",
            LinearLayout.class);
    target.totalPayingAmount =
        Utils.findRequiredViewAsType(source, R.id.total_paying_amount, "field 'totalPayingAmount'",
            TextView.class);
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.my_loan_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView =
        Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'",
            MaterialSearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cv_multiple_account_handle, "field 'cvMultipleAccountHandle' and method 'onViewClicked'");
    target.cvMultipleAccountHandle = Utils.castView(view, R.id.cv_multiple_account_handle, "field 'cvMultipleAccountHandle'", CardView.class);
    multipleAccountHandleView = view;
    // DebouncingOnClickListener ignores repeat clicks that fire in quick succession, so a fast
    // double tap opens the customer chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvNoActiveLoans = Utils.findRequiredViewAsType(source, R.id.tv_no_active_loans, "field 'tvNoActiveLoans'", TextView.class);
  }

  @Override public void unbind() {
    LoanActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLoansRecyclerView = null;
    target.totalPaymentView = null;
    target.totalPayingAmount = null;
    target.toolbar = null;
    target.searchView = null;
    target.cvMultipleAccountHandle = null;
    target.tvCustomerName = null;
    target.tvNoActiveLoans = null;

    multipleAccountHandleView.setOnClickListener(null);
    multipleAccountHandleView = null;
  }
}
