/*
 * Payment request carrying an upload id, a collected amount, a mobile number and an email.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class HLpaymentRequest {

    @SerializedName("xluploadid")
    public String xluploadid;
    @SerializedName("collectedamount")
    public String collectedamount;
    /**
     * Keys in this class are run together in lower case, such as mobilenumber, unlike the
     * mobile_number key used by the other HL requests.
     */
    @SerializedName("mobilenumber")
    public String mobileNumber;
    @SerializedName("email")
    public String email;

    public HLpaymentRequest(String xluploadid, String collectedamount, String mobileNumber, String email) {
        this.xluploadid = xluploadid;
        this.collectedamount = collectedamount;
        this.mobileNumber = mobileNumber;
        this.email = email;
    }
}
