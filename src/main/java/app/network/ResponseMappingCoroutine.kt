/*
 * Runs a suspending Retrofit call and turns its outcome into a Success or a Failure holding a code
 * and a message, returned as Any. For a successful HTTP exchange the result depends on the body's
 * response_code. Unsuccessful exchanges and thrown errors become failures with fixed messages.
 * Coroutine cancellation is rethrown instead of being mapped.
 */
package app.network

import com.telmefen.imuthootwear.data.api.response.APIResponse
import errors.ApiException
import java.net.ConnectException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

suspend fun responseMapping(call: suspend () -> Response<out APIResponse<*>>): Any {
    return try {
        var result: Any
        val response = call.invoke()
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.response_code == 0) {
                    // Code 0 is the only success. If data is null, the !! throws a
                    // NullPointerException, and the catch below turns it into Failure(2, "Unable
                    // to contact server...").
                    result = Success(it.data!!)
                } else if (it.response_code == 1) {
                    result = Failure(it.response_code, it.message.toString())
                } else if (it.response_code == 1110 || it.response_code == 1111 || it.response_code == 1112) {
                    result = Failure(it.response_code, it.message.toString())
                } else if (it.response_code == 505 || it.response_code == 506) {
                    result = Failure(it.response_code, it.message.toString())
                } else if (it.response_code == 502 || it.response_code == 500) {
                    result = Failure(it.response_code, it.message.toString())
                } else if (it.response_code == 503) {
                    result = Failure(it.response_code, it.message.toString())
                } else if (it.response_code == 99 || it.response_code == 1212
                    || it.response_code == 100 || it.response_code == 101) {
                    // These four codes are replaced by code 2 and a fixed message, dropping the
                    // server's own message. For example, response_code 101 yields Failure(2,
                    // "Unable to contact server. Please try again later").
                    result = Failure(2, "Unable to contact server. Please try again later")
                } else {
                    result = Failure(it.response_code, it.message.toString())
                }
            } ?: run {
                // This branch handles a successful HTTP exchange whose body is null.
                result = Failure(2, "Unable to contact server. Please try again later")
            }
        } else {
            // Unsuccessful exchange: only status 10 is reported as a connectivity problem
            if (response.code() == 10) {
                result = Failure(2, "Check your Internet Connection")
            } else {
                result = Failure(2, "Unable to contact server. Please try again later")
            }
        }
        result
    } catch (e: Throwable) {
        // CancellationException is rethrown so that a cancelled coroutine stops instead of
        // returning a Failure.
        when (e) {
            is CancellationException -> throw e
            is ConnectException -> {
                // A refused connection is reported with code 10, not the code 2 used in the other
                // failure paths.
                Failure(10, "Check your Internet Connection")
            }
            is ApiException -> {
                Failure(2, "Unable to contact server. Please try again later")
            }
            else -> {
                Failure(2, "Unable to contact server. Please try again later")
            }
        }
    }
}
