package forgotpasswordactions;

/**
 * Injector entry point of Hilt_ForgotPasswordActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ForgotPasswordEntryPoint {
}
