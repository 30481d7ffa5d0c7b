package loanscreen;

/**
 * Injector entry point of Hilt_LoanActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface LoanComponentProvider {
}
