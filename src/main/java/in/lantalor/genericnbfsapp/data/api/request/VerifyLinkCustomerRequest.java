/*
 * Request body for confirming a customer link with an OTP; the static factory copies its four
 * arguments into public fields.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class VerifyLinkCustomerRequest {

    public String uuid;
    public String otp;
    public String muthoot_id;
    public String customer_id;

    /**
     * The argument order puts customerId before the other id, the reverse of the field order, so
     * callers must mind positions.
     */
    public static VerifyLinkCustomerRequest GetVerifyLinkCustomerRequest(String uuid, String otp, String customerId, String muthootId) {
        VerifyLinkCustomerRequest verifyLinkCustomerRequest = new VerifyLinkCustomerRequest();
        verifyLinkCustomerRequest.uuid = uuid;
        verifyLinkCustomerRequest.otp = otp;
        verifyLinkCustomerRequest.muthoot_id = muthootId;
        verifyLinkCustomerRequest.customer_id = customerId;
        return verifyLinkCustomerRequest;
    }

}
