package quickpaysupport;

/**
 * Injector entry point of ChooseQuickPayFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface FragmentGeneratedComponent {
}
