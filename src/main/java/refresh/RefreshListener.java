package refresh;

/**
 * An app-lock screen that redraws its icons from the view model's current values.
 */
public interface RefreshListener {
    void onRefresh();
}
