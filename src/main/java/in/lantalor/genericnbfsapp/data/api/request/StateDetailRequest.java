/*
 * Sends a country id under the key country_id. @Expose only matters if Gson is configured to
 * require it.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateDetailRequest {

    @Expose
    @SerializedName("country_id")
    public String countryId;

    public StateDetailRequest(String countryId) {
        this.countryId = countryId;
    }

}
