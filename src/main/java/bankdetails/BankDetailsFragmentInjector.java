package bankdetails;

/**
 * Injector entry point of BankDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface BankDetailsFragmentInjector {
}
