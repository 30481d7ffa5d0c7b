/*
 * Collects what a map of locations needs: marker options, a bounds builder, MapLocation objects
 * keyed by string, list items and a list of booleans. The constructor makes every container empty
 * and non-null, so callers can add to them straight away.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import in.lantalor.genericnbfsapp.ui.adapter.MapLocationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocateUs {
    public List<MarkerOptions> markerOptionses;
    public LatLngBounds.Builder latLngBuilder;
    public HashMap<String,MapLocation> mapLocations;
    public List<MapLocationItem>mapLocationItems;
    public List<Boolean> atmList;

    public LocateUs() {
        this.markerOptionses = new ArrayList<>();
        // LatLngBounds.Builder.build throws IllegalStateException if no point was included, so
        // build only after adding at least one location.
        this.latLngBuilder = new LatLngBounds.Builder();
        this.mapLocations = new HashMap<String, MapLocation>();
        this.mapLocationItems = new ArrayList<>();
        this.atmList=new ArrayList<>();
    }
}
