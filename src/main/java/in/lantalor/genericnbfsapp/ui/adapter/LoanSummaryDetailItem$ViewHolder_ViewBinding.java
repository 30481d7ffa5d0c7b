/*
 * Connects the title and value TextViews of a LoanSummaryDetailItem.ViewHolder to their views in
 * the row, and releases them on unbind, which may run only once.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanSummaryDetailItem$ViewHolder_ViewBinding implements Unbinder {
  public LoanSummaryDetailItem.ViewHolder target;

  public LoanSummaryDetailItem$ViewHolder_ViewBinding(LoanSummaryDetailItem.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a layout without either id fails at construction
    // with an error naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.summary_details_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.summary_details_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanSummaryDetailItem.ViewHolder target = this.target;
    // The null check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
