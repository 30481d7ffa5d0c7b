/*
 * Describes one vehicle choice from a JSON response: its id and name, plus a minimum score
 * threshold and a risk category that come with it. Gson maps all of them from snake_case keys onto
 * boxed fields with plain accessors.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleNamesResponse {
    /**
     * Double rather than Integer, so a value sent as 650 or as 650.0 parses either way; check it
     * for null before comparing it with a score, since a missing key leaves it null.
     */
    @SerializedName("min_cibil_score_required")
    @Expose
    private Double minCibilScoreRequired;
    /**
     * Kept as the raw number the response sends; nothing here maps it to a name.
     */
    @SerializedName("risk_category")
    @Expose
    private Integer riskCategory;
    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;
    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;

    /**
     * @return The minCibilScoreRequired
     */
    public Double getMinCibilScoreRequired() {
        return minCibilScoreRequired;
    }

    /**
     * @param minCibilScoreRequired The min_cibil_score_required
     */
    public void setMinCibilScoreRequired(Double minCibilScoreRequired) {
        this.minCibilScoreRequired = minCibilScoreRequired;
    }

    /**
     * @return The riskCategory
     */
    public Integer getRiskCategory() {
        return riskCategory;
    }

    /**
     * @param riskCategory The risk_category
     */
    public void setRiskCategory(Integer riskCategory) {
        this.riskCategory = riskCategory;
    }

    /**
     * @return The vehicleId
     */
    public Integer getVehicleId() {
        return vehicleId;
    }

    /**
     * @param vehicleId The vehicle_id
     */
    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * @return The vehicleName
     */
    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * @param vehicleName The vehicle_name
     */
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

}
