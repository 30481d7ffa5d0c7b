/*
 * Gson model for loan details, binding loan_no, contact_no and mhil_loan_xl_upload_id to public
 * string fields with matching accessors. The public fields are also read and assigned directly by
 * HLloanDetailsResponse$$Parcelable, so renaming or retyping one needs the same change there.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HLloanDetailsResponse {
    @SerializedName("loan_no")
    @Expose
    public String loanNo;
    @SerializedName("contact_no")
    @Expose
    public String contactNumber;
    @SerializedName("mhil_loan_xl_upload_id")
    @Expose
    public String mhilLoanXlUploadId;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public String getMhilLoanXlUploadId() {
        return mhilLoanXlUploadId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public void setMhilLoanXlUploadId(String mhilLoanXlUploadId) {
        this.mhilLoanXlUploadId = mhilLoanXlUploadId;
    }
}
