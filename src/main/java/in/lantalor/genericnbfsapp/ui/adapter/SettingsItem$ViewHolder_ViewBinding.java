/*
 * Finds the title TextView and the icon ImageView in a settings row and assigns them to the
 * SettingsItem holder. unbind nulls them again and rejects a second call. The ids here must match
 * the @BindView ids on the holder's fields.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class SettingsItem$ViewHolder_ViewBinding implements Unbinder {
  public SettingsItem.ViewHolder target;

  public SettingsItem$ViewHolder_ViewBinding(SettingsItem.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvItem'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.applock_settings_iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.itemIv = null;
  }
}
