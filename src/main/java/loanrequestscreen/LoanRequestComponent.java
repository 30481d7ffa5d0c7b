package loanrequestscreen;

/**
 * Injector entry point of LoanRequestFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface LoanRequestComponent {
}
