/*
 * Looks up the message-id and message text views in a QuickpayMessageItem row, stores them in the
 * holder's fields, and on unbind drops those references. Each lookup throws an exception naming
 * the field if the layout lacks that id or the view is not a TextView.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class QuickpayMessageItem$ViewHolder_ViewBinding implements Unbinder {
  public QuickpayMessageItem.ViewHolder target;

  public QuickpayMessageItem$ViewHolder_ViewBinding(QuickpayMessageItem.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemId = Utils.findRequiredViewAsType(source, R.id.message_id_tv, "field 'tvItemId'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickpayMessageItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemId = null;
    target.tvItem = null;
  }
}
