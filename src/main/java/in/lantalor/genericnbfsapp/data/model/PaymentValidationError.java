/*
 * Holds the outcome of checking one payment: a validity flag, an integer reason code, the account,
 * the payable amount and a message.
 */
package in.lantalor.genericnbfsapp.data.model;

public class PaymentValidationError {

    public boolean isValid;
    public int reason;
    public String accountNumber;
    public double payableAmount;
    public String errorMessage;

    public PaymentValidationError() {}

    /**
     * Leaves isValid false, payableAmount 0.0 and errorMessage null until they are set.
     */
    public PaymentValidationError(String accountNumber, int reason) {
        this.accountNumber = accountNumber;
        this.reason = reason;
    }
}
