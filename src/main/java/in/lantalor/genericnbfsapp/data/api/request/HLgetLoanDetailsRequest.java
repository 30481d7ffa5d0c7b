/*
 * Loan details lookup by mobile number and loan number, using the same JSON keys as
 * HLgenerateOtpRequest.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLgetLoanDetailsRequest {

    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("loan_number")
    public String loanNumber;

    public HLgetLoanDetailsRequest(String mobileNumber, String loanNumber) {
        this.mobileNumber = mobileNumber;
        this.loanNumber = loanNumber;
    }
}
