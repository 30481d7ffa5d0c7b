package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLoanCustomerListResponse {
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
     * Gson's Integer reading throws JsonSyntaxException for a fractional or non-numeric value
     * here, and that fails the whole response, not just this field.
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
    /**
     * dob is kept as the raw string. It is not parsed here, so its format is whatever the server
     * sends.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Typed Object, email holds whatever Gson builds: JSON null stays null, a string becomes
     * String and a number becomes Double. Check the type before casting.
     */
    @SerializedName("email")
    @Expose
    private Object email;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("mobile2")
    @Expose
    private String mobile2;
    /**
     * Kept as a String, so the digits come back exactly as sent. The lead history response stores
     * pin_code as a Double instead.
     */
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("r")
    @Expose
    private Double r;
    /**
     * A count of 25 reads back as 25.0. Use intValue() where it is needed as a row count or index.
     */
    @SerializedName("result_count")
    @Expose
    private Double resultCount;
    @SerializedName("salutation")
    @Expose
    private Integer salutation;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("stateid")
    @Expose
    private Integer stateid;

    /**
     * @return The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * @param address1 The address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * @return The address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * @param address2 The address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * @return The custCode
     */
    public String getCustCode() {
        return custCode;
    }

    /**
     * @param custCode The cust_code
     */
    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * @return The custName
     */
    public String getCustName() {
        return custName;
    }

    /**
     * @param custName The cust_name
     */
    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * @return The customerid
     */
    public Integer getCustomerid() {
        return customerid;
    }

    /**
     * @param customerid The customerid
     */
    public void setCustomerid(Integer customerid) {
        this.customerid = customerid;
    }

    /**
     * @return The district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * @param district The district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @return The districtid
     */
    public Integer getDistrictid() {
        return districtid;
    }

    /**
     * @param districtid The districtid
     */
    public void setDistrictid(Integer districtid) {
        this.districtid = districtid;
    }

    /**
     * @return The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @param dob The dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * @return The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    /**
     * @return The gender
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * @return The mobile2
     */
    public String getMobile2() {
        return mobile2;
    }

    /**
     * @param mobile2 The mobile2
     */
    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    /**
     * @return The pinCode
     */
    public String getPinCode() {
        return pinCode;
    }

    /**
     * @param pinCode The pin_code
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * @return The r
     */
    public Double getR() {
        return r;
    }

    /**
     * @param r The r
     */
    public void setR(Double r) {
        this.r = r;
    }

    /**
     * @return The resultCount
     */
    public Double getResultCount() {
        return resultCount;
    }

    /**
     * @param resultCount The result_count
     */
    public void setResultCount(Double resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * @return The salutation
     */
    public Integer getSalutation() {
        return salutation;
    }

    /**
     * @param salutation The salutation
     */
    public void setSalutation(Integer salutation) {
        this.salutation = salutation;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The stateid
     */
    public Integer getStateid() {
        return stateid;
    }

    /**
     * @param stateid The stateid
     */
    public void setStateid(Integer stateid) {
        this.stateid = stateid;
    }

}
