package paysupport;

/**
 * Injector entry point of Hilt_MuthootPayActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface MuthootPayActivityInjector {
}
