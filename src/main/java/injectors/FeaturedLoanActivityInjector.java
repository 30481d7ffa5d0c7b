package injectors;

/**
 * Injector entry point of Hilt_FeaturedLoanActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface FeaturedLoanActivityInjector {
}
