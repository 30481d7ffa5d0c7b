package g5;

/** A state check of the Hilt boilerplate: throws IllegalStateException with the message when the state is wrong. */
public final class StateCheck {
    private StateCheck() {
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
