package listingtasks;

/**
 * Injector entry point of PlListingFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface GeneratedHolder {
}
