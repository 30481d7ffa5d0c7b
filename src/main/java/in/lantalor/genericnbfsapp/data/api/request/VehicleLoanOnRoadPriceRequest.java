/*
 * Request body for an on-road price lookup, keyed by state, district and vehicle ids sent as
 * strings under state_id, district_id and vehicle_id. It is filled through setters, and any id
 * left unset stays null.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanOnRoadPriceRequest {

    @Expose
    @SerializedName("state_id")
    private String stateId;

    @Expose
    @SerializedName("district_id")
    private String districtId;

    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId;

    public String getDistrictId() {
        return districtId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
