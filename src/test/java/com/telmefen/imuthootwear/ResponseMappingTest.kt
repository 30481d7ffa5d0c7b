/*
 * Pins how responseMapping turns a call's result into Success or Failure. The answer helper wraps
 * a successful HTTP response around an APIResponse with a chosen code, data and message, and
 * failure unpacks a Failure into its code and message. The cases cover code 0 with and without
 * data, codes whose server message passes through, codes replaced by the generic message with code
 * 2, and HTTP errors and exceptions.
 */
package com.telmefen.imuthootwear

import app.network.Failure
import app.network.Success
import app.network.responseMapping
import com.telmefen.imuthootwear.data.api.response.APIResponse
import errors.ApiException
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** How the backend's answers become the screens' Success or Failure (the rules every request of the watch rests on). */
class ResponseMappingTest {
    private val unreachable = "Unable to contact server. Please try again later"

    /**
     * runBlocking lets the suspending responseMapping run in a plain test; the block returns an
     * HTTP 200 response carrying the chosen fields.
     */
    private fun answer(code: Int, data: Any?, message: String = "from the server"): Any = runBlocking {
        responseMapping {
            Response.success(APIResponse<Any>().apply {
                response_code = code
                setData(data)
                this.message = message
            })
        }
    }

    private fun failure(result: Any): Pair<Int, String> {
        assertTrue("expected a Failure, got $result", result is Failure)
        return (result as Failure).code to result.message
    }

    @Test
    fun codeZeroNeedsData() {
        assertEquals("loans", (answer(0, "loans") as Success).data)
        // Code 0 with null data is not a success: it maps to code 2 and the unreachable message.
        assertEquals(2 to unreachable, failure(answer(0, null)))
    }

    @Test
    fun serverCodesKeepTheServersMessage() {
        for (code in listOf(1, 1110, 1112, 500, 505, 7)) {
            assertEquals(code to "from the server", failure(answer(code, null)))
        }
    }

    @Test
    fun genericCodesHideTheServersMessage() {
        for (code in listOf(99, 100, 101, 1212)) {
            assertEquals(2 to unreachable, failure(answer(code, null)))
        }
    }

    @Test
    fun transportErrors() {
        val httpError = runBlocking {
            responseMapping { Response.error<APIResponse<Any>>(502, "bad gateway".toResponseBody()) }
        }
        assertEquals(2 to unreachable, failure(httpError))
        val offline = runBlocking { responseMapping { throw ConnectException("refused") } }
        // A ConnectException gets code 10 and its own message, while the other failures here fall
        // back to code 2.
        assertEquals(10 to "Check your Internet Connection", failure(offline))
        val unreadable = runBlocking { responseMapping { throw ApiException("does not decrypt", null) } }
        assertEquals(2 to unreachable, failure(unreadable))
    }
}
