/*
 * Pairs a list value with its detail id. Gson fills the private fields by reflection through
 * @SerializedName, and the getters and setters only read or replace them, with no checks.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonValueDetIdListValueResponse {
    @SerializedName("list_value")
    @Expose
    private String listValue;
    @SerializedName("value_detid")
    @Expose
    private String valueDetid;

    public String getListValue() {
        return listValue;
    }

    public String getValueDetid() {
        return valueDetid;
    }

    public void setListValue(String listValue) {
        this.listValue = listValue;
    }

    public void setValueDetid(String valueDetid) {
        this.valueDetid = valueDetid;
    }
}
