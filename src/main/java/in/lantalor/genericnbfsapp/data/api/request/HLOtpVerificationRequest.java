/*
 * Pairs a mobile number with an OTP for verification, under the keys mobile_number and otp.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLOtpVerificationRequest {

    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("otp")
    public String otp;

    public HLOtpVerificationRequest(String mobileNumber, String otp) {
        this.mobileNumber = mobileNumber;
        this.otp = otp;
    }
}
