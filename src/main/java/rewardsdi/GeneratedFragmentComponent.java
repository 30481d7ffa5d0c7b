package rewardsdi;

/**
 * Injector entry point of LinkAccountFragment, RewardsFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface GeneratedFragmentComponent {
}
