package ja;

/**
 * Injector entry point of GLRepayTransactionSummaryFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface SummaryFragmentInjector {
}
