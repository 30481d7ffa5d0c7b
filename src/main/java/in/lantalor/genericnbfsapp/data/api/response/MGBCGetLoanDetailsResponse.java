/*
 * Gson target for a loan-details reply: a code, a status and a SchemeDetails that nests a list of
 * AmountDetails, one CustomerDetails and one SchemeAddlinfo. The $$Parcelable classes beside it
 * copy these same public fields to and from a Parcel, one class per type.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MGBCGetLoanDetailsResponse {


    public int code;
    public SchemeDetails schemedetails;
    public String status;

    public static class AmountDetails {
        @SerializedName("latefee")
        public String lateFee;
        @SerializedName("dueamount")
        public String dueAmount;
    }

    public static class CustomerDetails {
        @SerializedName("phonenumber")
        public String phoneNumber;
        public String name;
        @SerializedName("emailId")
        public String emailid;
    }

    public static class SchemeAddlinfo {
        @SerializedName("dueinstallments")
        public String dueInstallments;
        @SerializedName("actualduedate")
        public String actualDueDate;
        @SerializedName("schemetenure")
        public String schemeTenure;
    }

    public static class SchemeDetails {
        @SerializedName("tokenid")
        public String tokenId;
        @SerializedName("totalpayable")
        public int totalPayable;
        /**
         * May be null; a parcelled copy comes back as an ArrayList, or null if it was null.
         */
        public List<AmountDetails> amountdetails;
        @SerializedName("merchanttxnid")
        public int merchantTransactionId;
        @SerializedName("schemenumber")
        public String schemeNumber;
        public CustomerDetails customerdetails;
        public SchemeAddlinfo schemeaddlinfo;
    }
}
