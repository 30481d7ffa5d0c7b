/*
 * Holds the payment-gateway type, transaction id, amount paid and customer id, all as strings with
 * keys renamed through SerializedName and no constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayPGTypeRequest {
    @SerializedName("pg_type") public String pgType;
    @SerializedName("txn_id") public String transactionId;
    @SerializedName("total_amount_paid") public String totalAmountPaid;
    @SerializedName("customer_id") public String customerId;
}
