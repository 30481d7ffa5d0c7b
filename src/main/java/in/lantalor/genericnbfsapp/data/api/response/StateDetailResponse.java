/*
 * Gson fills three fields from renamed JSON keys, and @Expose marks each for inclusion when Gson
 * is configured to require it.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateDetailResponse {


    @Expose
    @SerializedName("state_code")
    public String stateCode;
    /**
     * stateId is a boxed Double, so it stays null if the key is absent.
     */
    @Expose
    @SerializedName("stateid")
    public Double stateId;
    @Expose
    @SerializedName("state")
    public String stateName;


}
