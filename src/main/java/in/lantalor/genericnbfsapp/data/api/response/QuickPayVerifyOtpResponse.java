/*
 * Gson fills the single token string from the token JSON key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class QuickPayVerifyOtpResponse {

    @SerializedName("token")
    public String token;
}
