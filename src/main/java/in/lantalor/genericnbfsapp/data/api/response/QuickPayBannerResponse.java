/*
 * Gson maps the image_url JSON key onto quickPayImage.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class QuickPayBannerResponse {

    @SerializedName("image_url")
    public String quickPayImage;
}
