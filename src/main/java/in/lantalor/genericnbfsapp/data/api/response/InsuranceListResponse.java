/*
 * Holds one insurance vendor entry parsed by Gson; the int fields stay 0 when their keys are
 * absent.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class InsuranceListResponse {

    @SerializedName("vendor_id")
    public int vendorId;

    @SerializedName("vendor_name")
    public String vendorName;

    @SerializedName("vendor_code")
    public int vendorCode;
}
