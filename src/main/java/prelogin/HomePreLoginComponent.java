package prelogin;

/**
 * Injector entry point of Hilt_HomePreLoginActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface HomePreLoginComponent {
}
