package ba

/** The repayment result screen's feedback (rating, reason, whether the customer recommends, text) and its scratch card scratched. */
interface RewardListener {
    fun onFeedbackSubmitted(rating: Int, type: Int, comments: Int, feedback: String)
    fun onScratchCardRevealed(scratchCardId: String, value: String?)
}
