/*
 * Lists linked accounts for one customer id, sent under the key customerid, which has no
 * underscore.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkedAccountListRequest {
    @SerializedName("customerid")
    @Expose
    public String customerId;

    public LinkedAccountListRequest(String customerId) {
        this.customerId = customerId;
    }
}
