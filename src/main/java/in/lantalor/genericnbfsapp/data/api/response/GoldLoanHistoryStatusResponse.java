package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The CRM's status of a lead, as its label ("Appointment Fixed", "Loan Approved", ...). */
public class GoldLoanHistoryStatusResponse {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
