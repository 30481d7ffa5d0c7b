/*
 * Gson fills userMobile and customerId from renamed keys. otp_status has no annotation, so its
 * field name serves as the key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class QuickPayOtpResponse {

    @SerializedName("user_mobile")
    public String userMobile;
    public boolean otp_status;
    @SerializedName("customerid")
    public String customerId;

}
