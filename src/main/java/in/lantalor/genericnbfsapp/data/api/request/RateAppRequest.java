/*
 * Packs a uuid, rating and comment through GetRateAppRequest. The rating is a string, so its
 * format is left to the caller.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class RateAppRequest {
    public String uuid;
    public String rating;
    public String comment;
    public static RateAppRequest GetRateAppRequest(String uuid, String rating, String comment) {
        RateAppRequest request = new RateAppRequest();
        request.uuid = uuid;
        request.rating = rating;
        request.comment = comment;
        return request;
    }
}
