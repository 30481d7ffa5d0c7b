package helpers;

/**
 * Injector entry point of Hilt_GoldCoinActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface GoldCoinActivityInjector {
}
