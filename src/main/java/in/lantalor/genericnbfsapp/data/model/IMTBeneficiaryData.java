/*
 * Holds one beneficiary record as Gson maps it. Each public field is bound to the JSON key in its
 * @SerializedName annotation, so the Java names can differ from the names on the wire.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.SerializedName;

public class IMTBeneficiaryData {
    @SerializedName("BeneficiaryAddress")
    public String beneficiaryAddress;

    @SerializedName("BeneficiaryCity")
    public String beneficiaryCity;

    @SerializedName("BeneficiaryMobNo")
    public String beneficiaryMobNo;

    @SerializedName("BeneficiaryName")
    public String beneficiaryName;

    @SerializedName("BeneficiaryPincode")
    public String beneficiaryPincode;

    @SerializedName("BenificaryCustomerId")
    public String benificaryCustomerId;

    @SerializedName("CustMobile")
    public String custMobile;

    @SerializedName("Customerid")
    public String customerid;

    /**
     * IsCustomer is read as an int, not a boolean, so the JSON value must be numeric. If the key
     * is absent, the field keeps its default of 0.
     */
    @SerializedName("IsCustomer")
    public int isCustomer;

    @SerializedName("ParentBankId")
    public String parentBankId;
}
