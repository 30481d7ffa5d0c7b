/*
 * Request body naming a loan and a user for a statement email. It is built either from an
 * EmailStatement model or from a loan id and an email address.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.EmailStatement;

public class EmailStatementRequest {
    public String username;

    public long loan_advanceid;
    public String uuid;

    public static EmailStatementRequest FromEmailStatement(EmailStatement emailStatement) {
        EmailStatementRequest request = new EmailStatementRequest();
        request.username = emailStatement.username;
        request.loan_advanceid = emailStatement.loanAdvanceid;
        request.uuid = emailStatement.uuid;

        return request;
    }

    /**
     * Puts the email address in username and leaves uuid null.
     */
    public static EmailStatementRequest FromLoanAndUser(long loanId, String emailId) {
        EmailStatementRequest request = new EmailStatementRequest();
        request.username = emailId;
        request.loan_advanceid = loanId;

        return request;
    }
}
