package rewards;

/**
 * Injector entry point of RewardsFragmentDemo: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface RewardsFragmentDemoInjector {
}
