/*
 * Gson reads limit_one and limit_two into minValue and multipleValue as strings; bank stays null
 * when its key is absent.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankDetailsResponse {
    @SerializedName("limit_one")
    public String minValue;
    @SerializedName("limit_two")
    public String multipleValue;
    @SerializedName("bank")
    public List<Banks> bank;
}
