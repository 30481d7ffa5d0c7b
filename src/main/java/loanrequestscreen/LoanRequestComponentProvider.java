package loanrequestscreen;

/**
 * Injector entry point of Hilt_LoanRequestActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface LoanRequestComponentProvider {
}
