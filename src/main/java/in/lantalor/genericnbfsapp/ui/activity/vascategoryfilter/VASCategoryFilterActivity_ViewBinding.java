/*
 * Connects VASCategoryFilterActivity's recyclerView and toolbar fields to the views with ids
 * filter_list and toolbar inside source, and clears both fields again on unbind.
 */
package in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VASCategoryFilterActivity_ViewBinding implements Unbinder {
  public VASCategoryFilterActivity target;

  public VASCategoryFilterActivity_ViewBinding(VASCategoryFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    VASCategoryFilterActivity target = this.target;
    // Unbinding works once only: target is nulled next, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
