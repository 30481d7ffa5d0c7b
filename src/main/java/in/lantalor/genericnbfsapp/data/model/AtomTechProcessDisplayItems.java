/*
 * Holds one key and value pair for display, filled by Gson from the JSON keys display_key and
 * display_value.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AtomTechProcessDisplayItems {

    @Expose
    @SerializedName("display_key")
    public String displayKey;

    @Expose
    @SerializedName("display_value")
    public String displayValue;
}
