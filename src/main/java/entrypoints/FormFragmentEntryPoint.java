package entrypoints;

/**
 * Injector entry point of ServiceRequestFormFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FormFragmentEntryPoint {
}
