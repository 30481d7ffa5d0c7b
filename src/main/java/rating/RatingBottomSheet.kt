package rating

import feedback.FeedbackBottomSheet

/**
 * The loans tab's rating sheet: the app rating and a comment, handed to the home screen as
 * feedback.
 */
class RatingBottomSheet : FeedbackBottomSheet() {
    /** Whether back or a tap outside closes the sheet (callers set the field before show). */
    @JvmField
    var cancelable = true

    override fun onStart() {
        isCancelable = cancelable
        super.onStart()
    }
}
