package trackrequest;

/**
 * Injector entry point of Hilt_ServiceRequestsActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ServiceRequestsComponent {
}
