package npsinject;

/**
 * Injector entry point of Hilt_MyNPSActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface MyNPSEntryPoint {
}
