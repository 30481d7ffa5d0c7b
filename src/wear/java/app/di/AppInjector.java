package app.di;

/**
 * Injector of MuthootWearApp, implemented by the singleton component; the application has no injected members.
 */
public interface AppInjector {
}
