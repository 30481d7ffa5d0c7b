/*
 * Gson binds leadId to the lead_id key; it is the only field the Parcelable wrapper copies.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ApplyLoanSaveResponse {
    @SerializedName("lead_id")
    public String leadId;
}
