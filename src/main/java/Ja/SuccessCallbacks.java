package Ja;

/** What a success screen answers: the scratch card the customer scratched, and a back press. */
public interface SuccessCallbacks {
    void onScratchCardSubmit(String scratchCardId, String scratchCardValue);

    void onBackPressed(boolean isEnabled);
}
