package app.network

/**
 * State of a screen's request: INITIAL before it starts, LOADING while it runs, then the [Success] or [Failure]
 * that responseMapping gives.
 */
open class NetworkState {
    companion object {
        @JvmField
        val INITIAL = NetworkState()

        @JvmField
        val LOADING = NetworkState()
    }
}

class Success(val data: Any) : NetworkState()

class Failure(val code: Int, val message: String) : NetworkState()
