/*
 * Builds the loan-details lookup body from the loan id, repayment type and org unit id passed to
 * the constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

public class PLQuickPayLoanDetailsRequest {

    @SerializedName("loan_id") public String loanId;
    @SerializedName("repayment_type") public String repaymentType;
    /**
     * Serialized under the mixed-case key orgUnit_id, unlike the orgunit_id key in
     * PLQuickPayInitiateRequest.
     */
    @SerializedName("orgUnit_id") public String orgUnitId;

    public PLQuickPayLoanDetailsRequest(String loanId, String repaymentType, String orgUnitId){
        this.loanId = loanId;
        this.repaymentType = repaymentType;
        this.orgUnitId = orgUnitId;
    }
}
