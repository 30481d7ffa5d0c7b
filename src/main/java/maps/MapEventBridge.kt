package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.telmefen.imuthoot.data.api.response.LocationResponse
import com.telmefen.imuthoot.ui.home.locateus.LocateUsFragment
import com.telmefen.imuthoot.ui.home.locateus.LocateUsViewModel

/** The map's marker taps (0) and info-window taps (1): the branch under the marker shows in the detail panel. */
class MapEventBridge(private val fragment: LocateUsFragment, private val kind: Int) :
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        if (kind == 0) show(marker)
        // false: the map also centres on the marker and opens its info window
        return false
    }

    override fun onInfoWindowClick(marker: Marker) {
        if (kind == 1) show(marker)
    }

    private fun show(marker: Marker) {
        val branch = fragment.viewModel.locationResponses.firstOrNull { (it as LocationResponse).branch_name == marker.title } ?: return
        fragment.showBranchDetails(LocateUsViewModel.toLocation(branch as LocationResponse, (branch).isPreferred))
    }
}
