/*
 * Holds one employer category entry parsed by Gson, with its agency master id, category code and
 * description bound to the JSON keys in @SerializedName; the getters and setters only read and
 * write those private fields, with no checks.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLoanEmployerCategoryResponse {

    /**
     * Boxed Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("agency_master_id")
    @Expose
    private Integer agencyMasterId;
    @SerializedName("category_code")
    @Expose
    private String categoryCode;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getAgencyMasterId() {
        return agencyMasterId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getDescription() {
        return description;
    }

    public void setAgencyMasterId(Integer agencyMasterId) {
        this.agencyMasterId = agencyMasterId;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
