package result

/**
 * The state of a server call as a screen shows it: under way, answered (with its data), or
 * failed (the answer's code and message; communicationException when the server could not be
 * reached).
 */
sealed class ResultStatus {
    object Loading : ResultStatus()

    data class Successful(val data: Any?) : ResultStatus()

    data class Failure(val resultCode: Int, val message: String?) : ResultStatus()

    companion object {
        const val communicationException = 2
    }
}
