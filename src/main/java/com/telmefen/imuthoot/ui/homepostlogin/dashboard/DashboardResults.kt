package com.telmefen.imuthoot.ui.homepostlogin.dashboard

// Answers the dues card's observers read (sub-order, UPI part payment, refund, SBL eligibility,
// EMI dues, calculator values, receipts).

/** A server answer as the observers read it: whether it worked, the data and the message. */
class DashboardResult<T>(val success: Boolean, val result: T?, val message: String?)

class SubOrder(val gatewaySubOrderNo: String?)

class UpiQuote(val payableAmt: String?, val pCharges: String?, val brkUp: String?)

class SblEligibility(
    val rateOfInterest: Double?,
    val sblAmountFromApi: String?,
    val eligibilityMsg: String?,
    val sblDaysRes: ColorCode?,
) {
    class ColorCode(val colorCode: String?)
}

class EmiDue(
    val loanTot: Double?,
    val loanState: String?,
    val subOrderMsg: String?,
    val loanEDt: String?,
    val isMobPaidLoan: Boolean?,
)

class GoldLoanCalcValues(val goldLoanAmountRes: String?, val marketRate: String?, val amount: Long?)

class Receipt(val responseCode: Int, val responseMessage: String?)
