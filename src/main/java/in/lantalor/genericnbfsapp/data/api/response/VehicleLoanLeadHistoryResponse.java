package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for one lead history row. An absent key leaves its field null. Integer fields reject
 * fractional JSON numbers, while Double fields accept both whole and fractional values.
 */
public class VehicleLoanLeadHistoryResponse {
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    /**
     * Object fields take what Gson builds from the JSON: null, String, Double, or a map for a JSON
     * object. Cast only after checking the type.
     */
    @SerializedName("company_name")
    @Expose
    private Object companyName;
    @SerializedName("cust_email")
    @Expose
    private Object custEmail;
    /**
     * customerid is Object here but Integer in VehicleLoanCustomerListResponse. A JSON 42 arrives
     * here as Double 42.0, and Double.valueOf(42.0).equals(Integer.valueOf(42)) is false, so
     * compare numeric values instead.
     */
    @SerializedName("customerid")
    @Expose
    private Object customerid;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Years and months arrive as separate keys. Either one can be null on its own, so each needs
     * its own check.
     */
    @SerializedName("experience_months")
    @Expose
    private Integer experienceMonths;
    @SerializedName("experience_years")
    @Expose
    private Integer experienceYears;
    @SerializedName("gender")
    @Expose
    private Integer gender;
    /**
     * Like the experience fields, the residence period is split into years and months that can
     * each be null.
     */
    @SerializedName("inhabit_period_months")
    @Expose
    private Integer inhabitPeriodMonths;
    @SerializedName("inhabit_period_years")
    @Expose
    private Integer inhabitPeriodYears;
    /**
     * These flags are Integer, not Boolean. A JSON true or false here makes Gson throw.
     */
    @SerializedName("is_ownership_proof_avail")
    @Expose
    private Integer isOwnershipProofAvail;
    /**
     * Unlike the other flags this one is Double, so a 1 reads back as 1.0. Compare with
     * doubleValue() == 1, because equals against Integer 1 is false.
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
    private Object leadDesignation;
    /**
     * An Integer id, so a fractional or non-numeric value fails parsing of the whole row.
     */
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
     * A ten-digit number such as 9876543210 is stored exactly, since it is below 2^53.
     * Double.toString still prints it as 9.87654321E9, so convert through longValue() before
     * showing or sending it.
     */
    @SerializedName("mobile_number")
    @Expose
    private Double mobileNumber;
    /**
     * Whole amounts only: a JSON value like 12500.5 makes Gson throw, and Integer tops out at
     * 2147483647.
     */
    @SerializedName("monthly_obligations")
    @Expose
    private Integer monthlyObligations;
    @SerializedName("monthly_salary")
    @Expose
    private Integer monthlySalary;
    @SerializedName("other_contact_number")
    @Expose
    private Object otherContactNumber;
    @SerializedName("owner_name")
    @Expose
    private Object ownerName;
    /**
     * The PAN is kept as a string, so its letters and digits come back exactly as sent.
     */
    @SerializedName("pan_no")
    @Expose
    private String panNo;
    /**
     * Stored as Double, 682030 prints as "682030.0" through toString. Use intValue() to get the
     * digits.
     */
    @SerializedName("pin_code")
    @Expose
    private Double pinCode;
    @SerializedName("r")
    @Expose
    private Double r;
    @SerializedName("relationship_with_owner")
    @Expose
    private Integer relationshipWithOwner;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    /**
     * A Double, so whole amounts like 150000 are exact but decimal fractions such as 0.1 are not.
     * Round before comparing or displaying.
     */
    @SerializedName("required_amount")
    @Expose
    private Double requiredAmount;
    @SerializedName("residence_type")
    @Expose
    private Integer residenceType;
    /**
     * A result count of 10 reads back as 10.0. Use intValue() where a whole count is needed.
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
    /**
     * Same Object rule as the other remark fields: it may be null, a String or another JSON type.
     */
    @SerializedName("stage2_remarks")
    @Expose
    private Object stage2Remarks;
    @SerializedName("state_id")
    @Expose
    private Integer stateId;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * These keys are separate from experience_years and experience_months, and nothing here links
     * the two pairs.
     */
    @SerializedName("tot_work_exp_months")
    @Expose
    private Integer totWorkExpMonths;
    @SerializedName("tot_work_exp_yrs")
    @Expose
    private Integer totWorkExpYrs;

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
     * @return The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     * @param cityId The city_id
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * @return The companyName
     */
    public Object getCompanyName() {
        return companyName;
    }

