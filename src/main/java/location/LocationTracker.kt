package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

/**
 * The device's last known location, handed to the callback once it is known. Without a location
 * permission nothing is asked and the callback is not called.
 */
class LocationTracker(private val activity: Activity) {
    @SuppressLint("MissingPermission")
    fun start(onLocation: (android.location.Location) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener(activity) { location -> if (location != null) onLocation(location) }
    }

    /** The same start under the name the pre-login landing uses; the listener gets the location. */
    fun setListener(listener: (android.location.Location) -> Any?) = start { listener(it) }
}
