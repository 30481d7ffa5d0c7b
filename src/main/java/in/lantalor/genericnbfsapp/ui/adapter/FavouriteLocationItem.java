/*
 * Wraps one MapLocation as a list row. setLocation stores the location, and the holder returned by
 * x finds its views when it is constructed. b then copies the location's branch name and address
 * into the two texts and picks an icon from its type. The location must be set before b runs,
 * because b reads it without a null check.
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

public class FavouriteLocationItem extends a_2<MapLocationItem, FavouriteLocationItem.ViewHolder> {

    public MapLocation location;

    /**
     * Returns this, so creating an item and setting its location can be chained in one expression.
     */
    public FavouriteLocationItem setLocation(MapLocation location) {
        this.location = location;
        return this;
    }
    //The layout to inflate for this item
    @Override
    public int b() {
        return R.layout.locate_us_bottomsheet_item;
    }

    //The unique ID for this type of item
    @Override
    public int i() {
        return R.id.map_location_item_id;
    }

    //The viewHolder used for this item
    @Override
    public ViewHolder x(View view) {
        return new ViewHolder(view);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends b_2.e_2<FavouriteLocationItem> {
        @BindView(R.id.maplocation_name) public TextView locationName;
        @BindView(R.id.maplocation_latlng) public TextView locationLatLng;
        @BindView(R.id.location_type_icon) public ImageView locationTypeIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void b(FavouriteLocationItem item, List<Object> payloads) {
            locationName.setText(item.location.branch_name);
            locationLatLng.setText(item.location.address);
            // The match ignores case, so "branch" or "BRANCH" gets the bank icon and every other
            // value, including an empty string, gets the ATM icon; a null location_type throws
            // here.
            if (item.location.location_type.equalsIgnoreCase("branch")) {
                locationTypeIcon.setImageResource(R.drawable.map_bank_icon);
            } else {
                locationTypeIcon.setImageResource(R.drawable.map_atm_icon);
            }

        }

        @Override
        public void e(FavouriteLocationItem item) {
        }
    }
}
