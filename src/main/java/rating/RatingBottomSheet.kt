package rating

import feedback.FeedbackBottomSheet

/**
 * The loans tab's rating sheet: the app rating and a comment, handed to the home screen as
 * feedback.
 */
class RatingBottomSheet : FeedbackBottomSheet() {
    var cancelable: Boolean
        get() = isCancelable
        set(value) { isCancelable = value }
}
