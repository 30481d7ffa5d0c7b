/*
 * Holds a flat set of loan-request values, with int codes for request_type, productId, salutation
 * and gender and strings for the rest. status is the only field with Gson annotations, so a Gson
 * instance limited to exposed fields reads or writes status alone.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateLoanDetails {

    public String user_id;

    public int request_type;

    public String name;

    public String state;

    public String city;

    public int productId;

    public String productName;

    public String muthoot_id;
    public int salutation;
    public int gender;
    public String lead_amount;

    public String imt;

    public String user_email;

    public String user_first_name;

    public String user_mobile;

    public String user_last_name;

    public String accountType;

    public String accountNumber;

    public String bank;

    public String ifsc;

    public String address1;

    public String cityId;

    public String address2;

    public String pinCode;

    @Expose
    @SerializedName("status")
    public String status;
}
