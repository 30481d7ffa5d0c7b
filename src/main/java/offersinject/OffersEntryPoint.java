package offersinject;

/**
 * Injector entry point of Hilt_OffersActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface OffersEntryPoint {
}
