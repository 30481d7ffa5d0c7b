package mpinunlock;

/**
 * Injector entry point of MpinUnlockFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface MpinUnlockFragmentInjector {
}
