/*
 * Connects LoanGraphFragment's fourteen public view fields to views in the layout and later
 * releases them. The constructor looks up each id under the given root view and stores the view on
 * the fragment. unbind sets the same fields to null, after which a second unbind fails.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class LoanGraphFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public LoanGraphFragment target;

  /**
   * Each call to ButterKnife's Utils.findRequiredViewAsType finds the id under source and casts
   * the view to the field's type. A missing view, or a view of another type, makes it throw with
   * the quoted field name in the message, so the layout must contain all fourteen ids.
   */
  public LoanGraphFragment_ViewBinding(LoanGraphFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mChart'", PieChart.class);
    target.interestProgressBar = Utils.findRequiredViewAsType(source, R.id.interest_paid_progressbar, "field 'interestProgressBar'", ProgressBar.class);
    target.principalProgressBar = Utils.findRequiredViewAsType(source, R.id.principal_amount_paid_progressBar, "field 'principalProgressBar'", ProgressBar.class);
    target.pieGraph = Utils.findRequiredViewAsType(source, R.id.my_loans_pie_graph, "field 'pieGraph'", CardView.class);
    target.rangeGraph = Utils.findRequiredViewAsType(source, R.id.my_loans_range_graph, "field 'rangeGraph'", CardView.class);
    target.pieGraphHeader = Utils.findRequiredViewAsType(source, R.id.my_loans_piegraph_header, "field 'pieGraphHeader'", LinearLayout.class);
    target.rangeGraphHeader = Utils.findRequiredViewAsType(source, R.id.my_loans_rangegraph_header, "field 'rangeGraphHeader'", LinearLayout.class);
    target.payablePrincipal = Utils.findRequiredViewAsType(source, R.id.payable_principal, "field 'payablePrincipal'", TextView.class);
    target.payableInterest = Utils.findRequiredViewAsType(source, R.id.payable_interest, "field 'payableInterest'", TextView.class);
    target.tenureAsOfText = Utils.findRequiredViewAsType(source, R.id.tenure_as_of_text, "field 'tenureAsOfText'", TextView.class);
    target.totaltenureText = Utils.findRequiredViewAsType(source, R.id.total_tenure_text, "field 'totaltenureText'", TextView.class);
    target.loanNumber = Utils.findRequiredViewAsType(source, R.id.loan_number, "field 'loanNumber'", TextView.class);
    target.tvInterestPaid = Utils.findRequiredViewAsType(source, R.id.tv_interest_paid, "field 'tvInterestPaid'", TypefacedTextView.class);
    target.tvPrincipalPaid = Utils.findRequiredViewAsType(source, R.id.tv_principal_paid, "field 'tvPrincipalPaid'", TypefacedTextView.class);
  }

  /**
   * Clears this.target before setting the fragment's fields to null, so the fragment no longer
   * references the old view tree; calling unbind twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LoanGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.interestProgressBar = null;
    target.principalProgressBar = null;
    target.pieGraph = null;
    target.rangeGraph = null;
    target.pieGraphHeader = null;
    target.rangeGraphHeader = null;
    target.payablePrincipal = null;
    target.payableInterest = null;
    target.tenureAsOfText = null;
    target.totaltenureText = null;
    target.loanNumber = null;
    target.tvInterestPaid = null;
    target.tvPrincipalPaid = null;
  }
}
