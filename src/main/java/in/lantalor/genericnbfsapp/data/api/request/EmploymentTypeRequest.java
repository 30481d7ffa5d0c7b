/*
 * Carries a project id, agency id and category id, which Gson writes under the snake_case keys set
 * by @SerializedName.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmploymentTypeRequest {

    @SerializedName("project_id")
    @Expose
    public String projectId;

    @SerializedName("agency_id")
    @Expose
    public String agencyId;

    @SerializedName("category_id")
    @Expose
    public String categoryId;

    /**
     * The ids are stored as given, with no null check; under Gson's default settings a null id is
     * left out of the JSON.
     */
    public EmploymentTypeRequest(String projectId, String agencyId, String categoryId) {
        this.projectId = projectId;
        this.agencyId = agencyId;
        this.categoryId = categoryId;
    }
}
