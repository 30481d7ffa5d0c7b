/*
 * Shows one MapLocation as a list row with its branch name, address and a type icon. setLocation
 * stores the location on the item, and the ViewHolder's b method reads it each time the row is
 * bound, so the location must be set before binding. Branch rows get the bank icon and all others
 * get the ATM icon.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;
import e.k.a.w.a_2;

import in.lantalor.genericnbfsapp.data.model.MapLocation;

import java.util.List;

public class MapLocationItem extends a_2<MapLocationItem, MapLocationItem.ViewHolder> {

    public MapLocation location;

    public interface LocationListener {}

    @Override
    public ViewHolder x(View v) {
        // Wraps the inflated row in a ViewHolder, whose constructor fills the @BindView fields.
        return new ViewHolder(v);
    }

    public MapLocationItem setLocation(MapLocation location, LocationListener listener) {
        this.location = location;
        return this;
    }

    @Override
    public int b() {
        return R.layout.locate_us_bottomsheet_item;
    }

    @Override
    public int i() {
        return R.id.map_location_item_id;
    }

    public static class ViewHolder extends b_2.e_2<MapLocationItem> {

        @BindView(R.id.maplocation_latlng)
        public TextView locationLatLng;

        @BindView(R.id.maplocation_name)
        public TextView locationName;

        @BindView(R.id.location_type_icon)
        public ImageView locationTypeIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void b(MapLocationItem item, List<Object> payloads) {
            // The address, not coordinates, goes into the view held in locationLatLng.
            locationName.setText(item.location.branch_name);
            locationLatLng.setText(item.location.address);
            // location_type must not be null. The match ignores case, so "Branch" and "BRANCH"
            // both get the bank icon, and any other value gets the ATM icon.
            if(item.location.location_type.equalsIgnoreCase("branch"))
                locationTypeIcon.setImageResource(R.drawable.map_bank_icon);
            else
                locationTypeIcon.setImageResource(R.drawable.map_atm_icon);
        }

        @Override
        public void e(MapLocationItem item) {

        }
    }
}
