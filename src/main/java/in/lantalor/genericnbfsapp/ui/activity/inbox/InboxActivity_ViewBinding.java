/*
 * Copies the toolbar and inbox list from a root view into an InboxActivity and nulls them again on
 * unbind. Utils.findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package in.lantalor.genericnbfsapp.ui.activity.inbox;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class InboxActivity_ViewBinding implements Unbinder {
  public InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inboxRV = Utils.findRequiredViewAsType(source, R.id.inbox_recycler_view, "field 'inboxRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // target is nulled on the first call, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inboxRV = null;
  }
}
