package trackrequest;

/**
 * Injector entry point of ServiceRequestListFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ListFragmentComponent {
}
