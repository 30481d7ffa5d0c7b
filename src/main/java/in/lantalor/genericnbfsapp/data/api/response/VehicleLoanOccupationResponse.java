/*
 * Carries one occupation entry from a JSON response, which Gson maps onto two string fields with
 * plain accessors.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanOccupationResponse {
    /**
     * Typed as String, unlike the Integer ids in the other responses: Gson reads a JSON number
     * here as its text, so 12 arrives as "12" and must be parsed before any numeric use.
     */
    @SerializedName("occupation_id")
    @Expose
    private String occupationId;
    @SerializedName("occupation_name")
    @Expose
    private String occupationName;

    /**
     * @return The occupationId
     */
    public String getOccupationId() {
        return occupationId;
    }

    /**
     * @param occupationId The occupation_id
     */
    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    /**
     * @return The occupationName
     */
    public String getOccupationName() {
        return occupationName;
    }

    /**
     * @param occupationName The occupation_name
     */
    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

}
