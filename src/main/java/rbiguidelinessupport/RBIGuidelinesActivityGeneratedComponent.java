package rbiguidelinessupport;

/**
 * Injector entry point of Hilt_RBIGuidelinesActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface RBIGuidelinesActivityGeneratedComponent {
}
