/*
 * Ties the customer code and customer name text views of an inflated account row to the holder's
 * fields. It releases them on unbind, after which the binder cannot be used again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class LinkMultipleBankAccountItem$ViewHolder_ViewBinding implements Unbinder {
  public LinkMultipleBankAccountItem.ViewHolder target;

  public LinkMultipleBankAccountItem$ViewHolder_ViewBinding(
      LinkMultipleBankAccountItem.ViewHolder target, View source) {
    this.target = target;

    // Either lookup fails with an exception if its id is missing or the view is not a
    // TypefacedTextView, so both views must exist in the row layout.
    target.tvCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tvCustomerCode'", TypefacedTextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    LinkMultipleBankAccountItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerCode = null;
    target.tvCustomerName = null;
  }
}
