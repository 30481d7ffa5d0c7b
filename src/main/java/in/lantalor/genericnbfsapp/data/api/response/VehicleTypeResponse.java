/*
 * Holds one vehicle classification entry from JSON, pairing its label with its numeric id through
 * plain getters and setters that Gson fills by field annotation.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleTypeResponse {
    @SerializedName("classification")
    @Expose
    private String classification;
    /**
     * Boxed Integer: when the key is absent or null in the JSON, it stays null and must be checked
     * before unboxing into an int.
     */
    @SerializedName("vehicle_classification_id")
    @Expose
    private Integer vehicleClassificationId;

    /**
     * @return The classification
     */
    public String getClassification() {
        return classification;
    }

    /**
     * @param classification The classification
     */
    public void setClassification(String classification) {
        this.classification = classification;
    }

    /**
     * @return The vehicleClassificationId
     */
    public Integer getVehicleClassificationId() {
        return vehicleClassificationId;
    }

    /**
     * @param vehicleClassificationId The vehicle_classification_id
     */
    public void setVehicleClassificationId(Integer vehicleClassificationId) {
        this.vehicleClassificationId = vehicleClassificationId;
    }

}
