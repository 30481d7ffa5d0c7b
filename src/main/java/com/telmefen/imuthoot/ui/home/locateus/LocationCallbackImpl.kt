package com.telmefen.imuthoot.ui.home.locateus

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The device's location updates on the branch locator: the first one centres the map there and asks the server
 * for the branches around it; later ones are only kept.
 */
class LocationCallbackImpl(private val fragment: LocateUsFragment) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        val model = fragment.viewModel
        val first = model.currentLocation == null
        model.currentLocation = location
        if (first && fragment.isAdded) {
            model.latitude = location.latitude
            model.longitude = location.longitude
            if (fragment.mapReady) {
                fragment.moveCamera(location.latitude, location.longitude)
            }
            fragment.loadLocations(false)
        }
    }
}
