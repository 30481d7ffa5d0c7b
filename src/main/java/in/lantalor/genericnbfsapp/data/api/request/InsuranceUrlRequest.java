/*
 * Requests an insurance URL for a customer and a vendor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class InsuranceUrlRequest {
    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("vendor_id")
    public int vendorId;

    @SerializedName("vendor_code")
    public int vendorCode;

    /**
     * The argument order is vendorId, customerId, vendorCode, which differs from the field order;
     * both vendor values are ints.
     */
    public InsuranceUrlRequest(int vendorId, String customerId, int vendorCode) {
        this.vendorId = vendorId;
        this.customerId = customerId;
        this.vendorCode = vendorCode;
    }
}
