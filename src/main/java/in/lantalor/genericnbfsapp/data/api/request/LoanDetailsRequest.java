/*
 * Turns a Loan model into a loan details request through two factories. FromLoan fills every
 * field, sends null strings as empty and derives the cashback flag; FromLoanForNonEOD copies only
 * the ids and names and sets is_calender_date to 1.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.Loan;

public class LoanDetailsRequest {
    public long loan_advanceid;
    public String unit_code;
    public String ptype_short_name;
    public long loan_number;
    public int interest_waiver_applicability;
    public boolean cashback_applicability;
    /**
     * Stays 0 unless FromLoanForNonEOD sets it to 1.
     */
    public int is_calender_date = 0;

    public static LoanDetailsRequest FromLoan(Loan loan) {
        LoanDetailsRequest request = new LoanDetailsRequest();
        request.loan_advanceid = loan.loanAdvanceId;
        // A null unit code or short name is sent as an empty string rather than null.
        if (loan.unitCode == null) {
            request.unit_code = "";
        } else {
            request.unit_code = loan.unitCode;
        }
        if (loan.pTypeSHortName == null) {
            request.ptype_short_name = "";
        } else {
            request.ptype_short_name = loan.pTypeSHortName;
        }

        request.loan_number = loan.loanNumber;
        request.interest_waiver_applicability = loan.interestWaiverApplicability;
        // Cashback applies only when the code is 2 or 3 and the loan is not quick pay: 3 with
        // isQuickPay false gives true, while 2 with isQuickPay true, or a code of 1, gives false.
        if((loan.onlineCashbackApplicable == 2 || loan.onlineCashbackApplicable == 3 ) && !loan.isQuickPay) {
            request.cashback_applicability = true;
        }
        else {
            request.cashback_applicability = false;
        }
        return request;
    }

    public static LoanDetailsRequest FromLoanForNonEOD(Loan loan) {
        LoanDetailsRequest request = new LoanDetailsRequest();
        request.loan_advanceid = loan.loanAdvanceId;
        // Unlike FromLoan, nulls pass through unchanged, and the waiver and cashback fields keep
        // their defaults of 0 and false.
        request.unit_code = loan.unitCode;
        request.ptype_short_name = loan.pTypeSHortName;
        request.loan_number = loan.loanNumber;

        request.is_calender_date = 1;
        return request;
    }
}
