/*
 * Forgot-username body holding a mobile number, a uuid and an otp, each set directly by the caller
 * under the keys given by @SerializedName.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ForgotUserNameRequest {
    @SerializedName("mobile_number")
    public String mobile;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("otp")
    public String otp;
}
