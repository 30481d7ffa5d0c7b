package callbacks;

/**
 * Injector entry point of SBLRepayDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface HiltComponentHolder {
}
