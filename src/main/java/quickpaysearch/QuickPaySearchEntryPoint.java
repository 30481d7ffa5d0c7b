package quickpaysearch;

/**
 * Injector entry point of PLQuickPayFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface QuickPaySearchEntryPoint {
}
