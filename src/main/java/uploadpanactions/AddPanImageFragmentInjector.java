package uploadpanactions;

/**
 * Injector entry point of AddPanImageFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface AddPanImageFragmentInjector {
}
