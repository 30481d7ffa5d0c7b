/*
 * Binds FeaturedLoanDetailsFragment's six views by resource id: the description and benefits text,
 * the header image, the interest-rate recycler and the two buttons. unbind nulls all six. Every
 * lookup is required, so a layout lacking any of these ids fails when the binding is built, and
 * unbinding a second time throws IllegalStateException.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FeaturedLoanDetailsFragment_ViewBinding implements Unbinder {
  public FeaturedLoanDetailsFragment target;

  public FeaturedLoanDetailsFragment_ViewBinding(FeaturedLoanDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's class and throws if the id belongs to a view of another
    // type.
    target.description = Utils.findRequiredViewAsType(source, R.id.featured_loan_desc, "field 'description'", TextView.class);
    target.benefits = Utils.findRequiredViewAsType(source, R.id.featured_loan_benefits, "field 'benefits'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.featured_loan_thumb, "field 'image'", ImageView.class);
    target.interestRatesRecycler = Utils.findRequiredViewAsType(source, R.id.featured_loan_interest_rates_recycler, "field 'interestRatesRecycler'", RecyclerView.class);
    target.createLoan = Utils.findRequiredViewAsType(source, R.id.create_loan_button, "field 'createLoan'", Button.class);
    target.detailsUrl = Utils.findRequiredViewAsType(source, R.id.details_url, "field 'detailsUrl'", Button.class);
  }

  @Override
  public void unbind() {
    FeaturedLoanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated call.
    this.target = null;

    target.description = null;
    target.benefits = null;
    target.image = null;
    target.interestRatesRecycler = null;
    target.createLoan = null;
    target.detailsUrl = null;
  }
}
