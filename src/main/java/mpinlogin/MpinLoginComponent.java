package mpinlogin;

/**
 * Injector entry point of MpinLoginContainerFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface MpinLoginComponent {
}
