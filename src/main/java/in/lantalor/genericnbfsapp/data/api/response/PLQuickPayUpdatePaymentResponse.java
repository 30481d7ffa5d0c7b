/*
 * Holds one public status string, with no behaviour of its own.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class PLQuickPayUpdatePaymentResponse {

    public String status;
}
