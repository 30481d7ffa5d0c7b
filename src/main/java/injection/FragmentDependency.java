package injection;

/**
 * What the set-new-MPIN screen has injected; it reads nothing from it.
 */
public final class FragmentDependency {
}
