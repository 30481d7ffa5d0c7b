/*
 * JSON body holding the vendor_url link, filled by Gson.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class InsuranceUrlResponse {

    @SerializedName("vendor_url")
    public String vendorUrl;
}
