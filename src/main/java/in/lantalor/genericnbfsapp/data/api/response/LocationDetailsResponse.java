/*
 * One location entry from JSON; stateId is numeric but locationId is a string, so location IDs
 * must be handled as text.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetailsResponse {

    @SerializedName("location_name")
    @Expose
    public String locationName;

    @SerializedName("state_id")
    @Expose
    public int stateId;

    @SerializedName("location_id")
    @Expose
    public String locationId;

}
