/*
 * Looks up the three views of a favourite-location row inside a given root and stores them on its
 * holder, then clears them again on unbind. Construction must come before unbind, and unbind works
 * only once.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FavouriteLocationItem$ViewHolder_ViewBinding implements Unbinder {
  public FavouriteLocationItem.ViewHolder target;

  public FavouriteLocationItem$ViewHolder_ViewBinding(FavouriteLocationItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // exception message names the field.
    target.locationName = Utils.findRequiredViewAsType(source, R.id.maplocation_name, "field 'locationName'", TextView.class);
    target.locationLatLng = Utils.findRequiredViewAsType(source, R.id.maplocation_latlng, "field 'locationLatLng'", TextView.class);
    target.locationTypeIcon = Utils.findRequiredViewAsType(source, R.id.location_type_icon, "field 'locationTypeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavouriteLocationItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationName = null;
    target.locationLatLng = null;
    target.locationTypeIcon = null;
  }
}
