/*
 * Gson maps the customerid_link JSON number into customeIdLink; a missing key leaves 0.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkAccountOtpResponse {

    @SerializedName("customerid_link")
    @Expose
    public int customeIdLink;
}
