package callbacks;

/**
 * Injector entry point of TransactionSummaryFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface TransactionSummaryFragmentInjector {
}
