/*
 * Gson-mapped holder for one status value read from the JSON "status" key.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateApp {
    @SerializedName("status")
    @Expose
    public String status;
}
