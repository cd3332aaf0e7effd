/*
 * This test checks how handleSuspend turns a Retrofit Response into a Result. Error codes become
 * typed exceptions, a success with a null body fails, and a success with a body returns that body
 * without writing it to the log.
 */
package kr.co.tc.costis.common.utils

import kotlinx.coroutines.runBlocking
import kr.co.tc.costis.common.exception.EmptyBodyException
import kr.co.tc.costis.common.exception.ForbiddenException
import kr.co.tc.costis.common.exception.ServerException
import kr.co.tc.costis.common.exception.UnauthorizedException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiResultHandlerTest {
    /**
     * This builds an error Response with the given code and a small JSON body. It returns only the
     * failure, or null if the result was a success.
     */
    private fun failureOf(code: Int): Throwable? = runBlocking {
        ApiResultHandler.handleSuspend<String> { Response.error(code, "{}".toResponseBody()) }.exceptionOrNull()
    }

    @Test
    fun mapsStatusCodesToExceptions() {
        assertTrue(failureOf(401) is UnauthorizedException)
        assertTrue(failureOf(403) is ForbiddenException)
        assertTrue(failureOf(503) is ServerException)
        // 404 has no exception type of its own here. It falls into ServerException, the same as
        // the 5xx code.
        assertTrue(failureOf(404) is ServerException)
    }

    @Test
    fun emptyBodyFailsAndBodySucceeds() = runBlocking {
        val empty = ApiResultHandler.handleSuspend<String> { Response.success(null) }
        assertTrue(empty.exceptionOrNull() is EmptyBodyException)
        assertEquals("ok", ApiResultHandler.handleSuspend { Response.success("ok") }.getOrNull())
        // ShadowLog collects the android.util.Log output from this call. The token-like body must
        // appear in none of those messages.
        ApiResultHandler.handleSuspend { Response.success("access-token-1") }
        assertTrue(ShadowLog.getLogs().none { "access-token-1" in it.msg }) // bodies carry tokens
    }
}
