/*
 * Serves two steps of a PAN update. One constructor fills the mobile number for sending an OTP,
 * and the other fills the PAN and the OTP for verification.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PanUpdateOtpRequest {

    public String uuid;
    @SerializedName("customer_id") public String customerId;
    @SerializedName("mobile_number") public String mobileNumber;
    @SerializedName("pan_number") public String panNumber;
    public String otp;

    public PanUpdateOtpRequest(String uuid, String customerId, String mobileNumber) {
        this.uuid = uuid;
        this.customerId = customerId;
        this.mobileNumber = mobileNumber;
    }

    /**
     * This form leaves mobileNumber null, just as the three-argument form leaves panNumber and otp
     * null.
     */
    public PanUpdateOtpRequest(String uuid, String customerId, String panNumber, String otp) {
        this.uuid = uuid;
        this.customerId = customerId;
        this.panNumber = panNumber;
        this.otp = otp;
    }
}
