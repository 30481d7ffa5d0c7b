/*
 * Carries bank account, customer, Aadhaar-name and e-sign details along with an xml string, all as
 * strings.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateNsdlDataRequest {

    @SerializedName("account_number") public String accountNumber;
    @SerializedName("customer_name") public String customerName;
    @SerializedName("customerid") public String customerId;
    /**
     * Defaults to "0" when the caller sets no bank-detail id, while the other fields default to
     * null.
     */
    @SerializedName("cust_bank_det_id") public String custBankDetId = "0";
    @SerializedName("ifsc") public String ifsc;
    @SerializedName("nsdl_log_id") public String nsdlLogId;
    @SerializedName("is_update") public String isUpdate;
    @SerializedName("name_in_aadhaar") public String nameInAadhaar;
    @SerializedName("is_esign_enabled") public String isEsignEnabled;
    @SerializedName("is_esigned") public String isEsigned;
    @SerializedName("xml") public String xml;
}
