package app.wear.ui;

/**
 * Injector of MainActivity, implemented by the activity component; the activity has no injected members.
 */
public interface MainActivityComponent {
}
