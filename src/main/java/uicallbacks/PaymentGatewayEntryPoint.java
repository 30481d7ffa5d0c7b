package uicallbacks;

/**
 * Injector entry point of PaymentGatewayFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface PaymentGatewayEntryPoint {
}
