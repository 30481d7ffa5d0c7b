/*
 * Holds one record of a history list as Gson reads it from JSON, with each public field bound to
 * the JSON key in its @SerializedName and no logic, so callers read and write the fields directly.
 * Boxed types keep a missing or null key as null, so unboxing one, as in int s = r.leadStage,
 * throws a NullPointerException when that key was absent.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryListResponse {

    @SerializedName("address1")
    @Expose
    public String address1;

    @SerializedName("address2")
    @Expose
    public String address2;

    @SerializedName("district_id")
    @Expose
    public Integer districtId;

    @SerializedName("company_name")
    @Expose
    public String companyName;

    @SerializedName("cust_email")
    @Expose
    public String custEmail;

    /**
     * Kept as a String: Gson's String handling also accepts a JSON number here and keeps its text,
     * so 42 becomes "42".
     */
    @SerializedName("customerid")
    @Expose
    public String customerid;
    @SerializedName("dob")
    @Expose
    public String dob;
    @SerializedName("experience_months")
    @Expose
    public Integer experienceMonths;

    @SerializedName("experience_years")
    @Expose
    public Integer experienceYears;

    @SerializedName("gender")
    @Expose
    public Integer gender;

    /**
     * A separate key from gender above; the two are parsed independently and nothing here relates
     * them.
     */
    @SerializedName("gender1")
    @Expose
    public Integer gender1;

    @SerializedName("inhabit_period_months")
    @Expose
    public Integer inhabitPeriodMonths;

    @SerializedName("inhabit_period_years")
    @Expose
    public Integer inhabitPeriodYears;

    @SerializedName("is_ownership_proof_avail")
    @Expose
    public Integer isOwnershipProofAvail;

    /**
     * Gson reads this flag into a Float, so 1 arrives as 1.0f; Float.equals against Integer 1
     * gives false, so compare floatValue() instead.
     */
    @SerializedName("is_pan_available")
    @Expose
    public Float isPanAvailable;

    @SerializedName("is_salaried")
    @Expose
    public Integer isSalaried;

    //Landmark
    @SerializedName("landmark2")
    @Expose
    public String landmark2;

    //Application Designation Id
    @SerializedName("lead_desig_id")
    @Expose
    public Integer leadDesigId;

    //Application Designation
    @SerializedName("lead_designation")
    @Expose
    public String leadDesignation;

    //Application Number
    @SerializedName("lead_id")
    @Expose
    public Integer leadId;

    //Application Name
    @SerializedName("lead_name")
    @Expose
    public String leadName;

    @SerializedName("lead_stage")
    @Expose
    public Integer leadStage;

    //Location ID
    @SerializedName("location_id")
    @Expose
    public Integer locationId;

    //Application Mobile Number
    @SerializedName("mobile_number")
    @Expose
    public String mobileNumber;

    /**
     * Integer fields reject a fractional JSON number such as 1500.5 with a Gson
     * JsonSyntaxException, while whole numbers and null pass.
     */
    @SerializedName("monthly_obligations")
    @Expose
    public Integer monthlyObligations;

    @SerializedName("monthly_salary")
    @Expose
    public Integer monthlySalary;

    @SerializedName("other_contact_number")
    @Expose
    public String otherContactNumber;

    @SerializedName("owner_name")
    @Expose
    public String ownerName;

    @SerializedName("pan_no")
    @Expose
    public String panNo;

    /**
     * Stored as a Float: six-digit codes fit exactly, but Float.toString(123456f) gives 123456.0,
     * so intValue() is needed to show the plain digits.
     */
    @SerializedName("pin_code")
    @Expose
    public Float pinCode;

    @SerializedName("relationship_with_owner")
    @Expose
    public Integer relationshipWithOwner;

    @SerializedName("remarks")
    @Expose
    public String remarks;

    //Amount
    @SerializedName("required_amount")
    @Expose
    public Float requiredAmount;

    //Property
    @SerializedName("residence_type")
    @Expose
    public Integer residenceType;

    @SerializedName("salary_disbursal_thru")
    @Expose
    public Integer salaryDisbursalThru;

    //Salutation
    @SerializedName("salutation")
    @Expose
    public String salutation;

    @SerializedName("source_value")
    @Expose
    public Integer sourceValue;

    @SerializedName("stage2_remarks")
    @Expose
    public String stage2Remarks;

    @SerializedName("state_id")
    @Expose
    public Integer stateId;

    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("tot_work_exp_months")
    @Expose
    public Integer totWorkExpMonths;

    @SerializedName("tot_work_exp_yrs")
    @Expose
    public Integer totWorkExpYrs;

}
