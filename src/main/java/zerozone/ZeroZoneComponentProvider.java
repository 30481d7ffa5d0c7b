package zerozone;

/**
 * Injector entry point of ZeroZoneFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ZeroZoneComponentProvider {
}
