/*
 * Connects the toolbar, the history RecyclerView and both spinners of VASLocationSelectionActivity
 * to their views inside source. It also routes clicks on current_location_view to
 * onDetectCurrentLocation. unbind clears those fields and removes the click listener, so the views
 * no longer reach the activity.
 */
package in.lantalor.genericnbfsapp.ui.activity.vaslocationselection;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class VASLocationSelectionActivity_ViewBinding implements Unbinder {
  public VASLocationSelectionActivity target;

  /**
   * Kept so that unbind can detach the click listener installed in the constructor.
   */
  public View currentLocationView;

  public VASLocationSelectionActivity_ViewBinding(final VASLocationSelectionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // or method name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.location_history_rv, "field 'recyclerView'", RecyclerView.class);
    target.statesSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'statesSpinner'", AppCompatSpinner.class);
    target.citiesSpinner = Utils.findRequiredViewAsType(source, R.id.cities_spinner, "field 'citiesSpinner'", AppCompatSpinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.current_location_view, "method 'onDetectCurrentLocation'");
    currentLocationView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onDetectCurrentLocation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetectCurrentLocation();
      }
    });
  }

  @Override
  public void unbind() {
    VASLocationSelectionActivity target = this.target;
    // A second unbind fails here, because target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.statesSpinner = null;
    target.citiesSpinner = null;

    // Detaching the listener removes the view's path back to target through the anonymous click
    // handler.
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
  }
}
