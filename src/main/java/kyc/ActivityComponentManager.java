package kyc;

/**
 * Injector entry point of Hilt_KycRenewalActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ActivityComponentManager {
}
