package enablefingerprint;

/**
 * Injector entry point of EnableFingerprintFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface EnableFingerprintEntryPoint {
}
