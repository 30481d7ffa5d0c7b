package linkbankjobs;

/**
 * Injector entry point of Hilt_LinkBankActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface LinkBankActivityInjector {
}
