package useraccount;

/**
 * Injector entry point of UserAccountFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface ApplicationComponent {
}
