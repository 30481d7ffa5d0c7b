/*
 * Collects the loan, payer and gateway details reported after a quick-pay payment. There is no
 * constructor, so callers fill the public fields directly before sending.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayUpdatePaymentRequest {

    @SerializedName("branch_id") public String branchId;
    @SerializedName("customer_id") public String customerId;
    @SerializedName("full_loan_number") public String fullLoanNumber;
    @SerializedName("gateway_response") public String gatewayResponse;
    @SerializedName("loan_date") public String loanDate;
    /**
     * Unlike the String loan ids in the other quick-pay requests, loan_id is an int here, so
     * callers must convert it first.
     */
    @SerializedName("loan_id") public int loanId;
    @SerializedName("loan_number") public String loanNumber;
    /**
     * A double, so the amount serializes as a JSON number rather than as the string used in
     * PLQuickPayInitiateRequest.
     */
    @SerializedName("paying_amount") public double payingAmount;
    @SerializedName("payment_status") public String paymentStatus;
    /**
     * Gateway type is an int here but a String in PaymentDetailsRequest and
     * PLQuickPayPGTypeRequest.
     */
    @SerializedName("pg_type") public int pgType;
    @SerializedName("scheme") public String scheme;
    @SerializedName("transaction_id") public String transactionId;
    @SerializedName("transaction_type") public String transactionType;
    @SerializedName("user_email") public String userEmail;
    @SerializedName("user_first_name") public String userFirstName;
    @SerializedName("user_mobile") public String userMobile;
}
