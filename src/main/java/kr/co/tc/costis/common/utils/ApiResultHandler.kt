/*
 * Runs a suspending Retrofit call and turns its outcome into a Result. Statuses 401, 403 and 5xx,
 * any other unsuccessful status, and a null body each become a failure carrying a typed exception.
 * A successful non-null body becomes a success.
 */
package kr.co.tc.costis.common.utils

import android.util.Log
import kr.co.tc.costis.common.exception.EmptyBodyException
import kr.co.tc.costis.common.exception.ForbiddenException
import kr.co.tc.costis.common.exception.ServerException
import kr.co.tc.costis.common.exception.UnauthorizedException
import retrofit2.Response

/**
 * API 공통 처리
 * - HTTP error code 401, 403, 5xx : 공통 분기
 */
object ApiResultHandler {

    suspend fun <T> handleSuspend(
        call: suspend () -> Response<T>
    ): Result<T> = try {
        val response = call()
        // With no else branch, codes such as 404 pass through to the isSuccessful check below.
        when (response.code()) {
            401 -> throw UnauthorizedException("Refresh failed: ${response.code()}")
            403 -> throw ForbiddenException()
            in 500..599 -> throw ServerException(response.code(), response.message())
        }

        if (!response.isSuccessful) {
            throw ServerException(response.code(), response.message())
        }

        val body = response.body() ?: throw EmptyBodyException()

        // Only the type is logged: bodies carry tokens and other user data.
        Log.d("API Result >>>>>>>>>>>>", body.javaClass.simpleName)
        Result.success(body)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
