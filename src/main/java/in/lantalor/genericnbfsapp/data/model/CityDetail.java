/*
 * Maps the JSON keys id and city onto id and cityName; state carries no Gson annotation.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityDetail {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("city")
    public String cityName;

    public String state;
}
