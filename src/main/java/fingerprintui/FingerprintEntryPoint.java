package fingerprintui;

/**
 * Injector entry point of FingerprintFragment, FingerprintUnlockFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FingerprintEntryPoint {
}
