package withdrawal;

/**
 * Injector entry point of WithdrawFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface WithdrawEntryPoint {
}
