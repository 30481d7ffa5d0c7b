/*
 * Holds a status, an int code and a nested PayInfo. The outer fields use their own names as JSON
 * keys, while PayInfo's fields are renamed through @SerializedName.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class UpdateMGBCPaymentResponse {
    public String status;
    public int code;
    public PayInfo payinfo;

    /**
     * Static nested, so it can be built without an outer instance, as the Parcelable wrapper's
     * read does with new.
     */
    public static class PayInfo {
        @SerializedName("tokenid") public String tokenId;
        @SerializedName("merchanttxnid") public int merchantTransactionId;
        @SerializedName("schemenumber") public String schemeNumber;
        @SerializedName("paytxnid") public int payTransactionid;
    }
}
