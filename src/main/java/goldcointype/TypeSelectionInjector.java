package goldcointype;

/**
 * Injector entry point of GoldCoinTypeSelectionFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface TypeSelectionInjector {
}
