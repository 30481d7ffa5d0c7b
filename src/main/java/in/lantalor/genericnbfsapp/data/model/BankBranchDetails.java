/*
 * Holds a branch name, address and IFSC mapped from JSON by Gson; the three id fields carry no
 * annotations and keep their Java names.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankBranchDetails {

    public String bank_city_id;

    public String bank_state_id;

    public String bank_id;

    @Expose
    @SerializedName("branch")
    public String branch;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("ifsc")
    public String ifsc;
}
