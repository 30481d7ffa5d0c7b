package forgotpasswordactions;

/**
 * Injector entry point of ForgotPasswordFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ForgotPasswordFragmentInjector {
}
