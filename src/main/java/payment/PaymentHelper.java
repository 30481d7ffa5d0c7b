package payment;

/**
 * What the Scan & Pay withdrawal screen (MuthootPayWithdrawFragment) declares for its injector to fill; that
 * screen's injector hands it nothing, and the screen reads nothing of it.
 */
public final class PaymentHelper {
}
