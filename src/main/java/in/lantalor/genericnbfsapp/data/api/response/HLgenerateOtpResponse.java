package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

/** The answer to a home-loan quick-pay OTP request: whether the OTP was sent, and to which number. */
public class HLgenerateOtpResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("mobile_number")
    public String mobileNumber;
}
