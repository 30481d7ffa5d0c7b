package zerozone;

/**
 * Injector entry point of Hilt_ZeroZoneActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ZeroZoneActivityInjector {
}
