package injectors;

/**
 * Injector entry point of Hilt_ApplyPersonalLoanActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ApplyPersonalLoanActivityInjector {
}
