package recovery;

/**
 * Injector entry point of Hilt_ForgotUsernameActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityGeneratedComponent {
}
