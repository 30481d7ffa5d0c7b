package instapl;

/**
 * Injector entry point of Hilt_InstaPLActivity: the activity component (di.ActivityComponent) implements it.
 */
public interface InstaPLComponent {
}
