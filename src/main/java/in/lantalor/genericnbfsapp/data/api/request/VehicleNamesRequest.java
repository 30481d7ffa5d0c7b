/*
 * Request body that narrows a vehicle-name lookup by classification id and manufacturer id, sent
 * under vehicle_classification_id and vehicle_manufacture_id. Both are set through setters after
 * construction, and an unset id stays null.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleNamesRequest {

    @Expose
    @SerializedName("vehicle_classification_id")
    private String vehicleClassificationId;

    @Expose
    @SerializedName("vehicle_manufacture_id")
    private String vehicleManufactureId;


    public String getVehicleClassificationId() {
        return vehicleClassificationId;
    }

    public String getVehicleManufactureId() {
        return vehicleManufactureId;
    }

    public void setVehicleClassificationId(String vehicleClassificationId) {
        this.vehicleClassificationId = vehicleClassificationId;
    }

    public void setVehicleManufactureId(String vehicleManufactureId) {
        this.vehicleManufactureId = vehicleManufactureId;
    }
}
