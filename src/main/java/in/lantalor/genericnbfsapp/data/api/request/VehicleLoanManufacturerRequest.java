/*
 * Request body that carries a vehicle classification id under the JSON key
 * "vehicle_classification_id"; the id is set through the setter after construction and stays null
 * until then.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanManufacturerRequest {
    @SerializedName("vehicle_classification_id")
    @Expose
    private String vehicleClassificationId;

    public String getVehicleClassificationId() {
        return vehicleClassificationId;
    }

    public void setVehicleClassificationId(String vehicleClassificationId) {
        this.vehicleClassificationId = vehicleClassificationId;
    }
}
