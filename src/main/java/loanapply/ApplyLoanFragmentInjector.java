package loanapply;

/**
 * Injector entry point of ApplyLoanFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ApplyLoanFragmentInjector {
}
