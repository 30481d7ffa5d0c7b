package trackrequest;

/**
 * Injector entry point of SRStatusFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface StatusFragmentComponent {
}
