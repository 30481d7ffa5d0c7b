package core;

/**
 * Injector of MuthootApplication: the application's component implements it. The application has
 * no injected fields.
 */
public interface MuthootApplicationInjector {
}
