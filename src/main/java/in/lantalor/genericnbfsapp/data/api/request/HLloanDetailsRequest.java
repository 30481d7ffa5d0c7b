/*
 * Loan lookup keyed by loan number, date of birth and EMI amount, all passed as strings, so their
 * format is left to the caller.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLloanDetailsRequest {

    @SerializedName("loan_number")
    public String loanNumber;
    @SerializedName("dob")
    public String dob;
    @SerializedName("emi_amount")
    public String emiAmount;

    public HLloanDetailsRequest(String loanNumber, String dob, String emiAmount) {
        this.loanNumber = loanNumber;
        this.dob = dob;
        this.emiAmount = emiAmount;
    }
}
