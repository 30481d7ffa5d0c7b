package loandetails;

/**
 * Injector entry point of FeaturedLoanDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FeaturedLoanDetailsFragmentInjector {
}
