/*
 * Asks for an OTP for a given mobile number and loan number, both stored as strings under
 * snake_case keys.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLgenerateOtpRequest {

    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("loan_number")
    public String loanNumber;

    public HLgenerateOtpRequest(String mobileNumber, String loanNumber) {
        this.mobileNumber = mobileNumber;
        this.loanNumber = loanNumber;
    }
}
