/*
 * Gson fills the mobile number and a boolean OTP status from the keys in @SerializedName.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayOtpResponse {

    @SerializedName("mobile")
    public String mobileNumber;
    @SerializedName("otp_status")
    public boolean otpStatus;
}
