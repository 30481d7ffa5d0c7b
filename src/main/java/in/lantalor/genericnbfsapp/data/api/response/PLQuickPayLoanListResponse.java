/*
 * Gson fills each public field from the JSON key in its @SerializedName annotation, so renaming a
 * Java field is harmless but changing a key is not.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayLoanListResponse {

    @SerializedName("org_unitid")
    public int orgUnitId;
    @SerializedName("loan_number")
    public int loanNumber;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("loan_amount")
    public double loanAmount;
    @SerializedName("ol_loan_id")
    public int olLoanId;
    @SerializedName("customerid")
    public int customerId;
    @SerializedName("abbreviation")
    public String abbreviation;
    @SerializedName("cust_code")
    public String customerCode;
    /**
     * Dates are kept as raw strings, and no parsing happens here.
     */
    @SerializedName("loan_date")
    public String loanDate;
    /**
     * isNachProcessed and isChequePresented are read as strings, not booleans.
     */
    @SerializedName("isnachprocessed")
    public String isNachProcessed;
    @SerializedName("last_paid_emi_date")
    public String lastPaidEmiDate;
    @SerializedName("ischequepresented")
    public String isChequePresented;
    @SerializedName("customer_status")
    public int customerStatus;
    @SerializedName("cust_name")
    public String customerName;
    @SerializedName("mobile_status")
    public int mobileStatus;
    @SerializedName("cust_photo_path")
    public String customerPhotoPath;
}
