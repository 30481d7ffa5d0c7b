/*
 * Gson model of one state entry: JSON key "id" fills id and key "state" fills stateName.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateDetails {


    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("state")
    @Expose
    public String stateName;


}
