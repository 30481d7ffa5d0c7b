/*
 * Holds one manufacturer entry that Gson parses from JSON: a display name and a numeric id, each
 * reached through a plain getter and setter pair with no checks.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanManufacturerResponse {
    @SerializedName("manufacture_name")
    @Expose
    private String manufactureName;
    /**
     * Boxed Integer, so a response without vehicle_manufacture_id leaves it null, and unboxing it
     * into an int would then throw a NullPointerException.
     */
    @SerializedName("vehicle_manufacture_id")
    @Expose
    private Integer vehicleManufactureId;

    /**
     * @return The manufactureName
     */
    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * @param manufactureName The manufacture_name
     */
    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    /**
     * @return The vehicleManufactureId
     */
    public Integer getVehicleManufactureId() {
        return vehicleManufactureId;
    }

    /**
     * @param vehicleManufactureId The vehicle_manufacture_id
     */
    public void setVehicleManufactureId(Integer vehicleManufactureId) {
        this.vehicleManufactureId = vehicleManufactureId;
    }

}
