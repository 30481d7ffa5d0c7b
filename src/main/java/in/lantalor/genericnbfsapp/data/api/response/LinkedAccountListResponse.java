/*
 * One linked-account entry read by Gson; each field carries @Expose, so it is still read when Gson
 * is built to skip fields without that mark. Numeric keys the response omits leave 0.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkedAccountListResponse {

    @SerializedName("linked_customerid")
    @Expose
    public int linkedCustomerId;

    @SerializedName("linked_cust_name")
    @Expose
    public String linkedCustName;

    @SerializedName("linked_cust_code")
    @Expose
    public String linkedCustCode;

    @SerializedName("cust_linked_id")
    @Expose
    public double custLinkedId;

    @SerializedName("created_on")
    @Expose
    public String createdOn;
}
