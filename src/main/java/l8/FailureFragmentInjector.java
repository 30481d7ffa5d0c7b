package l8;

/**
 * Injector entry point of FailureFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FailureFragmentInjector {
}
