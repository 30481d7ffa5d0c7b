package lead;

/**
 * Injector entry point of Hilt_LeadCreationActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface LeadComponentManager {
}
