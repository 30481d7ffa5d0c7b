/*
 * Holds a city name read from the JSON key city, plus unannotated id, bank_id and bank_state_id
 * fields.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCityDetails {

    @Expose
    @SerializedName("city")
    public String city;

    public String id;

    public String bank_id;

    public String bank_state_id;
}
