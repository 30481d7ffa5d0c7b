package repaydetails;

/**
 * Injector entry point of BNPLRepayDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface RepayDetailsInjector {
}
