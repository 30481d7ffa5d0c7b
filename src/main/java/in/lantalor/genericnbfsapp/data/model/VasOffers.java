/*
 * Holds one merchant's offer listing: a list of Offers plus display, contact and count fields,
 * parsed from JSON by Gson.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VasOffers {
    public List<Offers> offers;
    public String address;
    public String merchant_display_name;
    /**
     * Gson matches the JSON key spelled in this annotation, not the field name.
     */
    @SerializedName("is_coupon_generation_requered")
    public int is_coupon_generation_required;
    public String merchant_id;
    public String logo_image;
    public String landmark;
    public int result_count;
    public String contact_number;

}
