/*
 * This test checks AuthInterceptor against a local JDK HttpServer. A request must carry the stored
 * access token as a Bearer header, and a 401 answer must end the stored session. The server echoes
 * back the header it received, so the test compares exactly what was sent.
 */
package kr.co.tc.costis.common.auth

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.tc.costis.common.di.NetworkModule
import kr.co.tc.costis.data.store.InputPreference
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.data.store.TokenPreference
import kr.co.tc.costis.data.store.UserPreference
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    // answers 401 unless the request carries "Bearer good", and echoes the header it got
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A handler on the root context answers every path, including the /x that call uses.
        createContext("/") { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
            val body = auth.toByteArray()
            // For HttpServer, a length of 0 means a chunked body and -1 means no body. The length
            // is therefore kept at 1 or more, and an empty header is answered with a one-space
            // body.
            ex.sendResponseHeaders(if (auth == "Bearer good") 200 else 401, body.size.toLong().coerceAtLeast(1))
            ex.responseBody.use { it.write(if (body.isEmpty()) " ".toByteArray() else body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * This builds the client the way NetworkModule builds it for the app, with this session's
     * interceptor. It returns the status and the echoed header.
     */
    private fun call(session: SessionManager): Pair<Int, String> {
        val client = NetworkModule.provideOkHttpClient(AuthInterceptor(session))
        val url = "http://127.0.0.1:${server.address.port}/x"
        // use closes the response after its body is read.
        return client.newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun attachesTokenAndEndsSessionOn401() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val session = SessionManager(TokenPreference(context), UserPreference(context), InputPreference(context))

        // The second argument is the token that the server compares. A 200 carrying the echoed
        // "Bearer good" shows the interceptor attached it with its prefix.
        session.saveSession("u1", "good", "r", "shilla", "K1", "", "")
        assertEquals(200 to "Bearer good", call(session))
        assertTrue(session.isLoggedInFlow.first())

        // Saving again replaces the token with one the server rejects. The 401 must then leave
        // isLoggedInFlow false, which shows the session was ended by the client stack itself.
        session.saveSession("u1", "stale", "r", "shilla", "K1", "", "")
        assertEquals(401, call(session).first)
        assertFalse(session.isLoggedInFlow.first())
    }
}
