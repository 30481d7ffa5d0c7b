/*
 * Gson maps each JSON key named in @SerializedName onto the public field below it. The JSON keys,
 * not the Java names, are what must match the incoming payload.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayLoanDetailsResponse {

    /**
     * loanNumber and emiAmount are int, while the amount fields are double. Gson rejects a
     * fractional JSON number for an int field, so a decimal value in either key fails parsing.
     */
    @SerializedName("loan_number")
    public int loanNumber;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("loan_amount")
    public double loanAmount;
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("cust_code")
    public String customerCode;
    @SerializedName("unit_code")
    public String unitCode;
    @SerializedName("emi_amount")
    public int emiAmount;
    @SerializedName("abbreviation")
    public String abbreviation;
    @SerializedName("cust_name")
    public String customerName;
    @SerializedName("principal_outs")
    public double principalOutstanding;
    @SerializedName("interest_due")
    public double interestDue;
    /**
     * pendingInstalments is a double, so it keeps any fractional part the JSON sends.
     */
    @SerializedName("pending_instalments")
    public double pendingInstalments;
    @SerializedName("adv_amount_received")
    public double advAmountReceived;
    @SerializedName("charge_amount")
    public double chargeAmount;
    @SerializedName("product_short_name")
    public String productShortName;
    @SerializedName("principal_due")
    public double principalDue;
    @SerializedName("email")
    public String email;
}
