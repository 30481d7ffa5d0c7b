/*
 * Gson target for a JSON reply with a results array and a status string; each result holds address
 * components (long and short names plus types), its own types and a formatted address.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationAddress {
    @SerializedName("results")
    public List<Results> results;
    @SerializedName("status")
    public String status;

    /**
     * Prints results through List.toString, and Results has no toString of its own, so each
     * element shows in Object's default form.
     */
    @Override
    public String toString() {
        return "LocationAddress{" +
            "results=" + results +
            ", status='" + status + '\'' +
            '}';
    }

    public class AddressComponents {
        public String long_name;
        public String short_name;
        public List<String> types;
    }

    public class Results {
        public List<AddressComponents> address_components;
        public List<String> types;
        public String formatted_address;
    }
}
