package callbacks;

/**
 * A screen that answers its own indexed callbacks (FragmentCallback, TaskCallbackAdapter): the
 * callback's number and what it carries (a clicked view, an observed value, an activity result).
 */
public interface IndexedCallbackTarget {
    void onIndexedCallback(int kind, Object value);
}
