/*
 * Fills the settings holder's tvIem and itemIv fields from the item_tv and applock_settings_iv
 * views, failing if either is absent or of another type. unbind nulls both fields again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppLockSettingsItem$ViewHolder_ViewBinding implements Unbinder {
  public AppLockSettingsItem.ViewHolder target;

  public AppLockSettingsItem$ViewHolder_ViewBinding(AppLockSettingsItem.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvIem'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.applock_settings_iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppLockSettingsItem.ViewHolder target = this.target;
    // Throwing on a second call exposes a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIem = null;
    target.itemIv = null;
  }
}
