package Oa;

/**
 * The set-MPIN screen's hook (B) that its host may call; the screen does nothing on it.
 */
public interface ComponentProvider {
    void B();
}
