package Ta;

/**
 * Injector entry point of MpinFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ComponentEntryPoint {
}
