/*
 * A branch record with every field a string named exactly as its JSON key, so latitude and
 * longitude must be parsed before use as coordinates, and pincode keeps any leading zeros.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class LocationsResponse {

    public String branch_code;
    public String branch_name;
    public String address;
    public String landmark;
    public String city;
    public String region;
    public String pincode;
    public String state;
    public String country;
    public String mobile;
    public String email;
    public String ph1;
    public String ph2;
    public String ph3;
    public String location_type;
    public String search_vector;
    public String latitude;
    public String longitude;
    public String id;
}
