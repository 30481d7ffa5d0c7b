package myloans;

/**
 * Injector entry point of Hilt_MyLoansActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface MyLoansActivityInjector {
}
