package listeners;

/**
 * A fingerprint app-lock screen that redraws when the lock state changed.
 */
public interface StateChangeListener {
    void onStateChanged();
}
