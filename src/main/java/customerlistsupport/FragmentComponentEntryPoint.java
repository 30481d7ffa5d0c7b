package customerlistsupport;

/**
 * Injector entry point of BNPLCustomerListFragment, SBLQuickPayFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentComponentEntryPoint {
}
