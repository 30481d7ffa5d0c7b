package tasks;

/**
 * Injector entry point of TopupSuccessFragment: the fragment component (di.ApplicationComponentHolder) implements it.
 */
public interface TopupSuccessInjector {
}
