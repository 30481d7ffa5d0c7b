package faqscreen;

/**
 * Injector entry point of Hilt_FAQActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface FaqEntryPoint {
}
