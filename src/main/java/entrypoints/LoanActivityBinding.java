package entrypoints;

/**
 * Injector entry point of GoldCoinFragment, ReferAndEarnFragment, ServiceRequestSuccessFragment, VLQuickPayLoanDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface LoanActivityBinding {
}
