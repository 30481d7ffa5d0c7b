/*
 * Fills the on-board holder's text and image fields from the item_tv and app_lock_radio_button
 * views of a row, failing if either is missing or of the wrong type. unbind nulls both fields
 * again.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppLockOnBoardItem$ViewHolder_ViewBinding implements Unbinder {
  public AppLockOnBoardItem.ViewHolder target;

  public AppLockOnBoardItem$ViewHolder_ViewBinding(AppLockOnBoardItem.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvItem'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.app_lock_radio_button, "field 'radioButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppLockOnBoardItem.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind call is caught and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.radioButton = null;
  }
}
