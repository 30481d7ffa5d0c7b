/*
 * Gson model for a payment reply: a transaction id plus a nested GatewayDetails, bound to
 * mhil_txn_id and gateway_details.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HLpaymentResponse {

    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("mhil_txn_id")
    private int mhilTxnId;
    @SerializedName("gateway_details")
    private GatewayDetails gatewayDetails;

    public GatewayDetails getGatewayDetails() {
        return gatewayDetails;
    }

    public int getMhilTxnId() {
        return mhilTxnId;
    }

    public void setGatewayDetails(GatewayDetails gatewayDetails) {
        this.gatewayDetails = gatewayDetails;
    }

    public void setMhilTxnId(int mhilTxnId) {
        this.mhilTxnId = mhilTxnId;
    }
}
