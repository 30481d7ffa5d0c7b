package result

/**
 * A failed outcome that a view model posts to its screen: the code (101 is a message for the user) and the text to
 * show.
 */
data class ResultError(val code: Int, val message: String?) : Outcome<Nothing>
