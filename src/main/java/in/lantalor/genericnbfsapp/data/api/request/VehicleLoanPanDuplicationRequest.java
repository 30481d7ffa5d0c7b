/*
 * Request body that holds one PAN number under the key "pan_number"; the value is fixed at
 * construction, since the class has no setter.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanPanDuplicationRequest {

    @SerializedName("pan_number")
    @Expose
    private String panNumber;

    public VehicleLoanPanDuplicationRequest(String panNumber){
        this.panNumber = panNumber;
    }

}
