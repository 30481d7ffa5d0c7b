package paysupport;

/**
 * Injector entry point of WithdrawalProcessingFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface WithdrawalProcessingFragmentInjector {
}
