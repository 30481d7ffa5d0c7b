/*
 * Maps lead_desig_id, leads_designation and is_eligible from JSON; the Integer fields stay null
 * when a key is absent.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignationDetails {
    @Expose
    @SerializedName("lead_desig_id")
    public Integer leadDesigId;

    @Expose
    @SerializedName("leads_designation")
    public String leadsDesignation;

    @Expose
    @SerializedName("is_eligible")
    public Integer isEligible;
}
