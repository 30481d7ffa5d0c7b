/*
 * Carries a pg_type value together with a customer id, a transaction id, a merchant transaction id
 * and the total amount paid, all strings set directly by callers.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MGBCUpdatePGTypeRequest {

    @SerializedName("customer_id")
    @Expose
    public String customerId;

    @SerializedName("txn_id")
    @Expose
    public String transactionId;

    @SerializedName("pg_type")
    @Expose
    public String pgType;

    @SerializedName("total_amount_paid")
    @Expose
    public String totalAmountPaid;

    /**
     * Uses the same merchanttxnid key as MGBCInitiatePaymentRequest.
     */
    @SerializedName("merchanttxnid")
    @Expose
    public String merchantTxnId;

}
