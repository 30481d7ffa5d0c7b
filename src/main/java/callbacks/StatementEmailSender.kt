package callbacks

/**
 * What the statement screen's loan list calls when a loan's statement for a month is asked for.
 */
interface StatementEmailSender {
    fun sendStatementEmail(emailType: Int, loanadvanceid: String, month: String)
}
