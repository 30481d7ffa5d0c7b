package forexui;

/**
 * Injector entry point of AFCurrencyDetailsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface CurrencyDetailsInjector {
}
