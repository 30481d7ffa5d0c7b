package patternunlock;

/**
 * Injector entry point of PatternUnlockFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface PatternUnlockComponent {
}
