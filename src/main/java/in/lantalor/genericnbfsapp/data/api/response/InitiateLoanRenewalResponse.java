/*
 * Holds the reply to starting a loan renewal; Gson matches JSON keys to the field names as
 * written.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import in.lantalor.genericnbfsapp.data.model.GatewayCharges;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;

public class InitiateLoanRenewalResponse {

    public boolean status;
    public String transaction_id;
    public GatewayCharges gateway_charges;

    /**
     * Builds a new PayingLoan holding only the transaction id and the same GatewayCharges
     * reference; status is not copied.
     */
    public PayingLoan getPayingLoanFromInitiateLoanRenewalResponse(){
        PayingLoan payingLoan = new PayingLoan();
        payingLoan.transactionID = transaction_id;
        payingLoan.gatewayCharges = gateway_charges;
        return payingLoan;
    }

}
