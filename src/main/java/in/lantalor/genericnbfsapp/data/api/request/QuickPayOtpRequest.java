/*
 * Identifies a loan for a quick-pay OTP. The loan number and advance id are longs, so they
 * serialize as JSON numbers, unlike the string loan numbers in PLQuickPayOtpRequest.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class QuickPayOtpRequest {
    @SerializedName("loan_number") public long loanNo;
    @SerializedName("loan_advance_id") public long loanAdvanceId;
    @SerializedName("muthoot_id") public String muthootId;
    @SerializedName("ptype_short_name") public String pType;
    @SerializedName("unit_code") public String unitCode;
}
