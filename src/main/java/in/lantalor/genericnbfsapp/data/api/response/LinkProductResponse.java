/*
 * Fields keep the JSON key names, so Gson maps link_time and customer_id directly.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class LinkProductResponse {
    public String link_time;
    public String customer_id;
}
