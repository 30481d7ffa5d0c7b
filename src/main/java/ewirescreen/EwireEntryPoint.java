package ewirescreen;

/**
 * Injector entry point of Hilt_EwireActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface EwireEntryPoint {
}
