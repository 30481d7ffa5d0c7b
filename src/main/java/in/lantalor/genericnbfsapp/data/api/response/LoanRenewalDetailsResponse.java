/*
 * Gson fills six int amounts for a loan renewal from snake_case keys; being ints they hold whole
 * numbers only, and a key the response omits leaves its field at 0.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanRenewalDetailsResponse {

    @Expose
    @SerializedName("newloan_charges")
    public int newLoanCharges;

    @Expose
    @SerializedName("payable_principle")
    public int payablePrinciple;

    @Expose
    @SerializedName("loan_interest")
    public int loanInterest;

    @Expose
    @SerializedName("newloanamount")
    public int newLoanAmount;

    @Expose
    @SerializedName("loan_charges")
    public int loanCharges;

    @Expose
    @SerializedName("payable_amount")
    public int payableAmount;
}
