/*
 * Renewal details query by loan advance id, held as a long, plus a product type id and a scheme
 * id, all set through the constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class LoanRenewalDetailsRequest {
        @SerializedName("loan_advance_id")
        public long loanAdvanceId;

    @SerializedName("prod_type_id")
    public String prodTypeId;

    @SerializedName("scheme_id")
    public String schemeId;

    public LoanRenewalDetailsRequest(long loanAdvanceId, String prodTypeId, String schemeId){
        this.loanAdvanceId = loanAdvanceId;
        this.prodTypeId = prodTypeId;
        this.schemeId = schemeId;
    }
}
