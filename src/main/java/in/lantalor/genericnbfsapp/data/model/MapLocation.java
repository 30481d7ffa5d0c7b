/*
 * Describes one location such as a branch, with its address, contact numbers, coordinates and
 * working hours. Gson fills the @Expose fields from the JSON keys given in @SerializedName:
 * branch_id feeds id and email feeds emailAddress. The with methods each set one field and return
 * this for chaining.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapLocation {
    @Expose
    @SerializedName("pincode")
    public String pincode;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("latitude")
    public double latitude;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    public String workingHours = "9:30 AM - 5:30 PM";
    @Expose
    @SerializedName("location_type")
    public String location_type;
    @Expose
    @SerializedName("branch_code")
    public String branch_code;
    @Expose
    @SerializedName("email")
    public String emailAddress;
    public String phoneNumber;
    public boolean isPreferred;
    @Expose
    @SerializedName("search_vector")
    public String search_vector;
    @Expose
    @SerializedName("branch_name")
    public String branch_name;
    @Expose
    @SerializedName("ph1")
    public String ph1;
    /**
     * A boxed Integer, so a reply without branch_id leaves it null rather than 0;
     * MapLocation$$Parcelable writes a -1 flag for that case.
     */
    @Expose
    @SerializedName("branch_id")
    public Integer id;
    @Expose
    @SerializedName("ph2")
    public String ph2;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("region")
    public String region;
    @Expose
    @SerializedName("landmark")
    public String landmark;
    @Expose
    @SerializedName("longitude")
    public double longitude;

    public MapLocation withAddress(String address){
        this.address = address;
        return this;
    }

    public MapLocation withEmail(String email) {
        this.emailAddress = email;
        return this;
    }

    public MapLocation withLatitude(double lat){
        this.latitude = lat;
        return this;
    }

    public MapLocation withLongitude(double longitude){
        this.longitude = longitude;
        return this;
    }

    public MapLocation withPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
        return this;
    }

    public MapLocation withPreferredEnabled(boolean enable){
        this.isPreferred = enable;
        return this;
    }

    public MapLocation withWorkingHours(String workingHours){
        this.workingHours = workingHours;
        return this;
    }
}
