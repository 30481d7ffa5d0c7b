/*
 * Gson binds cnt to count, which is left at 0 if the key is missing, and leadid to leadId.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class CommonPanNoVerificationResponse {
    @SerializedName("cnt")
    public int count;
    @SerializedName("leadid")
    public String leadId;
}
