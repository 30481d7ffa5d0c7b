package insurance;

/**
 * Injector entry point of InsuranceFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface InsuranceInjector {
}
