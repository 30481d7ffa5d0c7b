/*
 * Resolves the name text, address text and type icon of a MapLocationItem.ViewHolder from its row
 * by resource id, and sets the three fields to null when unbound.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class MapLocationItem$ViewHolder_ViewBinding implements Unbinder {
  public MapLocationItem.ViewHolder target;

  public MapLocationItem$ViewHolder_ViewBinding(MapLocationItem.ViewHolder target, View source) {
    this.target = target;

    target.locationName = Utils.findRequiredViewAsType(source, R.id.maplocation_name, "field 'locationName'", TextView.class);
    // The field locationLatLng is bound to the maplocation_latlng view, and MapLocationItem shows
    // the address in it.
    target.locationLatLng = Utils.findRequiredViewAsType(source, R.id.maplocation_latlng, "field 'locationLatLng'", TextView.class);
    target.locationTypeIcon = Utils.findRequiredViewAsType(source, R.id.location_type_icon, "field 'locationTypeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapLocationItem.ViewHolder target = this.target;
    // unbind can run once: the target is cleared before the fields, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationName = null;
    target.locationLatLng = null;
    target.locationTypeIcon = null;
  }
}
