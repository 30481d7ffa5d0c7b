/*
 * Binds the label and the radio icon of a language settings row to the holder and nulls them again
 * on unbind. The binder holds on to its holder until then.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LanguageSettingsItem$ViewHolder_ViewBinding implements Unbinder {
  public LanguageSettingsItem.ViewHolder target;

  public LanguageSettingsItem$ViewHolder_ViewBinding(LanguageSettingsItem.ViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item'", TextView.class);
    // The radio icon is looked up by the id app_lock_radio_button and must be an ImageView, or
    // binding fails with an exception.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.app_lock_radio_button, "field 'radioButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageSettingsItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.radioButton = null;
  }
}
