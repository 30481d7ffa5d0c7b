/*
 * Looks up item_tv in a source view, requires it to be a TextView, and stores it in the holder's
 * tvItem field; unbind clears that field again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppLockItem$ViewHolder_ViewBinding implements Unbinder {
  public AppLockItem$ViewHolder target;

  public AppLockItem$ViewHolder_ViewBinding(AppLockItem$ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    AppLockItem$ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
