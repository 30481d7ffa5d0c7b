/*
 * Loan details query by loan account number and an int pay mode.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MGBCGetLoanDetailsRequest {

    @SerializedName("loan_account_number")
    @Expose
    public String loanAccountNumber;
    @SerializedName("loan_pay_mode")
    @Expose
    public int loanPayMode;

    /**
     * The pay mode comes first in the constructor, the reverse of the field order.
     */
    public MGBCGetLoanDetailsRequest(int loanPayMode, String loanAccountNumber) {
        this.loanPayMode = loanPayMode;
        this.loanAccountNumber = loanAccountNumber;
    }
}
