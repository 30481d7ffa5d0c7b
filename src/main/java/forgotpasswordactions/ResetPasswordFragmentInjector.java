package forgotpasswordactions;

/**
 * Injector entry point of ResetPasswordFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ResetPasswordFragmentInjector {
}
