package renewdetails;

/**
 * Injector entry point of GLRenewDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface RenewDetailsInjector {
}
