/*
 * Gson model for one history entry: a string CRM lead id plus two integer ids, each bound to its
 * JSON key and exposed through plain getters and setters.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldLoanHistoryResponse {

    @SerializedName("crm_lead_id")
    @Expose
    private String crmLeadId;
    /**
     * These ids are boxed Integers, so an absent key leaves them null; unboxing them unchecked
     * would throw.
     */
    @SerializedName("crm_product_id")
    @Expose
    private Integer crmProductId;
    @SerializedName("onle_lead_id")
    @Expose
    private Integer onleLeadId;

    public String getCrmLeadId() {
        return crmLeadId;
    }

    public Integer getCrmProductId() {
        return crmProductId;
    }

    public Integer getOnleLeadId() {
        return onleLeadId;
    }

    public void setCrmLeadId(String crmLeadId) {
        this.crmLeadId = crmLeadId;
    }

    public void setCrmProductId(Integer crmProductId) {
        this.crmProductId = crmProductId;
    }

    public void setOnleLeadId(Integer onleLeadId) {
        this.onleLeadId = onleLeadId;
    }
}
