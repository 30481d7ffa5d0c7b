package quickpaylisteners;

/** The gold-loan quick pay's host goes on once the loan is verified (GLQuickPayActivity.openMyLoans). */
public interface CheckoutListener {
}
