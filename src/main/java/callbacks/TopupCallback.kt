package callbacks

/** The top-up result screen's feedback (a rating with its reason, whether the customer recommends, the text) and its close. */
interface TopupCallback {
    fun submitFeedback(rating: Int, reasonId: Int, isRecomended: Int, feedback: String)
    fun onCloseClicked()
}
