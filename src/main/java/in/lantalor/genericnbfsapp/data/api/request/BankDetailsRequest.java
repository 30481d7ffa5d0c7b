/*
 * Request body with one field, sent under the JSON key customer_id.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class BankDetailsRequest {
    @SerializedName("customer_id")
    public String customerId;
}
