package registration;

/**
 * Injector entry point of RegisterFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface RegisterComponent {
}
