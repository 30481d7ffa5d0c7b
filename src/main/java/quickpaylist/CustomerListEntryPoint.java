package quickpaylist;

/**
 * Injector entry point of PlQuickPayCustomerListFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface CustomerListEntryPoint {
}
