/*
 * Reports a payment outcome to the server: the raw gateway response, the amount paid, the
 * transaction id, the mobile number and the loan number, all as strings.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLPaymentUpdateRequest {


    @SerializedName("gateway_response")
    public String gatewayResponse;
    @SerializedName("amount_paid")
    public String amountPaid;
    @SerializedName("txn_id")
    public String txnId;
    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("loan_number")
    public String loanNumber;
    @SerializedName("email")
    public String email;

    public HLPaymentUpdateRequest(String gatewayResponse, String amountPaid,
                                  String txnId, String mobileNumber, String loanNumber) {
        this.gatewayResponse = gatewayResponse;
        this.amountPaid = amountPaid;
        this.txnId = txnId;
        this.mobileNumber = mobileNumber;
        this.loanNumber = loanNumber;
        // Email is not a constructor argument, so it starts as an empty string; Gson writes that
        // as a key with an empty value, whereas a null would be dropped under its defaults.
        this.email = "";
    }
}
