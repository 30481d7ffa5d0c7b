/*
 * Request body wrapping one number, sent under the JSON key pan_no. @Expose keeps it for Gson
 * instances that exclude unannotated fields.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPanNoVerificationRequest {
    @Expose
    @SerializedName("pan_no")
    public String panNumber;

    public CustomerPanNoVerificationRequest(String panNumber) {
        this.panNumber = panNumber;
    }

}
