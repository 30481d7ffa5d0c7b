package rewards;

/** What a scratch card tells the rewards list: it was scratched (its id and amount), and it was closed. */
public interface ScratchCardListener {
    void onScratched(String scratchCardId, String amount);

    void onDismissed(boolean isScratched);
}
