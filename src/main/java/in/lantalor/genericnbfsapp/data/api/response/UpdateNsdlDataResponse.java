/*
 * Gson maps three status keys onto int fields. isEsigned is an int, not a boolean, so it carries a
 * numeric flag.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class UpdateNsdlDataResponse {
    @SerializedName("billdesk_verification_status")  public int billdeskVerificationStatus;
    @SerializedName("add_bank_status")  public int addBankStatus;
    @SerializedName("is_esigned")  public int isEsigned;


}
