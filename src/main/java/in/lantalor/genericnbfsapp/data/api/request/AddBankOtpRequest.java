/*
 * Request body for a bank account with an OTP. Gson's SerializedName gives the JSON keys
 * customerid, account_number and mobile_number.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class AddBankOtpRequest {
    @SerializedName("customerid")
    public String customerId;
    public String uuid;

    @SerializedName("account_number")
    public String accountNumber;
    public String ifsc;
    @SerializedName("mobile_number")
    public String mobileNumber;

    public String otp;
}