    /**
     * @param companyName The company_name
     */
    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    /**
     * @return The custEmail
     */
    public Object getCustEmail() {
        return custEmail;
    }

    /**
     * @param custEmail The cust_email
     */
    public void setCustEmail(Object custEmail) {
        this.custEmail = custEmail;
    }

    /**
     * @return The customerid
     */
    public Object getCustomerid() {
        return customerid;
    }

    /**
     * @param customerid The customerid
     */
    public void setCustomerid(Object customerid) {
        this.customerid = customerid;
    }

    /**
     * @return The districtId
     */
    public Integer getDistrictId() {
        return districtId;
    }

    /**
     * @param districtId The district_id
     */
    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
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
     * @return The experienceMonths
     */
    public Integer getExperienceMonths() {
        return experienceMonths;
    }

    /**
     * @param experienceMonths The experience_months
     */
    public void setExperienceMonths(Integer experienceMonths) {
        this.experienceMonths = experienceMonths;
    }

    /**
     * @return The experienceYears
     */
    public Integer getExperienceYears() {
        return experienceYears;
    }

    /**
     * @param experienceYears The experience_years
     */
    public void setExperienceYears(Integer experienceYears) {
        this.experienceYears = experienceYears;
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
     * @return The inhabitPeriodMonths
     */
    public Integer getInhabitPeriodMonths() {
        return inhabitPeriodMonths;
    }

    /**
     * @param inhabitPeriodMonths The inhabit_period_months
     */
    public void setInhabitPeriodMonths(Integer inhabitPeriodMonths) {
        this.inhabitPeriodMonths = inhabitPeriodMonths;
    }

    /**
     * @return The inhabitPeriodYears
     */
    public Integer getInhabitPeriodYears() {
        return inhabitPeriodYears;
    }

    /**
     * @param inhabitPeriodYears The inhabit_period_years
     */
    public void setInhabitPeriodYears(Integer inhabitPeriodYears) {
        this.inhabitPeriodYears = inhabitPeriodYears;
    }

    /**
     * @return The isOwnershipProofAvail
     */
    public Integer getIsOwnershipProofAvail() {
        return isOwnershipProofAvail;
    }

    /**
     * @param isOwnershipProofAvail The is_ownership_proof_avail
     */
    public void setIsOwnershipProofAvail(Integer isOwnershipProofAvail) {
        this.isOwnershipProofAvail = isOwnershipProofAvail;
    }

    /**
     * @return The isPanAvailable
     */
    public Double getIsPanAvailable() {
        return isPanAvailable;
    }

    /**
     * @param isPanAvailable The is_pan_available
     */
    public void setIsPanAvailable(Double isPanAvailable) {
        this.isPanAvailable = isPanAvailable;
    }

    /**
     * @return The isSalaried
     */
    public Integer getIsSalaried() {
        return isSalaried;
    }

    /**
     * @param isSalaried The is_salaried
     */
    public void setIsSalaried(Integer isSalaried) {
        this.isSalaried = isSalaried;
    }

    /**
     * @return The landmark2
     */
    public String getLandmark2() {
        return landmark2;
    }

    /**
     * @param landmark2 The landmark2
     */
    public void setLandmark2(String landmark2) {
        this.landmark2 = landmark2;
    }

    /**
     * @return The leadDesigId
     */
    public Integer getLeadDesigId() {
        return leadDesigId;
    }

    /**
     * @param leadDesigId The lead_desig_id
     */
    public void setLeadDesigId(Integer leadDesigId) {
        this.leadDesigId = leadDesigId;
    }

    /**
     * @return The leadDesignation
     */
    public Object getLeadDesignation() {
        return leadDesignation;
    }

    /**
     * @param leadDesignation The lead_designation
     */
    public void setLeadDesignation(Object leadDesignation) {
        this.leadDesignation = leadDesignation;
    }

    /**
     * @return The leadId
     */
    public Integer getLeadId() {
        return leadId;
    }

    /**
     * @param leadId The lead_id
     */
    public void setLeadId(Integer leadId) {
        this.leadId = leadId;
    }

    /**
     * @return The leadName
     */
    public String getLeadName() {
        return leadName;
    }

    /**
     * @param leadName The lead_name
     */
    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    /**
     * @return The leadStage
     */
    public Integer getLeadStage() {
        return leadStage;
    }

    /**
     * @param leadStage The lead_stage
     */
    public void setLeadStage(Integer leadStage) {
        this.leadStage = leadStage;
    }

    /**
     * @return The locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     * @param locationId The location_id
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * @return The mobileNumber
     */
    public Double getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @param mobileNumber The mobile_number
     */
    public void setMobileNumber(Double mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @return The monthlyObligations
     */
    public Integer getMonthlyObligations() {
        return monthlyObligations;
    }

    /**
     * @param monthlyObligations The monthly_obligations
     */
    public void setMonthlyObligations(Integer monthlyObligations) {
        this.monthlyObligations = monthlyObligations;
    }

    /**
     * @return The monthlySalary
     */
    public Integer getMonthlySalary() {
        return monthlySalary;
    }

    /**
     * @param monthlySalary The monthly_salary
     */
    public void setMonthlySalary(Integer monthlySalary) {
        this.monthlySalary = monthlySalary;
    }

    /**
     * @return The otherContactNumber
     */
    public Object getOtherContactNumber() {
        return otherContactNumber;
    }

    /**
     * @param otherContactNumber The other_contact_number
     */
    public void setOtherContactNumber(Object otherContactNumber) {
        this.otherContactNumber = otherContactNumber;
    }

    /**
     * @return The ownerName
     */
    public Object getOwnerName() {
        return ownerName;
    }

    /**
     * @param ownerName The owner_name
     */
    public void setOwnerName(Object ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * @return The panNo
     */
    public String getPanNo() {
        return panNo;
    }

    /**
     * @param panNo The pan_no
     */
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    /**
     * @return The pinCode
     */
    public Double getPinCode() {
        return pinCode;
    }

    /**
     * @param pinCode The pin_code
     */
    public void setPinCode(Double pinCode) {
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
     * @return The relationshipWithOwner
     */
    public Integer getRelationshipWithOwner() {
        return relationshipWithOwner;
    }

    /**
     * @param relationshipWithOwner The relationship_with_owner
     */
    public void setRelationshipWithOwner(Integer relationshipWithOwner) {
        this.relationshipWithOwner = relationshipWithOwner;
    }

    /**
     * @return The remarks
     */
    public Object getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    /**
     * @return The requiredAmount
     */
    public Double getRequiredAmount() {
        return requiredAmount;
    }

    /**
     * @param requiredAmount The required_amount
     */
    public void setRequiredAmount(Double requiredAmount) {
        this.requiredAmount = requiredAmount;
    }

    /**
     * @return The residenceType
     */
    public Integer getResidenceType() {
        return residenceType;
    }

    /**
     * @param residenceType The residence_type
     */
    public void setResidenceType(Integer residenceType) {
        this.residenceType = residenceType;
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
     * @return The salaryDisbursalThru
     */
    public Integer getSalaryDisbursalThru() {
        return salaryDisbursalThru;
    }

    /**
     * @param salaryDisbursalThru The salary_disbursal_thru
     */
    public void setSalaryDisbursalThru(Integer salaryDisbursalThru) {
        this.salaryDisbursalThru = salaryDisbursalThru;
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
     * @return The sourceValue
     */
    public Integer getSourceValue() {
        return sourceValue;
    }

    /**
     * @param sourceValue The source_value
     */
    public void setSourceValue(Integer sourceValue) {
        this.sourceValue = sourceValue;
    }

    /**
     * @return The stage2Remarks
     */
    public Object getStage2Remarks() {
        return stage2Remarks;
    }

    /**
     * @param stage2Remarks The stage2_remarks
     */
    public void setStage2Remarks(Object stage2Remarks) {
        this.stage2Remarks = stage2Remarks;
    }

    /**
     * @return The stateId
     */
    public Integer getStateId() {
        return stateId;
    }

    /**
     * @param stateId The state_id
     */
    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    /**
     * @return The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return The totWorkExpMonths
     */
    public Integer getTotWorkExpMonths() {
        return totWorkExpMonths;
    }

    /**
     * @param totWorkExpMonths The tot_work_exp_months
     */
    public void setTotWorkExpMonths(Integer totWorkExpMonths) {
        this.totWorkExpMonths = totWorkExpMonths;
    }

    /**
     * @return The totWorkExpYrs
     */
    public Integer getTotWorkExpYrs() {
        return totWorkExpYrs;
    }

    /**
     * @param totWorkExpYrs The tot_work_exp_yrs
     */
    public void setTotWorkExpYrs(Integer totWorkExpYrs) {
        this.totWorkExpYrs = totWorkExpYrs;
    }

}
