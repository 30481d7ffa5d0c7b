package renewsuccess;

/**
 * Injector entry point of NewRenewalSuccessFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface HiltEntryPoint {
}
