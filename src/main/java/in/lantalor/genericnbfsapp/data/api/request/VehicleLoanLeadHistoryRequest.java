/*
 * Request body that holds one mobile number under the key "mobile_number"; the value is fixed at
 * construction, since the class has no setter.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanLeadHistoryRequest {

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    public VehicleLoanLeadHistoryRequest(String mobileNumber){
        this.mobileNumber = mobileNumber;
    }
}
