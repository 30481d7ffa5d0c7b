/*
 * A single status string. @Expose only matters for a Gson instance built to require it.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonStatusResponse {
    @SerializedName("status")
    @Expose
    public String status;
}
