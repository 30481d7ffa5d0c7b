/*
 * Holds a transaction id, a list of per-loan payment results and the gateway charges.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import in.lantalor.genericnbfsapp.data.model.GatewayCharges;

import java.util.List;

public class ValidatePaymentResponse {
    public String transaction_id;
    public List<PaymentResponse> payments;
    public GatewayCharges gateway_charges;

    /**
     * PaymentResponse is an inner, non-static class, so each instance is tied to an enclosing
     * ValidatePaymentResponse.
     */
    public class PaymentResponse {
        public int status;
        public String message;
        public long loan_advanceid;
        public boolean no_edit;
    }
}
