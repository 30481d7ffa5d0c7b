package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The CRM's customers registered with a mobile number; overwrite replaces an open lead. */
public class CustomerSearchRequest {
    @Expose
    @SerializedName("mobile_number")
    public String mobileNumber;

    @Expose
    @SerializedName("overwrite")
    public boolean overwrite;

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
