package authflow;

/**
 * Injector entry point of Hilt_AuthActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface AuthActivityComponent {
}
