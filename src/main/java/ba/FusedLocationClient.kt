package ba

/** The host of the profile's feedback sheet: what the customer sent, or that the sheet was closed. */
interface FusedLocationClient {
    fun onFeedbackSubmitted(rating: Int, submitType: Int, severity: Int, feedback: String)
    fun onClosePressed()
}
