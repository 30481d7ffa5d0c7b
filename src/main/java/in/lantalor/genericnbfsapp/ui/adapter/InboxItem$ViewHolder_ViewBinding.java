/*
 * Finds the name text, the two layered containers and the two swipe-result texts of an inbox row
 * inside a root view, and stores them on the holder. unbind nulls all five fields and throws on a
 * second call.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class InboxItem$ViewHolder_ViewBinding implements Unbinder {
  public InboxItem.ViewHolder target;

  public InboxItem$ViewHolder_ViewBinding(InboxItem.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.material_drawer_name, "field 'name'", TextView.class);
    // The two containers are fetched as plain Views without a type cast, and the holder only
    // changes their visibility and background.
    target.swipeResultContent = Utils.findRequiredView(source, R.id.swipe_result_content, "field 'swipeResultContent'");
    target.itemContent = Utils.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.swipedText = Utils.findRequiredViewAsType(source, R.id.swiped_text, "field 'swipedText'", TextView.class);
    // The holder's constructor attaches a click listener to swipedAction right after binding, so
    // this view must be found before that call.
    target.swipedAction = Utils.findRequiredViewAsType(source, R.id.swiped_action, "field 'swipedAction'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.swipeResultContent = null;
    target.itemContent = null;
    target.swipedText = null;
    target.swipedAction = null;
  }
}
