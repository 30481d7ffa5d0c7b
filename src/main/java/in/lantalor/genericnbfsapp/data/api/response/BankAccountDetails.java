/*
 * One bank account entry as Gson reads it from JSON. Every value, the flags included, is kept as a
 * String, unlike the int flags in AddCustomerBankAccountResponse. Each field takes its key from
 * @SerializedName, except r, which binds by its own name.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {
    @SerializedName("cust_bank_det_id")
    public String custBankDetId;
    @SerializedName("account_number")
    public String accountNumber;
    @SerializedName("is_active")
    public String isActive;
    @SerializedName("is_esigned")
    public String isEsigned;
    @SerializedName("ifsc_code")
    public String ifscCode;
    @SerializedName("bank_branch_name")
    public String bankBranchName;
    /**
     * This key is separate from bank_branch_name, so the two fields are filled independently and
     * either can be null.
     */
    @SerializedName("bank_br_name")
    public String bankBrName;
    @SerializedName("parent_bank_name")
    public String parentBankName;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("is_created_thru")
    public String isCreatedThru;
    @SerializedName("passbook_doc_path")
    public String passbookDocPath;
    @SerializedName("cheque_doc_path")
    public String chequeDocPath;
    /**
     * JSON binding follows the annotation, not the field spelling, so renaming the field does not
     * change which key fills it.
     */
    @SerializedName("doc_path")
    public String docPpath;
    @SerializedName("name_in_aadhaar")
    public String nameInAadhaar;
    @SerializedName("billdesk_verification_status")
    public String billdeskVerificationStatus;
    @SerializedName("billdesk_validation_id")
    public String billdeskValidationId;
    /**
     * This is the one key here written in camelCase, so it must match the JSON exactly as shown.
     */
    @SerializedName("billdeskCustName")
    public String billdeskCustName;
    public String r;
}
