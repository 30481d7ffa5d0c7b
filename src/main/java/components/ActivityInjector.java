package components;

/**
 * Injector entry point of Hilt_ApplyForexActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityInjector {
}
