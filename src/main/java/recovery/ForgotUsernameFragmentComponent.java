package recovery;

/**
 * Injector entry point of ForgotUsernameFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ForgotUsernameFragmentComponent {
}
