/*
 * Wires a VasItem.ViewHolder to its row: store name, store logo, category name and category
 * location. Each view is looked up by id and checked against its expected class, and an
 * IllegalStateException naming the field is thrown when either check fails. unbind nulls the
 * holder reference and then the four view fields, and throws if called again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VasItem$ViewHolder_ViewBinding implements Unbinder {
  public VasItem.ViewHolder target;

  public VasItem$ViewHolder_ViewBinding(VasItem.ViewHolder target, View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeName'", TextView.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogo'", ImageView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryName'", TextView.class);
    target.categoryLocation = Utils.findRequiredViewAsType(source, R.id.category_location_tv, "field 'categoryLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    VasItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.storeLogo = null;
    target.categoryName = null;
    target.categoryLocation = null;
  }
}
