package topupcallbacks

/** The top-up result screen's scratch card: the card scratched, with its value. */
interface FusedLocationClient {
    fun onScratchCardRevealed(scratchCardId: String, scratchCardValue: String?)
}
