/*
 * Holds customerid, read by Gson from the JSON key of that name.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class LinkCustomerResponse {
    public String customerid;
}
