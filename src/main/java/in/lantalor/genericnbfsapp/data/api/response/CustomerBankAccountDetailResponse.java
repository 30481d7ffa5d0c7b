/*
 * Wraps the account list together with the two enabled flags, which are strings.
 * bankAccountDetails stays null, not empty, when the JSON lacks the key.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerBankAccountDetailResponse {
    @SerializedName("is_esign_enabled")
    public String isEsignEnabled;
    @SerializedName("is_pennydrop_enabled")
    public String isPennydropEnabled;
    @SerializedName("bank_account_details")
    public List<BankAccountDetails> bankAccountDetails;
}
