/*
 * Request body whose constructor sets the flag sent as is_non_active_required. customerId stays
 * null until assigned after construction.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class CustomerBankAccountDetailRequest {
    @SerializedName("is_non_active_required")
    public String isNonActiveRequired;

    @SerializedName("customerid")
    public String customerId;

    public CustomerBankAccountDetailRequest(String isNonActiveRequired) {
        this.isNonActiveRequired = isNonActiveRequired;
    }
}
