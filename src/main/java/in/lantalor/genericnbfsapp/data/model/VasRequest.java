/*
 * Collects request parameters as public fields: string ids and location, plus int offer, category,
 * page and coupon values.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasRequest {

    public String merchant_id;
    public String user_id;
    public String customer_id;
    public String city;
    public String state_code;
    public int offer_id;
    public int business_category_id;
    public int page_index;
    public int coupon;
}
