package statement;

/**
 * Injector entry point of StatementOnEmailFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface StatementOnEmailFragmentInjector {
}
