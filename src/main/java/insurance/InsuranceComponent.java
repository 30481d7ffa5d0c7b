package insurance;

/**
 * Injector entry point of Hilt_InsuranceActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface InsuranceComponent {
}
