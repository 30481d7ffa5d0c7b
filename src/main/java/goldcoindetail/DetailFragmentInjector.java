package goldcoindetail;

/**
 * Injector entry point of GoldCoinDetailFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface DetailFragmentInjector {
}
