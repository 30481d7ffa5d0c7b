package loginsheet;

/**
 * Injector entry point of LoginBSContainerFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface LoginBSContainerEntryPoint {
}
