/*
 * Fetches cities for one state; the private stateId is set only through the constructor and sent
 * as state_id.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLoanCityRequest {

    @SerializedName("state_id")
    @Expose
    private String stateId;

    public HomeLoanCityRequest(String stateId) {
        this.stateId = stateId;
    }
}
