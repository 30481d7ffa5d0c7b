/*
 * Binds the label, icon and switch of a LockItem.ViewHolder to the views in its row by id, and
 * clears those three fields on unbind.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LockItem$ViewHolder_ViewBinding implements Unbinder {
  public LockItem.ViewHolder target;

  public LockItem$ViewHolder_ViewBinding(LockItem.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvItem'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.applock_settings_iv, "field 'itemIv'", ImageView.class);
    // The view must be a SwitchCompat; any other type under disable_switch makes construction
    // fail.
    target.disableSwitch = Utils.findRequiredViewAsType(source, R.id.disable_switch, "field 'disableSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    LockItem.ViewHolder target = this.target;
    // The target reference is dropped first, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.itemIv = null;
    target.disableSwitch = null;
  }
}
