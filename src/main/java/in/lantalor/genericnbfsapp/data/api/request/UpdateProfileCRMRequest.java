/*
 * Holds profile fields for a CRM update, all as strings with snake_case keys. profession and
 * sector have no SerializedName and go out under their field names.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileCRMRequest {

    @SerializedName("crm_cust_code") public String crmCustCode;
    public String profession;
    @SerializedName("name_of_spouse") public String nameOfSpouse;
    public String sector;
    @SerializedName("marital_status") public String maritalStatus;
    @SerializedName("family_members") public String familyMembers;
    @SerializedName("no_of_children") public String noOfChildren;
    @SerializedName("employment_type") public String employmentType;
    @SerializedName("vehicle_owned") public String vehicleOwned;
    @SerializedName("residence_type") public String residenceType;
    /**
     * A String, so the income passes through in whatever format the caller chose.
     */
    @SerializedName("annual_income") public String annualIncome;
}
