package linkpaninjection;

/**
 * Injector entry point of Hilt_LinkAccountActivity, Hilt_LinkPanActivity, Hilt_RewardsActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface GeneratedActivityComponent {
}
