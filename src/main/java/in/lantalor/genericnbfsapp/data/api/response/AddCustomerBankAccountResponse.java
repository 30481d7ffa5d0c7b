/*
 * Gson binds snake_case JSON keys to camelCase fields through @SerializedName, while status and
 * xml bind by their own names. The active, e-sign and verification flags arrive as ints, but the
 * two enabled flags arrive as strings, so compare each in its own type.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class AddCustomerBankAccountResponse {
    @SerializedName("is_active")
    public int isActive;
    @SerializedName("is_esigned")
    public int isEsigned;
    @SerializedName("cust_bank_det_id")
    public String custBankDetId;
    @SerializedName("billdesk_verification_status")
    public int billdeskVerificationStatus;
    @SerializedName("is_esign_enabled")
    public String isEsignEnabled;
    @SerializedName("is_pennydrop_enabled")
    public String isPennydropEnabled;
    @SerializedName("nsdl_log_id")
    public String nsdlLogId;
    public String status;
    public String xml;
}
