/*
 * Part of the backend stand-in (see StubServer): the order a payment gateway's stand-in is opened with, as a
 * lender's server gets it from the gateway for a transaction it opened. Both generations' routes answer with it.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class GatewayOrders {
    private GatewayOrders() {
    }

    /** Razorpay's order of a transaction ("order_" and the reference) and the merchant key its checkout opens with. */
    static void razorpay(JsonObject answer, String reference) {
        answer.addProperty("razorpay_orderid", "order_" + reference);
        answer.addProperty("razorpay_keyid", "rzp_nbfs_key");
    }

    /**
     * Paytm's order: the customer, and the signature of the order id and amount (the older SDK's checksum, the
     * All-in-One SDK's transaction token).
     */
    static void paytm(JsonObject answer, String customer, String orderId, String amount) {
        String signature = Integer.toHexString((orderId + amount).hashCode());
        answer.addProperty("paytm_cust_id", customer);
        answer.addProperty("paytm_checksum", signature);
        answer.addProperty("paytm_token", signature);
    }
}
