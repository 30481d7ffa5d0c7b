package homescreen;

/**
 * Injector entry point of Hilt_HomeActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface HomeActivity_GeneratedInjector {
}
