package contactscreen;

/**
 * Injector entry point of Hilt_ContactUsActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface ContactUsActivity_GeneratedInjector {
}
