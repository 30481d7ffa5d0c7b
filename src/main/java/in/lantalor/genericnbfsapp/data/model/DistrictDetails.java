/*
 * Maps the JSON keys districtid, district and state_id onto string fields through Gson
 * annotations.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictDetails {

    @Expose
    @SerializedName("districtid")
    public String districtId;

    @Expose
    @SerializedName("district")
    public String districtName;

    @Expose
    @SerializedName("state_id")
    public String stateId;
}
