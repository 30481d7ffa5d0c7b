package quickpaysupport;

/**
 * Injector entry point of Hilt_QuickPayActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface QuickPayActivityGeneratedComponent {
}
