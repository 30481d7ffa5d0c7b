/*
 * Request body describing a customer bank account. Gson SerializedName annotations map each
 * camelCase field to its JSON key.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class AddCustomerBankAccountRequest {
    @SerializedName("cust_bank_det_id")
    public String custBankDetId = "0";

    @SerializedName("customerid")
    public String customerId;

    @SerializedName("customer_name")
    public String customerName;

    @SerializedName("account_number")
    public String accountNumber;

    public String ifsc;

    @SerializedName("bank_id")
    public String bankId;

    @SerializedName("mobile_number")
    public String mobileNumber;

    public String uuid;

    @SerializedName("cheque_image")
    public String chequeImage;

    @SerializedName("passbook_image")
    public String passbookImage;

    @SerializedName("branch_name")
    public String branchName;

    @SerializedName("is_esigned")
    public String isEsigned;
}
