/*
 * Holds a response's vendor_url in a public field used by Gson and by parceling.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ZipUrlResponse {
    @SerializedName("vendor_url")
    public String vendorUrl;
}
