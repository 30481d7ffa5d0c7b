/*
 * A code and a description with a numeric id. agencyMasterId is an Integer, so it is null rather
 * than 0 when the key is absent.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmploymentTypeResponse {
    @SerializedName("agency_master_id")
    @Expose
    public Integer agencyMasterId;
    @SerializedName("category_code")
    @Expose
    public String categoryCode;
    @SerializedName("description")
    @Expose
    public String description;
}
