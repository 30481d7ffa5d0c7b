package di;

/**
 * Injector entry point of GLRenewDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface InjectionComponent {
}
