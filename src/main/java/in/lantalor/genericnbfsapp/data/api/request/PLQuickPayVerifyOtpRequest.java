/*
 * Pairs a mobile number, sent as mobile_no, with the OTP to verify.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayVerifyOtpRequest {

    @SerializedName("mobile_no") public String mobileNumber;
    public String otp;
}
