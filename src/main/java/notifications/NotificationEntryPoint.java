package notifications;

/**
 * Injector entry point of Hilt_NotificationActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface NotificationEntryPoint {
}
