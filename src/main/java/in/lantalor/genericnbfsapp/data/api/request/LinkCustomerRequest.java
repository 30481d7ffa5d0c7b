/*
 * Builds customer-link bodies through two static factories rather than a constructor; any field a
 * factory does not set stays null.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class LinkCustomerRequest {

    public String muthoot_id;
    public String mobile_number;
    public String uuid;
    /**
     * Sets all three fields; the arguments put the mobile number before muthoot_id, the reverse of
     * the field order.
     */
    public static LinkCustomerRequest GetLinkCustomerRequest(String mobile_number, String muthoot_id, String uuid) {
        LinkCustomerRequest linkCustomerRequest=new LinkCustomerRequest();
        linkCustomerRequest.mobile_number=mobile_number;
        linkCustomerRequest.muthoot_id=muthoot_id;
        linkCustomerRequest.uuid=uuid;
        return linkCustomerRequest;
    }

    /**
     * Mobile-only variant in which muthoot_id stays null, so under Gson's defaults that key is
     * left out of the JSON.
     */
    public static LinkCustomerRequest GetLinkCustomerWithMobileRequest(String mobile_number, String uuid) {
        LinkCustomerRequest linkCustomerRequest=new LinkCustomerRequest();
        linkCustomerRequest.mobile_number=mobile_number;
        linkCustomerRequest.uuid=uuid;
        return linkCustomerRequest;
    }
}
