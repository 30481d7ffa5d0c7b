package q9;

/**
 * Injector entry point of ProfileFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface GeneratedComponentHolder {
}
