package Oa;

/**
 * A pattern app-lock screen that redraws its switches from the view model's current values.
 */
public interface ComponentManagerHolder {
    void refresh();
}
