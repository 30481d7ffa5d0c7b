package applyloan;

/**
 * Injector entry point of ApplyPersonalLoanFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ApplyPersonalLoanComponent {
}
