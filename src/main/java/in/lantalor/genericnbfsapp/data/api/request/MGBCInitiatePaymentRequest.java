/*
 * Payment initiation body holding loan due details (customer name, due amount, due date, due
 * instalments, late fee and total due), identifiers (loan account number, merchant transaction id,
 * phone number and token id) and response code, message, special message and scheme tenure. The
 * class has no constructor, so callers fill it through the setters. Each getter and setter reads
 * or writes its field directly, with no checks. The JSON keys are lower-case run-together names
 * such as merchanttxnid.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MGBCInitiatePaymentRequest {

    @SerializedName("customername")
    @Expose
    private String customername;
    /**
     * Amounts, dates and counts are held as strings; only totaldue is numeric.
     */
    @SerializedName("dueamount")
    @Expose
    private String dueamount;
    @SerializedName("duedate")
    @Expose
    private String duedate;
    @SerializedName("dueinstallments")
    @Expose
    private String dueinstallments;
    @SerializedName("latefee")
    @Expose
    private String latefee;
    @SerializedName("loanaccountnumber")
    @Expose
    private String loanaccountnumber;
    /**
     * Pay mode is a String here, while MGBCGetLoanDetailsRequest sends it as an int.
     */
    @SerializedName("loanpaymode")
    @Expose
    private String loanpaymode;
    @SerializedName("merchanttxnid")
    @Expose
    private String merchanttxnid;
    @SerializedName("phonenumber")
    @Expose
    private String phonenumber;
    @SerializedName("responsecode")
    @Expose
    private String responsecode;
    @SerializedName("responsemsg")
    @Expose
    private String responsemsg;
    /**
     * The only public field, which also has a getter and setter, so it can be set either way.
     */
    @SerializedName("tokenid")
    @Expose
    public String tokenId;
    @SerializedName("schemetenure")
    @Expose
    private String schemetenure;
    @SerializedName("specialmsg")
    @Expose
    private String specialmsg;
    /**
     * Boxed Integer, so an unset total due stays null rather than 0 and is left out under Gson
     * defaults.
     */
    @SerializedName("totaldue")
    @Expose
    private Integer totaldue;

    /**
     * The accessors that follow cover every field, and none of them validates or converts its
     * value.
     */
    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getDueamount() {
        return dueamount;
    }

    public void setDueamount(String dueamount) {
        this.dueamount = dueamount;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getDueinstallments() {
        return dueinstallments;
    }

    public void setDueinstallments(String dueinstallments) {
        this.dueinstallments = dueinstallments;
    }

    public String getLatefee() {
        return latefee;
    }

    public void setLatefee(String latefee) {
        this.latefee = latefee;
    }

    public String getLoanaccountnumber() {
        return loanaccountnumber;
    }

    public void setLoanaccountnumber(String loanaccountnumber) {
        this.loanaccountnumber = loanaccountnumber;
    }

    public String getLoanpaymode() {
        return loanpaymode;
    }

    public void setLoanpaymode(String loanpaymode) {
        this.loanpaymode = loanpaymode;
    }

    public String getMerchanttxnid() {
        return merchanttxnid;
    }

    public void setMerchanttxnid(String merchanttxnid) {
        this.merchanttxnid = merchanttxnid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public String getResponsemsg() {
        return responsemsg;
    }

    public void setResponsemsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getSchemetenure() {
        return schemetenure;
    }

    public void setSchemetenure(String schemetenure) {
        this.schemetenure = schemetenure;
    }

    public String getSpecialmsg() {
        return specialmsg;
    }

    public void setSpecialmsg(String specialmsg) {
        this.specialmsg = specialmsg;
    }

    /**
     * Returns null when setTotaldue was never called, and unboxing that null into an int throws.
     */
    public Integer getTotaldue() {
        return totaldue;
    }

    public void setTotaldue(Integer totaldue) {
        this.totaldue = totaldue;
    }

}
