package scoring;

/**
 * Injector entry point of Hilt_CreditScoreActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface CreditScoreActivity_GeneratedInjector {
}
