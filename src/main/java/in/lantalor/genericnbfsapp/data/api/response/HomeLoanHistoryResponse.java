/*
 * Holds one home loan application history record as Gson parses it, binding each private field to
 * the JSON key named in its @SerializedName and exposing plain getters and setters that neither
 * validate nor convert. The types follow the JSON rather than the meaning: several ids and amounts
 * are Double, four fields are typed Object, and the remaining codes are Integer or Long, so
 * callers convert before comparing or displaying. Any boxed field is null when its key is absent
 * or JSON null, and its getter returns that null as is.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeLoanHistoryResponse {

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    /**
     * city_id, r and result_count appear here but not in HistoryListResponse; most other keys
     * match that class, several with different Java types.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number Double, an object a LinkedTreeMap, an array an ArrayList, and null stays null; check
     * with instanceof before casting.
     */
    @SerializedName("cust_email")
    @Expose
    private Object custEmail;
    /**
     * Gson reads the id into a Double, so 1024 arrives as 1024.0; longValue() gives the whole id,
     * while Double.toString prints 1024.0.
     */
    @SerializedName("customerid")
    @Expose
    private Double customerid;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("experience_months")
    @Expose
    private Integer experienceMonths;
    @SerializedName("experience_years")
    @Expose
    private Integer experienceYears;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    @SerializedName("inhabit_period_months")
    @Expose
    private Integer inhabitPeriodMonths;
    @SerializedName("inhabit_period_years")
    @Expose
    private Integer inhabitPeriodYears;
    @SerializedName("is_ownership_proof_avail")
    @Expose
    private Integer isOwnershipProofAvail;
    /**
     * A Double flag: Double.valueOf(1.0).equals(1) is false because the boxed types differ, so
     * test doubleValue() == 1 instead.
     */
    @SerializedName("is_pan_available")
    @Expose
    private Double isPanAvailable;
    @SerializedName("is_salaried")
    @Expose
    private Integer isSalaried;
    @SerializedName("landmark2")
    @Expose
    private String landmark2;
    @SerializedName("lead_desig_id")
    @Expose
    private Integer leadDesigId;
    @SerializedName("lead_designation")
    @Expose
    private String leadDesignation;
    @SerializedName("lead_id")
    @Expose
    private Integer leadId;
    @SerializedName("lead_name")
    @Expose
    private String leadName;
    @SerializedName("lead_stage")
    @Expose
    private Integer leadStage;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    /**
     * A ten-digit number fits exactly in a Double, but Double.toString(1234567890.0) yields
     * 1.23456789E9, so format it, for example with String.format("%.0f", v), before showing it.
     */
    @SerializedName("mobile_number")
    @Expose
    private Double mobileNumber;
    @SerializedName("monthly_obligations")
    @Expose
    private Integer monthlyObligations;
    /**
     * Long, unlike the Integer salary in HistoryListResponse, so values above 2147483647 parse
     * here; fractional values still fail with JsonSyntaxException.
     */
    @SerializedName("monthly_salary")
    @Expose
    private Long monthlySalary;
    /**
     * Same Object handling as cust_email: a quoted number stays a String while a bare one becomes
     * a Double.
     */
    @SerializedName("other_contact_number")
    @Expose
    private Object otherContactNumber;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("pan_no")
    @Expose
    private String panNo;
    /**
     * A six-digit code such as 123456 is stored as 123456.0 and prints that way, so intValue() is
     * needed to show 123456.
     */
    @SerializedName("pin_code")
    @Expose
    private Double pinCode;
    /**
     * Parsed as a Double, the same key and type as in HomeLoanGetCustomerListResponse.
     */
    @SerializedName("r")
    @Expose
    private Double r;
    @SerializedName("relationship_with_owner")
    @Expose
    private Integer relationshipWithOwner;
    /**
     * Object again: whatever JSON shape the remarks take is kept as Gson's generic type, so a
     * string remark must be cast to String after an instanceof check.
     */
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("required_amount")
    @Expose
    private Double requiredAmount;
    @SerializedName("residence_type")
    @Expose
    private Integer residenceType;
    /**
     * Whole counts arrive as Doubles, 12 as 12.0; intValue() gives 12.
     */
    @SerializedName("result_count")
    @Expose
    private Double resultCount;
    @SerializedName("salary_disbursal_thru")
    @Expose
    private Integer salaryDisbursalThru;
    @SerializedName("salutation")
    @Expose
    private Integer salutation;
    @SerializedName("source_value")
    @Expose
    private Integer sourceValue;
    @SerializedName("stage2_remarks")
    @Expose
    private Object stage2Remarks;
    @SerializedName("state_id")
    @Expose
    private Integer stateId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("tot_work_exp_months")
    @Expose
    private Integer totWorkExpMonths;
    @SerializedName("tot_work_exp_yrs")
    @Expose
    private Integer totWorkExpYrs;

    /**
     * Getters return the stored reference without copying or defaulting, so a null field stays
     * null for the caller.
     */
    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Object getCustEmail() {
        return custEmail;
    }

    public Double getCustomerid() {
        return customerid;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getDob() {
        return dob;
    }

    public Integer getExperienceMonths() {
        return experienceMonths;
    }

    public Integer getExperienceYears() {
        return experienceYears;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getInhabitPeriodMonths() {
        return inhabitPeriodMonths;
    }

    public Integer getInhabitPeriodYears() {
        return inhabitPeriodYears;
    }

    public Integer getIsOwnershipProofAvail() {
        return isOwnershipProofAvail;
    }

    public Double getIsPanAvailable() {
        return isPanAvailable;
    }

    public Integer getIsSalaried() {
        return isSalaried;
    }

    public String getLandmark2() {
        return landmark2;
    }

    public Integer getLeadDesigId() {
        return leadDesigId;
    }

    public String getLeadDesignation() {
        return leadDesignation;
    }

    /**
     * Unboxing this into an int, as in int id = getLeadId(), throws NullPointerException when
     * lead_id was absent.
     */
    public Integer getLeadId() {
        return leadId;
    }

    public String getLeadName() {
        return leadName;
    }

    public Integer getLeadStage() {
        return leadStage;
    }

    public Integer getLocationId() {
        return locationId;
    }

    /**
     * Returns the Double exactly as parsed; turning it into display text is left to the caller.
     */
    public Double getMobileNumber() {
        return mobileNumber;
    }

    public Integer getMonthlyObligations() {
        return monthlyObligations;
    }

    public Long getMonthlySalary() {
        return monthlySalary;
    }

    public Object getOtherContactNumber() {
        return otherContactNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPanNo() {
        return panNo;
    }

    public Double getPinCode() {
        return pinCode;
    }

    public Double getR() {
        return r;
    }

    public Integer getRelationshipWithOwner() {
        return relationshipWithOwner;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Double getRequiredAmount() {
        return requiredAmount;
    }

    public Integer getResidenceType() {
        return residenceType;
    }

    public Double getResultCount() {
        return resultCount;
    }

    public Integer getSalaryDisbursalThru() {
        return salaryDisbursalThru;
    }

    public Integer getSalutation() {
        return salutation;
    }

    public Integer getSourceValue() {
        return sourceValue;
    }

    public Object getStage2Remarks() {
        return stage2Remarks;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotWorkExpMonths() {
        return totWorkExpMonths;
    }

    public Integer getTotWorkExpYrs() {
        return totWorkExpYrs;
    }

    /**
     * Setters assign without validation and without touching other fields, so paired values such
     * as experience years and months are not kept in step.
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustEmail(Object custEmail) {
        this.custEmail = custEmail;
    }

    public void setCustomerid(Double customerid) {
        this.customerid = customerid;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setExperienceMonths(Integer experienceMonths) {
        this.experienceMonths = experienceMonths;
    }

    public void setExperienceYears(Integer experienceYears) {
        this.experienceYears = experienceYears;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setInhabitPeriodMonths(Integer inhabitPeriodMonths) {
        this.inhabitPeriodMonths = inhabitPeriodMonths;
    }

    public void setInhabitPeriodYears(Integer inhabitPeriodYears) {
        this.inhabitPeriodYears = inhabitPeriodYears;
    }

    public void setIsOwnershipProofAvail(Integer isOwnershipProofAvail) {
        this.isOwnershipProofAvail = isOwnershipProofAvail;
    }

    public void setIsPanAvailable(Double isPanAvailable) {
        this.isPanAvailable = isPanAvailable;
    }

    public void setIsSalaried(Integer isSalaried) {
        this.isSalaried = isSalaried;
    }

    public void setLandmark2(String landmark2) {
        this.landmark2 = landmark2;
    }

    public void setLeadDesigId(Integer leadDesigId) {
        this.leadDesigId = leadDesigId;
    }

    public void setLeadDesignation(String leadDesignation) {
        this.leadDesignation = leadDesignation;
    }

    public void setLeadId(Integer leadId) {
        this.leadId = leadId;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public void setLeadStage(Integer leadStage) {
        this.leadStage = leadStage;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * Takes a Double, so a number held as text must be parsed by the caller before it can be
     * stored here.
     */
    public void setMobileNumber(Double mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMonthlyObligations(Integer monthlyObligations) {
        this.monthlyObligations = monthlyObligations;
    }

    public void setMonthlySalary(Long monthlySalary) {
        this.monthlySalary = monthlySalary;
    }

    public void setOtherContactNumber(Object otherContactNumber) {
        this.otherContactNumber = otherContactNumber;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPinCode(Double pinCode) {
        this.pinCode = pinCode;
    }

    public void setR(Double r) {
        this.r = r;
    }

    public void setRelationshipWithOwner(Integer relationshipWithOwner) {
        this.relationshipWithOwner = relationshipWithOwner;
    }

    /**
     * Accepts any Object, so a value set here need not match what Gson would produce for the same
     * key.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setRequiredAmount(Double requiredAmount) {
        this.requiredAmount = requiredAmount;
    }

    public void setResidenceType(Integer residenceType) {
        this.residenceType = residenceType;
    }

    public void setResultCount(Double resultCount) {
        this.resultCount = resultCount;
    }

    public void setSalaryDisbursalThru(Integer salaryDisbursalThru) {
        this.salaryDisbursalThru = salaryDisbursalThru;
    }

    public void setSalutation(Integer salutation) {
        this.salutation = salutation;
    }

    public void setSourceValue(Integer sourceValue) {
        this.sourceValue = sourceValue;
    }

    public void setStage2Remarks(Object stage2Remarks) {
        this.stage2Remarks = stage2Remarks;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotWorkExpMonths(Integer totWorkExpMonths) {
        this.totWorkExpMonths = totWorkExpMonths;
    }

    /**
     * Stores the years half of the work experience; the months half is set separately and nothing
     * here combines or checks the two.
     */
    public void setTotWorkExpYrs(Integer totWorkExpYrs) {
        this.totWorkExpYrs = totWorkExpYrs;
    }

}
