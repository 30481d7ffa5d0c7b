package callbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** A tap on the map itself (not on a marker): nothing follows. */
class EmptyMapCallback : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) {
    }
}
