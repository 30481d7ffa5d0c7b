/*
 * Holds a transaction id and gateway details that Gson fills from the keys txn_id and
 * gateway_details.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MGBCInitiatePaymentDetailsResponse {
    @SerializedName("txn_id")
    @Expose
    public int txnId;

    @SerializedName("gateway_details")
    @Expose
    public GatewayDetails gatewayDetails;
}
