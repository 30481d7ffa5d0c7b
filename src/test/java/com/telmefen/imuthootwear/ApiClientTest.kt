/*
 * Checks the watch app's request encryption against a JDK HttpServer on a loopback port. The
 * handler records the raw request body and its key header, then answers with plain, unencrypted
 * JSON. The test points api.base.url at that server, fills the user on the repository taken from
 * the application's generated component, and calls fetchLoansList. The plain answer comes back as
 * a Failure with code 2. The recorded body does not contain the id in clear text, yet it decrypts
 * with the recorded key through the interceptor's own cipher.
 */
package com.telmefen.imuthootwear

import app.di.SingletonComponentImpl
import app.network.Failure
import app.network.RemoteDataSource
import app.session.UserRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The watch app's API client: each request body goes encrypted with the key of its header, and an answer that
 * does not decrypt with that key is reported as an unreachable server.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * base URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var body = ""
    private var key: String? = null

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun bodiesGoEncryptedAndPlainAnswersFail() {
        server.createContext("/") { exchange ->
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            key = exchange.requestHeaders.getFirst("key")
            // The answer is plain JSON, never encrypted, which is what makes the client report a
            // failure.
            val answer = """{"response_code":0,"data":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // Set before the repository and API service are taken from the component.
        System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/")
        val component = (RuntimeEnvironment.getApplication() as MuthootWearApp).generatedComponent() as SingletonComponentImpl
        val repository = component.repositoryProvider.get() as UserRepository
        repository.user.osVersion = "35"
        repository.user.muthootId = "MID1001"

        val result = runBlocking { repository.fetchLoansList() }

        assertEquals(2, (result as Failure).code)
        assertFalse("the body is not sent in plain text", body.contains("MID1001"))
        val cipher = (component.apiServiceProvider.get() as RemoteDataSource).interceptor.cipher
        // Decrypting with the key sent in the header yields the plain body, so that header carries
        // the key used for this request.
        assertTrue(cipher.decryptAes(body.toByteArray(), key!!).contains("\"muthoot_id\":\"MID1001\""))
    }
}
