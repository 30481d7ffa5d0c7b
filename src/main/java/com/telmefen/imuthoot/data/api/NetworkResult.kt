package com.telmefen.imuthoot.data.api

import com.telmefen.imuthoot.data.api.response.APIResponse

/** The state of a call as a screen shows it: under way, answered (the server's envelope), or failed (its message). */
sealed class NetworkResult(val data: APIResponse<*>? = null, val message: String? = null) {
    class Loading : NetworkResult()

    class Success(data: APIResponse<*>) : NetworkResult(data, data.message)

    class Error(message: String?) : NetworkResult(null, message)
}
