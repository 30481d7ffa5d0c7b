/*
 * Requests an OTP for linking accounts, carrying a uuid, a customer id and the two ids muthoot_id
 * and muthoot_id_link.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkAccountOtpRequest {
    @Expose
    @SerializedName("uuid")
    public String uuid;

    @Expose
    @SerializedName("customer_id")
    public String customerId;

    @Expose
    @SerializedName("muthoot_id")
    public String muthootId;

    @Expose
    @SerializedName("muthoot_id_link")
    public String muthootIdLink;

    /**
     * All four values are strings stored as given, and the constructor's argument order matches
     * the field order.
     */
    public LinkAccountOtpRequest(String uuid, String customerId, String muthootId, String muthootIdLink) {
        this.uuid = uuid;
        this.customerId = customerId;
        this.muthootId = muthootId;
        this.muthootIdLink = muthootIdLink;
    }
}
