/*
 * History list query that sends only the user's mobile number, under the mobile_number key.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryListRequest {
    @Expose
    @SerializedName("mobile_number")
    public String mobileNumber;

    public HistoryListRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
