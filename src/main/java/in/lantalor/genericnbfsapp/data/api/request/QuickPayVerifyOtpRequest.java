/*
 * Sends the OTP and customer id together with the device latitude and longitude as strings.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class QuickPayVerifyOtpRequest {
    @SerializedName("otp") public String otp;
    @SerializedName("customerid") public String customerId;
    public String latitude;
    public String longitude;
}
