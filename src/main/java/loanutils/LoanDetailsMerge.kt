/*
 * Overwrites a GoldLoan's fields in place from a details response, so every holder of that loan
 * object sees the new values. Only interest_rate and principalAmountLimit read the loan's own
 * earlier value. That makes the order of the assignments irrelevant.
 */
package loanutils

import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse
import com.telmefen.imuthoot.data.model.GoldLoan

/**
 * Copies a loan's details onto the loan, as LoanRenewViewModel.applyLoanDetails does: charges
 * default to 0, the principal flag to 1, and the interest rate and principal limit keep their
 * value when the details have none.
 */
fun GoldLoan.applyDetails(response: LoanDetailsResponse) {
    // Plain assignments copy nulls as well, so a field the response leaves empty clears what the
    // loan held before.
    customerid = response.customerid
    loan_advanceid = response.loan_advanceid
    cash_pmt_allowed = response.cash_pmt_allowed
    emi_amount = response.emi_amount
    int_computed_date = response.int_computed_date
    interest_paid = response.interest_paid
    is_pan_verified = response.is_pan_verified
    cashbackoffervalue = response.cashbackoffervalue
    deduct_amount = response.deduct_amount
    loan_tenure = response.loan_tenure
    net_weight = response.net_weight
    odg_balance_amount = response.odg_balance_amount
    odg_min_interest = response.odg_min_interest
    ornament_photo = response.ornament_photo
    parent_loan_number = response.parent_loan_number
    // A null charge becomes 0L, so after the merge this field always holds a number, never null.
    payable_charges = response.payable_charges ?: 0L
    payable_interest = response.payable_interest
    payable_principal = response.payable_principal
    period_type = response.period_type
    principal_paid = response.principal_paid
    schemeid = response.schemeid
    unit_name = response.unit_name
    investmentType = response.investment_type
    // A missing flag becomes 1; a flag the response does send, including 0, is kept as sent.
    isPrncpalAllwedDigitalTrxn = response.is_prncpal_allwed_digital_trxn ?: 1
    utilizedAmount = response.utilized_amount
    totalOutstandingAmount = response.totaloutstanding_amount
    // The elvis keeps the previous value. A loan whose rate was set earlier and a response with a
    // null rate leaves that rate untouched.
    interest_rate = response.interest_rate ?: interest_rate
    principalAmountLimit = response.principalamountlimit ?: principalAmountLimit
}
