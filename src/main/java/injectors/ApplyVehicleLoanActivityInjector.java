package injectors;

/**
 * Injector entry point of Hilt_ApplyVehicleLoanActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ApplyVehicleLoanActivityInjector {
}
