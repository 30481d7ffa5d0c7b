/*
 * Wraps a single customer id, set through FromCustomerId, for a product link request.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class LinkProductRequest {

    public String customerId;

    public static LinkProductRequest FromCustomerId(String customerId)
    {
        LinkProductRequest request = new LinkProductRequest();
        request.customerId = customerId;
        return request;
    }

}
