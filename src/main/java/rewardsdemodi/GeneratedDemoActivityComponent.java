package rewardsdemodi;

/**
 * Injector entry point of Hilt_RewardsActivityDemo: the activity component (di.ActivityComponent) implements it.
 */
public interface GeneratedDemoActivityComponent {
}
