package injectors;

/**
 * Injector entry point of Hilt_BaseActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface BaseActivityInjector {
}
