/*
 * Holds one customer row of a home loan customer list as Gson parses it, with each private field
 * bound to the JSON key in its @SerializedName. Getters return the stored value as is and setters
 * overwrite it without validation, so any field may be null when its key was absent or null in the
 * JSON. Besides the customer's own details, each row also carries r and result_count as Doubles.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLoanGetCustomerListResponse {

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("cust_code")
    @Expose
    private String custCode;
    @SerializedName("cust_name")
    @Expose
    private String custName;
    /**
     * An Integer here, while the history responses type the same key as String or Double; Gson
     * fails with a JsonSyntaxException if this key holds a fractional number.
     */
    @SerializedName("customerid")
    @Expose
    private Integer customerid;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("districtid")
    @Expose
    private Integer districtid;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("mobile2")
    @Expose
    private String mobile2;
    /**
     * Kept as text, so a code with a leading zero or a quoted value survives as sent; a plain JSON
     * number is also accepted and stored as its digits.
     */
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("r")
    @Expose
    private Double r;
    /**
     * Gson reads a whole count into a Double, so 25 becomes 25.0; intValue() gives 25 for sizes or
     * loops.
     */
    @SerializedName("result_count")
    @Expose
    private Double resultCount;
    /**
     * Salutation is an Integer code in this row but a String in HistoryListResponse, so the two
     * cannot be copied across directly.
     */
    @SerializedName("salutation")
    @Expose
    private Integer salutation;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("stateid")
    @Expose
    private Integer stateid;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustName() {
        return custName;
    }

    public Integer getCustomerid() {
        return customerid;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getDistrictid() {
        return districtid;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public Integer getGender() {
        return gender;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getPinCode() {
        return pinCode;
    }

    /**
     * Returns the raw Double; unboxing it into a double throws NullPointerException when the key
     * was missing.
     */
    public Double getR() {
        return r;
    }

    public Double getResultCount() {
        return resultCount;
    }

    public Integer getSalutation() {
        return salutation;
    }

    public String getState() {
        return state;
    }

    public Integer getStateid() {
        return stateid;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustomerid(Integer customerid) {
        this.customerid = customerid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictid(Integer districtid) {
        this.districtid = districtid;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setR(Double r) {
        this.r = r;
    }

    public void setResultCount(Double resultCount) {
        this.resultCount = resultCount;
    }

    public void setSalutation(Integer salutation) {
        this.salutation = salutation;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateid(Integer stateid) {
        this.stateid = stateid;
    }

}
