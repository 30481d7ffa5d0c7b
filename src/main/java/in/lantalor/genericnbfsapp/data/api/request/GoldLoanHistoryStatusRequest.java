/*
 * Status lookup body holding one lead id, which is sent under the crm_lead_id key.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldLoanHistoryStatusRequest {
    @Expose
    @SerializedName("crm_lead_id")
    public String crmLeadId;

    public GoldLoanHistoryStatusRequest(String crmLeadId) {
        this.crmLeadId = crmLeadId;
    }
}
