/*
 * Gson model for a repayment lookup: a loan number, customer name and contact number, several
 * boxed money amounts, a file order and an upload id, each bound to its snake_case JSON key. Boxed
 * Double and Integer types let an absent or null key stay null rather than becoming zero.
 * HLrepayGetLoanResponse$$Parcelable reaches these private fields by name strings, so renaming or
 * retyping any of them requires the matching change there.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class HLrepayGetLoanResponse {

    @SerializedName("loan_no")
    private String loanNo;
    /**
     * Null when the key is missing; the Parcelable wrapper records that case with a -1 flag, and
     * callers unboxing the value must check for null.
     */
    @SerializedName("emi_amount")
    private Double emiAmount;
    @SerializedName("penal_interest")
    private Double penalInterest;
    @SerializedName("overdue_emi_amount")
    private Double overdueEmiAmount;
    @SerializedName("cbc_gst_amount")
    private Double cbcGstAmount;
    @SerializedName("other_charges")
    private Double otherCharges;
    /**
     * Integer rather than Double, so the Parcelable wrapper writes it with writeInt; changing its
     * type means changing the wrapper's read and write too.
     */
    @SerializedName("file_order")
    private Integer fileOrder;
    @SerializedName("amount_to_be_collected")
    private Double amountToBeCollected;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("contact_no")
    private String contactNo;
    /**
     * An Integer here, and it is parcelled as an int behind a presence flag like the other
     * nullable numbers.
     */
    @SerializedName("mhil_loan_xl_upload_id")
    private Integer mhilLoanXlUploadId;

    public Double getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public Double getCbcGstAmount() {
        return cbcGstAmount;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public Integer getFileOrder() {
        return fileOrder;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public Integer getMhilLoanXlUploadId() {
        return mhilLoanXlUploadId;
    }

    public Double getOtherCharges() {
        return otherCharges;
    }

    public Double getOverdueEmiAmount() {
        return overdueEmiAmount;
    }

    public Double getPenalInterest() {
        return penalInterest;
    }

    public void setAmountToBeCollected(Double amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setCbcGstAmount(Double cbcGstAmount) {
        this.cbcGstAmount = cbcGstAmount;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmiAmount(Double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setFileOrder(Integer fileOrder) {
        this.fileOrder = fileOrder;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public void setMhilLoanXlUploadId(Integer mhilLoanXlUploadId) {
        this.mhilLoanXlUploadId = mhilLoanXlUploadId;
    }

    public void setOtherCharges(Double otherCharges) {
        this.otherCharges = otherCharges;
    }

    public void setOverdueEmiAmount(Double overdueEmiAmount) {
        this.overdueEmiAmount = overdueEmiAmount;
    }

    public void setPenalInterest(Double penalInterest) {
        this.penalInterest = penalInterest;
    }

}
