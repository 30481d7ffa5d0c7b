/*
 * Carries the loan number, customer code and mobile number for a quick-pay OTP request.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayOtpRequest {

    @SerializedName("loan_number") public String loanNumber;
    /**
     * The constructor never sets this field, so it stays null unless a caller assigns it after
     * construction.
     */
    @SerializedName("Is_Otp_Req") public String isOtpReq;
    @SerializedName("customer_code") public String customerCode;
    @SerializedName("mobile_no") public String mobileNumber;

    public PLQuickPayOtpRequest(String loanNumber, String customerCode, String mobileNumber) {
        this.loanNumber = loanNumber;
        this.customerCode = customerCode;
        this.mobileNumber = mobileNumber;
    }
}
