/*
 * Location search query made up of a city filter string, a category type, coordinates and a search
 * radius.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import android.location.Location;

public class LocationsRequest {
    public String filter_string;
    public double latitude;
    public String location_type;
    public double longitude;
    public int radius;

    public static LocationsRequest GetLocationsRequest(Location location, String categoryType, String cityName) {
        LocationsRequest locationsRequest = new LocationsRequest();
        locationsRequest.filter_string = cityName;
        locationsRequest.location_type = categoryType;
        // With no location, latitude and longitude keep their default of 0.0.
        if (location != null) {
            locationsRequest.latitude = location.getLatitude();
            locationsRequest.longitude = location.getLongitude();
        }
        // The radius is fixed at 10 for every request built by this factory.
        locationsRequest.radius = 10;
        return locationsRequest;
    }
}
