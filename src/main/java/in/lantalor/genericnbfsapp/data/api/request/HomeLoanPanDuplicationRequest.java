/*
 * Sends one PAN number under pan_number for a duplication check; the field is private and is set
 * only by the constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLoanPanDuplicationRequest {

    @SerializedName("pan_number")
    @Expose
    private String panNumber;

    public HomeLoanPanDuplicationRequest(String panNumber) {
        this.panNumber = panNumber;
    }
}
