/*
 * One customer search result as Gson reads it. Numeric fields use boxed Integer and Float, so a
 * missing or null key leaves null instead of 0, and callers must null-check before unboxing. Every
 * field carries @Expose, which matters only when the Gson instance excludes unannotated fields.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSearchResponse {

    @SerializedName("customerid")
    @Expose
    public Integer customerid;
    @SerializedName("cust_code")
    @Expose
    public String custCode;
    @SerializedName("salutation")
    @Expose
    public Integer salutation;
    @SerializedName("cust_name")
    @Expose
    public String custName;
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("address1")
    @Expose
    public String address1;
    @SerializedName("address2")
    @Expose
    public String address2;
    @SerializedName("pin_code")
    @Expose
    public String pinCode;
    @SerializedName("r")
    @Expose
    public Float r;
    /**
     * The result count arrives as a Float; after a null check, convert it with intValue before
     * using it as a count.
     */
    @SerializedName("result_count")
    @Expose
    public Float resultCount;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("stateid")
    @Expose
    public Integer stateid;
    @SerializedName("mobile2")
    @Expose
    public String mobile2;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("dob")
    @Expose
    public String dob;
    @SerializedName("districtid")
    @Expose
    public Integer districtid;
    @SerializedName("district")
    @Expose
    public String district;

}
