package j9;

/**
 * Injector entry point of HLQuickPayFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentComponentBuilder {
}
