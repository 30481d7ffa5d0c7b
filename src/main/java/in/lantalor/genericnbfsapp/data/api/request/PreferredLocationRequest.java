/*
 * Pairs a uuid with a branch id through the static factory.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class PreferredLocationRequest {
    public String uuid;
    /**
     * Integer rather than int, so a null branch id is allowed and kept.
     */
    public Integer branch_id;

    public static PreferredLocationRequest GetPreferedLocationRequest(String uuid,Integer b_id) {
        PreferredLocationRequest request = new PreferredLocationRequest();
        request.uuid = uuid;
        request.branch_id = b_id;
        return request;
    }
}
