package browser;

/**
 * Injector entry point of BrowserFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface BrowserFragmentInjector {
}
