/*
 * Binds the title and value text views of a loan detail row to the holder, and clears both
 * references on unbind.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanDetailItem$ViewHolder_ViewBinding implements Unbinder {
  public LoanDetailItem.ViewHolder target;

  public LoanDetailItem$ViewHolder_ViewBinding(LoanDetailItem.ViewHolder target, View source) {
    this.target = target;

    // Both ids must resolve to TextViews in the row, or construction throws an exception naming
    // the field. Unbind may run only once per binder.
    target.title = Utils.findRequiredViewAsType(source, R.id.loan_details_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.loan_details_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanDetailItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
