/*
 * Connects the summary fragment's six view fields to the inflated layout. The constructor looks up
 * each field by resource id with findRequiredViewAsType, which throws if a view is missing or has
 * another type, so a layout lacking any of these ids fails when bound. unbind nulls the same
 * fields and forgets the target, and calling it a second time throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanSummaryFragment_ViewBinding implements Unbinder {
  public LoanSummaryFragment target;

  public LoanSummaryFragment_ViewBinding(LoanSummaryFragment target, View source) {
    this.target = target;

    target.viewStub = Utils.findRequiredViewAsType(source, R.id.loan_type_stub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.timePeriod = Utils.findRequiredViewAsType(source, R.id.my_loan_time_period, "field 'timePeriod'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.my_loan_total_amount, "field 'totalAmount'", TextView.class);
    target.payNowButton = Utils.findRequiredViewAsType(source, R.id.pay_now_button, "field 'payNowButton'", TextView.class);
    target.loanImage = Utils.findRequiredViewAsType(source, R.id.my_loan_icon, "field 'loanImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoanSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStub = null;
    target.recyclerView = null;
    target.timePeriod = null;
    target.totalAmount = null;
    target.payNowButton = null;
    target.loanImage = null;
  }
}
