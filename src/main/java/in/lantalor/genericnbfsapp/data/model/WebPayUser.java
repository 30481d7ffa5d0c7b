/*
 * Plain data holder whose public fields Gson fills from the JSON keys named in each
 * @SerializedName. Note that mobile comes from the key mobile2.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

public class WebPayUser {

    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("kyc_status")
    public String kycStatus;
    @SerializedName("mobile2")
    public String mobile;
    @SerializedName("cust_code")
    public String customerCode;
    @SerializedName("middle_name")
    public String middleName;
    @SerializedName("muthoot_id")
    public String muthootId;
    @SerializedName("email")
    public String email;
}
