package scratchcard;

/** What a receipt with a scratch card answers: a back request, and the card the customer scratched. */
public interface ScratchCardListener {
    void onBackRequested(boolean requested);

    void submitScratchCard(String scratchCardId, String value);
}
