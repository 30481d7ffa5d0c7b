package settingssupport;

/**
 * Injector entry point of AppLockSuccessFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentInjector {
}
