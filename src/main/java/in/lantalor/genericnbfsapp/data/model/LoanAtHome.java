/*
 * Gson maps each snake_case JSON key named in the annotations onto a plain String field, so the
 * Java names can differ from the wire keys. Even the pin code and mobile number stay strings, and
 * no field is checked or converted here.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

public class LoanAtHome {
    @SerializedName("customer_id")
    public String customerId;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("mid_name")
    public String middleName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("mobile")
    public String mobileNumber;

    @SerializedName("e_mail")
    public String email;

    @SerializedName("house_name")
    public String houseName;

    @SerializedName("area_name")
    public String areaName;

    @SerializedName("pin_code")
    public String pincode;

    @SerializedName("pan")
    public String panNumber;
}
