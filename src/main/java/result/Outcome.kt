package result

/**
 * What a view model posts for one server call, as its screen handles it: loading, the answer
 * (ResultSuccess), the server's refusal (ResultError), no connection (ResultNetworkError), any
 * other failure (ResultFailure), or nothing left to handle (ResultIdle).
 */
interface Outcome<out T> {

    fun handle(
        onLoading: () -> Unit,
        onSuccess: (T) -> Unit,
        onErrorServer: (ResultError) -> Unit,
        onErrorNetwork: () -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        when (this) {
            is ResultLoading -> onLoading()
            is ResultSuccess<*> -> onSuccess(data as T)
            is ResultError -> onErrorServer(this)
            is ResultNetworkError -> onErrorNetwork()
            is ResultFailure -> onError(error)
        }
    }
}

object ResultLoading : Outcome<Nothing>

data class ResultSuccess<out T>(val data: T) : Outcome<T>

object ResultNetworkError : Outcome<Nothing>

data class ResultFailure(val error: Throwable?) : Outcome<Nothing>
