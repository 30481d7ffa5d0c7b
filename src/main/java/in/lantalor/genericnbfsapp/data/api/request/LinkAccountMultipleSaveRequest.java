/*
 * Saves an account link after OTP confirmation, carrying the parent customer id, the customer id
 * to link and the OTP.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkAccountMultipleSaveRequest {
    @Expose
    @SerializedName("otp")
    public String otp;
    @Expose
    @SerializedName("parent_customerid")
    public String parentCustomerId;
    @Expose
    @SerializedName("customerid_link")
    public int customerIdLink;

    /**
     * Arguments come in the order parent id, linked id, otp; the linked customer id is an int
     * while the parent id is a string.
     */
    public LinkAccountMultipleSaveRequest(String parentCustomerId,
                                          int customerIdLink, String otp) {

        this.parentCustomerId = parentCustomerId;
        this.customerIdLink = customerIdLink;
        this.otp = otp;
    }
}
