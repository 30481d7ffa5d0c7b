package support;

/**
 * Injector entry point of IplRenewFragment, SettingsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ComponentSource {
}
