/*
 * Holds renewal details parsed by Gson, each public String bound to its JSON key; dates and
 * amounts stay as text, so callers parse them before arithmetic.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class IPLRenewalDetailsResponse {

    @SerializedName("loan_date")
    public String loanDate;

    /**
     * Bound to interest_paid_upto despite its field name; it holds that key's value.
     */
    @SerializedName("interest_paid_upto")
    public String receivedDate;

    @SerializedName("schemeid")
    public String schemeId;

    @SerializedName("renewal_scheme")
    public String renewalScheme;

    @SerializedName("payable_interest")
    public String payableInterest;

    @SerializedName("payable_charges")
    public String payableCharges;

    @SerializedName("payable_amount")
    public String payableAmount;

}
