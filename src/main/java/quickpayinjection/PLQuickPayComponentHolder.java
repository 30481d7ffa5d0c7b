package quickpayinjection;

/**
 * Injector entry point of Hilt_PLQuickPayActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface PLQuickPayComponentHolder {
}
