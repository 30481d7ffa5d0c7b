/*
 * Maps the JSON keys state and id onto stateName and id; bank_id has no Gson annotations.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankStateDetails {

    @Expose
    @SerializedName("state")
    public String stateName;

    @Expose
    @SerializedName("id")
    public String id;

    public String bank_id;
}
