package appointment;

/**
 * Injector entry point of Hilt_BookAppointmentActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityComponentProvider {
}
