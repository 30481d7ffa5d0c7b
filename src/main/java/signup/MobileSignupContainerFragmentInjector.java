package signup;

/**
 * Injector entry point of MobileSignupContainerFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface MobileSignupContainerFragmentInjector {
}
