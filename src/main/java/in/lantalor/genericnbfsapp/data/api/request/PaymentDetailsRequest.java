/*
 * Gathers customer, transaction and payer contact details for a payment. totalAmount goes out
 * under the key total_amount_paid, and callers set every field directly.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsRequest {

    @SerializedName("customer_id") public String customerId;
    public String uuid;
    @SerializedName("total_amount_paid") public String totalAmount;
    @SerializedName("pg_type") public String pgType;
    @SerializedName("transaction_id") public String transactionId;
    @SerializedName("username") public String username;
    @SerializedName("email") public String email;
    @SerializedName("mobile") public String mobile;
}
