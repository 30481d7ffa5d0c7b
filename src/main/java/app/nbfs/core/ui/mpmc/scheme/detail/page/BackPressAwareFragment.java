package app.nbfs.core.ui.mpmc.scheme.detail.page;

/** An MPMC page that handles the back button itself: false lets the activity go back. */
public interface BackPressAwareFragment {
    boolean handleBackPressed();
}
