package startup;

/**
 * Injector entry point of Hilt_SplashActivity, InstaPlDetailsFragment: the activity and fragment component (di.ActivityComponent, di.ApplicationComponentHolder) implements it.
 */
public interface ComponentProvider {
}
