package vehiclesupport;

/**
 * Injector entry point of VehicleLoanListFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface VehicleEntryPoint {
}
