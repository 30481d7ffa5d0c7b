/*
 * Describes a payment update. Its private fields are reached through getters and setters and
 * serialized under their SerializedName keys; only tokenId is also public.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMGBCPaymentRequest {

    /**
     * A String, so no numeric check happens here and the amount serializes as a JSON string.
     */
    @Expose
    @SerializedName("amount_paid")
    private String amountPaid;
    @Expose
    @SerializedName("emailid")
    private String emailid;
    @Expose
    @SerializedName("gateway_response")
    private String gatewayResponse;
    @Expose
    @SerializedName("loan_account_number")
    private String loanAccountNumber;
    /**
     * Integer rather than int, so the pay mode stays null when it is never set.
     */
    @Expose
    @SerializedName("loan_pay_mode")
    private Integer loanPayMode;
    /**
     * Key merchanttxnid is separate from txn_id below, so the class holds both identifiers
     * independently.
     */
    @Expose
    @SerializedName("merchanttxnid")
    private String merchanttxnid;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("pg_type")
    private String pgType;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    /**
     * Public, unlike the other fields, so it can be set directly or through setTokenId.
     */
    @Expose
    @SerializedName("tokenid")
    public String tokenId;

    /**
     * The getters return the stored values unchanged, or null if the matching setter was never
     * called.
     */
    public String getAmountPaid() {
        return amountPaid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getGatewayResponse() {
        return gatewayResponse;
    }

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public Integer getLoanPayMode() {
        return loanPayMode;
    }

    public String getMerchanttxnid() {
        return merchanttxnid;
    }

    public String getPgType() {
        return pgType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTxnId() {
        return txnId;
    }

    /**
     * The setters store any value, null included, without validation.
     */
    public void setAmountPaid(String value) {
        this.amountPaid = value;
    }

    public void setCustomerName(String value) {
        this.customerName = value;
    }

    public void setEmailid(String value) {
        this.emailid = value;
    }

    public void setGatewayResponse(String value) {
        this.gatewayResponse = value;
    }

    public void setLoanAccountNumber(String value) {
        this.loanAccountNumber = value;
    }

    public void setLoanPayMode(Integer value) {
        this.loanPayMode = value;
    }

    public void setMerchanttxnid(String value) {
        this.merchanttxnid = value;
    }

    public void setPgType(String value) {
        this.pgType = value;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public void setTokenId(String value) {
        this.tokenId = value;
    }

    public void setTxnId(String value) {
        this.txnId = value;
    }
}
