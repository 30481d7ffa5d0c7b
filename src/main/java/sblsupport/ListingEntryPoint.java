package sblsupport;

/**
 * Injector entry point of SBLListingFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ListingEntryPoint {
}
