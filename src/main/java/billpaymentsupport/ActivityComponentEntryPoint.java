package billpaymentsupport;

/**
 * Injector entry point of Hilt_BNPLQuickPayActivity, Hilt_BillPaymentActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityComponentEntryPoint {
}
