package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The home loan leads of a mobile number. */
public class HomeLoanHistoryRequest {
    @Expose
    @SerializedName("mobile_number")
    public String mobileNumber;

    public HomeLoanHistoryRequest(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
