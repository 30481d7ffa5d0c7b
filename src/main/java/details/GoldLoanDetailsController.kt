package details

/** The gold-loan details screen: a statement of the loan for a period is asked for by e-mail. */
interface GoldLoanDetailsController {
    fun onStatementRequested(statementType: Int, startDate: String?, endDate: String?)
}
