package injection;

/**
 * Injector entry point of Hilt_PaymentGatewayActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityComponentHolder {
}
