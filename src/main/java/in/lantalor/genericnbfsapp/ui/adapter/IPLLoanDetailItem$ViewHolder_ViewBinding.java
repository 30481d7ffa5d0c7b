/*
 * Locates the title and value TextViews of a loan-detail row inside a root view and assigns them
 * to the holder; a missing or wrongly typed view throws, naming the field. unbind clears both
 * fields and throws if it is called again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class IPLLoanDetailItem$ViewHolder_ViewBinding implements Unbinder {
  public IPLLoanDetailItem.ViewHolder target;

  public IPLLoanDetailItem$ViewHolder_ViewBinding(IPLLoanDetailItem.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.loan_details_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.loan_details_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    IPLLoanDetailItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
