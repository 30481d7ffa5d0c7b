/*
 * Holds a quick-pay payment record, with amounts, dates and statuses all kept as strings. Gson
 * writes each camelCase field under the snake_case key given by its SerializedName.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayInitiateRequest {

    @SerializedName("customer_id") public String customerId;
    @SerializedName("recon_status") public String reconStatus;
    @SerializedName("transaction_amount") public String transactionAmount;
    @SerializedName("status") public String status;
    @SerializedName("transaction_type") public String transactionType;
    @SerializedName("transaction_date") public String transactionDate;
    @SerializedName("gateway_refno") public String gatewayRefno;
    @SerializedName("gateway_type") public String gatewayType;
    @SerializedName("pg_status") public String pgStatus;
    @SerializedName("loan_id") public String loanId;
    /**
     * Key is orgunit_id in lowercase, while PLQuickPayLoanDetailsRequest uses orgUnit_id, so keep
     * each key exactly as written.
     */
    @SerializedName("orgunit_id") public String orgUnitId;
}
