/*
 * Renewal details query by loan advance id and scheme id, both set directly by callers.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class IPLRenewalDetailsRequest {
    @SerializedName("loan_advanceid")
    public String loanAdavanceId;

    @SerializedName("scheme_id")
    public String schemeId;
}
