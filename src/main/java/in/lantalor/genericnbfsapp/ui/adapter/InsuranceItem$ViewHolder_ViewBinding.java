/*
 * Attaches the vendor-name text view of an inflated insurance row to its view holder, and detaches
 * it again on unbind. Each binder serves one holder and can be unbound only once.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class InsuranceItem$ViewHolder_ViewBinding implements Unbinder {
  public InsuranceItem.ViewHolder target;

  public InsuranceItem$ViewHolder_ViewBinding(InsuranceItem.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming tvVendorName if the row layout lacks this id or the view is
    // not a TypefacedTextView.
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    InsuranceItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVendorName = null;
  }
}
