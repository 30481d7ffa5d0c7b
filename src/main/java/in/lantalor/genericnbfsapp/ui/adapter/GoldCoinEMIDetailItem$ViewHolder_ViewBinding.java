/*
 * Finds the title and value text views of a two-text detail row inside a root view and stores them
 * on the holder, throwing if either id is missing or is not a TextView. unbind nulls both fields
 * and throws if it is called a second time.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldCoinEMIDetailItem$ViewHolder_ViewBinding implements Unbinder {
  public GoldCoinEMIDetailItem.ViewHolder target;

  public GoldCoinEMIDetailItem$ViewHolder_ViewBinding(GoldCoinEMIDetailItem.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.loan_details_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.loan_details_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldCoinEMIDetailItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
