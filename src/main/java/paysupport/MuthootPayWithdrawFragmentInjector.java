package paysupport;

/**
 * Injector entry point of MuthootPayWithdrawFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface MuthootPayWithdrawFragmentInjector {
}
