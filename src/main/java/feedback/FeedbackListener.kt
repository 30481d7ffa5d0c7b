package feedback

/**
 * Receives what the feedback sheet collected.
 */
interface FeedbackListener {
    fun onFeedbackSubmitted(feedbackCode: Int, storeRating: Int, appRating: Int, feedback: String)
}
