/*
 * Binds the single category-name TextView of a filter row to VasFilterItem.ViewHolder and clears
 * it on unbind. unbind works once and throws on a second call, because the holder reference is
 * nulled first.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VasFilterItem$ViewHolder_ViewBinding implements Unbinder {
  public VasFilterItem.ViewHolder target;

  public VasFilterItem$ViewHolder_ViewBinding(VasFilterItem.ViewHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    VasFilterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
  }
}
