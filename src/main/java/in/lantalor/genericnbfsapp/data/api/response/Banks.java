/*
 * One bank entry inside BankDetailsResponse. Gson binds each field from its snake_case key, and
 * Banks$$Parcelable copies all five fields in declaration order.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class Banks {
    @SerializedName("cust_bank_det_id")
    public String customerBankDetId;
    @SerializedName("bank_branch_name")
    public String bankBranchName;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("account_number")
    public String accountNumber;
    @SerializedName("ifsc_code")
    public String ifscCode;
}
