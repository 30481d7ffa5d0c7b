/*
 * Maps the JSON keys bank_name and id onto bankName and id through Gson annotations.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BanksDetails {

    @Expose
    @SerializedName("bank_name")
    public String bankName;

    @Expose
    @SerializedName("id")
    public String id;
}
