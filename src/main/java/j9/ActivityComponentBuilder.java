package j9;

/**
 * Injector entry point of Hilt_HLQuickPayActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityComponentBuilder {
}
