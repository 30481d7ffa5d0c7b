/*
 * Holds a bank name, id, branch, city and state as Gson maps them from JSON; bankName and bankId
 * bind to the keys bank_name and id.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IfscDetails {
    @SerializedName("bank_name")
    @Expose
    public String bankName;
    @SerializedName("id")
    @Expose
    public String bankId;
    @SerializedName("branch")
    @Expose
    public String branch;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    public String ifsc;
}
