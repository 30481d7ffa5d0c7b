/*
 * Maps the customer-id and branch text views of an inflated link-product row onto the holder, and
 * nulls them on unbind.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkProductItem$ViewHolder_ViewBinding implements Unbinder {
  public LinkProductItem.ViewHolder target;

  public LinkProductItem$ViewHolder_ViewBinding(LinkProductItem.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing, the lookup fails here with an exception naming the field.
    target.customerId = Utils.findRequiredViewAsType(source, R.id.customer_id, "field 'customerId'", TextView.class);
    target.linkBranch = Utils.findRequiredViewAsType(source, R.id.link_branch, "field 'linkBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkProductItem.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerId = null;
    target.linkBranch = null;
  }
}
