/*
 * Connects VASActivity to its layout. The constructor looks up the toolbar, title and list by id
 * and stores them in the activity's fields, and it sends clicks on location_container to
 * onLocationSelection; unbind reverses both. The required-view lookups fail if an id is missing,
 * and the debouncing listener drops rapid repeat clicks.
 */
package in.lantalor.genericnbfsapp.ui.activity.vas;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VASActivity_ViewBinding implements Unbinder {
  public VASActivity target;

  public View locationContainer;

  public VASActivity_ViewBinding(final VASActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'locationTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vas_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Kept in a field so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.location_container, "method 'onLocationSelection'");
    locationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationSelection();
      }
    });
  }

  @Override
  public void unbind() {
    VASActivity target = this.target;
    // target is set to null just below, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.locationTitle = null;
    target.recyclerView = null;

    locationContainer.setOnClickListener(null);
    locationContainer = null;
  }
}
